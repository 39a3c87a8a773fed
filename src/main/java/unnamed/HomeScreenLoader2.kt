/*
 * Resets the home screen's scrolled rows and then moves focus to a pending item. load records a
 * "HOME" event, scrolls rows back to position zero where needed, waits 60 ms and hands every row
 * and section group to the focus helper.
 */
package unnamed

import kotlinx.coroutines.delay

class HomeScreenLoader2(
    val resumeRow: PagingSource,
    val loadNextUp: Boolean,
    val nextUpRow: PagingSource,
    val loadLatest: Boolean,
    val latestRow: PagingSource,
    val pendingIds: List<String?>,
    val sectionA: DeferredGroup,
    val sectionB: DeferredGroup,
    val sectionC: DeferredGroup,
    val sectionD: DeferredGroup,
    val sectionE: DeferredGroup,
    val sectionF: DeferredGroup,
    val sectionG: DeferredGroup,
    val sectionH: DeferredGroup,
    val sectionI: DeferredGroup,
    val sectionJ: DeferredGroup
) {
    suspend fun load() {
        Analytics.track("HOME")
        // The resume row resets if either index or offset is nonzero; the other two rows check
        // only index and only when their flag is set.
        if (resumeRow.position.index.intValue != 0 || resumeRow.position.offset.intValue != 0) {
            PagingSource.scrollToItem(resumeRow, 0)
        }
        if (loadNextUp && nextUpRow.position.index.intValue != 0) {
            PagingSource.scrollToItem(nextUpRow, 0)
        }
        if (loadLatest && latestRow.position.index.intValue != 0) {
            PagingSource.scrollToItem(latestRow, 0)
        }
        delay(60L)
        // An empty list or a null first id skips focusing entirely.
        pendingIds.firstOrNull()?.let { firstId ->
            HomeUiHelpers.focusItem(nextUpRow,
sectionA, latestRow, sectionB, sectionC, sectionD,
sectionE, sectionF, sectionG, sectionH, sectionI, sectionJ, firstId)
        }
    }
}
