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
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Before
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Rule
import org.junit.rules.ExternalResource

/** MainActivity from its start against the stand-in servers, logged in through its own login screen. */
abstract class StandInScreenTest {
    /**
     * A new instance per test gives each test its own servers, closed in stop().
     */
    private val servers = StandIns.start().useForClients()

    /**
     * lifecycle keeps the first AndroidViewModelFactory it makes, with the Application it was made for, and gives
     * an AndroidViewModel without a SavedStateHandle that Application: each test runs in a new Application, whose
     * view models (the login's, with its settings store) are to have it, as on a device. Dropped before the rule
     * starts MainActivity, which makes them.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = FreshViewModelFactory()

    /**
     * Order 1 runs after freshViewModelFactory (order 0), so the activity's view models come from
     * the reset factory.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Compose's main dispatcher, which paging presents its pages on, keeps its "dispatch posted" flag across tests: a
     * test that ended with that message queued had it dropped with the looper, and the dispatcher would wait for it for
     * ever. Posting its dispatch again starts it afresh (with nothing queued it runs nothing). Home's remembered
     * focus lives as long as the process, as on a device; each test starts as a fresh start of the app, with none.
     */
    @Before
    fun wakeMainDispatcher() {
        // The Main context's interceptor is the single dispatcher instance whose flag outlives
        // each test.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // This reads a private field by reflection; if the library renames it, this throws
        // NoSuchFieldException.
        val dispatch = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        // The callback is posted rather than called, so it runs on the main looper like the
        // dispatcher's own message.
        Handler(Looper.getMainLooper()).post(dispatch.get(main) as Runnable)
        FocusMemory.lastFocused.clear()
        FocusMemory.rowIndex.clear()
    }

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    /**
     * This never throws on zero matches. It is true for one or more matching nodes.
     */
    protected fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil fails the test if the text has not shown after 5000 ms.
     */
    protected fun waitFor(text: String) = rule.waitUntil(5000) { shows(text) }

    protected fun logIn(user: String = "anna", password: String = "geheim") {
        // The login fields are found by their German labels.
        waitFor("Benutzername")
        rule.onNodeWithText("Benutzername").performTextInput(user)
        // An empty password leaves the field untouched, which allows a login without one.
        if (password.isNotEmpty()) rule.onNodeWithText("Passwort").performTextInput(password)
        rule.onNodeWithText("Anmelden").performClick()
    }
}

/** Drops lifecycle's kept AndroidViewModelFactory (see [StandInScreenTest.freshViewModelFactory]). */
fun resetViewModelFactory() {
    // This nulls the static instance, so the next factory lookup makes a new one for the current
    // Application.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** [resetViewModelFactory] as a rule, ordered before the one that starts the activity. */
class FreshViewModelFactory : ExternalResource() {
    /**
     * This runs before each test, ahead of the order-1 rule that starts the activity.
     */
    override fun before() = resetViewModelFactory()
}
