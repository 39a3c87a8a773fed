/*
 * Tests login through LoginCoroutine on an AuthRepository, and auto-login when MainActivity
 * launches. The servers StandIns starts come with each test instance. login() runs one coroutine
 * to completion and returns the repository so its state can be read. start() clears both clients
 * and resets autoLoginDone and the view model factory. It then launches the activity, idles the
 * main looper until autoLoginDone is true or 500 rounds pass, and runs the check inside
 * onActivity. What login() stores is what the launched activity later finds.
 */
package unnamed

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login through LoginCoroutine and AuthRepository, and auto-login when MainActivity starts. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A var, so a test can swap in fresh servers.
     */
    private var servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun login(user: String, password: String, rememberMe: Boolean = true): AuthRepository {
        val repo = AuthRepository(ApplicationProvider.getApplicationContext())
        runBlocking { LoginCoroutine(user, password, repo, rememberMe).invoke(this) }
        return repo
    }

    /** Starts MainActivity with cleared clients and waits for its auto-login to finish. */
    private fun start(check: (MainActivity) -> Unit) {
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
        // autoLoginDone is static on MainActivity, so it is reset before launch; otherwise the
        // wait below could end at once.
        MainActivity.autoLoginDone = false
        resetViewModelFactory()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                repeat(500) {
                    // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds. Once
                    // autoLoginDone is true, the remaining rounds do nothing.
                    if (!MainActivity.autoLoginDone) {
                        shadowOf(Looper.getMainLooper()).idle()
                        Thread.sleep(10)
                    }
                }
                check(activity)
            }
        }
    }

    @Test
    fun rightCredentialsStoreTheSessionAndRememberMe() {
        // The spaces around the user name are trimmed: anna is stored.
        val repo = login(" anna ", "geheim")
        assertTrue(repo.loginSuccess.value)
        assertNull(repo.errorMessage.value)
        assertFalse(repo.isLoading.value)
        runBlocking {
            assertEquals("anna", repo.store.userNameFlow.first())
            assertEquals("u-anna", repo.store.userId())
            assertTrue(repo.store.autoLoginFlow.first())
            assertEquals(listOf(LoginCredentials("anna", "geheim")), repo.store.savedAccountsFlow.first())
            // TokenReadBlock reads the stored token, which must equal the one the client now uses.
            assertEquals(RetrofitClient.token, TokenReadBlock(repo.store, null).invoke(this))
        }
    }

    @Test
    fun blankFieldAsksForAllFields() {
        // A password of only blanks counts as empty, and the client token stays null.
        val repo = login("anna", "   ")
        assertEquals("Bitte alle Felder ausfüllen", repo.errorMessage.value)
        assertFalse(repo.loginSuccess.value)
        assertNull(RetrofitClient.token)
    }

    @Test
    fun wrongCredentialsAreRefused() {
        val repo = login("anna", "falsch")
        assertEquals("Benutzername oder Passwort falsch", repo.errorMessage.value)
        assertFalse(repo.loginSuccess.value)
        assertFalse(repo.isLoading.value)
    }

    @Test
    fun storedSessionLogsInByItselfWithExpiryWarning() {
        // remember-me defaults to true, so the launch below finds ben's session.
        login("ben", "kino2025")
        start { activity ->
            assertEquals(true, activity.loginResult.value)
            // ben's subscription has 5 days left, within the default 7 warning days
            assertEquals(5, activity.expiryWarning.value?.first)
            assertEquals("u-ben", RetrofitClient.userId)
        }
    }

    @Test
    fun withoutRememberMeTheStartShowsTheLogin() {
        // Without remember-me, the launch doesn't log in and the client gets no token.
        login("anna", "geheim", rememberMe = false)
        start { activity ->
            assertEquals(false, activity.loginResult.value)
            assertNull(RetrofitClient.token)
        }
    }

    @Test
    fun expiredSessionLogsInAgainWithTheSavedAccount() {
        val old = runBlocking { TokenReadBlock(login("anna", "geheim").store, null).invoke(this) }
        // New servers know no earlier session, so the stored token is refused.
        servers.close()
        servers = StandIns.start().useForClients()
        start { activity ->
            assertEquals(true, activity.loginResult.value)
            // anna gets no expiry warning, unlike ben.
            assertNull(activity.expiryWarning.value)
            val stored = runBlocking { TokenReadBlock(activity.prefs, null).invoke(this) }
            // The new login stored a different token, and that is the one the client uses.
            assertNotEquals(old, stored)
            assertEquals(stored, RetrofitClient.token)
        }
    }
}
