package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposeNodeCopiesTest {
    @Test
    fun dragStateScrollsThroughItsConsumerAndMarksTheDrag() = runBlocking {
        val deltas = mutableListOf<Any?>()
        val state = DeltaDragState(object : ComposableBlock {
            override fun invoke(delta: Any?): Any? = (delta as Float / 2).also { deltas += delta }
        })
        val scrollable: ScrollableState = state
        var inProgress = false
        scrollable.scroll {
            inProgress = scrollable.isScrollInProgress
            assertEquals(3f, scrollBy(6f))
            assertEquals(0f, scrollBy(Float.NaN))
        }
        assertTrue(inProgress)
        assertFalse(scrollable.isScrollInProgress)
        assertEquals(listOf<Any?>(6f), deltas)
        assertEquals(true, state.isRefreshing.value)
        assertEquals(false, state.isPreventing.value)
    }
}
