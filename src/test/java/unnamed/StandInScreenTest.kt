package unnamed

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
import org.junit.Rule

/** MainActivity from its start against the stand-in servers, logged in through its own login screen. */
abstract class StandInScreenTest {
    private val servers = StandIns.start().useForClients()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    protected fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    protected fun waitFor(text: String) = rule.waitUntil(5000) { shows(text) }

    protected fun logIn(user: String = "anna", password: String = "geheim") {
        waitFor("Benutzername")
        rule.onNodeWithText("Benutzername").performTextInput(user)
        if (password.isNotEmpty()) rule.onNodeWithText("Passwort").performTextInput(password)
        rule.onNodeWithText("Anmelden").performClick()
    }
}
