package unnamed

import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.CoroutineContext

// The types and members BackendTaskContinuation's cases read, by case.

/** A flow collected into a collector (the cases' collect). */
suspend fun <T> Flow<T>.collectAll(collector: FlowCollector<T>) = collect(collector)

/** A flow of values (case 7). */
typealias ValueStream = Flow<Any?>

/** Kotlin's IntRef: an int a step keeps between calls. */
class IntHolder(@JvmField var value: Int = 0)

/** The int holder under the name cases 6, 7 and 13 give it. */
typealias ContentHolder = IntHolder

// Cases 0 to 2: a request sent to a channel; nothing builds them.

typealias ActionProcessor = SendChannel<Any?>

interface ActionRequest

interface RequestModel

// Case 3: ui's popup position watch: on every frame, a moved view is told so; nothing builds it.

/** The context key of Compose's infinite animation policy. */
@OptIn(ExperimentalComposeUiApi::class)
val ContextKeys.FRAME_POLICY: CoroutineContext.Key<*> get() = InfiniteAnimationPolicy.Key

/** What the watch does under an infinite animation policy; no file shows it, so it does nothing. */
object FrameGuard {
    /**
     * Returning without throwing lets the watch go on under any policy.
     */
    @JvmStatic fun reject() {}
}

/** The context's frame clock ([CoroutineUtils.frameClock]). */
fun CoroutineLaunchers.frameClock(context: CoroutineContext): MonotonicFrameClock = CoroutineUtils.frameClock(context)

/** Waits for the next frame and hands its time to [onFrame]. */
suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)

object FrameCallbacks {
    // Ignores the frame time, so awaiting a frame with it only waits for the next frame.
    @JvmField val NONE: (Long) -> Unit = {}
}

/** The watched popup: its view, its last screen position and what it does once moved. */
interface WatchedView {
    val offsets: IntArray
    val isAttachedToWindow: Boolean
    val location: View
    /**
     * Called only for a popup found to have moved.
     */
    fun notifyMoved()
}

// Case 4: a source collected into a sink; nothing builds it, and the sink has no body in any file.

interface ItemMapper

interface ItemFlowSource {
    suspend fun collectInto(sink: ItemSink)
}

/** The sink ([kind] 0) of [mapper]'s items; no file shows its work. */
class ItemSink(@Suppress("UNUSED_PARAMETER") kind: Int, val mapper: ItemMapper)

// Cases 5, 23 and 26: an interaction source's interactions collected; nothing builds them.

/** The interactions of an interaction source. */
val ModifierAction.list: Flow<Interaction> get() = interactions

/** Case 5's (kind 0) and case 7's (kind 1) collectors; no file shows their work, so they take nothing. */
class LoadListener(@Suppress("UNUSED_PARAMETER") kind: Int, val target: Any?) : FlowCollector<Any?> {
    /**
     * Every value is dropped.
     */
    override suspend fun emit(value: Any?) {}
}

/** Case 23's (kind 3) and case 26's (kind 4) collectors; no file shows their work, so they take nothing. */
class CollectTo(@Suppress("UNUSED_PARAMETER") kind: Int, val target: Any?, val state: Any?) : FlowCollector<Interaction> {
    /**
     * Every interaction is dropped.
     */
    override suspend fun emit(value: Interaction) {}
}

interface TrackedState

/** What case 26 collects from: a holder of an interaction source. */
interface InteractionOwner {
    val actions: ModifierAction
}

// Cases 6 and 7: two sources merged into a collector; nothing builds them, and no file shows their work.

interface SegmentPair {
    val source: Any?
}

