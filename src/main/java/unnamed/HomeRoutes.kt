@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.ActorResponse
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The destinations the home screen's cards and tiles open: the provider and special lists, a movie's and a series' details,
// and the actor page the cast row opens.

/** Each provider list route of the home tiles: its heading and the backend's category name. */
private val LIST_ROUTES = mapOf(
    "provider/amazonvideo" to ("Amazon Video" to "provider_amazon"),
    "provider/appletv" to ("Apple TV" to "provider_apple"),
    "provider/disneyplus" to ("Disney+" to "provider_disney"),
    "provider/sky" to ("Sky" to "provider_sky")
)

/** Adds the lists', details', actor page's, home sections settings', search's and profile's destinations to the home graph. */
fun NavGraphBuilder.homeRoutes(navController: NavigationHost, prefs: AppPreferences, accentColor: Color, onLogout: ClickCallback? = null) {
    // Each LIST_ROUTES entry becomes one destination, so a new provider list needs only a new map
    // entry: the pair's first value is the heading and its second the backend's category name.
    LIST_ROUTES.forEach { (route, list) ->
        composable(route) { CategoryList(list.first, list.second, navController, accentColor) }
    }
    // The special lists: their view models load them (MovieCategoryContinuation's list loaders).
    composable("kids") { SpecialList("Abenteuer f\u00fcr Kleine", viewModel { KidsViewModel() }.movies, navController, accentColor) }
    composable("christmas") { SpecialList("Winterzauber", viewModel { ChristmasViewModel() }.movies, navController, accentColor) }
    composable("magic") { SpecialList("Magische Welten", viewModel { HintViewModel() }.movies, navController, accentColor) }
    composable("anime_screen") { SpecialList("Anime Universum", viewModel { AnimeViewModel() }.movies, navController, accentColor) }
    composable("horror") { SpecialList("Jenseits der Angst", viewModel { HorrorViewModel() }.movies, navController, accentColor) }
    // The first commit's grid screens (AppUiUtils): the Netflix titles paged under a hero, the superhero list under its header.
    composable("provider/netflix") { NetflixGridRoute(navController, accentColor) }
    composable("superhero") { SuperheroRoute(navController, accentColor) }
    // A missing id argument becomes an empty string, which is passed on as is, so the details page
    // is still composed.
    composable("movie/{id}") { MovieDetails(it.arguments?.getString("id").orEmpty(), prefs, accentColor) }
    composable("series/{id}") { SeriesDetails(it.arguments?.getString("id").orEmpty(), navController, accentColor) }
    composable("home_sections") { HomeSectionsSettings(prefs, accentColor) }
    composable("actor/{name}") { ActorPage(it.arguments?.getString("name").orEmpty(), navController, accentColor) }
    composable("search") { SearchScreen(navController, accentColor) }
    composable("profile") { ProfileScreen(prefs, onLogout) }
}

