package unnamed

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import com.example.jellyclient2025.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home sections settings of the profile, reached from home and seen on home, logged in from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class HomeSectionsTest : StandInScreenTest() {
    /**
     * Top edge in root coordinates, so a smaller value means higher on the screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).getBoundsInRoot().top

    /**
     * With every section off, home offers the settings; on the settings screen's home sections tab (the menu key),
     * all on, the cinema row off and popular series moved up: back on home the cinema row is gone and popular series
     * stand above popular movies.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun settingsChangeWhatHomeShows() {
        logIn()
        rule.waitUntil(10_000) { shows("Neu im Kino") && shows("Beliebte Serien") }
        // In the default order, popular movies stand above popular series.
        assertTrue(top("Beliebte Filme") < top("Beliebte Serien"))

        // The write goes straight to the preferences store. With every section off, home offers
        // "Bereiche einstellen" instead of rows.
        runBlocking { AppPreferences(rule.activity).setAllSectionsEnabled("", false) }
        rule.waitUntil(5000) { shows("Bereiche einstellen") }
        // The Menu key opens the settings screen, where the home sections tab is labelled
        // "Startseite".
        rule.onRoot().performKeyInput { pressKey(Key.Menu) }
        rule.waitUntil(5000) { shows("Startseite") }
        rule.onNodeWithText("Startseite").performClick()
        rule.waitUntil(5000) { shows("Alle an") }
        rule.onNodeWithText("Alle an").performClick()
        // Ten "Aktiv" labels means all ten sections are on, so the indexes used below are stable.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Aktiv").fetchSemanticsNodes().size == 10 }
        // The third section is the cinema row; the eighth popular series.
        rule.onAllNodesWithText("Aktiv")[2].performClick()
        rule.onAllNodesWithContentDescription("Nach oben")[7].performClick()
        // "Aus" appears once the cinema row's switch has flipped, so the change has reached the
        // store.
        rule.waitUntil(5000) { shows("Aus") }
        // Back goes through the dispatcher on the UI thread, as a real back press would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

        rule.waitUntil(10_000) { shows("Beliebte Serien") && shows("Beliebte Filme") }
        rule.onNodeWithText("Neu im Kino").assertDoesNotExist()
        // This is the reverse of the first check, because the move put popular series above
        // popular movies.
        assertTrue(top("Beliebte Serien") < top("Beliebte Filme"))
    }

    /** The preset row: load waits for a saved layout; save marks the layout saved, and load puts it back. */
    @Test
    fun presetButtonsSaveAndLoadTheLayout() {
        logIn()
        rule.waitUntil(10_000) { shows("Neu im Kino") }
        runBlocking { AppPreferences(rule.activity).setAllSectionsEnabled("", false) }
        rule.waitUntil(5000) { shows("Bereiche einstellen") }
        rule.onNodeWithText("Bereiche einstellen").performClick()
        rule.waitUntil(5000) { shows("Layout laden") }
        // Load stays disabled until a layout has been saved for the profile.
        rule.onNodeWithText("Layout laden").assertIsNotEnabled()

        rule.onNodeWithText("Layout speichern").performClick()
        // After saving, the save button reads "Gespeichert" and load becomes enabled.
        rule.waitUntil(5000) { shows("Gespeichert") }
        rule.onNodeWithText("Layout laden").assertIsEnabled()
        rule.onNodeWithText("Alle an").performClick()
        // Any later change turns the button back to "Layout speichern".
        rule.waitUntil(5000) { shows("Layout speichern") && rule.onAllNodesWithText("Aktiv").fetchSemanticsNodes().size == 10 }

        rule.onNodeWithText("Layout laden").performClick()
        // Loading brings back the saved all-off layout: no "Aktiv" label is left and the layout
        // counts as saved again.
        rule.waitUntil(5000) { shows("Gespeichert") && !shows("Aktiv") }
    }
}
