/*
 * Wraps a SuspendingPointerNode as both a density and a continuation. Unit conversions go to the
 * node's density, except that pxToDp and dpToPx are computed from densityScale. awaitSeek parks a
 * cancellable continuation together with a mode. runScheduledSeek starts a timer in the node's
 * scope that fails that continuation with EventTimeoutException, and seekWithDelay turns that
 * timeout into null. On resume, the coordinator removes itself from the node's pointer handlers
 * under the lock, then forwards the result to the outer continuation.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SeekCoordinator(
    val densityRef: SuspendingPointerNode,
    val outerContinuation: CancellableContinuation<Any?>
) : PointerDensity, Continuation<Any?> {

    val density: SuspendingPointerNode = densityRef
    var mode: EventPass = EventPass.Main
    /**
     * Filled by awaitSeek and failed by the timer in runScheduledSeek.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null

    override val context: CoroutineContext = EmptyCoroutineContext

    suspend fun awaitSeek(mode: EventPass): Any? =
        suspendCancellableCoroutine { cont ->
            pendingContinuation = cont
            this.mode = mode
        }

    // Half of the amount by which the minimum touch target exceeds the node's bounds, per axis.
    fun computeOffsetDelta(): Long {
        val node = densityRef
        val touchSize = node.dpSizeToSize(NodeUtils.requireLayoutNode(node).viewportConfig.minimumTouchTargetSize())
        val bounds = node.boundsSize
        // Both sizes pack width in the high 32 bits and height in the low 32 bits; touchSize
        // halves are float bits, while bounds halves are ints. For example, a 48x48 target over
        // 40x60 bounds gives padX = 4 and padY = max(0, -12)/2 = 0.
        val padX = Math.max(0.0f, Float.fromBits((touchSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
        val padY = Math.max(0.0f, Float.fromBits((touchSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
        // The mask keeps padY's bits within the low half so they cannot spill into the X half.
        return (padX.toRawBits().toLong() shl 32) or (padY.toRawBits().toLong() and 0xffffffffL)
    }

    fun getViewport(): ViewportConfig = NodeUtils.requireLayoutNode(densityRef).viewportConfig

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under handlersLock before the outer continuation resumes, so the node's
        // handler list no longer holds this coordinator.
        synchronized(densityRef.handlersLock) {
            densityRef.pointerHandlers.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    override fun pxToSp(f: Float): Long = density.pxToSp(f)

    override fun dpSizeToSize(l: Long): Long = density.dpSizeToSize(l)

    override fun densityScale(): Float = density.densityScale()

    override fun roundDpToPx(f: Float): Int = density.roundDpToPx(f)

    override fun intPxToDp(i: Int): Float = density.intPxToDp(i)

    override fun pxToDp(f: Float): Float = f / density.densityScale()

    override fun fontScale(): Float = density.fontScale()

    override fun sizeToDpSize(l: Long): Long = density.sizeToDpSize(l)

    override fun dpToPx(f: Float): Float = density.densityScale() * f

    override fun spToPx(l: Long): Float = density.spToPx(l)

    override fun dpToSp(f: Float): Long = density.dpToSp(f)

    override fun spToDp(l: Long): Float = density.spToDp(l)

    suspend fun <T> seekWithDelay(l: Long, block: suspend SeekCoordinator.() -> T): T? =
        try {
            runScheduledSeek(l, block)
        } catch (e: EventTimeoutException) {
            null
        }

    suspend fun <T> runScheduledSeek(l: Long, block: suspend SeekCoordinator.() -> T): T {
        // A non-positive delay fails the pending continuation at once.
        if (l <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(l)))
        }
        // The timer runs in the node's coroutineScope, not in the caller's.
        val job = densityRef.coroutineScope.launch {
            delay(l)
            pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(l)))
        }
        try {
            return block()
        } finally {
            // Cancelling in finally stops the timer whether block returns or throws, so the
            // timeout cannot fire after block is done.
            job.cancel(TimeoutCancellation.INSTANCE)
        }
    }
}
