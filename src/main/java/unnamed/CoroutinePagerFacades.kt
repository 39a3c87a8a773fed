@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf

// Compose's pager and list states under the names MovieFetchTask's page steps use.

/** Compose's PagerState, with the members of its scrollToPage step. */
abstract class bc3(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) :
    PagerState(currentPage, currentPageOffsetFraction) {
    /** The current page, as the step's debug log reads it. */
    fun i(): Int = currentPage

    /** coerceInPageRange: the page within 0 until pageCount, 0 while there are no pages. */
    fun j(page: Int): Int = if (pageCount > 0) page.coerceIn(0, pageCount - 1) else 0

    /** snapToItem (called on the PagerState type: the compiler finds no override of it in a subclass). */
    fun r(page: Int, offsetFraction: Float, forceRemeasure: Boolean) {
        val state: PagerState = this
        state.snapToItem(page, offsetFraction, forceRemeasure)
    }

    /** The scroll position (page [PagerPosition.b], offset fraction [PagerPosition.c]), as Button reads it. */
    @JvmField val d = PagerPosition(this)

    /** pageSizeWithSpacing (read on the PagerState type, as [r] does). */
    fun n(): Int {
        val state: PagerState = this
        return state.pageSizeWithSpacing
    }

    /**
     * Returns COROUTINE_SUSPENDED when the scroll suspends. The result then arrives through
     * continuation.
     */
    companion object {
        /** animateScrollToPage(page) with an explicit continuation. */
        @JvmStatic fun g(state: bc3, page: Int, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { state.animateScrollToPage(page) } as Function1<kotlin.coroutines.Continuation<Any?>, Any?>).invoke(continuation)
    }
}

/** PagerState's scroll position: [b] the current page, [c] its offset fraction. */
class PagerPosition(state: PagerState) {
    /**
     * Reads currentPage on every access, so the value follows the pager rather than a page fixed
     * at construction.
     */
    @JvmField val b: yd3 = object : yd3 { override val intValue get() = state.currentPage }
    @JvmField val c = PageFraction(state)
}

class PageFraction(private val state: PagerState) {
    /**
     * Read live on each call, like [PagerPosition.b].
     */
    fun g(): Float = state.currentPageOffsetFraction
}

/** The pager state rememberPagerState makes: its page count from a lambda. */
class po0(currentPage: Int, currentPageOffsetFraction: Float, updatedPageCount: () -> Int) :
    bc3(currentPage, currentPageOffsetFraction) {
    /**
     * The page-count lambda sits in a state, so assigning a new lambda makes later pageCount reads
     * use it.
     */
    @JvmField val pageCountState = mutableStateOf(updatedPageCount)
    /**
     * Calls the lambda on every read. With 5 pages, j(7) gives 4 and j(-1) gives 0. With 0 pages,
     * j returns 0.
     */
    override val pageCount: Int get() = pageCountState.value()
}

/** What holds a list scrolled to an index. */
interface ScrollHost {
    val listState: LazyListState
}
