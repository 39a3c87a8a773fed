package unnamed

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MainActivity's main screen (ComposeContentLambda block 0): without a stored session ToggleSwitch
 * shows the login screen, which logs in through LoginCoroutine against the stand-ins and goes on to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class LoginScreenTest : StandInScreenTest() {
    @Test
    fun blankFieldShowsItsMessage() {
        // A blank password alone triggers the message, and it shows at once without waiting for a
        // server.
        logIn("anna", "")
        rule.onNodeWithText("Bitte alle Felder ausfüllen").assertExists()
    }

    @Test
    fun wrongCredentialsShowTheirMessage() {
        logIn("anna", "falsch")
        waitFor("Benutzername oder Passwort falsch")
    }

    /** Home shows its rows from both servers: the series from the media server, the rest from the backend. */
    @Test
    fun rightCredentialsReachHomeWithRowsFromBothServers() {
        logIn("anna", "geheim")
        // These titles come from rows of both servers, so every one must show before the profile's
        // row header is checked.
        rule.waitUntil(10_000) { listOf("Hafenstadt", "Netflix", "Winterzauber", "Stahlfaust").all { shows(it) } }
        waitFor("Exklusive Empfehlungen für dein Profil")
    }

    /** The expiry warning the auto-login raises shows over the screen; OK clears it. */
    @Test
    fun expiryWarningShowsOverTheScreenUntilDismissed() {
        rule.runOnUiThread {
            // Both values are set on the UI thread because the screen observes them as state.
            rule.activity.loginResult.value = true
            // The day count and the date fill in the message text checked below.
            rule.activity.expiryWarning.value = ValuePair(5, "2026-12-17")
        }
        rule.onNodeWithText("Dein Abo läuft in 5 Tagen ab (am 2026-12-17).").assertExists()
        rule.onNodeWithText("Abo läuft bald ab!").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.waitForIdle()
        // OK clears the activity's warning value, not just the dialog.
        assertNull(rule.activity.expiryWarning.value)
        rule.onNodeWithText("OK").assertDoesNotExist()
    }
}
