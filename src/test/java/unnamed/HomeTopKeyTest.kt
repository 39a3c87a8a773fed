package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's start and Home key (HomeScreenLoader) on MainActivity's home, logged in from its start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class HomeTopKeyTest : StandInScreenTest() {
    /**
     * Cards carry their title as content description, so the first focused node that has one gives
     * the title.
     */
    private fun focusedTitle() = rule.onAllNodes(isFocused()).fetchSemanticsNodes()
        .firstNotNullOfOrNull { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.firstOrNull() }

    @OptIn(ExperimentalTestApi::class)
    private fun press(key: Key) = rule.onRoot().performKeyInput { pressKey(key) }

    /** Deep in a later row, the Home key brings focus back to the first card of the first row ("for you"). */
    @Test
    fun homeKeyGoesBackToTheFirstCard() {
        logIn()
        // Both of these show only after both servers have answered, so the rows are in place
        // before keys are sent.
        rule.waitUntil(10_000) { shows("Exklusive Empfehlungen f\u00fcr dein Profil") && shows("Beliebte Filme") }
        // With the hero shown, the first Down lands on the first card of the first row.
        press(Key.DirectionDown)
        rule.waitUntil(5000) { focusedTitle() == "Der Zauberwald" }
        // Three moves right and one down take focus off the first card and the first row, so Home
        // has a real distance to undo.
        repeat(3) { press(Key.DirectionRight) }
        press(Key.DirectionDown)
        rule.waitUntil(5000) { focusedTitle() == "Stahlfaust" }
        // Key.MoveHome is the Home key.
        press(Key.MoveHome)
        rule.waitUntil(5000) { focusedTitle() == "Der Zauberwald" }
    }

    /**
     * The hero's button text contains "Zu den Reihen", so a substring match finds it.
     */
    private fun heroShown() = rule.onAllNodesWithText("Zu den Reihen", substring = true).fetchSemanticsNodes().isNotEmpty()

    /** With the profile's "Hero Homescreen" switch (hero_start) off, home opens on the rows, with no hero over them. */
    @Test
    fun heroStartOffOpensHomeOnTheRows() {
        // The switch is written before logging in, so home reads it on its first composition.
        runBlocking { AppPreferences(rule.activity).clientConfig.dataStore.edit { it[Reminders.HERO_START] = false } }
        logIn()
        rule.waitUntil(10_000) { shows("Beliebte Filme") }
        // Waiting for idle lets a hero compose if it would, so the absence check below cannot pass
        // merely because nothing has been drawn yet.
        rule.waitForIdle()
        assertTrue(!heroShown())
    }
}
