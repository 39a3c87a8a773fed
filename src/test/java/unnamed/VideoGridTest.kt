package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Netflix grid's view model pages the backend's provider_netflix titles into the grid's content:
 * the card takes focus and puts its title on the hero states.
 */
@RunWith(RobolectricTestRunner::class)
class VideoGridTest {
    private val servers = StandIns.start().useForClients()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    @Test
    fun netflixTitlesShowAsFocusedCards() {
        runBlocking {
            val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
            BackendRetrofitClient.setToken(login.accessToken)
        }
        val title = y85.C("")
        val focused = rw2(0)
        val states = List(6) { y85.C(null) }
        val requesters = HashMap<Any?, Any?>()
        rule.runOnUiThread {
            rule.activity.setContent {
                val context = LocalContext.current
                val navigation = remember { NavigationHost(context) }
                val model = remember { ym1() }
                val items = fa2.a(model.b0, currentComposer)
                val grid = remember { k72() }
                val scope = rememberCoroutineScope()
                val header = remember { fb1() }
                @Suppress("UNCHECKED_CAST")
                val loader = GridLoaderLambdas(items, grid, requesters, states[0], focused, title, header, states[1], states[2],
                    states[3], states[4], null, 3) as suspend CoroutineScope.() -> Unit
                LaunchedEffect(items.b(), block = loader)
                LazyVerticalGrid(qi1(4), Modifier, grid.real) {
                    GridContentLambdas(items, requesters, header, 4, scope, focused, Color(0xFFE0A545).value.toLong(), navigation,
                        states[0], states[5], grid, title, states[1], states[2], states[3], states[4], 3).invoke(this)
                }
            }
        }
        // Reading the screen's nodes lets the main looper run, where the view model's load resumes.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Das Kellerkind").fetchSemanticsNodes().isNotEmpty() && states[5].value == true }
        assertEquals("Das Kellerkind", title.value)
        assertEquals(0, rule.onAllNodesWithText("Nordlicht").fetchSemanticsNodes().size)
        assertEquals(0, focused.intValue)
    }
}
