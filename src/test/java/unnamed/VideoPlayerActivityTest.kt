package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player activity, started with the extras the program sends, plays the server's stream and reports to it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest : StandInPlayerTest() {
    @Test
    fun playsFromTheStartPositionAndReportsProgressAndStop() {
        val token = login()
        // The position is kept in ticks of 100 ns, 10,000 per millisecond, so 700 ms is 7,000,000.
        fun position() = runBlocking { RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.playbackPositionTicks }
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token)).create()
        // create() alone already makes the player and its media item.
        val player = controller.get().viewModel.getPlayer()!!
        // 400 ms comes from the intent's START_POSITION_MS.
        assertEquals(400L, player.currentPosition)
        assertEquals("m-nordlicht", player.currentMediaItem!!.mediaId)
        // The one-second stream plays to its end.
        controller.start().postCreate(null).resume().visible()
        waitFor { player.playbackState == Player.STATE_ENDED }
        assertNull(player.playerError)

        // Leaving the screen reports the position.
        player.pause()
        player.seekTo(700L)
        // Pausing the activity reports the position: 700 ms, which is 7,000,000 ticks.
        controller.pause()
        waitFor { position() == 7_000_000L }
        // Leaving the player releases it: the stop carries the position it was left at.
        player.seekTo(900L)
        controller.stop()
        controller.get().finish()
        controller.destroy()
        // 900 ms is 9,000,000 ticks, reported by the stop on release.
        waitFor { position() == 9_000_000L }
    }

    /** The player screen shows the video in media3's PlayerView with its controls; back hides them first. */
    @Test
    fun thePlayerScreenShowsTheVideoAndBackHidesItsControls() {
        val token = login()
        // A stream that hasn't answered yet: the player neither plays nor ends (where the screen leaves by itself) here.
        withSilentStream { url ->
            val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token).putExtra("VIDEO_URL", url)).setup()
            val activity = controller.get()
            val player = activity.viewModel.getPlayer()!!
            fun playerView(view: View): PlayerView? =
                view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { playerView(it) }
            // The view tree is searched depth-first for the first PlayerView, which must hold the
            // view model's player.
            assertSame(player, playerView(activity.window.decorView)!!.player)
            assertEquals(true, activity.viewModel.isPlayerVisible.value)
            // The screen's back handling is in place once its first frame is composed.
            waitFor { activity.onBackPressedDispatcher.hasEnabledCallbacks() }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.viewModel.isPlayerVisible.value == false }
            assertFalse(activity.isFinishing)
            // Gone, the screen's loading watchdog doesn't outlive the test.
            controller.pause().stop().destroy()
        }
    }

    /** Picture-in-picture's automatic mode: Home while the film plays enters it; with "Manuell" (the default) it doesn't. */
    @Test
    fun withTheAutomaticModeHomeWhilePlayingEntersPictureInPicture() {
        val token = login()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Without this feature the device offers no picture-in-picture, and the activity could not
        // enter it in either mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token)).create()
        val player = controller.get().viewModel.getPlayer()!!
        // The stand-in's film is one second long: it plays on in a loop under test (set before it can reach its end).
        player.repeatMode = Player.REPEAT_MODE_ONE
        controller.start().postCreate(null).resume().visible()
        waitFor { player.isPlaying }
        // With the default mode, leaving does not enter picture-in-picture.
        controller.userLeaving()
        assertFalse(controller.get().isInPictureInPictureMode)
        // Mode 1 is the automatic mode; the test waits for playback again because entry needs a
        // playing film.
        runBlocking { DataStoreProvider.get(app).playbackSettings.edit { it[PlayerSwitches.PIP_MODE] = 1 } }
        waitFor { player.isPlaying }
        controller.userLeaving()
        assertTrue(controller.get().isInPictureInPictureMode)
        controller.get().finish()
        controller.pause().stop().destroy()
    }

    @Test
    fun theStoredSpeedIsThePlayersSpeed() {
        val token = login()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The key's name must match the one the view model reads the speed under.
        runBlocking { DataStoreProvider.get(app).playbackSettings.edit { it[floatPreferencesKey("playback_speed")] = 1.5f } }
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token)).setup()
        val player = controller.get().viewModel.getPlayer()!!
        // Past READY, where the view model applies the speed the intent names.
        waitFor { player.playbackState == Player.STATE_ENDED }
        assertEquals(1.5f, player.playbackParameters.speed)
    }

    @Test
    fun withReloadOnReturnComingBackStartsANewPlayerWhereItWasLeft() {
        val token = login()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking { DataStoreProvider.get(app).playbackSettings.edit { it[PlayerSwitches.RELOAD_ON_RETURN] = true } }
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token)).setup()
        val first = controller.get().viewModel.getPlayer()!!
        first.pause()
        first.seekTo(600L)
        // restart() brings the activity back from stopped without creating it anew, which is what
        // the reload is triggered by.
        controller.pause().stop().restart()
        waitFor { controller.get().viewModel.getPlayer().let { it != null && it !== first } }
        // It starts at 600 ms and may have played on since (to the media's end at one second).
        val at = controller.get().viewModel.getPlayer()!!.currentPosition
        // 1000 ms is the one-second media's end, so any later position would mean the start was
        // wrong.
        assertTrue("at $at", at in 600L..1000L)
    }

    @Test
    fun theMoviePageTakesThePositionThePlayerWasLeftAt() {
        val token = login()
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token)).setup()
        val player = controller.get().viewModel.getPlayer()!!
        player.pause()
        player.seekTo(700L)
        controller.get().finish()
        val detail = FlowValueHolder(null)
        runBlocking {
            // The result intent set on finish carries the left position to the loader, which
            // writes it into detail.
            PlaybackDetailsLoader(shadowOf(controller.get()).resultIntent, ItemRepository(), "u-anna", MovieRepository(), "m-nordlicht",
                FlowValueHolder(null), false, detail, FlowValueHolder(null), FlowValueHolder(null), CounterState(0)).load()
        }
        // 700 ms is 7,000,000 ticks.
        assertEquals(7_000_000L, (detail.value as JellyfinItemDetailFull).userData!!.playbackPositionTicks)
    }

    /** Media the player can't read fails playback: the error shows, and goes with its URL to the backend's debug report. */
    @Test
    fun aPlaybackErrorIsSentAsADebugReport() {
        val token = login()
        // The backend's genre list is not media, so playback fails on it.
        val url = "${servers.backendUrl}api/genres"
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(token).putExtra("VIDEO_URL", url)).setup()
        waitFor { servers.debugReports.isNotEmpty() }
        // single() requires exactly one report for the one failure.
        val report = servers.debugReports.single()
        assertEquals("u-anna", report["userId"].asString)
        // The report's details end with a newline and the failing URL.
        assertTrue(report["details"].asString.endsWith("\n$url"))
        assertTrue(controller.get().viewModel.errorText.value.toString().startsWith("Wiedergabefehler: "))
    }
}
