package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login screen ToggleSwitch shows, logging in through LoginCoroutine against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val servers = StandIns.start().useForClients()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private var switched = false

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(content: Any) {
        val body = ComposableContent(1, true, content) as @Composable () -> Unit
        rule.runOnUiThread { rule.activity.setContent { body() } }
    }

    private fun logIn(user: String, password: String) {
        show({ composer: Any?, _: Any? ->
            Decorations.inactiveToggle(rule.activity.prefs, object : ClickCallback {
                override fun invoke(): Any? { switched = true; return null }
            }, composer as Composer, 0)
        })
        rule.onNodeWithText("Benutzername").performTextInput(user)
        if (password.isNotEmpty()) rule.onNodeWithText("Passwort").performTextInput(password)
        rule.onNodeWithText("Anmelden").performClick()
    }

    @Test
    fun blankFieldShowsItsMessage() {
        logIn("anna", "")
        rule.onNodeWithText("Bitte alle Felder ausfüllen").assertExists()
    }

    @Test
    fun wrongCredentialsShowTheirMessage() {
        logIn("anna", "falsch")
        rule.waitUntil(5000) { rule.onAllNodesWithText("Benutzername oder Passwort falsch").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun rightCredentialsSwitchToHome() {
        logIn("anna", "geheim")
        rule.waitUntil(5000) { switched }
    }

    @Test
    fun expiryWarningShowsDaysAndDismisses() {
        var dismissed = false
        show({ composer: Any?, _: Any? ->
            rule.activity.showOverlay(5, "2026-12-17", 0xFFE50914L shl 32, object : ActionCallback {
                override fun invoke(): Any? { dismissed = true; return null }
            }, composer as Composer, 0)
        })
        rule.onNodeWithText("Dein Abo läuft in 5 Tagen ab (am 2026-12-17).").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertTrue(dismissed)
    }
}