/** The merge ([kind] 2) of [segment] and [cache]; emits nothing. */
class MergedSource(val segment: SegmentSource, val cache: SourceCache, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    /**
     * Completes at once with no value, so collecting the merge returns immediately.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = emptyFlow<Any?>().collect(collector)
}

/** The collector of a merge into its two targets; takes nothing. */
class CollectingFlow(val first: Any?, val second: Any?) : FlowCollector<Any?> {
    /**
     * Both targets are left untouched.
     */
    override suspend fun emit(value: Any?) {}
}

/**
 * A step run on the settings store's context: [kind] 1 clears the store (the local reset after a
 * deletion); kind 0 (a merge's step) has no body in any file and does nothing.
 */
class SourceCache(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The store is looked up from the scope's context; the edit removes every key in one
        // transaction, and other kinds never touch the store.
        if (kind == 1) StoreDispatchers.storeOf(scope.coroutineContext).edit { it.clear() }
    }
}

// Cases 8, 14 and 19: a list scrolled to its first item, then its first focus handle asked for focus.

/** LazyListState.scrollToItem under the name the cases call. */
suspend fun ListScrollState.hide(index: Int) = real.scrollToItem(index)

object MapAccess {
    // A missing key and a key mapped to null both give null.
    @JvmStatic fun lookup(key: Any?, map: Map<*, *>): Any? = map[key]
}

/** Case 14's handler step; no file shows its work, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
suspend fun ActionHandler.pause(index: Int) {}

// Case 9: a source emitting into a collector; nothing builds it.

interface Runnable2 {
    suspend fun emit(collector: ValueCollector)
}

// Case 10: activity-compose's predictive back handler: the progress flow must be collected.

interface ProgressHolder {
    val enabled: Boolean
    val flow: ReceiveChannel<Any?>
    /**
     * The progress flow passed here has to be collected for the back gesture to go on.
     */
    suspend fun block(progress: Flow<Any?>)
}

/** A channel's values as a flow (consumeAsFlow). */
fun CoroutineLaunchers.streamOf(channel: ReceiveChannel<Any?>): Flow<Any?> = channel.consumeAsFlow()

/** [source], with [onDone] run once its collection ends ([kind] 0: onCompletion). */
class SharedFlowWrapper(source: Flow<Any?>, onDone: ProgressStep, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Flow<Any?> by source.onCompletion({ onDone(it) })

/** Marks [base] done: the progress flow was collected to its end. */
class ProgressStep(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val base: CompletableHolder) {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") cause: Throwable?) {
        // Runs on every end of the collection, including an error or a cancellation, since the
        // cause is not read.
        base.done = true
    }
}

// Case 11: an offset animated back to zero, then hidden; nothing builds it.

/** A value a step sets. */
interface SettableValue<T> {
    fun setValue(value: T)
}

interface OffsetAnimation {
    val current: Float
    /**
     * Moves the offset by delta from its current value; a step back to zero passes -current.
     */
    suspend fun animateBy(delta: Float)
}

interface ShownState {
    /**
     * Set to false once the offset is back at zero.
     */
    val shown: SettableValue<Boolean>
}

interface ActionRunner2 {
    val offset: OffsetAnimation
    val state: ShownState
}

// Cases 12 and 15: a source's processing and search; no file holds their bodies.

/** A list case 12's callback is built on. */
typealias ActionHandlerArg = List<*>

interface ProcessorFn

/** A processor ([kind] 0) of [fn]. */
class ProcessorHolder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, val fn: ProcessorFn)

/**
 * A source of items: nothing creates one, and no file holds its members' bodies (MovieSelectCoroutine's detail loads
 * fetch an item's details from it and mark the current one).
 */
interface ApiSource {
    suspend fun process(request: Any?, callback: Any?, kind: Int)
    suspend fun search(processor: ProcessorHolder)
    /**
     * Null when there is no detail for the id.
     */
    suspend fun fetchDetail(id: String): com.example.jellyclient2025.api.JellyfinItemDetailFull?
    fun markCurrent(serverId: String, id: String)
}

// Case 13: waits until a snapshot value passes the holder's.

