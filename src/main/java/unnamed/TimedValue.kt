/*
 * Dispatches a fling: the dispatcher pre-consumes part, fling handles the rest, the dispatcher
 * post-consumes, and the total consumed is returned.
 */
package unnamed

internal suspend fun FlingHandler.dispatchFling(available: VelocityValue): VelocityValue {
    val preConsumed = dispatcher.preFling(available)
    val remaining = available.minus(preConsumed)
    val leftOver = fling(remaining)
    val postConsumed = dispatcher.postFling(remaining.minus(leftOver), leftOver)
    return available.minus(leftOver.minus(postConsumed))
}
