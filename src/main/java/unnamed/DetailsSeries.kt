package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.EpisodeItem
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.SeriesFullDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The series details list's names (SeriesDetailsTabs builds it).

/** A state the Java bodies only read. */
interface ReadableState<out T> : ValueState<T>

/** The scope the details screen's jobs run in. */
interface CoroutineHost : CoroutineScope

/** The image loader the details screen's pictures load through (Coil's). */
interface ImageLoaderHandle : coil3.ImageLoader

/** The launcher that starts the player for a result (the trailer and episodes): the activity's own. */
class ItemListener(@JvmField val real: ActivityResultLauncher<Intent>) : ActivityResultLauncher<Intent>() {
    /**
     * Every member forwards to [real]: the contract, launches and unregistering are the activity
     * launcher's own, so unregistering this wrapper unregisters that launcher too.
     */
    override val contract: ActivityResultContract<Intent, *> get() = real.contract
    override fun launch(input: Intent, options: ActivityOptionsCompat?) = real.launch(input, options)
    override fun unregister() = real.unregister()
}

/** A lazy list's scope as the series details list fills it; [addItem] adds one item of a content type. */
class ComposeScope(@JvmField val real: LazyListScope) : LazyListScope by real {
    /** items(count, key, contentType, itemContent) with a Java body as the item content. */
    @Suppress("UNCHECKED_CAST")
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
        real.items(count, key, contentType) { index ->
            if (itemContent is ComposableLambda) itemContent.invoke(this, index, currentComposer, 0)
            else (itemContent as @Composable LazyItemScope.(Int) -> Unit)(index)
        }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun addItem(scope: ComposeScope, type: Any?, content: Any, defaults: Int) =
            scope.item(contentType = type) {
                // A ComposableLambda is called directly with the current composer and changed 0,
                // so no argument counts as unchanged. Any other value must be a composable lambda
                // with a LazyItemScope receiver, or the cast throws.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as @Composable LazyItemScope.() -> Unit)()
            }
    }
}

/** The content type of one of the list's fixed items (header 15, footer 16, tabs 17, seasons 18, cast 19, similar 20). */
data class ContentKey(val id: Int)

/** The episode items' content type: none, as for list items without one. */
class EpisodeProvider(@Suppress("unused") private val index: Int, @Suppress("unused") private val items: List<*>) : (Int) -> Any? {
    /**
     * Null for every index: all episode items share the default content type, so they can reuse
     * each other's compositions but never those of the fixed items with a ContentKey.
     */
    override fun invoke(p1: Int): Any? = null
}

object EmptyListValue : List<Nothing> by emptyList()

object CollectionHelpers {
    /**
     * Null when [index] is out of range.
     */
    @JvmStatic fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic fun firstItem(list: List<*>): Any? = list.first()
}

/** A Java-style item body (scope, composer, changed) running [body] on the real composer. */
abstract class ItemBody : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only [p2] is used, and it must be a Composer. The scope and changed arguments are
        // ignored, and the result is always Unit.
        runOn(p2 as androidx.compose.runtime.Composer) { Content() }
        return Unit
    }

    @Composable abstract fun Content()
}

/** The header: backdrop, title, year and genres, overview; a spinner while [isLoading]. */
class SeriesHeaderContent(
    host: CoroutineHost?, seriesId: String?, theme: Any?, serverUrl: String?, navigationAction: Any?, weight: Float?,
    private val refreshKey: Long, private val isLoading: Boolean, showHeader: Boolean, detailsState: Any?, episodesState: Any?,
    jellyfinId: String?, context: Any?, imageLoader: Any?, callbacks: Any?, scrollState: Any?, language: String?,
    private val results: MutableState2<SeriesFullDetailsResponse?>, sortOrder: String?, episodeFilter: Any?, listener: Any?,
    loadingState: Any?, selectedSeason: Any?, seasonsState: Any?, castState: Any?, similarState: Any?, episodeSelector: Any?,
    colorSchemeState: Any?, onNavigate: Any?, selectedTab: Any?, seasonsData: Any?, seasonDetails: Any?, selectionHandler: Any?, castData: Any?,
) : ItemBody() {
    @Composable
    override fun Content() {
        // Null until the details load, which gives no backdrop, an empty title and no facts.
        val series = results.value
        Column(Modifier.fillMaxWidth().padding(32.dp, 24.dp)) {
            series?.backdrop_url?.let {
                // The ?v= query changes with [refreshKey], so a new key gives a new URL and the
                // backdrop is fetched again instead of taken from the cache. With key 3, "b.jpg"
                // loads as "b.jpg?v=3".
                AsyncImage("$it?v=$refreshKey", series.title, Modifier.fillMaxWidth().height(220.dp), contentScale = ContentScale.Crop)
            }
            Text(series?.title.orEmpty(), color = Color.White, fontSize = 32.sp)
            // An empty genre list is dropped rather than joined to "". Year 2019 with Drama and
            // Crime gives "2019 · Drama, Crime"; with no genres it gives just "2019".
            val facts = listOfNotNull(series?.year?.toString(), series?.genres?.map { it.name }?.takeIf { it.isNotEmpty() }?.joinToString(", "))
            if (facts.isNotEmpty()) Text(facts.joinToString(" · "), color = Color.LightGray, fontSize = 14.sp)
            series?.overview?.let { Text(it, color = Color.White, fontSize = 16.sp, modifier = Modifier.padding(top = 8.dp)) }
            if (isLoading) CircularProgressIndicator(Modifier.padding(top = 8.dp))
        }
    }
}

