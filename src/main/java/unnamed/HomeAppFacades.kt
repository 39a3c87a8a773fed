package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The home screen's app side (HomeScreen in HomeUiHelpers.kt): its view model and controller, the
// rows and tiles, and the actions and effects it builds. Each *Action/*Effect/*Callbacks name is a
// lambda of the first commit: a factory here gives it the type its caller hands it on as, and the
// trailing number some of them take picks the variant, as the compiled lambda classes did.

/**
 * The home rows as the repository's home feed sync ([MovieRepository.startSync]) loads them: the
 * personal rows and the named rows from the backend, the series row from the media server.
 */
class HomeViewModel(val repository: MovieRepository = MovieRepository()) : ViewModel(), FeedModel {
    /**
     * Read once when the view model is built: these fields hold the flow objects the repository
     * had then.
     */
    val isLoading: StateFlow<Boolean> = repository.isSyncing
    val heroItems: StateFlow<List<MovieItem>> = repository.featuredMovies
    val resumeItems: MutableStateFlow<List<MovieItem>> = repository.resumeItems
    val forYouItems: MutableStateFlow<List<MovieItem>> = repository.forYouItems

    /** The "for you" row as BackendActionCoroutine's action 13 drops a title from it. */
    override val feedItems: MutableStateFlow<List<MovieItem>> get() = forYouItems
    val cineItems: StateFlow<List<MovieItem>> = repository.cineItems
    val newestMovies: StateFlow<List<MovieItem>> = repository.newestMovies
    val newestSeries: StateFlow<List<MovieItem>> = repository.newestSeries
    val trendingItems: StateFlow<List<MovieItem>> = repository.trendingItems
    val popularMovies: StateFlow<List<MovieItem>> = repository.popularItems
    val popularSeries: StateFlow<List<MovieItem>> = repository.seriesItems

    // The flows the screen derives whether a row has items from.
    val resumeFlow get() = resumeItems
    val trendingFlow get() = trendingItems
    val popularFlow get() = popularMovies
    val seriesFlow get() = popularSeries

    // The provider rows and the specials, as CategoryFetchBlock fetches them into the repository.
    val netflixItems: StateFlow<List<MovieItem>> = repository.categoryItems
    val amazonItems: StateFlow<List<MovieItem>> = repository.genreItems
    val disneyItems: StateFlow<List<MovieItem>> = repository.actorItems
    val appleItems: StateFlow<List<MovieItem>> = repository.yearItems
    val skyItems: StateFlow<List<MovieItem>> = repository.ratingItems
    val animeItems: StateFlow<List<MovieItem>> = repository.networkItems
    val christmasItems: StateFlow<List<MovieItem>> = repository.castItems
    val horrorItems: StateFlow<List<MovieItem>> = repository.crewItems
    val kidsItems: StateFlow<List<MovieItem>> = repository.reviewItems
    val magicItems: StateFlow<List<MovieItem>> = repository.dramaItems
    val superheroItems: StateFlow<List<MovieItem>> = repository.specialItems

    /**
     * With nobody signed in this is the empty string, and the load and resume requests are sent
     * with it.
     */
    private val userId: String get() = RetrofitClient.userId ?: ""

    /** The titles of the rows, in home's order, each once. */
    fun rowItems(): List<MovieItem> = listOf(resumeItems, forYouItems, cineItems, newestMovies, newestSeries, trendingItems,
        popularMovies, popularSeries).flatMap { it.value }.distinctBy { it.jellyfin_id }

    /** Loads the rows of the given sections for the signed-in user. */
    fun load(sections: Set<String>) = repository.startSync(userId, sections)

    /** Reloads the resume and "for you" rows; a failed request keeps them. */
    suspend fun refreshResume() {
        // Every exception is caught here, CancellationException too, so a cancelled or failed
        // refresh returns normally and the rows keep their last values.
        try {
            repository.loadItem(false, userId)
        } catch (e: Exception) {
        }
    }

    /** Marks the item watched or resets its progress on the media server, then reloads the resume row. */
    suspend fun setWatched(item: MovieItem, watched: Boolean) {
        // An item without id returns here, with no request and no reload; a failed request is
        // thrown on to the caller.
        repository.setWatched(userId, item.jellyfin_id ?: return, watched)
        refreshResume()
    }
}

/** The home screen's own state: the focused row, the hero, a row waiting for focus, the resume refreshes. */
class HomeController(val preferences: AppPreferences) {
    /** The index of the row holding focus in the home list. */
    val focusedRowIndex = MutableStateFlow(0)

    /** The name of that row ("resume", "trending", ...). */
    var focusedRow: String? = null

    /** The hero shows over the rows until it is left downwards. */
    val heroVisible = MutableStateFlow(true)

    /** A row of the visible rows to move focus to, or -1. */
    val pendingFocusRow = MutableStateFlow(-1)

    /** When the resume row was last reloaded after playback. */
    val resumeRefresh = MutableStateFlow(0L)
}

/** Where focus was on each screen ("row:item") and in each row (the item index), for coming back to it. */
object FocusMemory {
    /**
     * Keyed by screen (here always "HOME"). The value is "row:id", and the restore effects split
     * it at the first colon, so an id that holds a colon still comes back whole.
     */
    val lastFocused = HashMap<String, String>()
    /**
     * Keyed by rowKey. The value is the card index last focused, and HomeCardRow clamps it to the
     * row's current items.
     */
    val rowIndex = HashMap<String, Int>()

    /**
     * E.g. rowKey("HOME", "for_you") gives "HOME/for_you".
     */
    fun rowKey(screen: String, row: String) = "$screen/$row"
}

/** A specials tile: its title, the image of its first title, and the route of its list. */
data class SpecialCategory(val title: String, val imageUrl: String?, val route: String)

/** A provider tile: id, name, the image of its first title, its focus requester and the route of its list. */
data class ProviderCategory(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val focusRequester: FocusRequester,
    val route: String
)

/** The info card shown over the home rows for one title. */
data class InfoOverlay(val id: String, val title: String, val description: String)

/** A context-menu entry with its focus colour and click as the home screen builds them. */
fun MenuAction(label: String, focusColor: Color, isCritical: Boolean = false, onClick: () -> Unit): MenuAction =
    MenuAction(label, focusColor.value.toLong(), isCritical, object : ActionCallback {
        /**
         * The click's result is returned as it is.
         */
        override fun invoke(): Any? = onClick()
    })

/** Colour helpers MenuAction reads: colours travel as their packed long value. */
object Colors {
    /** Color.Unspecified, packed. */
    @JvmField val unspecified = Color.Unspecified.value.toLong()

    // The long holds Color.value's bits, and toULong gives them back unchanged, e.g. packed white
    // gives red 1.0.
    @JvmStatic fun red(color: Long) = Color(color.toULong()).red
    @JvmStatic fun green(color: Long) = Color(color.toULong()).green
    @JvmStatic fun blue(color: Long) = Color(color.toULong()).blue

