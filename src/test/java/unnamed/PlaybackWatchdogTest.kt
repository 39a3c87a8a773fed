package unnamed

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player screen's loading watchdog (job 13's timeout report), on a player started as the program starts it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackWatchdogTest {
    private val servers = StandIns.start().useForClients()

    /** Animations off, as on a test device: the loading spinner would otherwise hold an idle looper forever. */
    @Before
    fun animationsOff() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /** A stream that never answers keeps the player loading: after 20 seconds the watchdog sends the user's timeout report. */
    @Test
    fun aStreamThatNeverLoadsIsSentAsATimeoutReport() {
        val token = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!! }
            .also { RetrofitClient.init(it.accessToken, it.user.id!!); BackendRetrofitClient.setToken(it.accessToken) }.accessToken
        java.net.ServerSocket(0).use { silent ->
            val url = "http://127.0.0.1:${silent.localPort}/stream"
            val intent = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
                .putExtra("VIDEO_URL", "$url?api_key=$token").putExtra("VIDEO_TITLE", "Nordlicht").putExtra("ITEM_ID", "m-nordlicht")
            Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
            // the watchdog's delay runs on real time
            val end = System.currentTimeMillis() + 45_000
            while (servers.debugReports.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(50)
            }
            val report = servers.debugReports.single()
            assertEquals("u-anna", report["userId"].asString)
            assertTrue(report["details"].asString.contains(url))
        }
    }
}
