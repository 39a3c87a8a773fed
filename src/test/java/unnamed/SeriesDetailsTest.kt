/*
 * Tests the series page in three ways: composing its tab list directly with loaded data, composing
 * SeriesDetails for an id, and reaching it from MainActivity's login and home. Each test instance
 * starts its own servers, and stop() closes them and clears both clients' sessions. The playback
 * tests catch the intent MainActivity starts for a result through Robolectric's shadow. They then
 * either build VideoPlayerActivity from that intent or hand a result back to MainActivity. The
 * page's reaction is read from text, toasts and the media server's stored played flag.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A series' details list from the backend stand-in: header, tabs, the chosen season's episodes, the cast tab. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsTest {
    /**
     * Order 0 makes this the outer rule, so it is in place before the compose rule launches
     * MainActivity and is removed after it.
     */
    @get:Rule(order = 0) val freshViewModelFactory = FreshViewModelFactory()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Created per test instance, so each test talks to fresh servers.
     */
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        // Clearing both clients keeps a session from one test out of the next.
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    @Test
    fun seriesListShowsSeasonsEpisodesAndCast() {
        // Only the backend client needs the token here, because the tab list is given its series
        // data and does not load it itself.
        val token = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!.accessToken }
        BackendRetrofitClient.setToken(token)
        val series = runBlocking { BackendRetrofitClient.api.getSeriesFullDetails("7001", false) }
        // The fetched series goes into state that SeriesDetailsTabs reads for its header, seasons
        // and cast.
        val results = ComposeHelpers.mutableStateOf(series)
        // The tab starts at 0 and the season at 1, so the first episodes shown are season 1's.
        val tab = CounterState(0)
        val season = CounterState(1)
        // Each call makes a new null state, so no two parameters share one.
        fun s() = ComposeHelpers.mutableStateOf(null)
        val nav = NavigationHost(rule.activity)
        // A coroutine scope on the main dispatcher that also satisfies TaskScope, built by
        // delegating to MainScope().
        val scope = object : TaskScope, kotlinx.coroutines.CoroutineScope by kotlinx.coroutines.MainScope() {}
        val tabs = SeriesDetailsTabs(null, "s-hafen", null, null, null, null, 0L, false, true, s(), s(), "s-hafen", null, null, scope, null,
            "de", results, null, s(), null, s(), season, s(), s(), s(), s(), null, null, CounterState(0), s(), s(), nav, s(),
            ComposeHelpers.mutableStateOf(emptyList<Any>()), tab, s(), "Hafenstadt", null, s(), HashMap<Any, Any>(), null, null, null, null,
            0, s(), CounterState(0), s(), "serie", ComposeHelpers.mutableStateOf(false))
        // The tagged LazyColumn gives performScrollToNode a scrollable container. Lazy items off
        // screen do not exist as nodes until scrolled to.
        rule.runOnUiThread { rule.activity.setContent { LazyColumn(Modifier.testTag("list")) { tabs.invoke(ComposeScope(this)) } } }
        rule.onNodeWithText("Hafenstadt").assertExists()
        rule.onNodeWithTag("list").performScrollToNode(hasText("E2 · Nebel"))
        // Switching to season 2 must replace season 1's episodes, which is why E3 · Stille is
        // looked for after this.
        rule.onNodeWithText("Staffel 2").performClick()
        rule.onNodeWithTag("list").performScrollToNode(hasText("E3 · Stille"))
        // The cast tab lists the roles, so a role name shows it loaded.
        rule.onNodeWithText("Besetzung").performClick()
        rule.onNodeWithTag("list").performScrollToNode(hasText("Kommissarin Roth"))
    }

    /** From the series page: an episode plays with its season as the playlist, and next plays the following episode. */
    @Test
    fun anEpisodePlaysWithItsSeasonAsThePlaylist() {
        // Animations off, as on a test device (the player screen's spinner).
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val login = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!! }
        // SeriesDetails loads its own data, so both clients need the session, and the media client
        // also needs the user id.
        RetrofitClient.init(login.accessToken, login.user.id!!)
        BackendRetrofitClient.setToken(login.accessToken)
        // E2 was left at half a second (of the stand-in's one): the player starts it there.
        runBlocking { BackendRetrofitClient.api.reportPlaybackProgress(com.example.jellyclient2025.api.PlaybackProgressBackendRequest("e-hafen-202", "e-hafen-202", 5_000_000L, "u-anna")) }
        rule.runOnUiThread { rule.activity.setContent { SeriesDetails("7001", NavigationHost(rule.activity), Color.White) } }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Hafenstadt").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Staffel 2"))
        rule.onNodeWithText("Staffel 2").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("E2 · Sturm"))
        rule.onNodeWithText("E2 · Sturm").performClick()
        // Each poll idles the main looper so the click's pending work runs, until MainActivity has
        // started an activity for a result.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        // Reading nextStartedActivityForResult takes the recorded start, so it is read only once.
        val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(500L, started.getLongExtra("START_POSITION_MS", 0L))
        // Streams that don't answer: no episode plays to its end (and on to the next) under test.
        withSilentStream { url ->
            started.putExtra("PLAYLIST_URLS", started.getStringArrayExtra("PLAYLIST_URLS")!!.map { url }.toTypedArray())
            // setup() takes the player activity through create, start and resume, which builds its
            // player from the intent.
            val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup()
            val player = controller.get().viewModel.getPlayer()!!
            // The playlist is all of season 2 in episode order, and playback starts at index 1,
            // the clicked E2.
            assertEquals(listOf("e-hafen-201", "e-hafen-202", "e-hafen-203"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            assertEquals(1, player.currentMediaItemIndex)
            player.seekToNextMediaItem()
            // Idling the main looper lets the player and the compose UI take the new item before
            // its title is checked.
            shadowOf(Looper.getMainLooper()).idle()
            rule.onNodeWithText("S02E03 - Stille").assertExists()
            // Ends the activity inside withSilentStream's block, so its player is released before
            // the block returns.
            controller.pause().stop().destroy()
        }
    }

    /** Logs in on MainActivity's login screen; home's series card opens the page. */
    private fun openHafenstadtFromHome() {
        // The login screen may take time to show after the activity starts.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Benutzername").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Benutzername").performTextInput("anna")
        rule.onNodeWithText("Passwort").performTextInput("geheim")
        rule.onNodeWithText("Anmelden").performClick()
        // Several nodes can carry the series' description, so the first one is clicked once any
        // exists.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Hafenstadt").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Hafenstadt").onFirst().performClick()
    }

    /** The return to the series page: an episode played to its end (the player's stop report, then its result) shows "Gesehen" there. */
    @Test
    @Config(qualifiers = "w1280dp-h4000dp")
    fun anEpisodePlayedToItsEndShowsWatchedOnReturn() {
        openHafenstadtFromHome()
        rule.waitUntil(10_000) { rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("E1 · Ankunft"))
        rule.onNodeWithText("E1 · Ankunft").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
        // Before the result arrives, no episode may show as watched, so the label later can only
        // come from the result.
        assertTrue(rule.onAllNodesWithText("Gesehen").fetchSemanticsNodes().isEmpty())
        // What the player sends as it closes at the end of the one-second episode: its stop, and the result (item, milliseconds).
        runBlocking { BackendRetrofitClient.api.reportPlaybackStop(com.example.jellyclient2025.api.PlaybackProgressBackendRequest("e-hafen-101", "e-hafen-101", 10_000_000L, "u-anna")) }
        // Delivers the player's result to MainActivity, which then updates the page for
        // e-hafen-101.
        shadowOf(rule.activity).receiveResult(started, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("item_id", "e-hafen-101").putExtra("position", 1000))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Gesehen").fetchSemanticsNodes().isNotEmpty() }
    }

    /** On the series page: the menu key marks an episode watched on the media server, and again resets it; right moves to the next card. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    @Config(qualifiers = "w1280dp-h4000dp")
    fun menuMarksAnEpisodeWatchedAndResetsIt() {
        openHafenstadtFromHome()
        // Either the episode text or a scrollable list is enough to go on, since the scroll below
        // finds the episode.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("E1 · Ankunft").fetchSemanticsNodes().isNotEmpty() || rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("E1 · Ankunft"))
        // Focus must be on the card for key input to reach it.
        rule.onNodeWithText("E1 · Ankunft").performSemanticsAction(SemanticsActions.RequestFocus)
        rule.onNodeWithText("E1 · Ankunft").performKeyInput { pressKey(Key.DirectionRight) }
        // The right key must move focus from E1 to E2, the card the menu key acts on below.
        rule.onNodeWithText("E2 · Nebel").assertIsFocused()
        fun menuUntil(toast: String) {
            rule.onNodeWithText("E2 · Nebel").performKeyInput { pressKey(Key.Menu) }
            // Each round advances the main looper by 100 ms so delayed work and toasts come due,
            // until the expected toast is the latest.
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowToast.getTextOfLatestToast() == toast }
            rule.waitForIdle()
        }
        // Asks the media server each time it is called, so the result reflects the latest menu
        // press.
        val played = { runBlocking { RetrofitClient.api().getItemDetails("u-anna", "e-hafen-102").userData!!.played } }
        menuUntil("Als gesehen markiert")
        assertTrue(played())
        // The page must also show the mark, not just the server store it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Gesehen").fetchSemanticsNodes().isNotEmpty() }
        // A second menu press on the watched episode resets it, which clears the played flag on
        // the server.
        menuUntil("Serie vollständig zurückgesetzt")
        assertFalse(played())
    }
}
