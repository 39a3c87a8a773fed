package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.requestFocus
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.PlaybackStartRequest
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A card's menu on home: hiding a "for you" title, marking a resume title watched; logged in from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class HideForYouTest : StandInScreenTest() {
    /**
     * Counts every card with this description across all rows, so a drop of one shows the title
     * left just one row.
     */
    private fun cards(title: String) = rule.onAllNodesWithContentDescription(title).fetchSemanticsNodes().size

    /**
     * A long press (the card's long-click action) on the row's first card opens its menu; hiding drops the title from
     * the row and only there, and the backend's feed no longer offers it.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun hiddenTitleLeavesTheRow() {
        logIn()
        // Waits for both rows so that the count below is taken from a fully loaded home.
        rule.waitUntil(10_000) { shows("Exklusive Empfehlungen f\u00fcr dein Profil") && shows("Beliebte Filme") }
        // The resume row is empty, so the "for you" row comes first; its best rated title leads it.
        val before = cards("Der Zauberwald")
        // The long-click action is run directly, without holding a key.
        rule.onAllNodesWithContentDescription("Der Zauberwald")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        rule.waitUntil(5000) { shows("Nicht mehr empfehlen") }
        // Centre on the d-pad selects the focused entry, as a remote would.
        rule.onNodeWithText("Nicht mehr empfehlen").performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitUntil(5000) { cards("Der Zauberwald") == before - 1 }
        assertEquals("Der Titel wird dir nicht mehr empfohlen.", ShadowToast.getTextOfLatestToast())
        // The feed is read from the backend itself, so this check does not rest on what home
        // shows.
        val feed = runBlocking { BackendRetrofitClient.api.getUserFeed(RetrofitClient.userId!!) }
        assertFalse(feed.any { it.title == "Der Zauberwald" })
    }

    /** The resume card's "Als gesehen markieren" reaches the media server, toasts, and home still answers Back. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun resumeCardMarkedWatchedToastsAndHomeGoesOn() {
        // The resume entry is set up through the APIs before the app logs in. 600,000,000 ticks is
        // 60,000 ms at 10,000 ticks per ms.
        val userId = runBlocking {
            val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
            BackendRetrofitClient.setToken(login.accessToken)
            BackendRetrofitClient.api.reportPlaybackStart(PlaybackStartRequest("m-nordlicht", "s1", 600_000_000L))
            login.user.id!!
        }
        // The token set here is dropped so that logIn takes the app's own path.
        BackendRetrofitClient.clear()
        logIn()
        rule.waitUntil(10_000) { shows("Beliebte Filme") }
        val before = cards("Nordlicht")
        rule.onAllNodesWithContentDescription("Nordlicht")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        // the menu opens with focus on its first entry; the watched entry takes it (again, while home still loads rows)
        val markWatched = rule.onNode(hasAnyChild(hasText("Als gesehen markieren")))
        rule.waitUntil(5000) { shows("Als gesehen markieren") }
        // requestFocus is retried until the node reports focus, because rows still loading can
        // take focus away.
        rule.waitUntil(5000) { markWatched.requestFocus().fetchSemanticsNode().config.getOrElse(SemanticsProperties.Focused) { false } }
        markWatched.performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitUntil(5000) { cards("Nordlicht") == before - 1 && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Als gesehen markiert", ShadowToast.getTextOfLatestToast())
        // Played is read from the media server, not from the UI.
        assertEquals(true, runBlocking { RetrofitClient.api().getItemDetails(userId, "m-nordlicht").userData!!.played })
        // home goes on: Back over the hero asks whether to leave the app
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("App beenden?")
    }
}
