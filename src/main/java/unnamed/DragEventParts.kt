package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

// foundation's drag gesture node and its events, as StateCollectorContinuation (the node's event
// loop and the drag that hands the deltas on) reads them. The steps written as (arguments...,
// continuation) call suspend functions with an explicit continuation.

/** foundation's DragEvent (internal, sealed). */
sealed class SyncResult

/** DragEvent.DragStarted. */
class StartedResult : SyncResult()

/** DragEvent.DragDelta. */
class ProgressResult : SyncResult()

/** DragEvent.DragStopped. */
class StoppedResult : SyncResult()

/** DragEvent.DragCancelled. */
object FailureResult : SyncResult()

/**
 * foundation's DragGestureNode (internal, abstract) as its event loop reads it: [resultChannel] its
 * drag events, [mutationTarget] the state a drag scrolls, and its start, stop and cancel steps.
 */
abstract class DragGestureNode {
    /**
     * Nullable; a node can have no channel, so readers must handle null before receiving from it.
     */
    abstract val resultChannel: Channel<SyncResult>?
    abstract val mutationTarget: ScrollableState

    abstract suspend fun processDragStart(event: StartedResult)
    abstract suspend fun processDragStop(event: StoppedResult)
    /**
     * Takes no event because FailureResult is an object with no data to pass on.
     */
    abstract suspend fun processDragCancel()

    companion object {
        // Java-callable form: the caller passes its own continuation instead of suspending, and
        // the return value carries the result or the suspension.
        @JvmStatic fun handleStarted(node: DragGestureNode, event: StartedResult, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { node.processDragStart(event) }

        @JvmStatic fun handleSuccess(node: DragGestureNode, event: StoppedResult, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { node.processDragStop(event) }

        @JvmStatic fun handleFailure(node: DragGestureNode, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { node.processDragCancel() }
    }
}

/** ScrollableState.scroll(priority, block); [block] takes the scroll scope. */
@Suppress("UNCHECKED_CAST")
fun ScrollableState.mutate(priority: MutatePriority, block: Any?, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { scroll(priority, block as suspend ScrollScope.() -> Unit) }

/** kotlinx' Channel.receive. */
object ResultChannel {
    /**
     * Suspends until an element arrives; a closed channel makes receive throw instead of
     * returning.
     */
    @JvmStatic fun receive(channel: ReceiveChannel<Any?>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { channel.receive() }
}

/** CoroutineScope.isActive. */
object ScopeUtils {
    /**
     * A null scope throws NullPointerException rather than reading as inactive.
     */
    @JvmStatic fun isActive(scope: CoroutineScope?) = scope!!.isActive
}