/** A focusable chip; focusing or clicking it selects it. */
@Composable
private fun Chip(label: String, selected: Boolean, onSelect: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(20.dp)
    // Selection follows focus: moving D-pad focus onto a chip selects it without a click.
    Text(label, color = if (selected) Color.Black else Color.White, fontSize = 16.sp,
        modifier = Modifier.onFocusChanged { focused = it.isFocused; if (it.isFocused) onSelect() }
            .border(2.dp, if (focused) Color.White else Color.Transparent, shape)
            .background(if (selected) Color.White else Color(0xFF333333), shape)
            .clickable(onClick = onSelect).padding(16.dp, 8.dp))
}

/** The tab row: one chip per section label in [tabs]; the chosen one's index goes to [tabIndex]. */
class TabParams(private val tabs: List<String>, private val tabIndex: IntStateHolder, @Suppress("unused") private val refreshKey: Long) : ItemBody() {
    @Composable
    override fun Content() {
        Row(Modifier.padding(32.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // A chip's index in [tabs] is the value written to [tabIndex], so the label order
            // fixes the tab numbers.
            tabs.forEachIndexed { i, label -> Chip(label, tabIndex.intValue == i) { tabIndex.intValue = i } }
        }
    }
}

/** The "Staffeln" tab: one chip per season of [results]; the chosen season's number goes to [selectedSeason]. */
class SeasonParams(
    private val results: MutableState2<SeriesFullDetailsResponse?>, detailsState: Any?, seasonSelector: Any?, callbacks: Any?,
    scrollState: Any?, onNavigate: Any?, sortOrder: String?, jellyfinId: String?, selectedTab: Any?, context: Any?,
    seriesName: String?, seriesOverview: String?, refreshKey: Long, private val selectedSeason: IntStateHolder,
    loadingState: Any?, seasonsState: Any?, episodeState: Any?, similarState: Any?,
) : ItemBody() {
    @Composable
    override fun Content() {
        Row(Modifier.padding(32.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Null seasons give no chips. Selection is by season_number, so seasons sharing a
            // number are all marked selected at once.
            results.value?.seasons.orEmpty().forEach { season ->
                Chip(season.title ?: "Staffel ${season.season_number}", selectedSeason.intValue == season.season_number) {
                    selectedSeason.intValue = season.season_number
                }
            }
        }
    }
}

/** The "Ähnliche Serien" tab: a row of the similar series; a click opens one's details. */
class SimilarParams(
    private val similar: MutableState2<List<MovieItem>>, private val refreshKey: Long, tabName: String?, showHeader: Boolean,
    private val navigation: NavigationHost, followState: Any?,
) : ItemBody() {
    @Composable
    override fun Content() {
        LazyRow(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(similar.value) { _, item ->
                Column(Modifier.width(140.dp).clickable { navigation.navigate("movie/" + Uri.encode(item.jellyfin_id.orEmpty())) }) {
                    AsyncImage(item.poster_url?.let { "$it?v=$refreshKey" }, item.title, Modifier.fillMaxWidth().aspectRatio(2f / 3f), contentScale = ContentScale.Crop)
                    Text(item.title.orEmpty(), color = Color.White, fontSize = 14.sp, maxLines = 1)
                }
            }
        }
    }
}

/**
 * One episode card of the chosen season, drawn by EpisodeRowContent: still, "E<number>" and title,
 * runtime and overview, "Gesehen" when watched. OK or a click starts the player on it through the
 * page's [listener], with the season's [episodes] as its playlist; the menu key marks it watched on
 * the media server, or resets it when watched (MarkSeenAction), and the page's [rest] watchedState
 * keeps the server's played state after it by id. The page's map ([cachedImages]) holds the cards'
 * focus requesters.
 */
class EpisodeItemContent(
    private val episodes: List<EpisodeItem>, private val showHeader: Boolean, jellyfinId: String?, private val cachedImages: Any?, fallbackState: Any?,
    items: List<*>, private val refreshKey: Long, seasonSelector: Any?, posterPath: String?, scrollState: Any?, onNavigate: Any?,
    sortOrder: String?, private val callbacks: Any?, selectedTab: Any?, private val context: Context?, backdropPath: String?, logoPath: String?,
    detailsState: Any?, episodesState: Any?, imageLoader: Any?, language: String?, resultsState: Any?, episodeFilter: Any?,
    private val listener: ItemListener?, vararg rest: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * This is the fourth of [rest]. When it is missing or not a state it is null, and marking an
     * episode then leaves the cards' watched marks as they were.
     */
    @Suppress("UNCHECKED_CAST")
    private val watchedState = rest.getOrNull(3) as? MutableState2<Any?>

    /** Starts where the episode was left: the media server's resume point, as the movie page's details give it. */
    private fun play(scope: CoroutineScope, source: AppDataSource, episode: EpisodeItem) {
        // Without a context nothing is launched.
        val context = context ?: return
        scope.launch {
            // A failure fetching the details only loses the resume point; the episode still plays,
            // with null ticks.
            val ticks = try { source.fetchItemDetails(streamId(episode)).userData?.playbackPositionTicks } catch (e: Exception) { null }
            val item = MovieItem(jellyfin_id = streamId(episode), title = episodeName(episode), overview = episode.overview,
                poster_url = episode.still_url, playback_ticks = ticks)
            val server = Config.serverUrl
            // The playlist is the whole season in list order, with ids and names matched by
            // position. The server URL is read at launch time.
            listener?.launch(playlistExtras(playerIntent(context, server, item), server, episodes.map(::streamId), episodes.map(::episodeName)))
        }
    }

    /** Mode 0 marks the episode watched, 1 resets it; then the page notes the server's played state. */
    private fun mark(scope: CoroutineScope, source: AppDataSource, rows: MovieRepository, id: String, mode: Int) {
        val context = context ?: return
        scope.launch {
            try {
                // The played flag is read back from the server after the action, so the card shows
                // the server's state rather than the mode asked for.
                MarkSeenAction(source, rows, id, context, mode).invoke(this)
                // Without user data the map is left as it was.
                val played = source.fetchItemDetails(id).userData?.played ?: return@launch
                // A new map is stored instead of changing the old one, so the state sees a new
                // value. A value that is not a map counts as empty.
                watchedState?.let { it.value = (it.value as? Map<*, *>).orEmpty() + (id to played) }
            } catch (e: Exception) {
                // the server can't be reached: the card keeps its state
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 is the LazyItemScope, p2 the index and p3 the Composer; other types throw
        // ClassCastException.
        runOn(p3 as androidx.compose.runtime.Composer) {
            // viewModel gives back the owner's existing instance, so all cards share one
            // AppDataSource and one MovieRepository.
            val source: AppDataSource = viewModel { AppDataSource() }
            val rows: MovieRepository = viewModel { MovieRepository() }
            val scope = rememberCoroutineScope()
            // Jobs run in [callbacks] when it is a scope. Otherwise they run in this card's
            // remembered scope, which is cancelled when the card leaves the composition, ending a
            // pending play or mark with it.
            val jobs = callbacks as? CoroutineScope ?: scope
            val list = LocalSeriesList.current
            // Rebuilt whenever the list or the number of episodes changes.
            val scroll = remember(list, episodes.size) { EpisodeScrollState(list, episodes.size) }
            // The page's map keeps each card's focus requester across the list. Without one, a
            // HashMap is kept for this card alone.
            val requesters = remember(cachedImages) { cachedImages as? MutableMap<Int, FocusRequester> ?: HashMap() }
            val watched = (watchedState?.value as? Map<*, *>).orEmpty()
            // An empty stream id gives no key, and a missing episode number shows as 0.
            EpisodeRowContent(episodes, { streamId(it).ifEmpty { null } },
                { listOfNotNull(it.runtime?.let { m -> "$m Min." }, it.overview).joinToString(" · ") },
                { watched[streamId(it)] == true }, { it.episode_number ?: 0 }, { it.title }, episodes, {}, { _, _ -> },
                refreshKey, scope, scroll, requesters, { id -> episodes.firstOrNull { streamId(it) == id }?.let { play(jobs, source, it) } },
                { mark(jobs, source, rows, it, 0) }, { mark(jobs, source, rows, it, 1) }, showHeader, { it.still_url },
            ).invoke(p1 as LazyItemScope, p2 as Int)
        }
        return Unit
    }
}
