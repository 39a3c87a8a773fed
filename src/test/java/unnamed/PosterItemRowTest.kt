/*
 * Builds a three-card PosterItemRow in MainActivity, focuses it through a FocusRequester and
 * drives it with a key press. The row's callback records each focused card id, so the test can
 * wait on the last one. The remembered index is then read from FocusMemory under the row's key.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.MovieItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A home poster row (MoviePosterItemContent's cards): the remote's right key moves to the next card, which the row remembers. */
@RunWith(RobolectricTestRunner::class)
class PosterItemRowTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun rightKeyMovesToTheNextCard() {
        val items = listOf(MovieItem("m-1", "Der Zauberwald"), MovieItem("m-2", "Stahlfaust"), MovieItem("m-3", "Nordlicht"))
        val requester = FocusRequester()
        // Each focus change appends the card's id; only the last entry is checked.
        val focused = mutableListOf<String?>()
        rule.runOnUiThread {
            rule.activity.setContent {
                val context = LocalContext.current
                // remember keeps one NavigationHost across recompositions.
                val navigation = remember { NavigationHost(context) }
                PosterItemRow(
                    items, 2, rememberLazyListState(), requester, navigation, Color(0xFFE0A545), { it.jellyfin_id!! },
                    false, "HOME:test_row"
                ) { focused += it.jellyfin_id }
            }
        }
        // Focus enters the row at its first card, m-1.
        rule.runOnIdle { requester.requestFocus() }
        rule.waitUntil(5000) { focused.lastOrNull() == "m-1" }
        rule.onRoot().performKeyInput { pressKey(Key.DirectionRight) }
        rule.waitUntil(5000) { focused.lastOrNull() == "m-2" }
        // Index 1 is the second card, stored under the key passed to the row.
        assertEquals(1, FocusMemory.rowIndex["HOME:test_row"])
    }
}