/** A snapshot read ([kind] 11) of [handler]: no file shows what it reads, so it stays 0. */
class ContentSourceAdapter(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") handler: ActionHandler) : () -> Any? {
    /**
     * Every read gives 0, whatever the handler holds.
     */
    override fun invoke(): Any? = 0
}

/** The flow's first value that [predicate] (a suspend lambda of one value) accepts. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineLaunchers.collectWith(source: Flow<Any?>, predicate: Any): Any? =
    source.first(predicate as suspend (Any?) -> Boolean)

// Cases 16 and 25: steps run on the settings store's context.

val ClientConfig.executor: DataStore<Preferences> get() = dataStore

/** The settings store of the login's and the settings' view models. */
val AuthRepository.database: ClientConfig get() = store.clientConfig
/**
 * The settings view model reaches the same kind of store through its app preferences.
 */
val PlayerPreferences.database: ClientConfig get() = appPreferences.clientConfig

object DatabaseDispatchers {
    /**
     * Steps run on this context, so writes to the store share its dispatcher.
     */
    @JvmStatic fun of(store: DataStore<Preferences>): CoroutineContext = StoreDispatchers.of(store)
}

/** Case 16's write of a value; no file shows its work, so it does nothing. */
class DatabaseWrite(@Suppress("UNUSED_PARAMETER") value: String, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The value is not stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

// Case 17: foundation's mouse wheel scrolling: each event scrolled, with thresholds of 6 and 1 dp.

interface ScrollController

interface PixelDensity {
    /**
     * The mouse wheel thresholds of 6 and 1 dp are turned into pixels through this before
     * scrolling.
     */
    fun toPx(dp: Float): Float
}

interface LoadImageTask {
    val events: ReceiveChannel<Any?>
    val scroller: Any?
    val density: PixelDensity
    /**
     * The event still waiting to be scrolled.
     */
    var pending: Any?
    suspend fun render(scroller: ScrollController, event: Any?, threshold: Float, speedThreshold: Float)
}

// Case 18: the whole feed dismissed.

/** The feed's list, cleared at once, and the dismissal marker. */
interface FeedDismissHolder {
    /**
     * The whole list is replaced by an empty one in one write rather than cleared item by item.
     */
    val state: SettableValue<List<Any?>>
    fun markDismissed(index: Int)
}

// Case 20: a scroll run with the user's priority.

typealias InputPriority = MutatePriority

interface ActionScope {
    /**
     * The scroll runs with the user's priority and so stops a lower priority scroll already
     * running.
     */
    val scroller: ScrollableState
}

// Case 21: a block run while a keep-alive job runs beside it.

object JobLaunchers {
    @JvmStatic fun launchIn(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        CoroutineLaunchers.launch(scope, context, start, block, mask)
}

/** The keep-alive job ([kind] 2); no file shows its work, so it does nothing. */
class KeepAliveTask(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ends at once, so nothing runs alongside the block.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

interface ActionBlock {
    suspend fun execute(): Any?
}

// Case 27: a scroll offset dispatched, flipped when reversed; nothing builds it.

interface OffsetDispatcher {
    /**
     * A reversed result hands its offset on negated; fling tells a fling from a drag.
     */
    fun dispatchOffset(offset: Long, fling: Boolean)
}

interface SuccessResult {
    val reversed: Boolean
    val offset: Long
}

interface SyncViewModel {
    val scroller: OffsetDispatcher
}

// The default case: the search, on the search's store.

/** The search's store as the default case reads it. */
typealias ComposeI = SearchStore

/** What the search filters by: the tab's type ("all", "movie" or "series"). */
class SearchFilters {
    /**
     * Starts at the default query mode's type.
     */
    val tab = MutableStateFlow(QueryMode.DEFAULT.type)
}

/** A flow's current value. */
suspend fun CoroutineLaunchers.fetchValue(flow: Flow<*>): Any? = flow.first()

/** A list state's new list. */
fun <T> MutableStateFlow<T>.submit(value: T) {
    // A list equal to the current one emits nothing.
    this.value = value
}
