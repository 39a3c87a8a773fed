package unnamed

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A movie's and a series' trailer, from MainActivity's start against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class TrailerTest : StandInScreenTest() {
    /** The details page's trailer button starts the player on the link the backend hands out for the title, a movie or a series. */
    @Test
    fun trailerButtonPlaysTheBackendsTrailer() {
        logIn()
        // One movie and one series, each with the item id the trailer link and ITEM_ID are built
        // from.
        for ((title, id) in listOf("Nordlicht" to "m-nordlicht", "Hafenstadt" to "s-hafen")) {
            rule.waitUntil(10_000) { shows(title) }
            // A title can label several nodes, so the first is clicked.
            rule.onAllNodesWithContentDescription(title).onFirst().performClick()
            rule.waitUntil(5000) { shows("Trailer") }
            rule.onNodeWithText("Trailer").performClick()
            // nextStartedActivity also takes the intent off the queue, so the next pass sees only
            // its own start.
            rule.waitUntil(5000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
            val started = shadowOf(rule.activity).nextStartedActivity
            assertEquals("com.example.jellyclient2025.ui.screens.VideoPlayerActivity", started.component?.className)
            // The expected URL is asked of the backend directly, not written into the test.
            assertEquals(runBlocking { BackendRetrofitClient.api.getYoutubeTrailerUrl(id).url }, started.getStringExtra("VIDEO_URL"))
            assertEquals("TRAILER: $title", started.getStringExtra("VIDEO_TITLE"))
            assertEquals("trailer_$id", started.getStringExtra("ITEM_ID"))
            // Back returns to the home screen for the next title.
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        }
    }
}
