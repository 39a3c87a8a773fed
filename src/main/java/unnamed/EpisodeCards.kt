package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.staticCompositionLocalOf

// The series page's episode cards (EpisodeItemContent draws each through EpisodeRowContent).

/** The series page's list, whose items the episode cards are (SeriesDetails provides it). */
val LocalSeriesList = staticCompositionLocalOf<LazyListState?> { null }

/**
 * The cards' row state on the page's [list]: the [count] cards stand right before the footer, its
 * last item, so card [index] is scrolled to only when that item is out of view; no list, no scroll.
 */
class EpisodeScrollState(private val list: LazyListState?, private val count: Int) : RowScrollState(list ?: LazyListState()) {
    /**
     * Without a page list there is nothing to scroll; the base class only gets a throwaway state.
     */
    override suspend fun scrollTo(index: Int) {
        val list = list ?: return
        // Cards sit just before the footer. With 20 items and 3 cards, card 0 is item 16, card 2
        // is item 18, and the footer is 19.
        val target = list.layoutInfo.totalItemsCount - 1 - count + index
        // Scrolls only when the target is not laid out, so a visible card does not jump.
        if (list.layoutInfo.visibleItemsInfo.none { it.index == target }) list.scrollToItem(target)
    }
}
