/*
 * Runs one of twenty-six numbered suspend actions, or a fallback for any other id, chosen by
 * factoryId, with each branch casting the three untyped slots to the types it needs. The value
 * passed to invoke is read only by the collector and scope actions (3, 20 and 24). The actions
 * include delayed focus and scroll moves, image prefetching, backend calls whose exceptions are
 * dropped, animations, and a polling loop that writes maintenance state into a shared
 * PlayerPreferences. Nothing is kept between invocations; all mutable state lives in the holders
 * passed in.
 */
package unnamed

import android.content.Context

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.DeleteAccountRequest
import com.example.jellyclient2025.api.DismissFeedRequest
import com.example.jellyclient2025.api.MaintenanceProgress
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.PlaybackStartRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared body for several small coroutine actions; [factoryId] selects which one runs.
 * The value passed to [invoke] is the lambda receiver (scope or collector) of the action.
 */
class BackendActionCoroutine(
    private val receiver: Any?,
    private val argument: Any?,
    private val thirdArg: Any?,
    private val factoryId: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves receiver null, so it suits only ids whose branch never casts receiver, such as 19,
     * 20, 24 or 25.
     */
    constructor(argument: Any?, thirdArg: Any?, factoryId: Int) : this(null, argument, thirdArg, factoryId)

    /**
     * Fills only thirdArg, so it suits ids like 19 that read nothing else.
     */
    constructor(factoryId: Int, thirdArg: Any?) : this(null, null, thirdArg, factoryId)

    /** As [SuspendTaskRunner.submitMaintenance] builds it: the id, the completion (none) and thirdArg. */
    constructor(factoryId: Int, completion: Any?, thirdArg: Any?) : this(null, null, thirdArg, factoryId)

    /** As the settings screen builds it: the three values, the completion (none) and the id. */
    constructor(receiver: Any?, argument: Any?, thirdArg: Any?, completion: Any?, factoryId: Int) : this(receiver, argument, thirdArg, factoryId)

    /**
     * The unchecked casts are the generic ones: List, Map, Set and function types, whose element
     * or parameter types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(target: Any?): Unit {
        // Each branch casts its slots as it needs them, so a slot of the wrong type throws at that
        // cast; only the casts placed inside a try are caught.
        when (factoryId) {
            // The handle is disposed only after the emit returns, and only if one was supplied.
            0 -> {
                (receiver as SwitchHolder).emit(argument as SwitchEvent)
                (thirdArg as ReleasableHandle?)?.dispose()
                return Unit
            }

            1 -> {
                val items = receiver as List<*>
                // Stops when there are no items or the cell already holds a non-null string; a
                // non-null value that is not a String would fail this cast.
                if (items.isEmpty() || (thirdArg as StateCell<*>).value as String? != null) {
                    return Unit
                }
                // The half-second wait runs only on the path that goes on to request focus; any
                // exception from requestFocus is dropped.
                delay(500L)
                try {
                    (argument as FocusTarget).requestFocus()
                } catch (e: Exception) {
                }
                return Unit
            }

            // Builds an image request whose data is the argument string, with hardware bitmaps
            // allowed, then executes it through the downloader and discards the result.
            2 -> {
                val builder = DownloadRequestBuilder(receiver as Context)
                builder.data = argument as String
                builder.allowHardware = true
                val request = builder.build()
                // A failed download is swallowed, and the branch then ends like the others.
                try {
                    (thirdArg as ImageDownloader).execute(request)
                } catch (e: Exception) {
                    Unit
                }
            }

            3 -> {
                val collector = target as ItemCollector
                val data = thirdArg as ActionData
                // Items are loaded in full before the task starts, and the task starts before the
                // first emit, so it starts even when the list is empty.
                val items = (data.loader as ItemLoader).loadItems() as List<*>
                (data.task as StartableTask).start()
                for (item in items) {
                    collector.emit(item)
                }
                return Unit
            }

            4 -> {
                // Scrolls to the top only when the flag cell is true and the list has at least one
                // item.
                if (StateChecks.isTrue(thirdArg as StateCell<*>) && (receiver as List<*>).isNotEmpty()) {
                    (argument as ContentSlot).scrollToIndex(0)
                }
                return Unit
            }

            5 -> {
                // Collecting never completes; the action only ends by cancellation.
                val updates = (receiver as MovieRepository).updates
                // Each update is handed to a ContentRequest that holds the slot and the state
                // cell.
                updates.collect(ContentRequest(0, argument as ContentSlot, thirdArg as StateCell<*>))
            }

            6 -> {
                val store = receiver as ApiClientHolder
                val key = argument as String
                val set = (thirdArg as StateCell<*>).value as Set<String>
                // An empty or whitespace-only key skips the fetch; otherwise FetchTask runs on the
                // client's context with the current set and 0 as its last argument.
                if (!key.isBlank()) {
                    withContext(ClientSupplier.contextOf(store.client), FetchTask(key, set, null, 0))
                }
                return Unit
            }

            7 -> {
                val store = receiver as ApiClientHolder
                val key = argument as String
                val index = (thirdArg as MutableIndexState).currentIndex
                // Same pattern as the set fetch, but it passes the current index of the mutable
                // index state.
                if (!key.isBlank()) {
                    withContext(ClientSupplier.contextOf(store.client), IndexFetchTask(index, key, 0, null))
                }
                return Unit
            }

            8 -> {
                // All casts sit inside the try, so a bad slot drops the report just like a network
                // failure does.
                try {
                    val itemId = receiver as String
                    val sessionId = (argument as ResultHolder).value as String
                    // A missing playback_ticks is sent as 0.
                    val playbackTicks = (thirdArg as MovieItem).playback_ticks ?: 0L
                    val request = PlaybackStartRequest(itemId, sessionId, playbackTicks)
                    BackendRetrofitClient.api.reportPlaybackStart(request)
                } catch (e: Exception) {
                }
                return Unit
            }

            9 -> {
                val items = argument as List<*>
                (receiver as GridScrollState).scrollToIndex(items.lastIndex)
                try {
                    val map = thirdArg as Map<Int, FocusTarget?>
                    map[items.lastIndex]?.requestFocus()
                } catch (e: Exception) {
                }
                return Unit
            }

            10 -> {
                val handler = receiver as ProgressAnimation
                try {
                    // ProgressFrame receives the callback and the handler for each frame of the
                    // animation toward 0.
                    handler.animation.animateTo(
                        0.0f,
                        argument as TransitionSpec,
                        block = ProgressFrame(thirdArg as ProgressCallback, handler, 1)
                    )
                    // Set only when animateTo returns normally; the finally still clears the
                    // active flag on an exception or cancellation.
                    handler.finished.value = true
                } finally {
                    handler.setActive(false)
                }
                return Unit
            }

            11 -> {
                val list = (argument as StateCell<*>).value as List<*>
                // Going back needs an entry below the top one: with three entries, index 1 is
                // taken and passed with the current float offset.
                if (list.size > 1) {
                    val entry = list[list.size - 2] as StackEntry
                    val animator = receiver as NavigationAnimator
                    val offset = (thirdArg as FloatStateCell).floatValue
                    animator.animateBack(offset, entry)
                }
                return Unit
            }

            12 -> {
                val animation = receiver as AnimatedValue
                val visible = thirdArg as StateCell<*>
                // When hidden, the value tweens to 0 over 200 ms and nothing else happens.
                if (!(visible.value as Boolean)) {
                    animation.animateTo(0.0f, AnimationSpecs.tween(200))
                    return Unit
                }
                delay(300L)
                // Visibility is checked again after the 300 ms wait, so a state that turned false
                // during the wait starts no fill.
                if (!(visible.value as Boolean)) {
                    return Unit
                }
                animation.animateTo(1.0f, AnimationSpecs.tween(1200, easing = EasingCurves.progress))
                // The callback runs only if the 1200 ms fill ended at exactly 1.0; the value then
                // snaps back to 0.
                if ((animation.value as Number).toFloat() != 1.0f) {
                    return Unit
                }
                (argument as () -> Unit).invoke()
                animation.snapTo(0.0f)
                return Unit
            }

            13 -> {
                val feedId = thirdArg as String
                try {
                    val feedItems = (receiver as FeedModel).feedItems
                    val list = ArrayList<MovieItem>()
                    // Keeps every item whose jellyfin_id differs from feedId: dismissing B from
                    // [A, B, C] leaves [A, C].
                    for (item in feedItems.value as List<*>) {
                        if ((item as MovieItem).jellyfin_id != feedId) {
                            list.add(item)
                        }
                    }
                    // The local list is replaced before the request is sent, so the item stays
                    // removed even if the request then fails.
                    feedItems.value = list
                    val request = DismissFeedRequest(argument as String, feedId)
                    BackendRetrofitClient.api.dismissFeedItem(request)
                } catch (e: Exception) {
                }
                return Unit
            }

            14 -> {
                val store = (receiver as SettingsModel).store
                // With no store, the fetch is skipped, and so is the cast of the key.
                if (store != null) {
                    val key = argument as String
                    val set = thirdArg as Set<String>
                    if (!key.isBlank()) {
                        // Same as the fetch in action 6, but the set comes straight from thirdArg
                        // and the last argument is 1.
                        withContext(ClientSupplier.contextOf(store.client), FetchTask(key, set, null, 1))
                    }
                }
                return Unit
            }

            15 -> {
                val store = (receiver as SettingsModel).store
                if (store != null) {
                    // Nothing is written when the settings model has no store.
                    store.setFlag(argument as String, thirdArg as Boolean)
                }
                return Unit
            }

            16 -> {
                val mode = (thirdArg as StateCell<*>).value as ScreenMode?
                if (mode != ScreenMode.MAINTENANCE) {
                    return Unit
                }
                val model = receiver as PlayerPreferences
                // Clears the status, started flag and target before the 150 ms wait and the focus
                // request.
                model.maintenanceStatus.value = null
                model.maintenanceStarted = false
                model.maintenanceTarget = null
                delay(150L)
                try {
                    (argument as FocusTarget).requestFocus()
                } catch (e: Exception) {
                }
                return Unit
            }

            17 -> {
                val store = receiver as ApiClientHolder
                val key = argument as String
                val value = thirdArg as String
                if (!key.isBlank()) {
                    // Unlike the other fetches, ApiFetchTask also receives the store itself along
                    // with the key and value.
                    withContext(ClientSupplier.contextOf(store.client), ApiFetchTask(store, key, value, null, 0))
                }
                return Unit
            }

            18 -> {
                val model = receiver as PlayerPreferences
                val deleteError = model.deleteError
                // Any earlier error is cleared before the request is sent.
                deleteError.value = null
                try {
                    val response = BackendRetrofitClient.api.deleteAccount(DeleteAccountRequest(argument as String))
                    if (response.isSuccessful) {
                        val handler = DeleteHandler(17, thirdArg as AccountCallbacks)
                        // On success, a follow-up is launched in the model's scope and this action
                        // returns without waiting for it.
                        ScopeProvider.scopeOf(model).launch { BackendTaskContinuation(model, handler, 25).invoke(this) }
                        return Unit
                    }
                    val errorText = response.errorBody()?.string()

                    val msg = if (errorText != null) {
                        // The match is case-sensitive: an error body containing "Passwort" gets
                        // the wrong-password message, and any other body, or none, gets the
                        // generic one.
                        if (errorText.contains("Passwort", false)) {
                            "Das Passwort ist nicht korrekt."
                        } else {
                            "Fehler beim Löschen des Accounts."
                        }
                    } else {
                        "Fehler beim Löschen des Accounts."
                    }
                    deleteError.value = msg
                } catch (e: Exception) {
                    // Any exception, including failures before a response arrives, is shown as a
                    // connection error.
                    deleteError.value = "Verbindungsfehler zum Server."
                }
                return Unit
            }

            19 -> {
                val model = thirdArg as PlayerPreferences
                val status = model.maintenanceStatus
                val userId = (model.accountState.value as AccountState).userId
                // Without a user id, no polling takes place.
                if (userId.isEmpty()) {
                    return Unit
                }
                // Time at which a finished run was first shown, so it stays visible for a moment.
                var shownAt: Long? = null

                // Poll the maintenance status until it is no longer running or shown.
                while (true) {
                    try {
                        val response = BackendRetrofitClient.api.getMaintenanceStatus(userId)
                        // Keeps only the progress entry named by maintenanceTarget; with no
                        // target, all four become null, so a stopped run counts as not completed.
                        val response1 = response.copy(
                            playedMovie = if (model.maintenanceTarget == "playedMovie") response.playedMovie else null,
                            playedSeries = if (model.maintenanceTarget == "playedSeries") response.playedSeries else null,
                            favMovie = if (model.maintenanceTarget == "favMovie") response.favMovie else null,
                            favSeries = if (model.maintenanceTarget == "favSeries") response.favSeries else null
                        )
                        // While the run is active, the status is shown and the display timer is
                        // reset.
                        if (response1.isRunning) {
                            status.value = response1
                            shownAt = null
                        } else {
                            val playedMovie: MaintenanceProgress? = response1.playedMovie
                            val isCompleted =
                                playedMovie?.status == "completed" ||
                                        response1.playedSeries?.status == "completed" ||
                                        response1.favMovie?.status == "completed" ||
                                        response1.favSeries?.status == "completed"

                            // Stopped with nothing completed: clear everything and end the loop.
                            if (!isCompleted) {
                                status.value = null
                                model.maintenanceStarted = false
                                model.maintenanceTarget = null
                                break
                            }
                            // For a run started here, the first completed poll shows the result
                            // and notes the time. A later poll more than 3000 ms after that clears
                            // it; at a 2 s interval, that is usually the second poll after it was
                            // shown.
                            if (model.maintenanceStarted) {
                                val since = shownAt
                                if (since == null) {
                                    status.value = response1
                                    shownAt = System.currentTimeMillis()
                                } else if (System.currentTimeMillis() - since > 3000L) {
                                    status.value = null
                                    model.maintenanceStarted = false
                                    model.maintenanceTarget = null
                                    break
                                }
                            } else {
                                // For a run not started here, the result is cleared without being
                                // shown; the started flag is already false.
                                status.value = null
                                model.maintenanceTarget = null
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // A failed request waits 5 s and then the usual 2 s, about 7 s before the
                        // next try.
                        delay(5000L)
                    }
                    delay(2000L)
                }
                return Unit
            }

            20 -> {
                val scope = target as EventScope
                val runner = argument as EventRunner
                val eventTarget = thirdArg as EventTarget
                // The runner receives an EventRelay that wraps the scope and the target.
                runner.invoke(EventRelay(15, scope, eventTarget))
                return Unit
            }

            21 -> {
                try {
                    // Scrolls the state found for the key to the top, then focuses after 50 ms;
                    // any failure moves focus through the navigator instead.
                    val state = PlayerPreferencesHelper.stateFor(receiver as String)
                    state.scrollToIndex(0)
                    delay(50L)
                    (argument as FocusTarget).requestFocus()
                } catch (e: Exception) {
                    (thirdArg as FocusNavigator).moveFocus(6, true)
                }
                return Unit
            }

            22 -> {
                val items = argument as List<*>
                // An empty list does nothing; otherwise the grid scrolls to the last item and,
                // after 50 ms, the target at the same index in thirdArg is focused, so that list
                // must be at least as long.
                if (items.isEmpty()) {
                    return Unit
                }
                (receiver as GridScrollState).scrollToIndex(items.size - 1)
                delay(50L)
                ((thirdArg as List<*>)[items.size - 1] as FocusTarget).requestFocus()
                return Unit
            }

            23 -> {
                val handler = receiver as suspend (PointerTracker, Long) -> Unit
                val tracker = argument as PointerTracker
                val position = (thirdArg as PositionSample).position
                // Forwards the tracker and the sampled position to the stored handler.
                handler(tracker, position)
                return Unit
            }

            24 -> {
                val scope = target as CoroutineScope
                (argument as SegmentSource).awaitReady()
                (thirdArg as suspend CoroutineScope.() -> Unit).invoke(scope)
                return Unit
            }

            25 -> {
                val task = argument as ScopedTask
                // onStart runs inside the try, so onFinish runs even if onStart or the run throws
                // or is cancelled.
                try {
                    task.onStart?.invoke()
                    (thirdArg as ScopedTaskRunner).run(task)
                } finally {
                    task.onFinish?.invoke()
                }
                return Unit
            }

            else -> {
                val store = argument as ApiClientHolder
                // A false flag sets mode 0 and stops; a true flag sets mode 1, then loads the item
                // if the holder's value is non-null.
                if (!(receiver as FlagRef).value) {
                    store.updateMode(0)
                    return Unit
                }
                store.updateMode(1)
                val itemId = (thirdArg as ResultHolder).value as String? ?: return Unit
                store.loadItem(itemId)
                return Unit
            }
        }
    }
}
