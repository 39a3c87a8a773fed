@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

// The library internals PlaybackCoroutine.kt's collectTransitions and dispatchDragEvents run on: an event source's
// collection, and foundation's scrollable drag loop (the drag channel, its axis conversions and velocity trackers).
// Nothing calls either, so these are declared with only the members they use.

/** What collectTransitions' collector updates. */
interface TargetHolder

/** Where collectTransitions' collector hands its updates. */
interface UpdateSink

/** Collects the source's events into [collector]. */
suspend fun collectEvents(source: EventSource, collector: FlowCollector<Any?>) = source.events.collect(collector)

/** The drag loop's scope: [dispatchScroll] scrolls by a packed offset from a nested-scroll source and gives what was consumed. */
interface DragScrollScope {
    fun dispatchScroll(source: Int, offset: Long): Long
}

/** One drag event: its packed offset (x and y as float bits), time, whether it ends the drag, and [merge] adds a later one. */
interface DragDelta {
    /**
     * Packed as two floats in one Long: x in the high 32 bits, y in the low.
     */
    val offset: Long
    val uptimeMillis: Long
    val isFinal: Boolean

    fun merge(other: DragDelta): DragDelta
}

/** Conversions between a packed offset and the drag's axis, with the scroll direction, and what was scrolled. */
interface AxisMapper {
    fun toAxis(offset: Long): Float
    fun toOffset(value: Float): Long
    fun applyDirection(value: Float): Float
    fun applyDirectionToOffset(offset: Long): Long
    fun onScrolled(value: Float)
}

/** The drag's trackers per axis. */
interface DragVelocity {
    /**
     * VelocityTracker1D follows a single axis, so the x and y parts of each drag offset need their
     * own tracker.
     */
    val xTracker: VelocityTracker1D
    val yTracker: VelocityTracker1D
}

/** VelocityTracker1D.addDataPoint. */
fun VelocityTracker1D.addPoint(timeMillis: Long, value: Float) = addDataPoint(timeMillis, value)

/** The drag's state: its axis, the channel of drag events and the velocity trackers. */
interface DragController {
    val axis: AxisMapper
    val events: ReceiveChannel<DragDelta>
    val velocity: DragVelocity

    // pollDelta never suspends. An empty channel and a closed one both give null, so null alone
    // does not say the drag is over.
    companion object {
        /** The next event if one is already waiting, else null. */
        fun pollDelta(events: ReceiveChannel<DragDelta>): DragDelta? = events.tryReceive().getOrNull()
    }
}

/** The wait for the next drag event on [events]. */
class ChannelAwait(kind: Int, completion: Continuation<*>?, private val events: ReceiveChannel<DragDelta>) : suspend () -> DragDelta {
    /**
     * Suspends until an event arrives. Once the channel is closed and drained, receive throws
     * ClosedReceiveChannelException instead of returning.
     */
    override suspend fun invoke(): DragDelta = events.receive()
}

suspend fun awaitWith(wait: ChannelAwait): DragDelta = wait()
