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

/** A movie's trailer (job 6), from MainActivity's start against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class TrailerTest : StandInScreenTest() {
    /** The details page's trailer button starts the player on the link the backend hands out for the movie. */
    @Test
    fun trailerButtonPlaysTheBackendsTrailer() {
        logIn()
        rule.waitUntil(10_000) { shows("Nordlicht") }
        rule.onAllNodesWithContentDescription("Nordlicht").onFirst().performClick()
        rule.waitUntil(5000) { shows("Trailer") }
        rule.onNodeWithText("Trailer").performClick()
        rule.waitUntil(5000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals("com.example.jellyclient2025.ui.screens.VideoPlayerActivity", started.component?.className)
        assertEquals(runBlocking { BackendRetrofitClient.api.getYoutubeTrailerUrl("m-nordlicht").url }, started.getStringExtra("VIDEO_URL"))
        assertEquals("TRAILER: Nordlicht", started.getStringExtra("VIDEO_TITLE"))
        assertEquals("trailer_m-nordlicht", started.getStringExtra("ITEM_ID"))
    }
}