/** A category's titles from the backend as a grid of posters; a click opens the title's details. */
@Composable
fun CategoryList(title: String, category: String, navController: NavHostController, accentColor: Color) {
    // viewModel without an explicit owner is scoped to this back-stack entry, so every open list
    // holds its own repository.
    val backend: BackendRepository = viewModel { BackendRepository() }
    // Keyed on category, so a new category restarts the load. Until it finishes, and after any
    // failed request, the grid is empty rather than the screen failing.
    val items by produceState(emptyList<MovieItem>(), category) {
        value = try {
            backend.api.getCategory(category).items
        } catch (e: Exception) {
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize().background(homeBackground())) {
        SectionTitle(title)
        TitleGrid(items, navController, accentColor)
    }
}

/** A special list's titles, as its view model holds them, as a grid of posters; a click opens the title's details. */
@Composable
fun SpecialList(title: String, movies: StateFlow<List<MovieItem>>, navController: NavHostController, accentColor: Color) {
    // collectAsState starts from the StateFlow's current value, so titles the view model already
    // holds show in the first frame.
    val items by movies.collectAsState()
    Column(Modifier.fillMaxSize().background(homeBackground())) {
        SectionTitle(title)
        TitleGrid(items, navController, accentColor)
    }
}

/** Titles as a grid of posters; a click opens the title's details. */
@Composable
fun TitleGrid(items: List<MovieItem>, navController: NavHostController, accentColor: Color) {
    // Adaptive fits as many columns of at least 150dp as the width allows. For example, 1000dp
    // minus 64dp of padding leaves 936dp: five columns need 5·150 + 4·16 = 814dp and fit, while
    // six need 980dp and do not.
    LazyVerticalGrid(
        GridCells.Adaptive(150.dp), contentPadding = PaddingValues(32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys must be unique within the grid. An item without a media id is keyed by its title,
        // and one with neither is keyed by "".
        items(items, key = { it.jellyfin_id ?: it.title.orEmpty() }) { item ->
            var focused by remember { mutableStateOf(false) }
            val shape = RoundedCornerShape(8.dp)
            // onFocusChanged sits before clickable so it observes the focus target that clickable
            // adds; the border then frames the card outside its 4dp padding.
            Column(
                Modifier.onFocusChanged { focused = it.isFocused }
                    .border(2.dp, if (focused) accentColor else Color.Transparent, shape)
                    .clickable { openDetails(navController, item) }.padding(4.dp)
            ) {
                // Posters are cropped to 2:3, so every cell has the same height whatever the
                // image's own size.
                AsyncImage(item.poster_url, item.title, Modifier.fillMaxWidth().aspectRatio(2f / 3f), contentScale = ContentScale.Crop)
                Text(item.title.orEmpty(), color = textPrimaryColor(), fontSize = 14.sp, maxLines = 1)
            }
        }
    }
}

/**
 * An actor's page from the backend: the first commit's actor header (ActorScreenContent: photo, name, birthday with age,
 * date of death, birthplace, biography), and their titles as posters that open the titles' details.
 */
@Composable
fun ActorPage(name: String, navController: NavHostController, accentColor: Color) {
    val backend: BackendRepository = viewModel { BackendRepository() }
    // Null while loading and after a failed request; the page then shows the name as its title and
    // an empty grid.
    val page by produceState<ActorResponse?>(null, name) {
        value = try {
            backend.api.getActor(name)
        } catch (e: Exception) {
            null
        }
    }
    val actor = page?.actor
    // The header's poster focus: the key of the part focused last is kept across leaving the page, so the poster gets focus back.
    val focus = remember { ActionCallback2() }
    // Only the String key goes into saved state; restoring wraps it in a fresh state, so the key
    // survives leaving the page and coming back.
    val focusedKey = rememberSaveable(saver = Saver({ it.value as String? }, { ComposeHelpers.mutableStateOf(it) })) {
        ComposeHelpers.mutableStateOf(null)
    }
    // Plain remember, unlike focusedKey: this flag starts false again whenever the page is
    // composed anew.
    val restored = remember { ComposeHelpers.mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(homeBackground())) {
        if (actor != null) {
            // Rebuilt only when the actor or accent changes, so the header keeps its focus state
            // across recompositions. The colour goes in as its raw packed bits, read as a Long.
            val header = remember(actor, accentColor) { ActorScreenContent(actor, focus, focusedKey, accentColor.value.toLong(), restored) }
            Box(Modifier.padding(32.dp, 24.dp, 32.dp, 0.dp)) { header.invoke(null, ComposerHandle.of(currentComposer), 0) }
        } else {
            SectionTitle(name)
        }
        // The titles show even when the actor header is missing, because the grid reads page's
        // items independently.
        TitleGrid(page?.items.orEmpty(), navController, accentColor)
    }
}

/** A movie's details from the media server: backdrop, title, year and genres, overview, and buttons that play it and its trailer. */
@Composable
fun MovieDetails(id: String, prefs: AppPreferences, accentColor: Color) {
    val context = LocalContext.current
    val source: AppDataSource = viewModel { AppDataSource() }
    // The activity's repository: its current item is the one the progress report on return sends.
    val activity = context as? com.example.jellyclient2025.MainActivity
    // The item repository is scoped to the activity when the context is MainActivity, so the page
    // and the activity share it; otherwise it falls back to this entry's owner.
    val items: ItemRepository = viewModel(activity ?: androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current!!) { ItemRepository() }
    val rows: MovieRepository = viewModel { MovieRepository() }
    val backend: BackendRepository = viewModel { BackendRepository() }
    // One holder per id, so a different id never shows the previous movie while its own detail
    // loads.
    val detailHolder = remember(id) { FlowValueHolder(null) }
    LaunchedEffect(id) { detailHolder.value = source.getItemDetail(id) }
    val detail by detailHolder.collectAsState()
    // Null until the preference emits; a click before then starts the player with
    // Config.serverUrl.
    val serverAddress by prefs.serverAddress.collectAsState(null)
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Back from the player, the page takes the position it was left at and reloads the item: the first commit's
    // loadPlaybackItem (the page's item) beside PlaybackDetailsLoader (the position under the played item's id, the item
    // again, and the page's rows).
    val launcher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        scope.launch {
            // only the movie's own return moves its resume point, not the trailer's (its id is trailer_<id>)
            val itemStep = launch {
                if (result.data?.getStringExtra("item_id") == id) loadPlaybackItem(items, result.data, HolderState(detailHolder), id, backend)
            }
            PlaybackDetailsLoader(result.data, items, com.example.jellyclient2025.api.RetrofitClient.userId ?: "", rows, id, FlowValueHolder(null),
                false, detailHolder, FlowValueHolder(null), FlowValueHolder(null), CounterState(0)).load()
            // The progress report below waits for the item reload, so the two updates reach the
            // page in that order.
            itemStep.join()
            // Then the backend learns where the player was left (PlaybackProgressLambda mode 2, ticks).
            val played = result.data?.getStringExtra("item_id") ?: return@launch
            // -1 marks a missing position, and the check below then skips the report.
            val position = result.data!!.getIntExtra("position", -1)
            if (activity != null && position >= 0) {
                // The position is scaled by 10_000 before the report: a position of 1_500 is sent
                // as 15_000_000 ticks.
                launch(block = PlaybackProgressLambda(played, position * 10_000L, activity, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
    // The launcher is registered above this return, so it exists while the detail is still null.
    // Until the detail loads the page draws nothing, and the holder must hold null or a
    // JellyfinItemDetailFull.
    val movie = detail as com.example.jellyclient2025.api.JellyfinItemDetailFull? ?: return
    Column(Modifier.fillMaxSize().background(homeBackground()).padding(32.dp, 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AsyncImage(Config.backdrop(id), movie.name, Modifier.fillMaxWidth().aspectRatio(16f / 5f), contentScale = ContentScale.Crop)
        Text(movie.name.orEmpty(), color = textPrimaryColor(), fontSize = 32.sp)
        // Year and genres each drop out when absent and are joined by " · ", for example "2019 ·
        // Drama, Krimi". With neither present, the line is left out.
        val facts = listOfNotNull(movie.productionYear?.toString(), movie.genres?.takeIf { it.isNotEmpty() }?.joinToString(", "))
        if (facts.isNotEmpty()) Text(facts.joinToString(" · "), color = textSecondaryColor(), fontSize = 14.sp)
        movie.overview?.let { Text(it, color = textPrimaryColor(), fontSize = 16.sp) }
        // The item handed to the player carries the user's resume position from the server's user
        // data.
        val item = MovieItem(
            jellyfin_id = id, title = movie.name, overview = movie.overview, poster_url = Config.poster(id),
            backdrop_url = Config.backdrop(id), playback_ticks = movie.userData?.playbackPositionTicks
        )
        Text("Abspielen", color = Color.Black, fontSize = 18.sp, modifier = Modifier.background(accentColor, RoundedCornerShape(20.dp))
            .clickable { launcher.launch(playerIntent(context, serverAddress ?: Config.serverUrl, item)) }.padding(24.dp, 10.dp))
        // The trailer: the backend's link for the movie, played by the first commit's TrailerFetcher (its movie case).
        TrailerButton(accentColor) {
            // The fetcher and its state handles are built anew on every click, so one trailer
            // attempt leaves nothing behind for the next.
            TrailerFetcher(rows, id, context, ItemListener(launcher), rows, StateHandle(mutableStateOf(false)), StateHandle(mutableStateOf<Any?>(item)),
                StateHandle<com.example.jellyclient2025.api.JellyfinItemDetailFull?>(mutableStateOf(movie)), 0)
        }
        // Favourite: the first commit's FavoriteSyncCoroutine toggles it on the backend, and the page shows the updated item and its message.
        val favorite = movie.userData?.isFavorite == true
        Text("Favorit", color = if (favorite) Color.Black else textPrimaryColor(), fontSize = 18.sp,
            modifier = Modifier.background(if (favorite) accentColor else Color.Transparent, RoundedCornerShape(20.dp))
                .border(2.dp, accentColor, RoundedCornerShape(20.dp)).clickable {
                    // On the main dispatcher, because the callback writes the page's state and
                    // shows a Toast.
                    scope.launch(kotlinx.coroutines.Dispatchers.Main) {
                        // The negated flag is sent, and the callback replaces the page's detail
                        // with the returned entity, which flips the button's look.
                        FavoriteSyncCoroutine().toggleFavorite(id, com.example.jellyclient2025.api.RetrofitClient.userId ?: "", !favorite, items, { entity, message ->
                            detailHolder.value = entity
                            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
                        }, movie)
                    }
                }.padding(24.dp, 10.dp))
    }
}

/** A page's item holder as the Compose state loadPlaybackItem writes. */
private class HolderState(private val holder: FlowValueHolder) : androidx.compose.runtime.MutableState<com.example.jellyclient2025.api.JellyfinItemDetailFull?> {
    /**
     * Reads and writes go straight through to the holder, so a write here reaches detailHolder's
     * collectors on the page.
     */
    override var value: com.example.jellyclient2025.api.JellyfinItemDetailFull?
        get() = holder.value as com.example.jellyclient2025.api.JellyfinItemDetailFull?
        set(value) {
            holder.value = value
        }

    override fun component1() = value
    /**
     * The setter half of destructuring, which writes through value to the holder.
     */
    override fun component2(): (com.example.jellyclient2025.api.JellyfinItemDetailFull?) -> Unit = { value = it }
}

/** A details page's "Trailer" button: runs the page's [TrailerFetcher], which starts the player on the backend's trailer link. */
@Composable
private fun TrailerButton(accentColor: Color, fetcher: () -> TrailerFetcher) {
    // The scope belongs to the button's composition: leaving the page cancels a trailer fetch
    // still running.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Text("Trailer", color = textPrimaryColor(), fontSize = 18.sp, modifier = Modifier.border(2.dp, accentColor, RoundedCornerShape(20.dp))
        .clickable { scope.launch { fetcher().invoke(this) } }.padding(24.dp, 10.dp))
}

/** A series' details from the backend through the first commit's SeriesDetailsTabs: header, seasons, episodes, similar, cast. */
@Composable
fun SeriesDetails(id: String, navController: NavigationHost, accentColor: Color) {
    val context = LocalContext.current
    val backend: BackendRepository = viewModel { BackendRepository() }
    val rows: MovieRepository = viewModel { MovieRepository() }
    // Shared with the movie page and the activity when the context is MainActivity; otherwise it
    // is scoped to this entry.
    val items: ItemRepository = viewModel(context as? com.example.jellyclient2025.MainActivity ?: androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current!!) { ItemRepository() }
    // The tabs' detailsState and progressIndex: the episode back from the player and the count of its loads; watchedState: the badges.
    val episode = remember(id) { ComposeHelpers.mutableStateOf(null) }
    val loads = remember(id) { CounterState(0) }
    val watched = remember(id) { ComposeHelpers.mutableStateOf(null) }
    val pageScope = androidx.compose.runtime.rememberCoroutineScope()
    // Back from the player, the first commit's loadSeriesItem reloads the played episode from the media server, and its badge
    // follows the played state (a second first, as loadPlaybackItem waits: the player reports its stop as it closes).
    val launcher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val played = result.data?.getStringExtra("item_id") ?: return@rememberLauncherForActivityResult
        pageScope.launch {
            kotlinx.coroutines.delay(1000)
            @Suppress("UNCHECKED_CAST")
            loadSeriesItem(played, mutableStateOf(null), items, episode as androidx.compose.runtime.MutableState<com.example.jellyclient2025.api.JellyfinItemDetailFull?>, loads)
            // The badge is updated only when the loaded episode is the one that was played; a
            // failed or different load leaves the badges as they are.
            val loaded = (episode.value as com.example.jellyclient2025.api.JellyfinItemDetailFull?)?.takeIf { it.id == played } ?: return@launch
            // Adds or replaces the played episode's entry, keeping the others. For example,
            // {a=true} with b unwatched becomes {a=true, b=false}. A value that is not a map is
            // treated as empty.
            watched.value = (watched.value as? Map<*, *>).orEmpty() + (played to (loaded.userData?.played == true))
        }
    }
    val results = remember(id) { ComposeHelpers.mutableStateOf(null) }
    // Built once per id. Each s() is a separate null state, so no two parameters share one.
    val tabs = remember(id) {
        fun s() = ComposeHelpers.mutableStateOf(null)
        // MainScope runs the tabs' coroutines on the main dispatcher with a supervisor job, so one
        // failing child does not cancel the others.
        val scope = object : TaskScope, kotlinx.coroutines.CoroutineScope by MainScope() {}
        SeriesDetailsTabs(null, id, null, null, null, null, 0L, false, true, episode, s(), id, context, null, scope, null,
            "de", results, null, s(), ItemListener(launcher), s(), CounterState(1), s(), s(), s(), s(), null, backend, CounterState(0), s(), s(),
            navController, s(), ComposeHelpers.mutableStateOf(emptyList<Any>()), CounterState(0), s(), null, null, s(), HashMap<Any, Any>(),
            null, null, null, null, 0, watched, loads, s(), "serie", ComposeHelpers.mutableStateOf(false))
    }
    // A failed request leaves results null; a new id reloads the details.
    LaunchedEffect(id) {
        results.value = try {
            backend.api.getSeriesFullDetails(id, false)
        } catch (e: Exception) {
            null
        }
    }
    val list = rememberLazyListState()
    // The episode cards move focus over the page's list (EpisodeScrollState).
    CompositionLocalProvider(LocalSeriesList provides list) {
        LazyColumn(Modifier.fillMaxSize().background(homeBackground()), list) {
            // The series' trailer: TrailerFetcher's series case, on the loaded details.
            item {
                Box(Modifier.padding(32.dp, 16.dp)) {
                    TrailerButton(accentColor) {
                        // results.value is read when the button is clicked, so the fetcher sees
                        // the details loaded by then.
                        TrailerFetcher(rows, id, context, ItemListener(launcher), rows, StateHandle(mutableStateOf(false)),
                            StateHandle(mutableStateOf(results.value)), StateHandle<com.example.jellyclient2025.api.JellyfinItemDetailFull?>(mutableStateOf(null)), 1)
                    }
                }
            }
            // The tabs add their own items after the trailer row, into this same list.
            tabs.invoke(ComposeScope(this))
        }
    }
}
