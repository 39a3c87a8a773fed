@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Coroutine parts of the first commit under other names, handing on to kotlinx.coroutines,
// Compose and DataStore where those serve them.

/** A list state the retry gate scrolls back to the top. */
class PagingController(real: LazyListState = LazyListState()) : ListScrollState(real) {
    @JvmField val scrollState = ScrollPosition(this)

    companion object {
        // Starts the scroll on the calling thread. It returns COROUTINE_SUSPENDED if the scroll
        // suspends, and then only completion receives the result.
        @JvmStatic
        fun scrollToItem(state: PagingController, index: Int, completion: Continuation<Unit>): Any? =
            suspend { state.real.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** The scroll position of a list state; itemIndex (and index) is its first visible item, offset that item's scroll offset. */
class ScrollPosition(private val state: ListScrollState) {
    /**
     * itemIndex and index read the same firstVisibleItemIndex, each time they are called.
     */
    @JvmField val itemIndex = IndexReader(state)
    val index = PositionReader { state.real.firstVisibleItemIndex }
    val offset = PositionReader { state.real.firstVisibleItemScrollOffset }
}

class IndexReader(private val state: ListScrollState) {
    fun get(): Int = state.real.firstVisibleItemIndex
}

// combine's parts: each source flow is collected into the shared collector as IndexedValue
// (index, value); the last source to finish emits null.
typealias UpdateSource<T> = Flow<T>
typealias UpdateChannel<T> = FlowCollector<T>

/**
 * index tags every value with its source's position, so the shared collector can tell sources
 * apart. variant is never read.
 */
class TaskCallback(
    private val index: Int,
    @Suppress("unused") private val variant: Int,
    private val out: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = out.emit(IndexedValue(index, value))
}

/** Something with a main job and a refresh. */
interface SuspendOwner {
    suspend fun performWork()
    suspend fun performRefresh()
}

/** What queued episode actions are handed. */
interface ActionTarget

/** A queued action; perform reads its target from the given provider. */
fun interface EpisodeAction {
    /**
     * Takes a provider rather than a target, so an action can read its target when it runs, not
     * when it is queued.
     */
    suspend fun perform(target: () -> ActionTarget)
}

/** A store whose item updates run as one scoped batch. */
interface BufferProtocol

/** Runs block in a scope of its own and returns when it and all it started are done. */
suspend fun runScoped(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)

/** What a flow's collector slots belong to. */
interface SlotOwner

/**
 * A collector's slot in a shared flow (kotlinx's AbstractSharedFlowSlot): allocate takes it for a
 * collector, free gives it back and returns the continuations to resume.
 */
abstract class FlowSlot {
    abstract fun allocate(context: SlotOwner): Boolean
    abstract fun free(context: SlotOwner): Array<Continuation<Unit>?>
}

/** The host of a primary task to run and a secondary result to wait for. */
interface TaskHost {
    val core: TaskCore
}

/**
 * Awaiting secondaryTask returns its result or rethrows its failure. It may already be running
 * before it is awaited.
 */
class TaskCore(@JvmField val primaryTask: SuspendTask, @JvmField val secondaryTask: Deferred<Any?>)

fun interface SuspendTask {
    suspend fun run()
}

/** A suspend function whose state lives in a ResultContinuation; the continuation resumes it. */
interface ResultOwner {
    suspend fun handleResult(argument: Any?): Any?
}

/**
 * Kotlin's coroutine-state check ([j]: a resume that comes before the start); built with a kind it
 * is one of a group of small lambdas, of which the code builds kind 18, spacedBy's alignment (see vk).
 */
class e8(@JvmField val kind: Int) {
    companion object {
        /**
         * Always throws. Its Unit return type hides that from the compiler, so code after a call
         * still counts as reachable.
         */
        @JvmStatic fun j(message: String) {
            throw IllegalStateException(message)
        }
    }
}

// A scrollable's fling step (Compose's ScrollingLogic.doFlingAnimation): the fling behaviour runs
// on a scroll scope that turns its pixels into offsets along the axis, and the velocity left over
// is written back.
typealias Vec2 = Velocity
typealias Axis = Orientation

/** The velocity a fling step reads and writes back. */
class VectorHolder(var value: Velocity)

/** What offsets are scrolled through during a fling; returns the part consumed. */
fun interface OffsetScope {
    fun scrollBy(offset: Offset): Offset
}

/** A scrollable's fling setup: its fling behaviour, axis and whether its direction is reversed. */
class DispatcherHolder(
    @JvmField val performer: FlingBehavior,
    @JvmField val orientation: Orientation,
    private val reversed: Boolean,
) {
    /**
     * Flips the sign when reversed. Applying it twice restores the value, which is why scrollBy
     * uses it on the way in and on the way out.
     */
    fun adjust(value: Float): Float = if (reversed) -value else value
}

/** Scrolls pixels along the holder's axis through [scope]. */
class ScopeAdapter(private val state: DispatcherHolder, private val scope: OffsetScope) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        // Reversed example: 30 px in becomes a -30 offset, and -20 consumed comes back as 20 px.
        val delta = state.adjust(pixels)
        // Any orientation other than Horizontal scrolls along y.
        val horizontal = state.orientation == Orientation.Horizontal
        val consumed = scope.scrollBy(if (horizontal) Offset(delta, 0f) else Offset(0f, delta))
        // Only the component on the axis is returned. The other component of the consumed offset
        // is dropped.
        return state.adjust(if (horizontal) consumed.x else consumed.y)
    }
}

/**
 * with(scope) supplies the ScrollScope receiver performFling needs. The result is the velocity
 * left after the fling.
 */
suspend fun FlingBehavior.perform(scope: ScrollScope, velocity: Float): Float = with(scope) { performFling(velocity) }
