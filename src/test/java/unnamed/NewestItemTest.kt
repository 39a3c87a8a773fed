/*
 * Drives NewestItemLoader against the servers StandIns starts and checks what it writes into
 * shared state: the detail, the repository's seasons and episodes, the data source's similar
 * items, and the loading and ready flags. Each test opens one item id through open. open logs in
 * first because the loader's calls need the token in both clients. Servers and client state are
 * torn down after each test, so the next test starts from nothing.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.example.jellyclient2025.api.AvailabilityResponse
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening an item from the newest row: NewestItemLoader's detail load against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class NewestItemTest {
    /**
     * Started when the test instance is built, and JUnit builds a new instance for each test
     * method, so each test gets its own servers; useForClients points the clients at them.
     */
    private val servers = StandIns.start().useForClients()
    private val repo = MovieRepository()
    private val source = AppDataSource()
    private val loading = mutableStateOf(false)
    private val ready = mutableStateOf(false)
    /**
     * These states are the loader's outputs; the tests read them after open returns.
     */
    private val detail = mutableStateOf<JellyfinItemDetailFull?>(null)

    @After
    fun stop() {
        servers.close()
        // Clearing both clients after closing the servers keeps a token or base address from
        // carrying over into the next test.
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun open(itemId: String) = runBlocking {
        val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        // Both clients get the same access token; RetrofitClient also takes the logged-in user's
        // id.
        RetrofitClient.init(login.accessToken, login.user.id!!)
        BackendRetrofitClient.setToken(login.accessToken)
        val availability = mutableStateOf<AvailabilityResponse?>(null)
        // coroutineScope waits for every coroutine the loader launches into this scope, so the
        // states are final when open returns.
        coroutineScope { NewestItemLoader(repo, source, itemId, loading, ready, detail, availability).invoke(this) }
    }

    @Test
    fun aSeriesLoadsItsDetailsSeasonsAndEpisodes() {
        open("s-hafen")
        assertEquals("Hafenstadt", detail.value?.name)
        assertEquals(listOf("Staffel 1", "Staffel 2"), repo.seasons.value.map { it.name })
        assertTrue(repo.episodes.value.isNotEmpty())
        assertFalse(loading.value)
        assertTrue(ready.value)
    }

    @Test
    fun aMovieLoadsItsSimilarMovies() {
        open("m-stahlfaust")
        // A movie has no seasons, so the seasons list stays empty while the similar titles fill
        // in.
        assertTrue(repo.seasons.value.isEmpty())
        assertEquals(setOf("Nordlicht", "Der Zauberwald"), source.similarItems.value?.map { it.title }?.toSet())
        assertTrue(ready.value)
    }

    @Test
    fun anUnknownItemEndsLoadingWithoutReady() {
        // An id the server does not know still clears loading, but ready stays false and no detail
        // is set.
        open("nichts")
        assertNull(detail.value)
        assertFalse(loading.value)
        assertFalse(ready.value)
    }
}
