/*
 * Exercises the repository and task classes directly, outside any screen. Each test logs in
 * against the servers from StandIns.start().useForClients(), runs one step under runBlocking, and
 * then checks one of three things: the repository's state, what the servers report back, or the
 * latest toast. RetrofitClient and BackendRetrofitClient hold the session as shared singletons, so
 * a step that needs a session must run after login(). stop() ends every test by closing the
 * servers and clearing both clients. Because of this, a test that never logs in, such as
 * resetWithoutSessionSaysNotLoggedIn, starts with no session.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.PlaybackStartRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The repositories as the first commit's steps use them, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own freshly started
     * servers.
     */
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        // Clearing both clients after closing the servers keeps one test's token from reaching the
        // next.
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /**
     * Returns the access token so tests can pass it to tasks that take it explicitly. The !! fails
     * the test at once if authentication gives no body.
     */
    private fun login(user: String = "anna", password: String = "geheim") = runBlocking {
        val result = RetrofitClient.api().authenticateByName(LoginRequest(user, password)).body()!!
        // The media client gets both the token and the user id, while the backend client only
        // takes the token.
        RetrofitClient.init(result.accessToken, result.user.id!!)
        BackendRetrofitClient.setToken(result.accessToken)
        result.accessToken
    }

    @Test
    fun fetchSeriesLoadsTheDetailsAndEndsLoading() {
        login()
        val repo = MovieRepository()
        runBlocking { CarouselRotator().fetchSeries(repo, "7001", false, false) }
        assertEquals("Hafenstadt", repo.seriesDetails.value?.title)
        assertEquals(listOf(1, 2), repo.seriesDetails.value?.seasons?.map { it.season_number })
        assertEquals("series", repo.loadedKinds["7001"])
        assertFalse(repo.isLoading.value)
    }

    @Test
    fun failedRefreshKeepsTheOldSeriesAndFailedLoadClearsIt() {
        login()
        val repo = MovieRepository()
        runBlocking {
            CarouselRotator().fetchSeries(repo, "7001", false, false)
            // An unknown id with both flags true fails without dropping the details loaded for
            // 7001. The call with both flags false at 335 clears them instead.
            CarouselRotator().fetchSeries(repo, "9999", true, true)
            assertEquals("Hafenstadt", repo.seriesDetails.value?.title)
            CarouselRotator().fetchSeries(repo, "9999", false, false)
        }
        assertNull(repo.seriesDetails.value)
        assertFalse(repo.isLoading.value)
    }

    @Test
    fun markSeenMarksWatchedAndReloadsTheRows() {
        login()
        val repo = MovieRepository()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking {
            // Gives the movie a started playback before it is marked, so the empty resume row
            // checked below shows that marking removed it.
            BackendRetrofitClient.api.reportPlaybackStart(PlaybackStartRequest("m-nordlicht", "s1", 50_000_000L))
            // With the last argument 0 the action marks the movie watched, as the toast and the
            // played flag show. With 1 at 354 it resets it.
            MarkSeenAction(AppDataSource(), repo, "m-nordlicht", context, 0).invoke(this)
            assertEquals("Als gesehen markiert", ShadowToast.getTextOfLatestToast())
            // Read back from the media server itself, not from the repository, so this checks what
            // was really stored.
            assertTrue(RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.played)
            assertTrue(repo.resumeItems.value.isEmpty())
            assertFalse(repo.forYouItems.value.any { it.jellyfin_id == "m-nordlicht" })

            MarkSeenAction(AppDataSource(), repo, "m-nordlicht", context, 1).invoke(this)
            assertEquals("Serie vollständig zurückgesetzt", ShadowToast.getTextOfLatestToast())
            assertFalse(RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.played)
            assertTrue(repo.forYouItems.value.any { it.jellyfin_id == "m-nordlicht" })
        }
    }

    @Test
    fun resetWithoutSessionSaysNotLoggedIn() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // No login and a fresh repository: the action must stop with its not-logged-in toast.
        runBlocking { MarkSeenAction(AppDataSource(), MovieRepository(), "m-nordlicht", context, 1).invoke(this) }
        assertEquals("Fehler: Nicht angemeldet", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadUserDataFillsAccountAndFamily() {
        val token = login()
        val repo = BackendRepository()
        runBlocking {
            // Judged by the assertions here and in the next test, the (repo, id, token) order
            // loads the account and the (id, token, repo) order loads the family.
            LoadUserDataTask(repo, "u-anna", token).run()
            LoadUserDataTask("u-anna", token, repo).run()
        }
        val state = repo.uiState.value
        assertEquals("anna", state.account?.username)
        assertFalse(state.isLoading)
        // Sorting makes the check independent of the order the family arrives in.
        assertEquals(listOf("anna", "ben"), state.family?.mapNotNull { it.username }?.sorted())
    }

    @Test
    fun failedAccountLoadEndsLoadingAndKeepsFamily() {
        val token = login()
        val repo = BackendRepository()
        runBlocking {
            LoadUserDataTask("u-anna", token, repo).run()
            // A wrong token makes the account load fail. The family from the run before it stays,
            // and loading still ends.
            LoadUserDataTask(repo, "u-anna", "falsch").run()
        }
        assertNull(repo.uiState.value.account)
        assertFalse(repo.uiState.value.isLoading)
        assertEquals(2, repo.uiState.value.family?.size)
    }

    @Test
    fun favoriteToggleReportsTheOutcomeWithTheUpdatedOrUnchangedItem() {
        login()
        val item = JellyfinItemDetailFull(id = "m-nordlicht")
        val seen = mutableListOf<Pair<JellyfinItemDetailFull, String>>()
        val repo = ItemRepository()
        runBlocking { FavoriteSyncCoroutine().toggleFavorite("m-nordlicht", RetrofitClient.userId!!, true, repo, { i, m -> seen += i to m }, item) }
        assertEquals("Zu Favoriten hinzugef\u00fcgt", seen.last().second)
        assertTrue(seen.last().first.userData!!.isFavorite)
        assertTrue(runBlocking { AppDataSource().fetchItemDetails("m-nordlicht") }.userData!!.isFavorite)
        // With the servers closed, the next toggle can only fail.
        servers.close()
        runBlocking { FavoriteSyncCoroutine().toggleFavorite("m-nordlicht", "x", false, repo, { i, m -> seen += i to m }, item) }
        // On failure the callback gets back the item it was given, unchanged, with the connection
        // error message.
        assertEquals(item to "Verbindungsfehler", seen.last())
    }

    @Test
    fun detailsLoadSelectsTheFirstEpisodeUnlessTheSelectionIsStillListed() {
        login()
        val details = mutableStateOf<JellyfinItemDetailFull?>(null)
        val episodes = mutableStateOf<List<JellyfinItem>>(emptyList())
        val selected = mutableStateOf<String?>(null)
        val index = mutableIntStateOf(0)
        val source = AppDataSource()
        runBlocking { ItemDetailsLoader().loadDetails(source, "s-hafen", details, episodes, selected, index) }
        assertEquals("Hafenstadt", details.value?.name)
        assertEquals(episodes.value.first().id, selected.value)
        // The expected index falls back to 1 when the first episode has no index number.
        assertEquals(episodes.value.first().indexNumber ?: 1, index.intValue)
        val kept = episodes.value.last().id
        selected.value = kept
        // A reload must keep a selection that is still in the episode list rather than reset it to
        // the first episode.
        runBlocking { ItemDetailsLoader().loadDetails(source, "s-hafen", details, episodes, selected, index) }
        assertEquals(kept, selected.value)
    }
}