    /** Color.Companion's reference the Java bodies read before a colour; nothing uses its value. */
    @JvmField val companionRef = 0

    /** The Compose compiler's stability flag of Color. */
    @JvmField val stable = 0

    /** The palette's first accent colour, for entries that don't set one. */
    @JvmField val defaultFocus = Color(0xFFE0A545).value.toLong()

    /** The default fill of the Material icons (black). */
    @JvmField val defaultFill = Color.Black.value.toLong()

    // Compares the packed bits, colour space included, as Color's own equality does.
    @JvmStatic
    fun equalsColor(first: Long, second: Long) = first == second

    /** The default index of a Java body's optional argument. */
    @JvmField val DEFAULT_INDEX = 0

    // Keeps the colour and its space and replaces only alpha, e.g. white at 0.5f packs as
    // half-transparent white.
    @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Text and lines on the dark dialogs (white). */
    @JvmField val foreground = Color.White.value.toLong()

    /** The packed colour boxed as a Compose Color. */
    @JvmStatic fun of(color: Long): Any = Color(color.toULong())

    /** Secondary text (the settings pages' descriptions). */
    @JvmField val muted = textSecondaryColor().value.toLong()

    /** The app's red accent (the expiry warning's and account deletion's titles). */
    @JvmField val accent = Color(0xFFE50914).value.toLong()

    // Read once, when Colors is first used; textPrimaryColor() is white.
    @JvmField val textPrimary = textPrimaryColor().value.toLong()

    /** The settings screen's names: icon fill and card tint (black), version and disabled-status text (gray). */
    @JvmField val background = Color.Black.value.toLong()
    @JvmField val onSurface = Color.Gray.value.toLong()
    @JvmField val onSurfaceVariant = Color.Gray.value.toLong()
    @JvmField val textSecondary = textSecondaryColor().value.toLong()

    /** The diagnose dialog's title, description and loading text colours. */
    @JvmField val primary = textPrimary
    @JvmField val secondary = textSecondary
    @JvmField val tertiary = Color(0xFF8A8A92).value.toLong()

    /** The reminder settings' question, legend and the symbol over the accent (and its dark info box). */
    @JvmField val label = Color.LightGray.value.toLong()
    @JvmField val hint = Color.Gray.value.toLong()
    @JvmField val contrast = Color.Black.value.toLong()

    // Compose's named colours.
    @JvmField val white = Color.White.value.toLong()
    @JvmField val black = Color.Black.value.toLong()
    @JvmField val gray = Color.Gray.value.toLong()
    @JvmField val lightGray = Color.LightGray.value.toLong()
    @JvmField val green = Color.Green.value.toLong()
    @JvmField val red = Color.Red.value.toLong()
    // The same as withAlpha.
    @JvmStatic fun copy(color: Long, alpha: Float) = withAlpha(color, alpha)

    /** The player's next-episode panel: its progress gradient (accent to a dark red), dark panel, light text. */
    @JvmField val ACCENT = accent
    @JvmField val ACCENT_MID = Color(0xFFB20710).value.toLong()
    @JvmField val ACCENT_END = Color(0xFF7A0510).value.toLong()
    @JvmField val DARK = black
    @JvmField val LIGHT = white
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()

    /** The settings cards' names: the named colours, on/off state of a toggle button (green, gray). */
    @JvmField val WHITE = white
    @JvmField val GRAY = gray
    @JvmField val transparent = TRANSPARENT
    @JvmField val active = green
    @JvmField val inactive = gray
    // The same as withAlpha.
    @JvmStatic fun copyWithAlpha(color: Long, alpha: Float) = withAlpha(color, alpha)
}

/** The hash steps of a Kotlin data class: (hash + the field's hash) times the multiplier. */
object LayoutNodeCreator {
    /**
     * Int arithmetic wraps on overflow, as a data class's hashCode does, e.g. hash 1, multiplier
     * 31, value 0L gives (1 + 0) * 31 = 31.
     */
    @JvmStatic
    fun hashLong(hash: Int, multiplier: Int, value: Long) = (hash + value.hashCode()) * multiplier

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, e.g. hash 0, multiplier 31, true gives
     * 1231 * 31 = 38161.
     */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean) = (hash + value.hashCode()) * multiplier
}

fun homeBackground() = Color(0xFF0E0E12)

fun textPrimaryColor() = Color.White

fun textSecondaryColor() = Color(0xFFB0B0B8)

/** The context runBlocking reads the preferences in on the composing thread: its own event loop, no dispatcher. */
object BlockingContexts {
    // runBlocking on this context blocks the calling thread until the read completes.
    val main: CoroutineContext = EmptyCoroutineContext
}

