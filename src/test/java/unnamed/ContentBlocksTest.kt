/*
 * Renders the cast row and the movie search row inside a NavHost that also has an actor route and
 * a movie route, then checks focus restore and click navigation. show builds a NavigationHost,
 * registers the navigators the compose NavHost needs, and passes it to the page under test along
 * with a remembered coroutine scope. The cast test seeds AppState with an entry and sets a restore
 * flag before composing. The search test drives selection and a restored flag through StateHandle
 * values it can read back.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.CastMember
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ComposeContentLambda's movie search row (block 1) and series cast row (block 2) as those blocks
 * build them (the file itself waits for UiHelpers), inside a NavHost with the pages they open.
 */
@RunWith(RobolectricTestRunner::class)
class ContentBlocksTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Shifted into the upper 32 bits before being handed to both rows as their accent argument.
     */
    private val accent = 0xFFE50914L shl 32

    private fun show(page: @Composable (NavigationHost, CoroutineScope) -> Unit) = rule.runOnUiThread {
        rule.activity.setContent {
            val context = LocalContext.current
            // Remembered so the host survives recomposition. The graph navigator, ComposeNavigator
            // and DialogNavigator are registered before NavHost builds a graph with composable
            // destinations.
            val navigation = remember {
                NavigationHost(context).apply {
                    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
            }
            val scope = rememberCoroutineScope()
            NavHost(navigation, "page") {
                composable("page") { page(navigation, scope) }
                // These two routes only echo their argument, so a text assertion proves which page
                // opened and with which value.
                composable("actor/{name}") { Text("Darsteller: " + it.arguments?.getString("name")) }
                composable("movie/{id}") { Text("Film: " + it.arguments?.getString("id")) }
            }
        }
    }

    /** Back on the series with the restore flag set, the member focused before gets focus again; a click opens the actor's page. */
    @Test
    fun castRowGivesFocusBackAndOpensTheActorPage() {
        val cast = listOf(CastMember("Lena Berg", "Ingrid", null, 101), CastMember("Tom Kessler", "Kapitän", null, 102))
        // Seeds the entry the restore path should find for this series and section.
        AppState.remember("serie_7001", "Besetzung", "Tom Kessler")
        // The restore flag starts true and is one of the effect's keys below.
        val restore = StateHandle<Any?>(mutableStateOf(true))
        show { navigation, scope ->
            val composer = currentComposer
            val state = ScrollStates.remember(composer)
            // Remembered map of focus callbacks, shared between the loader that builds the row and
            // the job that restores focus.
            val focusers = remember { LinkedHashMap<Int, ActionCallback2>() }
            val key = AppState.joinKey("serie_7001", "Besetzung")
            // CastSearchJob receives the same scroll state, flag and focus map as the row, so it
            // can scroll to the stored member and focus it.
            LayoutFunctions.launchEffect(restore.value, cast, key, CastSearchJob(cast, key, state, restore, focusers), composer)
            val loader = CastLoader(cast, "serie_7001", accent, navigation, object : TaskScope, CoroutineScope by scope {}, state, focusers)
            LazyRows.horizontalList(null, state, PaddingValues(), SpacedArrangement(16f, true, SpacingAlignment(18)),
                null, null, false, null, loader, composer, 0, 0)
        }
        // Focus lands on the member stored in AppState, not on the first item.
        rule.onNodeWithText("Tom Kessler").assertIsFocused()
        rule.onNodeWithText("Lena Berg").performClick()
        rule.onNodeWithText("Darsteller: Lena Berg").assertExists()
    }

    /** The search row gives focus back to the movie last focused and marks it done, keeps the focused movie's id; a click opens the movie's page. */
    @Test
    fun searchRowGivesFocusBackAndOpensTheMoviePage() {
        val movies = arrayListOf(MovieItem(jellyfin_id = "m-nordlicht", title = "Nordlicht"), MovieItem(jellyfin_id = "m-fest", title = "Schneefest"))
        // The movie id that starts out selected. With restored still false, the restore argument
        // below is true.
        val selected = StateHandle<Any?>(mutableStateOf("m-fest"))
        val restored = StateHandle<Any?>(mutableStateOf(false))
        // The restore argument turns false as soon as restored flips, so focus is given back only
        // once.
        show { navigation, _ ->
            UiSupport.searchRow("search_row_movies", movies, navigation, accent, selected.value as String?,
                StateInputLambda(selected, 24), StateActionLambda(restored, 21),
                !(restored.value as Boolean) && selected.value != null, ActionCallback2(), currentComposer, 0)
        }
        rule.onNodeWithText("Schneefest").assertIsFocused()
        // Giving focus back marks itself done through the action lambda.
        assertEquals(true, restored.value)
        rule.onNodeWithText("Nordlicht").requestFocus()
        // Moving focus reports the newly focused movie's id through the input lambda.
        assertEquals("m-nordlicht", selected.value)
        rule.onNodeWithText("Nordlicht").performClick()
        rule.onNodeWithText("Film: m-nordlicht").assertExists()
    }
}
