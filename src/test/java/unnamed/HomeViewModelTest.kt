/*
 * Drives one home load end to end. It logs in as anna over RetrofitClient and gives the token to
 * both API clients. It then runs HomeLoadEffect once on a HomeController and pumps the Robolectric
 * main looper until the view model's repository has no sync job. Last, it checks the rows the view
 * model exposes. The servers start with each test instance and are closed after each test,
 * together with both clients' state.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's first load (HomeLoadEffect), against both stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val servers = StandIns.start().useForClients()
    private val viewModel = HomeViewModel()

    @After
    fun stop() {
        servers.close()
        // The clients are used statically, so their session is reset along with the servers before
        // the next test.
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun titles(rows: List<MovieItem>) = rows.mapNotNull { it.title }.toSet()

    private fun loadHome() {
        runBlocking {
            // body()!! fails the test with a NullPointerException if the login is refused.
            val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
            RetrofitClient.init(login.accessToken, login.user.id!!)
            // The load below reads from both servers, so both clients get the token first.
            BackendRetrofitClient.setToken(login.accessToken)
            val controller = HomeController(AppPreferences(ApplicationProvider.getApplicationContext()))
            HomeLoadEffect(controller, true, viewModel, mutableStateOf("p1"), null, 0).invoke(this)
        }
        // Waits at most 10 seconds for syncJob to become null. Idling the main looper in 50 ms
        // steps lets posted work run, and the short sleep gives other threads time.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.repository.syncJob != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun theFirstLoadFillsHeroAndRowsFromBothServers() {
        loadHome()
        // Each row is compared as a set of titles, so the order within a row doesn't matter.
        assertFalse(viewModel.isLoading.value)
        assertEquals(setOf("Nordlicht", "Stahlfaust"), titles(viewModel.cineItems.value))
        assertTrue(viewModel.heroItems.value.isNotEmpty())
        assertEquals(setOf("Hafenstadt"), titles(viewModel.popularSeries.value))
        assertEquals(setOf("Das Kellerkind"), titles(viewModel.netflixItems.value))
        assertEquals(setOf("Der Zauberwald"), titles(viewModel.kidsItems.value))
        assertTrue(viewModel.forYouItems.value.isNotEmpty())
    }
}