/** Reads the stored media server address (the configured one until another is stored). */
@Suppress("UNUSED_PARAMETER")
fun PreferenceReads(preferences: AppPreferences, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> String? =
    { preferences.serverAddress.first() }

/**
 * The player's result contract: the intent is launched as it is; the result says whether the
 * resume row should reload (always, unless okOnly asks for a finished playback).
 */
class PlaybackResultContract(private val okOnly: Boolean) : ActivityResultContract<Intent, Boolean>() {
    /**
     * The intent goes out unchanged; the caller fills it, as playerIntent does.
     */
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * With okOnly false every result code counts, e.g. RESULT_CANCELED gives true. With okOnly
     * true only RESULT_OK does.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = !okOnly || resultCode == Activity.RESULT_OK

    /**
     * With neverEqualPolicy, writing the same value again still notifies readers.
     */
    companion object {
        /** A holder whose every write counts as a change. */
        val statePolicy: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
    }
}

/** Requests focus once the requester's node is attached, trying for about a second. */
suspend fun requestFocusWhenReady(requester: FocusRequester): Boolean {
    // 20 tries 50 ms apart, so about one second in all before this gives up with false.
    repeat(20) {
        // requestFocus throws IllegalStateException while the requester has no attached node. Both
        // that and a refused request (false) are retried after the delay.
        try {
            if (requester.requestFocus(FocusDirection.Enter)) return true
        } catch (e: IllegalStateException) {
            // not attached yet
        }
        delay(50)
    }
    // The callers shown ignore this false, and focus stays where it was.
    return false
}

/** Opens a route; the destinations of the lists and details come with their screens. */
fun openRoute(navController: NavHostController, route: String) {
    // navigate throws IllegalArgumentException for a route the graph has no destination for; the
    // click then does nothing.
    try {
        navController.navigate(route)
    } catch (e: IllegalArgumentException) {
    }
}

/** A series (or an episode of one) opens its series, anything else its movie page. */
fun openDetails(navController: NavHostController, item: MovieItem) {
    // The series id is checked first, so an episode opens its series and not its own page. A blank
    // series id counts as none, and with no id at all nothing opens.
    val seriesId = item.series_id
    if (seriesId != null && seriesId.isNotBlank()) openRoute(navController, "series/$seriesId")
    else if (item.jellyfin_id != null) openRoute(navController, "movie/${item.jellyfin_id}")
}

/**
 * The backdrop when there is one, else the poster; null when neither is set.
 */
private fun imageOf(item: MovieItem) = item.backdrop_url ?: item.poster_url

private fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

/** The player for an item, streamed from the server address, starting where it was left. */
fun playerIntent(context: Context, serverAddress: String, item: MovieItem): Intent =
    Intent().setClassName(context, "com.example.jellyclient2025.ui.screens.VideoPlayerActivity")
        .putExtra("VIDEO_URL", streamUrl(serverAddress, item.jellyfin_id))
        .putExtra("VIDEO_TITLE", item.title ?: "")
        .putExtra("ITEM_ID", item.jellyfin_id)
        .putExtra("VIDEO_DESCRIPTION", item.overview ?: "")
        .putExtra("VIDEO_POSTER", imageOf(item))
        .putExtra("START_POSITION_MS", (item.playback_ticks ?: 0L) / 10_000L)

// ---- row item callbacks: each remembers the focused title for the home screen ----

private fun rememberFocus(row: String): (MovieItem) -> Unit = { FocusMemory.lastFocused["HOME"] = "$row:${it.jellyfin_id}" }

/** 0: trending, 1: popular. */
fun RowFocusCallbacks(kind: Int) = rememberFocus(if (kind == 0) "trending" else "popular")

/** 7: newest movies, 6: newest series. */
fun RowItemCallbacks(kind: Int) = rememberFocus(if (kind == 7) "newest_movies" else "newest_series")

@Suppress("UNUSED_PARAMETER")
fun SeriesRowCallbacks(kind: Int) = rememberFocus("series")

/** A card's key in its row; kinds 0 and 27 are LambdaDispatcher's key bodies (index unused). */
fun ItemKeyLambdas(kind: Int): (MovieItem) -> Any = if (kind == 0 || kind == 27) {
    // A null key falls back to the title, then to the empty string. Keys must be distinct within
    // one row, as LazyRow requires.
    val keyOf = LambdaDispatcher(kind);
    { keyOf.invoke(null, it) ?: it.title ?: "" }
} else {
    { it.jellyfin_id ?: it.title ?: "" }
}

/**
 * E.g. id "abc" gives "popular_abc"; an item with neither id nor title gives "popular_".
 */
@Suppress("UNUSED_PARAMETER")
fun PopularKeyLambdas(kind: Int): (MovieItem) -> Any = { "popular_" + (it.jellyfin_id ?: it.title ?: "") }

/** What a resume card shows: 0 title, 1 subtitle, 2 image, 3 progress (0..1), 4 badge, 5 content description. */
fun CardCallbacks(kind: Int): (MovieItem) -> Any? = { item ->
    when (kind) {
        0 -> item.title ?: ""
        // E.g. year 2020 and runtime 95 give "2020 · 95 Min."; a missing part is left out, and
        // with both missing the text is empty.
        1 -> listOfNotNull(item.year?.toString(), item.runtime?.let { "$it Min." }).joinToString(" · ")
        2 -> imageOf(item)
        // ticks are 100 ns, the runtime is in minutes
        3 -> item.runtime?.takeIf { it > 0 }?.let { ((item.playback_ticks ?: 0L) / (it * 600_000_000.0)).toFloat().coerceIn(0f, 1f) } ?: 0f
        // A title with a non-blank series id shows "Serie"; any other shows its official rating,
        // and the row draws no badge when that is null or blank.
        4 -> if (item.series_id.isNullOrBlank()) item.official_rating else "Serie"
        else -> item.title ?: ""
    }
}

@Suppress("UNUSED_PARAMETER")
fun ItemFocusCallbacks(onItemFocused: (MovieItem) -> Unit, kind: Int) = onItemFocused

@Suppress("UNUSED_PARAMETER")
fun ForYouFocusCallbacks(onItemFocused: (MovieItem) -> Unit, kind: Int) = onItemFocused

/** A long press on a "for you" card opens its menu, where hiding is offered, when hiding is allowed. */
@Suppress("UNUSED_PARAMETER")
fun ForYouItemActions(allowHide: Boolean, onLongPress: (MovieItem) -> Unit, onHide: (MovieItem) -> Unit, kind: Int): (MovieItem) -> Unit =
    { if (allowHide) onLongPress(it) }

// ---- actions ----

/** A resume card's click: the player, from where the title was left. */
@Suppress("UNUSED_PARAMETER")
fun ResumeCardActions(
    scope: CoroutineScope,
    resumeItems: State<List<MovieItem>>,
    controller: HomeController,
    serverAddress: String,
    launcher: ManagedActivityResultLauncher<Intent, Boolean>,
    context: Context,
    profileId: String,
    refreshState: State<Long>
): (MovieItem) -> Unit = { item -> if (item.jellyfin_id != null) launcher.launch(playerIntent(context, serverAddress, item)) }

/** A resume card's menu key: the card counts as focused and its menu opens. */
@Suppress("UNUSED_PARAMETER")
fun ResumeCardActions(
    onItemFocused: (MovieItem) -> Unit,
    onItemLongPress: (MovieItem) -> Unit,
    scope: CoroutineScope,
    resumeItems: State<List<MovieItem>>,
    compactLayout: State<Boolean>,
    controller: HomeController,
    viewModel: HomeViewModel,
    context: Context
): (MovieItem) -> Unit = { onItemFocused(it); onItemLongPress(it) }

/** Back from the player (4): the resume row reloads when the result asks for it. */
@Suppress("UNUSED_PARAMETER")
fun ScopedActions(scope: CoroutineScope, controller: HomeController, viewModel: HomeViewModel, profileId: String, kind: Int): (Boolean) -> Unit =
    { reload ->
        if (reload) {
            // Stamped before the refresh runs, so the stamp is set whether or not the reload then
            // succeeds.
            controller.resumeRefresh.value = System.currentTimeMillis()
            // refreshResume catches its own failures, so this launch never fails on a request
            // error.
            scope.launch { viewModel.refreshResume() }
        }
    }

/** Removing a card from the resume row (3): its progress is reset on the server. */
@Suppress("UNUSED_PARAMETER")
fun ScopedActions(scope: CoroutineScope, controller: HomeController, viewModel: HomeViewModel, context: Context, kind: Int): (MovieItem) -> Unit =
    { item ->
        scope.launch(Dispatchers.Main) {
            try {
                // A title without id makes no request and still shows the removal toast; a request
                // error lands in the catch.
                viewModel.setWatched(item, false)
                toast(context, "Aus \u201eWeiterschauen\u201c entfernt")
            } catch (e: Exception) {
                toast(context, "Konnte nicht entfernt werden")
            }
        }
    }

/** Closing the info overlay (2): focus is to come back to the row it was opened from. */
@Suppress("UNUSED_PARAMETER")
fun ScopedActions(
    restoreAfterOverlay: MutableState<Boolean>,
    infoOverlay: MutableState<InfoOverlay?>,
    overlayRowIndex: MutableIntState,
    overlaySourceIndex: MutableIntState,
    kind: Int
): () -> Unit = {
    infoOverlay.value = null
    overlaySourceIndex.intValue = overlayRowIndex.intValue
    restoreAfterOverlay.value = true
}

/** 0: marks the title watched, 1: resets its progress; both reload the resume row. */
fun WatchStateActions(
    scope: CoroutineScope,
    controller: HomeController,
    movie: MovieItem,
    viewModel: HomeViewModel,
    context: Context,
    kind: Int
): () -> Unit = {
    // the toasts need the main thread, whatever thread the request resumed on
    scope.launch(Dispatchers.Main) {
        try {
            // Kind 0 marks the title watched; any other kind resets its progress.
            viewModel.setWatched(movie, kind == 0)
            // Stamped only after setWatched returned, and that already reloaded the resume row.
            controller.resumeRefresh.value = System.currentTimeMillis()
            toast(context, if (kind == 0) "Als gesehen markiert" else "Fortschritt zur\u00fcckgesetzt")
        } catch (e: Exception) {
            toast(context, "Aktion fehlgeschlagen")
        }
    }
}

/** Opens the info overlay for the title; without a description of its own, the media server's is read. */
fun ShowInfoAction(
    movie: MovieItem,
    noDescription: String,
    scope: CoroutineScope,
    overlaySourceKey: MutableState<Any?>,
    overlayRowIndex: MutableIntState,
    infoOverlay: MutableState<InfoOverlay?>,
    controller: HomeController
): () -> Unit = {
    overlaySourceKey.value = movie.jellyfin_id
    overlayRowIndex.intValue = controller.focusedRowIndex.value
    val id = movie.jellyfin_id ?: ""
    scope.launch {
        // A blank own overview counts as missing. Only then, and only with an id, is the server
        // asked. A null detail or a blank server overview gives noDescription.
        val description = movie.overview?.takeIf { it.isNotBlank() }
            ?: (if (id.isEmpty()) null else AppDataSource().getItemDetail(id)?.overview?.takeIf { it.isNotBlank() })
            ?: noDescription
        // Set after the read, so the overlay opens only once its text is known. The source key and
        // row index were set at the click, so they name the row focused then. The id is "" for a
        // title without one.
        infoOverlay.value = InfoOverlay(id, movie.title ?: "", description)
    }
}

/**
 * Hides a "for you" title through the backend, remembering where focus goes back to in the row.
 * Only a missing login (or a title without id) refuses it: a blank profile id is the default profile.
 */
@Suppress("UNUSED_PARAMETER")
fun HideForYouAction(
    scope: CoroutineScope,
    profileId: String,
    context: Context,
    loggedOutError: String,
    viewModel: HomeViewModel,
    success: String,
    genericError: String,
    forYouItems: State<List<MovieItem>>,
    hiddenItemKey: MutableState<Any?>,
    hiddenItemIndex: MutableIntState
): (MovieItem) -> Unit = { item ->
    if (RetrofitClient.userId.isNullOrBlank()) {
        // A blank user id counts as logged out as well as a null one.
        toast(context, loggedOutError)
    } else if (item.jellyfin_id == null) {
        toast(context, genericError)
    } else {
        // The for-you row's FocusMemory key, "HOME/for_you".
        hiddenItemKey.value = FocusMemory.rowKey("HOME", "for_you")
        // indexOf gives -1 when the item is no longer in the row, and that becomes 0, the first
        // card.
        hiddenItemIndex.intValue = forYouItems.value.indexOf(item).coerceAtLeast(0)
        // BackendActionCoroutine's action 13: the row loses the title at once, then the backend drops it from the
        // feed; the action reports no failure of the request, so the title is hidden from here on
        toast(context, success)
        // Launched in the caller's scope, so cancelling that scope cancels the hide with it.
        scope.launch { BackendActionCoroutine(viewModel, RetrofitClient.userId, item.jellyfin_id, 13).invoke(this) }
    }
}

/** 2 and 1: closing the context menu or the "for you" menu. */
@Suppress("UNUSED_PARAMETER")
fun StateLambdas(menuMovie: MutableState<MovieItem?>, kind: Int): () -> Unit = { menuMovie.value = null }

/** 8: opens the title's series or movie page. */
@Suppress("UNUSED_PARAMETER")
fun PairLambdas(kind: Int, movie: MovieItem, navController: NavHostController): () -> Unit = { openDetails(navController, movie) }

/** 7: hides the "for you" title. */
@Suppress("UNUSED_PARAMETER")
fun PairLambdas(kind: Int, hide: (MovieItem) -> Unit, movie: MovieItem): () -> Unit = { hide(movie) }

@Suppress("UNUSED_PARAMETER")
fun ActionLambdas(action: () -> Unit, kind: Int): () -> Unit = { action() }

@Suppress("UNUSED_PARAMETER")
fun OverlayActions(closeOverlay: () -> Unit, kind: Int): () -> Unit = { closeOverlay() }

/** Enter or the centre key clicks. */
@Suppress("UNUSED_PARAMETER")
fun KeyActionLambdas(onClick: () -> Unit, kind: Int): (KeyEvent) -> Boolean = { event ->
    val select = event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.NumPadEnter
    if (select && event.type == KeyEventType.KeyUp) onClick()
    select
}

@Suppress("UNUSED_PARAMETER")
fun FocusTracking(focused: MutableState<Boolean>, kind: Int): (FocusState) -> Unit = { focused.value = it.isFocused }

/** 10: leaves the app. */
@Suppress("UNUSED_PARAMETER")
fun ActivityLambdas(kind: Int, activity: Activity?): () -> Unit = { activity?.finish() }

/** Back, Enter or the centre key close the info overlay; it keeps every other key from the rows. */
@Suppress("UNUSED_PARAMETER")
fun OverlayKeyHandler(kind: Int, closeOverlay: () -> Unit): (KeyEvent) -> Boolean = { event ->
    val close = event.key == Key.Back || event.key == Key.Enter || event.key == Key.DirectionCenter
    if (close && event.type == KeyEventType.KeyUp) closeOverlay()
    true
}

/**
 * Every change of every event is consumed, so no tap reaches what lies beneath. The loop ends only
 * when the pointer-input coroutine is cancelled.
 */
object PointerHandlers {
    /** Consumes every pointer event, so taps don't pass through. */
    val consumeAll = PointerInputEventHandler {
        awaitPointerEventScope {
            while (true) awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}

/** Whether a key is held on the list (1). */
@Suppress("UNUSED_PARAMETER")
fun KeyStateTracker(kind: Int, keyActive: MutableState<Boolean>): (KeyEvent) -> Boolean = { event ->
    keyActive.value = event.type == KeyEventType.KeyDown
    false
}

/** Back: from the rows to the hero; on the hero, the exit dialog. */
@Suppress("UNUSED_PARAMETER")
fun HeroBackAction(
    controller: HomeController,
    heroFocusRequester: FocusRequester,
    heroVisible: State<Boolean>,
    exitDialogVisible: MutableState<Boolean>,
    kind: Int
): () -> Unit = {
    if (heroVisible.value) exitDialogVisible.value = true else controller.heroVisible.value = true
}

/** A hero title's page. */
@Suppress("UNUSED_PARAMETER")
fun HeroPlayAction(heroItems: List<MovieItem>, controller: HomeController, navController: NavHostController, kind: Int): (MovieItem) -> Unit =
    { openDetails(navController, it) }

/**
 * The dialog is marked hidden before onDismiss runs.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogDismissActions(onDismiss: () -> Unit, dialogVisible: MutableState<Boolean>, kind: Int): () -> Unit = {
    dialogVisible.value = false
    onDismiss()
}

// ---- effects ----

/**
 * 0: the home's first load: the profile's enabled sections (with the resume row when it shows); once
 * they are loaded, PosterPrefetchJob (on the view model's scope) warms the image cache with the rows' posters and the hero's backdrops.
 * 1: the cine row again whenever the screen is resumed for a profile it wasn't loaded for.
 */
@Suppress("UNUSED_PARAMETER")
fun HomeLoadEffect(
    controller: HomeController,
    showResume: Boolean,
    viewModel: HomeViewModel,
    profileIdState: State<String?>,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    val sections = controller.preferences.enabledSections(profileIdState.value ?: "").first()
    viewModel.load(if (showResume) sections + "resume" else sections)
    val sync = viewModel.repository.syncJob
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // Waits for the home sync to finish. With no sync job the prefetch starts at once, from
        // whatever rows are loaded then.
        sync?.join()
        val source = AppDataSource()
        // Read after the sync. rowItems keeps one title per id, and titles without an id share the
        // null key, so only the first of them stays.
        source.posters.value = viewModel.rowItems()
        source.backdrops.value = viewModel.heroItems.value
        // Runs on the view model's scope, so it outlives this effect and ends when the view model
        // is cleared.
        PosterPrefetchJob(controller.preferences.context, false, viewModel.repository, source).run(this)
    }
}

@Suppress("UNUSED_PARAMETER")
fun HomeLoadEffect(
    profileId: String,
    showCine: Boolean,
    viewModel: HomeViewModel,
    lifecycleState: State<Lifecycle.State>,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    val user = RetrofitClient.userId ?: ""
    if (showCine && lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED) && viewModel.repository.cineLoadedFor != user) {
        // Only while resumed, and only when the cine row was loaded for a different user, so
        // coming back as the same user does not reload it.
        viewModel.load(setOf("cine"))
    }
}

/** The info overlay takes focus when it opens. */
@Suppress("UNUSED_PARAMETER")
fun OverlayFocusEffect(completion: Continuation<*>?, requester: FocusRequester, infoOverlay: State<InfoOverlay?>): suspend CoroutineScope.() -> Unit = {
    if (infoOverlay.value != null) requestFocusWhenReady(requester)
}

/** The focused row moves to the top of the list. */
@Suppress("UNUSED_PARAMETER")
fun FocusedRowEffect(
    controller: HomeController,
    showResume: Boolean,
    viewModel: HomeViewModel,
    mainListState: LazyListState,
    focusedRowIndex: State<Int>,
    resumeEnabled: Boolean,
    resumeListState: LazyListState,
    forYouEnabled: Boolean,
    forYouListState: LazyListState,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val index = focusedRowIndex.value
    if (index >= 0 && index < mainListState.layoutInfo.totalItemsCount) mainListState.scrollToItem(index)
}

/** Once the rows are loaded for the resumed screen, the list starts at its top and rows may restore their focus. */
@Suppress("UNUSED_PARAMETER")
fun InitialFocusEffect(
    profileId: String,
    viewModel: HomeViewModel,
    mainListState: LazyListState,
    visibleRows: List<String>,
    lifecycleState: State<Lifecycle.State>,
    enabledSections: State<Set<String>>,
    initialFocusDone: MutableState<Boolean>,
    resumeEnabled: Boolean,
    forYouEnabled: Boolean,
    showCine: Boolean,
    newestMoviesEnabled: Boolean,
    newestSeriesEnabled: Boolean,
    trendingEnabled: Boolean,
    popularEnabled: Boolean,
    seriesEnabled: Boolean,
    showCategories: Boolean,
    showSpecials: Boolean,
    cineItems: State<List<MovieItem>>,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    if (!initialFocusDone.value && visibleRows.isNotEmpty() && lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
        // Suspends until no sync is reported running, and returns at once if none is.
        viewModel.isLoading.first { !it }
        mainListState.scrollToItem(0)
        // Set only after the scroll. A cancelled effect leaves it false, so the next run tries
        // again.
        initialFocusDone.value = true
    }
}

@Suppress("UNUSED_PARAMETER")
fun HeaderFocusEffect(selected: Boolean, requester: FocusRequester, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (selected) requestFocusWhenReady(requester)
}

/** The specials tile last focused on the home screen takes focus again. */
@Suppress("UNUSED_PARAMETER")
fun SpecialsFocusEffect(
    restoreFocus: Boolean,
    rowKey: String,
    specials: List<SpecialCategory>,
    listState: LazyListState,
    itemRequesters: Map<String, FocusRequester>,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val last = FocusMemory.lastFocused["HOME"]
    if (restoreFocus && last != null && last.substringBefore(":") == "specials") {
        // Matched by route, the part after the first colon of "specials:<route>".
        val index = specials.indexOfFirst { it.route == last.substringAfter(":") }
        // A route no longer among the specials restores nothing.
        if (index >= 0) {
            // The tile is scrolled into view first, so its requester has a node to take focus.
            listState.scrollToItem(index)
            itemRequesters[specials[index].route]?.let { requestFocusWhenReady(it) }
        }
    }
}

/** The provider tile last focused on the home screen takes focus again. */
@Suppress("UNUSED_PARAMETER")
fun RowFocusRestoreEffect(
    restoreFocus: Boolean,
    rowKey: String,
    providers: List<ProviderCategory>,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    val last = FocusMemory.lastFocused["HOME"]
    if (restoreFocus && last != null && last.substringBefore(":") == "categories") {
        // Matched by provider id, the part after "categories:". An id no longer among the
        // providers restores nothing.
        providers.firstOrNull { it.id == last.substringAfter(":") }?.let { requestFocusWhenReady(it.focusRequester) }
    }
}

// ---- composables ----

/** A card: image, focus border, title below; the row's requester sits on it when it is the row's focus target. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HomeCard(
    title: String,
    image: String?,
    accentColor: Color,
    width: Dp,
    height: Dp,
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onFocused: () -> Unit,
    overlay: @Composable BoxScope.() -> Unit = {}
) {
    var focused by remember { mutableStateOf(false) }
    Column(Modifier.width(width)) {
        Box(
            modifier.size(width, height)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF24242C))
                .border(3.dp, if (focused) accentColor else Color.Transparent, RoundedCornerShape(8.dp))
                .onFocusChanged {
                    // This flag drives both the border and the title colour.
                    focused = it.isFocused
                    // onFocused runs each time focus is gained, never on loss.
                    if (it.isFocused) onFocused()
                }
                .combinedClickable(onLongClick = onLongClick, onClick = onClick)
        ) {
            AsyncImage(model = image, contentDescription = title, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            overlay()
        }
        Text(
            title,
            modifier = Modifier.padding(top = 6.dp),
            color = if (focused) textPrimaryColor() else textSecondaryColor(),
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A row of cards. The row's focus requester sits on the card last focused in it (when focus is
 * restored), else on the card at initialIndex, so focusing the row lands there.
 */
@Composable
private fun HomeCardRow(
    items: List<MovieItem>,
    listState: LazyListState,
    focusRequester: FocusRequester,
    rowKey: String,
    restoreFocus: Boolean,
    initialIndex: Int,
    itemKey: (MovieItem) -> Any,
    modifier: Modifier = Modifier,
    card: @Composable (index: Int, item: MovieItem, modifier: Modifier, onFocused: () -> Unit) -> Unit
) {
    // With restoreFocus false the remembered index is ignored. E.g. a remembered 7 in a row of 5
    // cards becomes 4, and an empty row gives 0 (lastIndex -1 is raised to 0).
    val target = ((if (restoreFocus) FocusMemory.rowIndex[rowKey] else null) ?: initialIndex).coerceIn(0, maxOf(items.lastIndex, 0))
    // a card out of view has no node for the requester until the row scrolls to it
    LaunchedEffect(rowKey, target) {
        // Index 0 is already at the start. Later targets are scrolled to only when they are not
        // visible.
        if (target > 0 && listState.layoutInfo.visibleItemsInfo.none { it.index == target }) listState.scrollToItem(target)
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys come from itemKey and must be distinct within the row.
        itemsIndexed(items, key = { _, item -> itemKey(item) }) { index, item ->
            card(index, item, if (index == target) Modifier.focusRequester(focusRequester) else Modifier) {
                // Records the card for HomeCardRow's restore the next time the row is built.
                FocusMemory.rowIndex[rowKey] = index
            }
        }
    }
    Spacer(Modifier.height(24.dp))
}

/**
 * A new listKey starts a fresh state at the first card. LazyListState.Saver keeps the scroll
 * position across recreation.
 */
@Composable
private fun rowState(listKey: String): LazyListState = rememberSaveable(listKey, saver = LazyListState.Saver) { LazyListState() }

/** Poster cards (MoviePosterItemContent, HomeBodyFacades.kt); section tells the row's content type. */
@Composable
fun MovieCardRow(
    items: List<MovieItem>,
    section: String,
    listKey: String,
    focusRequester: FocusRequester,
    navController: NavHostController,
    accentColor: Color,
    itemKey: (MovieItem) -> Any,
    restoreFocus: Boolean,
    rowKey: String,
    onItemFocused: (MovieItem) -> Unit
) {
    // E.g. "cine" gives 0, "newest_movies" gives 1, and any other section gives 2.
    val kind = when (section) { "cine" -> 0; "newest_movies" -> 1; else -> 2 }
    // navController must also be a NavigationHost; otherwise the cast throws ClassCastException.
    PosterItemRow(items, kind, rowState(listKey), focusRequester, navController as NavigationHost, accentColor, itemKey, restoreFocus, rowKey, onItemFocused)
}

/** Series posters, with the number of unwatched episodes. */
@Composable
fun SeriesCardRow(
    items: List<MovieItem>,
    listKey: String,
    focusRequester: FocusRequester,
    navController: NavHostController,
    accentColor: Color,
    restoreFocus: Boolean,
    rowKey: String,
    onItemFocused: (MovieItem) -> Unit
) {
    HomeCardRow(items, rowState(listKey), focusRequester, rowKey, restoreFocus, 0, ItemKeyLambdas(0)) { _, item, modifier, onFocused ->
        HomeCard(item.title ?: "", item.poster_url ?: item.backdrop_url, accentColor, 140.dp, 210.dp, modifier,
            { openDetails(navController, item) }, null, { onFocused(); onItemFocused(item) }) {
            // A missing count shows no badge; e.g. 3 shows "3 neu".
            val unwatched = item.unwatchedCount ?: 0
            if (unwatched > 0) {
                Text("$unwatched neu", Modifier.align(Alignment.TopEnd).background(accentColor).padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color.Black, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** Cards numbered by their place in the list; wide shows backdrops instead of posters. */
@Composable
fun RankedMovieRow(
    items: List<MovieItem>,
    listKey: String,
    focusRequester: FocusRequester,
    navController: NavHostController,
    accentColor: Color,
    wide: Boolean,
    restoreFocus: Boolean,
    rowKey: String,
    onItemFocused: (MovieItem) -> Unit
) {
    HomeCardRow(items, rowState(listKey), focusRequester, rowKey, restoreFocus, 0, ItemKeyLambdas(0)) { index, item, modifier, onFocused ->
        HomeCard(item.title ?: "", if (wide) imageOf(item) else item.poster_url ?: item.backdrop_url, accentColor,
            if (wide) 260.dp else 140.dp, if (wide) 146.dp else 210.dp, modifier,
            { openDetails(navController, item) }, null, { onFocused(); onItemFocused(item) }) {
            // Numbered from 1: the first card shows "1".
            Text("${index + 1}", Modifier.align(Alignment.BottomStart).padding(8.dp), color = Color.White,
                fontSize = 40.sp, fontWeight = FontWeight.Black)
        }
    }
}

/** The "for you" posters; a long press opens the title's menu when hiding is allowed. */
@Composable
fun PersonalizedMovieRow(
    items: List<MovieItem>,
    listState: LazyListState,
    focusRequester: FocusRequester,
    navController: NavHostController,
    accentColor: Color,
    allowHide: Boolean,
    restoreFocus: Boolean,
    rowKey: String,
    initialIndex: Int,
    onLongPress: (MovieItem) -> Unit,
    onItemFocused: (MovieItem) -> Unit
) {
    // A null long click means long presses do nothing when hiding isn't allowed.
    HomeCardRow(items, listState, focusRequester, rowKey, restoreFocus, initialIndex, ItemKeyLambdas(0)) { _, item, modifier, onFocused ->
        HomeCard(item.title ?: "", item.poster_url ?: item.backdrop_url, accentColor, 140.dp, 210.dp, modifier,
            { openDetails(navController, item) }, if (allowHide) ({ onLongPress(item) }) else null,
            { onFocused(); onItemFocused(item) })
    }
}

/**
 * The resume row: wide cards with progress; a click plays, a long press opens the menu, the
 * delete key removes the title from the row. A missing badge colour takes the accent colour.
 */
@Composable
fun ContinueWatchingRow(
    modifier: Modifier,
    items: List<MovieItem>,
    listState: LazyListState,
    accentColor: Color,
    itemKey: (MovieItem) -> Any,
    titleOf: (MovieItem) -> Any?,
    subtitleOf: (MovieItem) -> Any?,
    imageOf: (MovieItem) -> Any?,
    progressOf: (MovieItem) -> Any?,
    badgeOf: (MovieItem) -> Any?,
    contentDescriptionOf: (MovieItem) -> Any?,
    titleMaxLines: Int,
    onClick: (MovieItem) -> Unit,
    onMenu: (MovieItem) -> Unit,
    onRemove: (MovieItem) -> Unit,
    badgeColor: Color?,
    onItemFocused: (MovieItem) -> Unit,
    routeKey: String?,
    initialIndex: Int,
    compact: Boolean
) {
    // Without a routeKey the row records under "HOME/resume".
    val rowKey = routeKey ?: FocusMemory.rowKey("HOME", "resume")
    // The row's requester sits on the row (modifier): focusing it lands on the first card shown.
    LaunchedEffect(initialIndex) { if (initialIndex in 1..items.lastIndex) listState.scrollToItem(initialIndex) }
    // The card height is 9/16 of this width: 280 dp gives 157.5 dp, and 220 dp gives 123.75 dp.
    val cardWidth = if (compact) 220.dp else 280.dp
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        itemsIndexed(items, key = { _, item -> itemKey(item) }) { index, item ->
            val removeKey = Modifier.onPreviewKeyEvent {
                val remove = it.key == Key.Delete || it.key == Key.Backspace
                if (remove && it.type == KeyEventType.KeyUp) onRemove(item)
                remove
            }
            // imageOf must give a String or null here; any other type throws ClassCastException.
            HomeCard((contentDescriptionOf(item) ?: "").toString(), imageOf(item) as String?, accentColor, cardWidth, cardWidth * 9 / 16,
                removeKey, { onClick(item) }, { onMenu(item) },
                { FocusMemory.rowIndex[rowKey] = index; onItemFocused(item) }) {
                Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0xAA000000)).padding(8.dp)) {
                    Text((titleOf(item) ?: "").toString(), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                        maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis)
                    val subtitle = subtitleOf(item)?.toString().orEmpty()
                    if (subtitle.isNotEmpty()) Text(subtitle, color = textSecondaryColor(), fontSize = 11.sp, maxLines = 1)
                    Box(Modifier.padding(top = 4.dp).fillMaxWidth().height(3.dp).background(Color(0x55FFFFFF))) {
                        // A progress that isn't a Float draws an empty bar; e.g. 0.25f fills a
                        // quarter. CardCallbacks already keeps it within 0..1.
                        Box(Modifier.fillMaxWidth((progressOf(item) as? Float) ?: 0f).height(3.dp).background(accentColor))
                    }
                }
                val badge = badgeOf(item)?.toString()
                // A null or blank badge draws nothing.
                if (!badge.isNullOrBlank()) {
                    Text(badge, Modifier.align(Alignment.TopEnd).padding(6.dp).background(badgeColor ?: accentColor).padding(horizontal = 6.dp),
                        color = Color.Black, fontSize = 11.sp)
                }
            }
        }
    }
}

/** A wide tile with its image darkened under the title. */
@Composable
private fun HomeTile(title: String, image: String?, accentColor: Color, modifier: Modifier, onClick: () -> Unit, onFocused: () -> Unit) {
    // The card's own title stays empty, because the title is drawn over the image instead.
    HomeCard("", image, accentColor, 240.dp, 135.dp, modifier, onClick, null, onFocused) {
        Box(Modifier.fillMaxSize().background(Color(0x88000000)), contentAlignment = Alignment.Center) {
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The provider tiles; each opens its provider's list. */
@Composable
fun ProviderTiles(providers: List<ProviderCategory>, accentColor: Color, navController: NavHostController) {
    // Each tile carries its provider's own requester, which RowFocusRestoreEffect focuses.
    for (provider in providers) {
        HomeTile(provider.title, provider.imageUrl, accentColor, Modifier.focusRequester(provider.focusRequester),
            { openRoute(navController, provider.route) }, { FocusMemory.lastFocused["HOME"] = "categories:${provider.id}" })
    }
}

/** The specials row's tiles; the first carries the row's requester, each its own for coming back to it. */
@Suppress("UNUSED_PARAMETER")
fun SpecialsRowContent(
    specials: List<SpecialCategory>,
    focusRequester: FocusRequester,
    itemRequesters: HashMap<String, FocusRequester>,
    scope: CoroutineScope,
    accentColor: Color,
    navController: NavHostController,
    listState: LazyListState
): LazyListScope.() -> Unit = {
    itemsIndexed(specials, key = { _, special -> special.route }) { index, special ->
        val requester = itemRequesters.getOrPut(special.route) { FocusRequester() }
        // Only the first tile carries the row's requester. Each tile also keeps its own requester
        // per route in itemRequesters, so it stays the same across recompositions and
        // SpecialsFocusEffect finds it.
        val first = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
        HomeTile(special.title, special.imageUrl, accentColor, first.focusRequester(requester),
            { openRoute(navController, special.route) }, { FocusMemory.lastFocused["HOME"] = "specials:${special.route}" })
    }
}

/** A small spinner beside the resume row's header while the rows reload. */
@Composable
fun FollowUpLoadingHint(accentColor: Color) {
    Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(14.dp), color = accentColor, strokeWidth = 2.dp)
        Text("Wird aktualisiert\u2026", Modifier.padding(start = 8.dp), color = textSecondaryColor(), fontSize = 12.sp)
    }
}

/** A dialog button: filled with its colour while focused; a critical one reads red otherwise. */
@Composable
private fun DialogButton(label: String, focusColor: Color, critical: Boolean, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    // Enter and the centre key click on key up, and are consumed both down and up.
    Box(
        modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (focused) focusColor else Color(0xFF2A2A32))
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent(KeyActionLambdas(onClick, 0))
            .focusable()
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        // Black on the focus colour while focused; otherwise red for a critical entry, white for
        // the rest.
        Text(label, color = if (focused) Color.Black else if (critical) Color(0xFFFF6B6B) else Color.White, fontWeight = FontWeight.SemiBold)
    }
}

/** A title's menu: one button per action; choosing one runs it and closes the menu. */
@Composable
fun ActionMenuDialog(title: String?, subtitle: String, actions: List<MenuAction>, onDismiss: () -> Unit) {
    val first = remember { FocusRequester() }
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.width(420.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFF1A1A1A)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title ?: "", color = textPrimaryColor(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = textSecondaryColor(), fontSize = 14.sp)
            Spacer(Modifier.height(6.dp))
            actions.forEachIndexed { index, action ->
                DialogButton(action.label, Color(action.focusColor.toULong()), action.isCritical,
                    if (index == 0) Modifier.focusRequester(first) else Modifier) {
                    // The action runs before the menu closes.
                    action.action.invoke()
                    onDismiss()
                }
            }
        }
    }
    // With no actions the requester never gets a node, and the tries run out after about a second.
    LaunchedEffect(Unit) { requestFocusWhenReady(first) }
}

