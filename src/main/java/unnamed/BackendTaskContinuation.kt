/*
 * Runs one suspend task on each call, chosen by the index fixed at construction. The receiver and
 * argument are also fixed per instance, while input arrives with each call. Each branch casts
 * these values to the types it needs, so a wrong pairing of index and value fails at the cast. The
 * tasks include sending requests to a processor, tracking a view's screen position once per frame,
 * collecting flows, calling backend APIs and resetting player preferences. Most branches return
 * Unit; branches 5, 13, 21, 22, 23 and 26 return whatever their last call yields, and branch 3 can
 * return null.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.snapshotFlow
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.DismissFeedRequest
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.ArrayList
import kotlin.coroutines.coroutineContext

// Runs one of several suspend tasks, picked by index, on the stored receiver and argument.
class BackendTaskContinuation(
    private val receiver: Any?,
    private val argument: Any?,
    private val index: Int,
) {
    /**
     * Leaves receiver null, so it only suits branches that never cast receiver, such as 3, 6, 9,
     * 10, 17 and 26, or branch 22, which treats a null receiver as having nothing to run.
     */
    constructor(index: Int, argument: Any?) : this(null, argument, index)

    /**
     * What input must be depends on the branch: branches 3, 17, 21 and 26 cast it to a
     * CoroutineScope, branches 6 and 9 to a ValueCollector, and the rest ignore it.
     */
    suspend fun invoke(input: Any?): Any? {
        return when (index) {
            0 -> {
                (receiver as ActionProcessor).send(argument as ActionRequest)
                Unit
            }
            1 -> {
                (receiver as ActionProcessor).send(argument as SourceWrapper)
                Unit
            }
            2 -> {
                (receiver as ActionProcessor).send(argument as RequestModel)
                Unit
            }
            3 -> {
                val scope = input as CoroutineScope
                while (scope.isActive) {
                    // When the context carries FRAME_POLICY, the branch rejects through FrameGuard
                    // and returns null instead of Unit, without waiting for any frame.
                    if (coroutineContext[ContextKeys.FRAME_POLICY] != null) {
                        FrameGuard.reject()
                        return null
                    }
                    // Suspending for the next frame limits the position check to once per frame.
                    CoroutineLaunchers.frameClock(coroutineContext).awaitFrame(FrameCallbacks.NONE)
                    val target = argument as WatchedView
                    // The old coordinates are read first because getLocationOnScreen overwrites
                    // offsets in place, so offsets of [10, 20] becoming [10, 25] trigger
                    // notifyMoved.
                    val lastX = target.offsets[0]
                    val lastY = target.offsets[1]
                    // A detached view keeps its previous offsets and never reports a move.
                    if (target.isAttachedToWindow) {
                        target.location.getLocationOnScreen(target.offsets)
                        if (lastX != target.offsets[0] || lastY != target.offsets[1]) {
                            target.notifyMoved()
                        }
                    }
                }
                Unit
            }
            4 -> {
                (receiver as ItemFlowSource).collectInto(ItemSink(0, argument as ItemMapper))
                Unit
            }
            5 -> (receiver as ModifierAction).list.collectAll(LoadListener(0, argument as ReceiverHolder))
            6 -> {
                // The holder starts at Int.MIN_VALUE and is shared with the CollectingFlow that
                // forwards values to the input collector.
                val last = ContentHolder().apply {
                    value = Int.MIN_VALUE
                }
                val segment = (argument as SegmentPair).source as SegmentSource
                MergedSource(segment, SourceCache(2, null, 0), 2).collectAll(
                    CollectingFlow(last, input as ValueCollector),
                )
                Unit
            }
            7 -> {
                val next = ContentHolder()
                (receiver as ValueStream).collectAll(
                    CollectingFlow(LoadListener(1, argument as SegmentPair), next),
                )
                Unit
            }
            8 -> {
                val workUnit = receiver as ContentSlot
                // The slot is hidden and 50 ms pass before the callback stored under key 0 fires;
                // a missing or null entry means no call.
                workUnit.hide(0)
                delay(50L)
                val direction = MapAccess.lookup(0, argument as Map<*, *>) as ActionCallback2?
                if (direction != null) {
                    ActionCallback2.fire(direction)
                }
                Unit
            }
            9 -> {
                (argument as Runnable2).emit(input as ValueCollector)
                Unit
            }
            10 -> {
                val progressFlow = argument as ProgressHolder
                if (!progressFlow.enabled) {
                    Unit
                } else {
                    val base = CompletableHolder()
                    progressFlow.block(
                        SharedFlowWrapper(CoroutineLaunchers.streamOf(progressFlow.flow), ProgressStep(0, null, base), 0),
                    )
                    // The check relies on base being marked done while block collects through the
                    // ProgressStep that wraps it; if block returns without that, the branch
                    // throws.
                    if (!base.done) {
                        throw IllegalStateException("You must collect the progress flow")
                    }
                    Unit
                }
            }
            11 -> {
                val wrapped = receiver as ActionRunner2
                val offset = wrapped.offset
                // Animating by the negated current value brings the offset back to zero, so a
                // current value of 40 gives animateBy(-40).
                offset.animateBy(0.0f - offset.current)
                wrapped.state.shown.setValue(false)
                (argument as Runnable).run()
                Unit
            }
            12 -> {
                (receiver as ApiSource).process(null, ResultCallback(6, argument as ActionHandlerArg), 7)
                Unit
            }
            13 -> {
                val source = snapshotFlow(ContentSourceAdapter(11, receiver as ActionHandler))
                val step = BackendFetchLambda(3, null, argument as ContentHolder)
                CoroutineLaunchers.collectWith(source, step)
            }
            14 -> {
                val handler = receiver as ActionHandler
                handler.pause(0)
                try {
                    // The map is looked up with the Int key 0; any exception from the lookup, the
                    // cast or the callback is swallowed, and the slot stays paused either way.
                    val callback = (argument as Map<*, *>)[0] as ActionCallback2?
                    if (callback != null) {
                        ActionCallback2.fire(callback)
                    }
                } catch (e: Exception) {
                    // a failing callback is ignored
                }
                Unit
            }
            15 -> {
                (receiver as ApiSource).search(ProcessorHolder(0, null, argument as ProcessorFn))
                Unit
            }
            16 -> {
                val database = (receiver as AuthRepository).database
                // DatabaseWrite, carrying the string argument, runs on a dispatcher built from the
                // database's own executor.
                CoroutineLaunchers.runOn(
                    DatabaseDispatchers.of(database.executor),
                    DatabaseWrite(argument as String, null, 0),
                )
                Unit
            }
            17 -> {
                val loadTask = argument as LoadImageTask
                val scope = input as CoroutineScope
                try {
                    // The loop ends when the scope stops being alive or when receive throws; in
                    // either case the finally block clears pending.
                    while (CoroutineLaunchers.isAlive(scope.coroutineContext)) {
                        val event = loadTask.events.receive()
                        // Each event is drawn with distances of 6 and 1 converted to pixels
                        // through the task's density.
                        loadTask.render(
                            loadTask.scroller as ScrollController,
                            event,
                            loadTask.density.toPx(6.0f),
                            loadTask.density.toPx(1.0f),
                        )
                    }
                } finally {
                    loadTask.pending = null
                }
                Unit
            }
            18 -> {
                val holder = receiver as FeedDismissHolder
                try {
                    // The list is emptied and the holder marked dismissed before the request, so
                    // the local state changes even when the network call fails and its exception
                    // is dropped.
                    holder.state.setValue(emptyList<Any?>())
                    holder.markDismissed(-1)
                    val request = DismissFeedRequest(argument as String)
                    BackendRetrofitClient.api.dismissAllFeed(request)
                } catch (e: Exception) {
                    // dismissing the feed is best effort
                }
                Unit
            }
            19 -> {
                // The slot is hidden only while the provider reports at least one item.
                if ((receiver as ItemProvider).count() > 0) {
                    (argument as ContentSlot).hide(0)
                }
                Unit
            }
            20 -> {
                (receiver as ActionScope).scroller.scroll(InputPriority.UserInput, argument as suspend (Any?) -> Unit)
                Unit
            }
            21 -> {
                // The keep-alive job runs in the input scope alongside execute and is cancelled in
                // finally, whether execute returns or throws.
                val launch = JobLaunchers.launchIn(input as CoroutineScope, null, null, KeepAliveTask(2, null), 3)
                try {
                    (argument as ActionBlock).execute()
                } finally {
                    launch.cancel(null)
                }
            }
            // A null classifier yields null without invoking the block; otherwise the block's
            // result is returned.
            22 -> (receiver as TextClassifier?)?.let { textClassifier ->
                (argument as suspend (TextClassifier) -> Any?)(textClassifier)
            }
            23 -> {
                // CollectTo fills this list from the rows, paired with the tracked state, and the
                // list is never returned by this branch.
                val result = ArrayList<Any?>()
                val rows = (receiver as ModifierAction).list
                rows.collectAll(CollectTo(3, result, argument as TrackedState))
            }
            24 -> {
                val preferences = receiver as PlayerPreferences
                val loading = preferences.loading
                // The loading flag is raised for the whole request, and finally lowers it again on
                // success or failure.
                loading.updateState(null, true)
                try {
                    val api = BackendRetrofitClient.api
                    val request = argument as ProxyRequest
                    val response = api.getProxySettings(request.url, request.token)
                    preferences.proxyMode.updateState(null, response.settings.mode)
                } catch (e: Exception) {
                    // on failure the current proxy mode stays as it is
                } finally {
                    loading.updateState(null, false)
                }
                Unit
            }
            25 -> {
                val preferences = receiver as PlayerPreferences
                // The resetting flag stays true through the cache clear on the database executor,
                // both client resets, the callback and a 500 ms pause, and is cleared only after
                // the proxy request is replaced with a fresh one.
                preferences.resetting = true
                CoroutineLaunchers.runOn(
                    DatabaseDispatchers.of(preferences.database.executor),
                    SourceCache(2, null, 1),
                )
                RetrofitClient.clear()
                BackendRetrofitClient.clear()
                (argument as ActionCallback)()
                delay(500L)
                preferences.proxyRequest.updateState(null, ProxyRequest())
                preferences.resetting = false
                Unit
            }
            26 -> {
                val value = argument as InteractionOwner
                value.actions.list.collectAll(CollectTo(4, value, input as CoroutineScope))
            }
            27 -> {
                val effect = receiver as SuccessResult
                val direction = if (effect.reversed) -1f else 1f
                val syncEffect = argument as SyncViewModel
                val scroller = syncEffect.scroller
                val packed = effect.offset
                // The high 32 bits hold x and the low 32 bits hold y, and both are flipped when
                // reversed, so x = 3 and y = -2 become -3 and 2.
                val x = Float.fromBits((packed shr 32).toInt()) * direction
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * direction
                // packs the scaled x and y back into one long
                val scaled = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                scroller.dispatchOffset(scaled, false)
                Unit
            }
            28 -> {
                delay(100L)
                // After a 100 ms pause, the receiver's callback fires before the argument's
                // callback.
                ActionCallback2.fire(receiver as ActionCallback2)
                (argument as ActionCallback)()
                Unit
            }
            else -> {
                // Every index not matched above runs this search branch, which passes the query,
                // 60 and the current tab to the API.
                val query = argument as String
                val wrapped = receiver as ComposeI
                try {
                    val tab = CoroutineLaunchers.fetchValue(wrapped.filters.tab) as String
                    val response = wrapped.api.search(query, 60, tab)
                    wrapped.results.submit(response.items)
                    wrapped.actors.updateState(null, response.actors ?: emptyList())
                    // lastQuery changes only after results and actors are both updated; an
                    // exception partway through can leave results submitted while actors and
                    // lastQuery keep their old values.
                    wrapped.lastQuery = query
                } catch (e: Exception) {
                    // a failed search keeps the previous results
                }
                Unit
            }
        }
    }
}
