/*
 * Checks that RetryGateContinuation, launched as a coroutine block, scrolls a lazy list back to
 * the top only when it is enabled. Two lists wrapped in PagingController start at item 4 in the
 * same composition. After both gates run on the composition's scope, the disabled list is still at
 * 4 and the enabled one is at 0.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.example.jellyclient2025.MainActivity
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coroutine parts of the first commit that a job rests on. */
@RunWith(RobolectricTestRunner::class)
class CoroutinePartsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun retryGateScrollsBackToTheTopOnlyWhenEnabled() {
        // LazyListState(4) starts with item 4 first visible, so a scroll to the top shows up as
        // index 0.
        val off = PagingController(LazyListState(4))
        val on = PagingController(LazyListState(4))
        lateinit var scope: CoroutineScope
        rule.runOnUiThread {
            rule.activity.setContent {
                scope = rememberCoroutineScope()
                for (list in listOf(off, on)) {
                    // 30 rows of 40 dp in a 100 dp box give the list enough content to stay
                    // scrolled at item 4.
                    LazyColumn(Modifier.size(100.dp), state = list.real) { items(30) { Box(Modifier.size(40.dp)) } }
                }
            }
        }
        rule.runOnIdle {
            for ((enabled, list) in listOf(false to off, true to on)) {
                // The continuation passed in does nothing. The gate object itself is launched as
                // the suspend block through the unchecked cast.
                val gate = RetryGateContinuation(enabled, list, Continuation(EmptyCoroutineContext) {}, 0)
                scope.launch(block = gate as suspend CoroutineScope.() -> Unit)
            }
        }
        rule.waitForIdle()
        assertEquals(4, off.real.firstVisibleItemIndex)
        assertEquals(0, on.real.firstVisibleItemIndex)
    }
}