/** The exit question; it fades in once shown, with the cancel button focused. */
@Composable
fun ExitDialogContent(
    onDismiss: () -> Unit,
    dialogVisible: MutableState<Boolean>,
    confirmFocus: FocusRequester,
    cancelFocus: FocusRequester,
    onConfirmExit: () -> Unit
) {
    LaunchedEffect(Unit) {
        // Set here, once the content is composed, not when the dialog is asked for.
        dialogVisible.value = true
        // Cancel gets focus first, so an immediate OK cancels rather than exits.
        requestFocusWhenReady(cancelFocus)
    }
    Column(Modifier.width(420.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFF1A1A1A)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("App beenden?", color = textPrimaryColor(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("M\u00f6chtest du die App wirklich verlassen?", color = textSecondaryColor(), fontSize = 14.sp)
        Spacer(Modifier.height(6.dp))
        DialogButton("Beenden", Color(0xFFFF6B6B), true, Modifier.focusRequester(confirmFocus), onConfirmExit)
        DialogButton("Abbrechen", Color.White, false, Modifier.focusRequester(cancelFocus), DialogDismissActions(onDismiss, dialogVisible, 0))
    }
}

/**
 * The hero: a featured title's backdrop with title and overview; Left and Right step through the
 * titles, Enter opens the shown one, Down (or focus moving away) goes on to the rows.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HeroOverlay(items: List<MovieItem>, preferences: UserPreferences, accentColor: Color, onDismiss: () -> Unit, onPlay: (MovieItem) -> Unit) {
    // The index goes back to 0 whenever the items list changes.
    val index = remember(items) { mutableIntStateOf(0) }
    // items must not be empty. The modulo keeps the index in range, e.g. index 5 of 4 titles shows
    // title 1.
    val item = items[index.intValue % items.size]
    val requester = remember { FocusRequester() }
    var hadFocus by remember { mutableStateOf(false) }
    // Read once, at first composition, before the hero takes focus.
    val lastFocused = remember { FocusMemory.lastFocused["HOME"] }
    LaunchedEffect(Unit) { requestFocusWhenReady(requester) }
    Box(
        Modifier.fillMaxSize()
            .background(homeBackground())
            .focusRequester(requester)
            .onFocusChanged {
                if (it.isFocused) {
                    hadFocus = true
                    // a row the window's first focus reached before the hero took it was not chosen
                    if (lastFocused == null) FocusMemory.lastFocused.remove("HOME") else FocusMemory.lastFocused["HOME"] = lastFocused
                } else if (hadFocus) {
                    // Only a loss after a gain dismisses, so not having had focus yet doesn't.
                    hadFocus = false
                    onDismiss()
                }
            }
            .onPreviewKeyEvent {
                when {
                    // Keys act on KeyDown; everything else passes on.
                    it.type != KeyEventType.KeyDown -> false
                    it.key == Key.DirectionDown -> { onDismiss(); true }
                    // E.g. with 4 titles, Right from 3 goes to 0.
                    it.key == Key.DirectionRight -> { index.intValue = (index.intValue + 1) % items.size; true }
                    // Adding size before the modulo keeps it non-negative: Left from 0 with 4
                    // titles gives (0 + 4 - 1) % 4 = 3.
                    it.key == Key.DirectionLeft -> { index.intValue = (index.intValue + items.size - 1) % items.size; true }
                    it.key == Key.Enter || it.key == Key.DirectionCenter -> { onPlay(item); true }
                    else -> false
                }
            }
            .focusable()
    ) {
        AsyncImage(model = imageOf(item), contentDescription = item.title, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        Box(Modifier.fillMaxSize().background(Color(0x99000000)))
        Column(Modifier.align(Alignment.BottomStart).padding(48.dp).width(640.dp)) {
            Text(item.title ?: "", color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Bold)
            val facts = listOfNotNull(item.year?.toString(), item.official_rating, item.runtime?.let { "$it Min." }).joinToString("  \u00b7  ")
            if (facts.isNotEmpty()) Text(facts, Modifier.padding(top = 6.dp), color = accentColor, fontSize = 14.sp)
            Text(item.overview ?: "", Modifier.padding(top = 12.dp), color = textPrimaryColor().copy(alpha = 0.85f), fontSize = 15.sp,
                maxLines = 3, overflow = TextOverflow.Ellipsis)
            Text("OK: Details  \u00b7  \u2190 \u2192: Weitere Titel  \u00b7  \u2193: Zu den Reihen", Modifier.padding(top = 16.dp), color = textSecondaryColor(), fontSize = 12.sp)
        }
    }
}

/**
 * The home screen's keys: after the info overlay closed, the next key brings focus back to its
 * row; Up on the first row goes back to the hero; the Home key goes back to the top
 * (HomeScreenLoader: rows restore no remembered focus until it is done).
 */
@Suppress("UNUSED_PARAMETER")
fun HomeKeyHandler(
    closeOverlay: () -> Unit,
    scrollToTop: () -> Unit,
    controller: HomeController,
    mainListState: LazyListState,
    scope: CoroutineScope,
    restoreAfterOverlay: MutableState<Boolean>,
    infoOverlay: State<InfoOverlay?>,
    exitDialogVisible: State<Boolean>,
    heroVisible: State<Boolean>,
    visibleRows: List<String>,
    initialFocusDone: MutableState<Boolean>,
    resumeEnabled: Boolean,
    resumeListState: LazyListState,
    forYouEnabled: Boolean,
    forYouListState: LazyListState,
    vararg rowFocusRequesters: FocusRequester
): (KeyEvent) -> Boolean = handler@{ event ->
    if (event.type != KeyEventType.KeyDown || infoOverlay.value != null || exitDialogVisible.value || heroVisible.value) {
        // Only KeyDown, and only while no overlay, exit dialog or hero holds the keys.
        return@handler false
    }
    // The first key after the overlay closed is consumed; it only asks for focus back on its row.
    // indexOf gives -1, no row, when that row is no longer visible.
    if (restoreAfterOverlay.value) {
        restoreAfterOverlay.value = false
        controller.pendingFocusRow.value = visibleRows.indexOf(controller.focusedRow)
        return@handler true
    }
    when (event.key) {
        // Up goes to the hero only from the first visible row; on other rows it passes on to the
        // list.
        Key.DirectionUp -> if (controller.focusedRow != null && controller.focusedRow == visibleRows.firstOrNull()) {
            controller.heroVisible.value = true
            true
        } else false
        Key.MoveHome -> {
            // At least ten requesters are needed; with fewer, the launched load fails with
            // IndexOutOfBoundsException.
            val focus = rowFocusRequesters.map { fb1(it) }
            scope.launch {
                // Launched, so the key is consumed at once and the load runs afterwards.
                HomeScreenLoader(
                    scope, y92(mainListState), visibleRows, TxState(initialFocusDone), resumeEnabled, y92(resumeListState),
                    forYouEnabled, y92(forYouListState), focus[0], focus[1], focus[2], focus[3], focus[4], focus[5], focus[6],
                    focus[7], focus[8], focus[9]
                ).load()
            }
            true
        }
        else -> false
    }
}
