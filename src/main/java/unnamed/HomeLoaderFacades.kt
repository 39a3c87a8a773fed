package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

// The list states, focus requesters and focus memory under the names home's jump-to-top steps
// (HomeScreenLoader, HomeScreenLoader2) hold them by.

/** Compose's LazyListState (the list section's row state, also what the focus search scrolls); [f] scrolls to an item. */
class y92(real: LazyListState = LazyListState()) : ListScroller(real) {
    /**
     * Jumps straight to [index] without animating.
     */
    suspend fun f(index: Int) = real.scrollToItem(index)

    /** The list's layout info. */
    fun h() = r92(real.layoutInfo)

    companion object {
        // Performs the same jump as [f], taking the list as an argument.
        suspend fun scrollTo(list: y92, index: Int) = list.real.scrollToItem(index)
    }
}

/** One number of a list's [ScrollPosition], read when asked. */
class PositionReader(private val read: () -> Int) {
    /**
     * Reads on every access, so it follows the list as it scrolls.
     */
    val intValue: Int get() = read()
}

/** Compose's LazyListState with its scroll position. */
class PagingSource(real: LazyListState = LazyListState()) : ListScrollState(real) {
    /**
     * Reads this list's own state.
     */
    val position = ScrollPosition(this)

    companion object {
        @JvmStatic suspend fun scrollToItem(source: PagingSource, index: Int) = source.real.scrollToItem(index)
    }
}

/** Compose's FocusRequester of a home row. */
class DeferredGroup(real: FocusRequester = FocusRequester()) : ActionCallback2(real)
