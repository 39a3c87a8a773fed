/*
 * Scrolls a list to targetIndex plus targetOffset with an animation. It first records the target's
 * position in listState.positionTracker. A target outside the current range and at least 3 items
 * from firstVisibleItemIndex is jumped to within roughly one screen of items. The remaining offset
 * is then animated through LazyItemsCache.
 */
package unnamed

class ScrollToIndexAnimator(
    val listState: ListPositionState,
    val targetIndex: Int,
    val targetOffset: Float,
    val animationSpec: ScrollAnimationSpec
) : suspend (ListScrollScope) -> Unit {
    override suspend fun invoke(scope: ListScrollScope) {
        val itemCache = LazyItemsCache(scope, listState, 1)
        val firstVisible = listState.index(targetIndex)
        listState.positionTracker.update(firstVisible)
        val isScrollingDown = targetIndex > listState.firstVisibleItemIndex
        // Example: count 10 and first visible 4 give 7.
        val visibleItemCount = itemCache.count() - listState.firstVisibleItemIndex + 1
        // && binds tighter than ||, so each direction's check stands as its own condition.
        val needsInitialPosition = isScrollingDown && targetIndex > itemCache.count() || !isScrollingDown && targetIndex < listState.firstVisibleItemIndex
        // Far-away targets are first jumped close to, then animated the rest of the way
        if (needsInitialPosition && Math.abs(targetIndex - listState.firstVisibleItemIndex) >= 3) {
            val initialIndex = if (isScrollingDown) {
                // Example: target 30 and 7 visible give 23, clamped so the jump never moves
                // backwards past the first visible item.
                val posIndex = targetIndex - visibleItemCount
                if (posIndex < listState.firstVisibleItemIndex) listState.firstVisibleItemIndex else posIndex
            } else {
                // Example: target 0 and 6 visible give 6, clamped so the jump never moves forward
                // past the first visible item.
                val posIndex = targetIndex + visibleItemCount
                if (posIndex > listState.firstVisibleItemIndex) listState.firstVisibleItemIndex else posIndex
            }
            itemCache.scrollTo(initialIndex)
        }
        // The offset is computed after any jump, so it measures from the new position.
        val target = itemCache.offsetFor(targetIndex) + targetOffset
        Updater.animate(0.0f, target, animationSpec = animationSpec, block = AnimationFrame(8, ScrollAnimationState(), itemCache))
        return
    }
}
