package unnamed

import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The player screen's loading watchdog (its timeout report), on a player started as the program starts it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackWatchdogTest : StandInPlayerTest() {
    /** A stream that never answers keeps the player loading: after 20 seconds the watchdog sends the user's timeout report. */
    @Test
    fun aStreamThatNeverLoadsIsSentAsATimeoutReport() {
        // The login token goes into the activity intent, which is how the player screen is
        // started.
        val token = login()
        // The stream URL never answers, so the player never leaves loading.
        withSilentStream { url ->
            Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token).putExtra("VIDEO_URL", url)).setup()
            // the watchdog's delay runs on real time
            waitFor(1300) { servers.debugReports.isNotEmpty() }
            // single() also fails if the watchdog reported more than once.
            val report = servers.debugReports.single()
            assertEquals("u-anna", report["userId"].asString)
            // The report's details carry the stuck stream URL.
            assertTrue(report["details"].asString.contains(url))
        }
    }
}
