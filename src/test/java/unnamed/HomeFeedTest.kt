package unnamed

import android.os.Looper
import java.time.Duration
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.FavoriteToggleRequest
import com.example.jellyclient2025.api.PlaybackStartRequest
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home rows as SyncTagsTask, HomeFeedLoader and RemoteListLoader load them from both stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * JUnit builds a new instance per test, so each test gets freshly started servers set up for
     * the clients.
     */
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        // Both clients are cleared so the next test's login starts without a token or user.
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /**
     * Sets up RetrofitClient with the token and user id, gives the same token to the backend
     * client, and returns the id.
     */
    private fun login(): String = runBlocking {
        val result = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        RetrofitClient.init(result.accessToken, result.user.id!!)
        BackendRetrofitClient.setToken(result.accessToken)
        result.user.id!!
    }

    private fun titles(rows: List<com.example.jellyclient2025.api.MovieItem>) = rows.map { it.title }

    @Test
    fun syncLoadsTheRequestedRowsFromBothServers() {
        val userId = login()
        val repo = MovieRepository()
        // The sync runs to its end inside runBlocking before the rows are checked.
        runBlocking { SyncTagsTask(1L, repo, userId, setOf("cine", "series", "for_you", "categories")).run() }
        assertEquals(setOf("Nordlicht", "Stahlfaust"), titles(repo.cineItems.value).toSet())
        // The featured row holds the same titles, in the same order, as the cine row.
        assertEquals(titles(repo.cineItems.value), titles(repo.featuredMovies.value))
        assertEquals(listOf("Hafenstadt"), titles(repo.seriesItems.value))
        assertEquals("Der Zauberwald", repo.forYouItems.value.first().title)
        assertEquals(listOf("Das Kellerkind"), titles(repo.categoryItems.value))
        assertEquals(listOf("Schneefest"), titles(repo.ratingItems.value))
        assertEquals(setOf("cine", "series", "for_you", "categories"), repo.loadedSections.toSet())
        // Trending was not requested, so its row stays empty.
        assertTrue(repo.trendingItems.value.isEmpty())
        assertFalse(repo.isSyncing.value)
    }

    @Test
    fun aSyncAskedForMeanwhileRunsAfterTheRunningOne() {
        val userId = login()
        val repo = MovieRepository()
        repo.startSync(userId, setOf("cine"))
        // This sync arrives while the first is running, so it is stored as pending instead of
        // starting.
        repo.startSync(userId, setOf("popular"))
        assertEquals(userId to setOf("popular"), repo.pendingSync)
        val end = System.currentTimeMillis() + 10_000
        // The main looper is pumped in 50 ms steps until no sync is running or pending, or 10 s
        // pass.
        while ((repo.syncJob != null || repo.pendingSync != null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Both syncs ran: the pending one after the first.
        assertEquals(setOf("cine", "popular"), repo.loadedSections.toSet())
        assertFalse(repo.isSyncing.value)
    }

    @Test
    fun resumeAndFavouriteRowsLoadAndAFailureClearsOnlyFavourites() {
        val userId = login()
        val rows = NameRenderer()
        runBlocking {
            BackendRetrofitClient.api.reportPlaybackStart(PlaybackStartRequest("m-nordlicht", "s1", 600_000_000L))
            BackendRetrofitClient.api.toggleFavoriteProxy(FavoriteToggleRequest("m-schneefest", userId, true))
            rows.refresh(userId)
        }
        assertEquals(listOf("Nordlicht"), titles(rows.resumeItems.value))
        assertEquals(listOf("Schneefest"), titles(rows.favoritesState.value))
        val loadedAt = rows.favoritesTimestamp
        assertTrue(loadedAt > 0)
        // another user's rows are refused
        runBlocking { rows.refresh("u-ben") }
        assertEquals(listOf("Nordlicht"), titles(rows.resumeItems.value))
        // The refused refresh empties the favourites but leaves the resume row and the load time
        // as they were.
        assertTrue(rows.favoritesState.value.isEmpty())
        assertEquals(loadedAt, rows.favoritesTimestamp)
    }

    @Test
    fun anOlderRequestDoesNotOverwriteANewerOne() {
        val userId = login()
        val repo = MovieRepository()
        runBlocking {
            // The loader with id 2 fills the popular row, and the row is then cleared.
            coroutineScope { HomeFeedLoader(2L, repo, userId, setOf("popular")).run(this) }
            repo.popularItems.value = emptyList()
            coroutineScope { HomeFeedLoader(1L, repo, userId, setOf("popular")).run(this) }
        }
        // The row stays empty: the older loader, id 1, did not write its result.
        assertTrue(repo.popularItems.value.isEmpty())
    }
}
