package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Search (job 11) and the series' episode row (job 6) against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun login() = runBlocking {
        val result = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        RetrofitClient.init(result.accessToken, result.user.id!!)
        BackendRetrofitClient.setToken(result.accessToken)
    }

    /** A typed query is searched on the backend (titles and actors) and kept in the recent queries; blank ones are skipped; deleting forgets it. */
    @Test
    fun searchFindsAMovieAndKeepsTheQuery() = runBlocking {
        login()
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "search.preferences_pb")
        val store = SearchStore(PreferenceDataStoreFactory.create { file })
        val owner = LongFormatter(store)
        SearchSuspendTask(owner, "nord", 0).invoke(this)
        assertEquals(listOf("Nordlicht"), store.results.value.items.map { it.title })
        SearchSuspendTask(owner, "lena", 2).invoke(this)
        assertEquals(listOf("Lena Berg"), store.results.value.actors!!.map { it.name })
        assertEquals(listOf("lena", "nord"), store.history(store.database.data.first()))
        SearchSuspendTask(owner, "  ", 1).invoke(this)
        assertEquals(listOf("Lena Berg"), store.results.value.actors!!.map { it.name })
        SearchSuspendTask(owner, "nord", 4).invoke(this)
        assertEquals(listOf("lena"), store.history(store.database.data.first()))
    }

    /** The episode cards of season 1: OK opens the episode, right moves to the next card, the menu key marks it watched. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun episodeRowOpensMovesAndMarksEpisodes() {
        login()
        val episodes = runBlocking { AppDataSource().fetchEpisodes("s-hafen", "s-hafen-1") }
        val events = mutableListOf<String>()
        val requesters = mutableMapOf<Int, FocusRequester>()
        rule.runOnUiThread {
            rule.activity.setContent {
                val state = rememberLazyListState()
                val content = EpisodeRowContent<JellyfinItem>(episodes, { it.id }, { null }, { it.userData?.played == true },
                    { it.indexNumber ?: 0 }, { it.name }, episodes, {}, { id, _ -> events += "focus $id" }, 0L,
                    rememberCoroutineScope(), RowScrollState(state), requesters, { events += "open $it" },
                    { events += "seen $it" }, { events += "reset $it" }, true, { null })
                LazyRow(state = state) { items(episodes.size) { content(this, it) } }
            }
        }
        rule.onNodeWithText("E1 · Ankunft").performClick()
        rule.runOnUiThread { requesters.getValue(0).requestFocus() }
        rule.onNodeWithText("E1 · Ankunft").performKeyInput { pressKey(Key.DirectionRight) }
        rule.waitForIdle()
        rule.onNodeWithText("E2 · Nebel").performKeyInput { pressKey(Key.Menu) }
        assertEquals(listOf("open e-hafen-101", "focus e-hafen-101", "focus e-hafen-102", "seen e-hafen-102"), events)
    }
}
