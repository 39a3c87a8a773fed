package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map

// The search screen: the first commit's search bar body, search steps and movie row on one route.

/** How long the typed text must rest before it is searched. */
private const val SEARCH_DELAY = 400L

/**
 * The search screen's state while it is on the back stack: the search's owner (its store), the
 * typed text, and the movie last focused in the result row (focus goes back to it on return).
 */
class SearchViewModel(database: DataStore<Preferences>) : ViewModel() {
    /**
     * Kept in the ViewModel, so the typed text and focused movie outlive a trip to a details
     * screen and back.
     */
    val owner = LongFormatter(SearchStore(database))
    val text: MutableState2<Any?> = StateHandle(mutableStateOf(TextInputValue()))
    val selectedId: MutableState2<Any?> = StateHandle(mutableStateOf(null))
}

/** [key] opens [route] from home: the search key the search screen, the menu key the profile screen. */
fun Modifier.opensFromHome(navController: NavHostController, key: Key, route: String): Modifier = onPreviewKeyEvent { event ->
    val open = event.type == KeyEventType.KeyDown && event.key == key && navController.currentDestination?.route == "home"
    // Opens the route only while home is the current destination. Elsewhere the key returns false
    // and passes on.
    if (open) navController.navigate(route)
    open
}

/**
 * The search bar (SearchBarContent) on top; the typed text, once it rests, is recorded and searched
 * on the backend for movies (SearchSuspendTask), and the movies show in ComposeContentLambda's
 * search row (block 1), whose cards open the movie's details. The recent queries below fill the bar.
 */
@Composable
fun SearchScreen(navController: NavigationHost, accentColor: Color) {
    val context = LocalContext.current
    // The factory runs only when this owner has no SearchViewModel yet. Later compositions reuse
    // the first one.
    val model: SearchViewModel = viewModel { SearchViewModel(DataStoreProvider.get(context).playbackSettings) }
    val store = model.owner.store
    val scope = rememberCoroutineScope()
    val accent = accentColor.value.toLong()
    val results by store.results.collectAsState()
    val foundActors by store.actors.collectAsState()
    // Keyed on store, so the flow is mapped once rather than on every recomposition. The list is
    // empty until the store's data first emits.
    val history by remember(store) { store.database.data.map { store.history(it) } }.collectAsState(emptyList())
    // A fresh list is made only when results change. The remembered bar and row below are keyed on
    // it.
    val movies = remember(results) { ArrayList(results) }
    val actors = foundActors
    val suggestions = remember(history) { ArrayList(history) }
    val fieldFocus = remember { ActionCallback2() }
    val rowFocus = remember { ActionCallback2() }
    val suggestionsFocus = remember { FocusTarget() }
    // Set once the row has given focus back to the movie of selectedId; a return to the screen starts it afresh.
    val restored = remember { StateHandle(mutableStateOf(false)) }
    // Read during composition, so each text change recomposes the screen and restarts the search
    // effect below.
    val text = (model.text.value as TextInputValue).annotated.text
    // A new text cancels the running effect, delay included. Typing "a" then "ab" within 400 ms
    // searches only "ab". An empty text is also searched once it rests.
    LaunchedEffect(text) {
        delay(SEARCH_DELAY)
        try {
            SearchSuspendTask(model.owner, text, 2).invoke(this)
        } catch (e: Exception) {
            // a failed search keeps the previous results
        }
    }
    // Runs on first composition only. When a movie is selected, the field does not take focus, so
    // the row can give focus back to that movie.
    LaunchedEffect(Unit) { if (model.selectedId.value == null) requestFocusWhenReady(fieldFocus.real) }
    // Rebuilt only when movies or suggestions change. The accent and other captured values stay
    // those of the composition that built it.
    val bar = remember(movies, suggestions) {
        // Each block has its own integer key, distinct from those of the row and actor blocks.
        ComposableContent(-1218453371, true, SearchBarContent(suggestionsFocus, fieldFocus, movies, suggestions,
            model.selectedId, scope, accent, model.text, rowFocus))
    }
    val row = remember(movies) {
        ComposableContent(-1218453372, true, ComposeContentLambda(movies, navController, accent, model.selectedId, rowFocus, restored))
    }
    Column(Modifier.fillMaxSize().background(homeBackground()).padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Suche")
        bar.render(null, currentComposer, 0)
        if (movies.isNotEmpty()) {
            SectionTitle("Filme")
            row.render(null, currentComposer, 0)
        }
        if (actors.isNotEmpty()) {
            // The first commit's actor row (ActorListComposable mode 1): a card opens the actor's page, and focus comes
            // back to it on return.
            val actorRow = remember(actors, movies, suggestions) {
                ComposableContent(-1218453373, true, ActorListComposable(actors, accent, movies, suggestions, rowFocus,
                    model.selectedId, navController, restored))
            }
            SectionTitle("Schauspieler")
            LazyRow(contentPadding = PaddingValues(horizontal = 32.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Every item calls the same actor block with its index.
                items(actors.size) { index -> Box { actorRow.invoke(this, index, currentComposer, 0) } }
            }
        }
        if (suggestions.isNotEmpty()) {
            SectionTitle("Zuletzt gesucht")
            Row(Modifier.padding(horizontal = 32.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                suggestions.forEachIndexed { index, query ->
                    var focused by remember { mutableStateOf(false) }
                    val shape = RoundedCornerShape(20.dp)
                    var modifier: Modifier = Modifier
                    // Only the first recent query holds suggestionsFocus, so down from the field
                    // lands on it.
                    if (index == 0) modifier = modifier.focusRequester(suggestionsFocus.real)
                    Text(query, color = textPrimaryColor(), fontSize = 16.sp, modifier = modifier.onFocusChanged { focused = it.isFocused }
                        .border(2.dp, if (focused) accentColor else Color.Transparent, shape).background(Color(0xFF1E1E1E), shape)
                        .clickable { model.text.value = TextInputValue(TextFieldValue(query, TextRange(query.length))) }
                        .padding(16.dp, 8.dp))
                }
            }
        }
    }
}
