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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player activity against the stand-in servers, started with the extras the program sends, logged in as anna. */
abstract class StandInPlayerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own servers, which stop() closes.
     */
    protected val servers = StandIns.start().useForClients()

    /**
     * Animations off, as on a test device: the player screen's spinner would otherwise hold an idle looper forever; the
     * player's view model gets this test's Application ([resetViewModelFactory]).
     */
    @Before
    fun animationsOff() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        resetViewModelFactory()
    }

    @After
    fun stop() {
        // Clients are cleared after the servers close, so the next test builds them afresh against
        // its own servers.
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /** Runs the main looper on until [check] holds, [attempts] times at most (about 35 ms each). */
    protected fun waitFor(attempts: Int = 400, check: () -> Boolean) {
        // Each attempt advances the looper 10 ms, then sleeps 25 ms of real time for work on other
        // threads. 400 attempts is about 14 s at most.
        repeat(attempts) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    protected fun login(): String = runBlocking {
        // A failed login fails here, through !!, rather than later in the test.
        val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        // The API client takes the token with the user id; the backend client takes only the
        // token.
        RetrofitClient.init(login.accessToken, login.user.id!!)
        BackendRetrofitClient.setToken(login.accessToken)
        login.accessToken
    }

    /**
     * The token rides in the stream URL as api_key; START_POSITION_MS 400 is the position the
     * player tests expect at start.
     */
    protected fun intent(token: String) = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
        .putExtra("VIDEO_URL", "${servers.serverUrl}Videos/m-nordlicht/stream?static=true&api_key=$token")
        .putExtra("VIDEO_TITLE", "Nordlicht").putExtra("ITEM_ID", "m-nordlicht")
        .putExtra("START_POSITION_MS", 400L).putExtra("VIDEO_GENRES", arrayOf("Drama"))
}

/** Runs [block] with the URL of a stream that never answers: a player on it stays loading, neither plays nor ends. */
fun <T> withSilentStream(block: (url: String) -> T): T =
    java.net.ServerSocket(0).use { silent -> block("http://127.0.0.1:${silent.localPort}/stream") }
