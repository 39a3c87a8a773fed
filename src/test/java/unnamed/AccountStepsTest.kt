package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's account steps against the stand-in backend: the password check before deletion, the maintenance reset. */
@RunWith(RobolectricTestRunner::class)
class AccountStepsTest {
    /**
     * A new instance per test means new servers per test; they are closed in the After step.
     */
    private val servers = StandIns.start().useForClients()
    private lateinit var prefs: PlayerPreferences
    private lateinit var userId: String

    @Before
    fun login() {
        val login = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!! }
        BackendRetrofitClient.setToken(login.accessToken)
        userId = login.user.id!!
        prefs = PlayerPreferences(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /** Runs the password dialog's confirm (SearchQueryAction mode 0); gives the message it shows. */
    private fun check(password: String): Any? {
        // The message starts null, so any non-null value means the check has answered.
        val message = StateHandle(mutableStateOf<Any?>(null))
        SearchQueryAction(prefs, StateHandle(mutableStateOf(password)), message, 0).invoke()
        val end = System.currentTimeMillis() + 5000
        // The action's work ends asynchronously: each round idles the Robolectric main looper and
        // sleeps 20 ms, until the password is verified, a message is set, or 5 s have passed.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!prefs.passwordVerified.value && message.value == null && System.currentTimeMillis() < end)
        return message.value
    }

    @Test
    fun wrongPasswordIsRefusedBeforeDeletion() {
        // A wrong password leaves this message, keeps verification off and resets loading to
        // false.
        assertEquals("Passwort inkorrekt.", check("falsch"))
        assertFalse(prefs.passwordVerified.value)
        assertFalse(prefs.loading.value)
    }

    @Test
    fun rightPasswordIsVerified() {
        // A null message here means the loop ended because passwordVerified turned true.
        assertEquals(null, check("geheim"))
        assertTrue(prefs.passwordVerified.value)
    }

    @Test
    fun maintenanceResetReachesTheServer() = runBlocking {
        // The maintenance type is stored on prefs as well as passed to submitMaintenance.
        prefs.maintenanceType = "playedMovie"
        SuspendTaskRunner().submitMaintenance(prefs, "playedMovie", "", userId)
        assertEquals("initializing", prefs.maintenanceStatus.value?.playedMovie?.status)
        assertEquals("completed", BackendRetrofitClient.api.getMaintenanceStatus(userId).playedMovie?.status)
    }
}
