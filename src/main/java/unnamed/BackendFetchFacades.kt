package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendGenreStats
import com.example.jellyclient2025.api.NewestItem
import com.example.jellyclient2025.api.PlaybackStartRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// The types and members BackendFetchLambda's variants read, by variant.

/** A state flow's value set (StateFlowImpl's compareAndSet with no expected value). */
fun <T> MutableStateFlow<T>.replace(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
    // The expected value is never compared, so the write always lands and a caller that loops
    // until it succeeds passes only once.
    this.value = value
}

/**
 * A state flow drops a value equal to its current one, so setting the same value again wakes no
 * collector.
 */
fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}

// The backend calls the variants make with their own continuation.

fun BackendApi.getNewestPaged(limit: Int, offset: Int, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { getNewestPaged(limit, offset) }

/**
 * The caller's continuation is handed on, so the result reaches the caller's own suspended state
 * rather than a new one.
 */
fun BackendApi.getAllGenres(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { getAllGenres() }

fun BackendApi.reportPlaybackStart(request: PlaybackStartRequest, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { reportPlaybackStart(request) }

/** kotlinx' delay with the caller's continuation. */
object Delays {
    /**
     * A millis of zero or less returns at once, as kotlinx' delay does.
     */
    @JvmStatic fun sleep(millis: Long, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { delay(millis) }
}

/** Kotlin's EmptyList. */
object EmptyItems {
    /**
     * One shared, read-only list; callers must not try to add to it.
     */
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}

// Variant 0: the newest 60 items; nothing builds it.

interface ApiFlowHolder {
    /**
     * Variant 0 writes its page of newest items here, replacing the whole list.
     */
    val newestItems: MutableStateFlow<List<NewestItem>>
}

// Variant 2: the genre list load; nothing builds it.

interface GenreListState {
    val genres: MutableStateFlow<List<BackendGenreStats>>
    /**
     * Null while there is no error to show.
     */
    val errorMessage: MutableStateFlow<String?>
    /**
     * Read together with genres and errorMessage: the load sets all three.
     */
    val loading: MutableStateFlow<Boolean>
}

// Variant 4: foundation's LazyListState.scrollToItem block (snapToItemIndexInternal), whose state is private.

/**
 * The parts of foundation's LazyListState that its scroll-to-item block reads (the scroll position,
 * the item animator, the density and the remeasurement), all private or internal in the library.
 */
interface LazyListCopy {
    /**
     * The index and offset the list is moved to.
     */
    val position: ScrollPositionCopy
    /**
     * Its key tracking is reset along with the position so that no item animates across the jump.
     */
    val tracker: ItemAnimatorCopy
    val context: Any?
    val invalidator: Invalidator?
}

/** An int of the scroll position. */
interface ScrollIntValue {
    /**
     * The value as it stands now, read on each call.
     */
    fun current(): Int
}

/** LazyListScrollPosition: index, offset, the last known first key, and the requested position. */
interface ScrollPositionCopy {
    val index: ScrollIntValue
    val offset: ScrollIntValue
    /**
     * The key of the first visible item, used to find that item again when the data changes.
     */
    var lastKey: Any?
    fun update(index: Int, offset: Int)
}

/** LazyLayoutItemAnimator with the list's key tracking. */
interface ItemAnimatorCopy {
    var lastKey: Any?
    var lastIndex: Int
    /**
     * Clears the animator's tracked items.
     */
    fun reset()
}

interface Invalidator {
    fun invalidate()
}

// Variant 5: an offset sprung back to 0; nothing builds it.

interface SlideAnimHolder {
    /**
     * Variant 5 animates this towards 0.
     */
    val offset: AnimationState<Float, AnimationVector1D>
}

/**
 * With default = 1 the damping given is ignored and the spring does not bounce (ratio 1);
 * stiffness and visibility threshold are always taken as given.
 */
object AnimSpecs {
    /** spring(dampingRatio, stiffness, visibilityThreshold); [default] bit 1 takes the default damping. */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, default: Int): AnimationSpec<Float> =
        spring(if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)
}

/** AnimationState.animateTo(target, spec, sequentialAnimation) with the caller's continuation ([default] 8: no frame block). */
@Suppress("UNUSED_PARAMETER")
fun Updater.animate(
    state: AnimationState<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, sequential: Boolean,
    block: Any?, continuation: Continuation<Any?>, default: Int,
): Any? = callSuspending(continuation) { state.animateTo(target, spec, sequential) }

// Variant 6: a block run in the channel's scope.

interface ChannelHost {
    val source: Any?
}

/**
 * coroutineScope returns only once every child the block started has ended; a failing child
 * cancels the rest and its exception is rethrown to the caller.
 */
object Scopes {
    /** coroutineScope(block) with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun runScoped(block: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { coroutineScope { (block as suspend (Any?) -> Any?)(this) } }
}

// Variant 9: a pointer input node's handler run on the node.

/** ui's pointer input node: a pointer input scope with its handler. */
interface GestureNode : PointerInputScope {
    /**
     * Run with the node itself as the pointer input scope.
     */
    val handler: PointerInputEventHandler
}

/**
 * The handler is a suspend extension on PointerInputScope, so it is run with scope as its
 * receiver.
 */
fun PointerInputEventHandler.invoke(scope: PointerInputScope, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { with(this) { scope.invoke() } }

// Variants 11 and 12: a stream collected into a watcher or observer; nothing builds them.

interface StreamHolder {
    val stream: Flow<Any?>
}

interface StreamWatcher {
    val source: Any?
}

interface StreamObserver {
    val source: Any?
}

/** The collectors ([kind] 1 and 6) of a stream into a watcher or observer; no file shows their work, so they take nothing. */
class StreamCollector(@Suppress("UNUSED_PARAMETER") kind: Int, val state: Any?, val target: Any?) : FlowCollector<Any?> {
    /**
     * Every value is dropped, so collecting with this only waits for the stream to end, and never
     * returns on a stream that does not end.
     */
    override suspend fun emit(value: Any?) {}
}

/** Flow.collect with the caller's continuation. */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { collect(collector) }

// Variant 13: a task cancelled after 50 ms.

// Variant 14: a ten-second tick.

/** The tick's time stored in the state. */
fun Bitrate.onTick(time: Long) {
    // Each tick overwrites the time; only the latest one is kept.
    longValue = time
}
