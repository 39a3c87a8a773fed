package unnamed

import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player activity, started with the extras the program sends, plays the server's stream and reports to it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun playsFromTheStartPositionAndReportsProgressAndStop() {
        var token = ""
        runBlocking {
            val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
            RetrofitClient.init(login.accessToken, login.user.id!!)
            token = login.accessToken
            BackendRetrofitClient.setToken(login.accessToken)
        }
        fun position() = runBlocking { RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.playbackPositionTicks }
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
            .putExtra("VIDEO_URL", "${servers.serverUrl}Videos/m-nordlicht/stream?static=true&api_key=$token")
            .putExtra("VIDEO_TITLE", "Nordlicht").putExtra("ITEM_ID", "m-nordlicht")
            .putExtra("START_POSITION_MS", 400L).putExtra("VIDEO_GENRES", arrayOf("Drama"))
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val player = controller.get().viewModel.getPlayer()!!
        waitFor { player.playbackState == Player.STATE_READY }
        assertEquals("m-nordlicht", player.currentMediaItem!!.mediaId)
        assertTrue(player.currentPosition >= 400L)

        controller.pause()
        waitFor { position() >= 4_000_000L }
        // Leaving the player releases it: the stop carries the position it was left at.
        player.seekTo(900L)
        controller.stop()
        controller.get().finish()
        controller.destroy()
        waitFor { position() == 9_000_000L }
    }
}
