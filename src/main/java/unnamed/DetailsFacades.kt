package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.BackendActor
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

// Names of the details, actor and search files.

/**
 * One episode card of a series' episode row (EpisodeRowContent builds it): the picture ([imageUrl],
 * loaded again when [imageVersion] changes), "E<number>" with the title, [detailsLine] when
 * [showDetails], and a "Gesehen" badge when [watched]. Left and right move focus to the
 * neighbouring card through [moveTo] (within the [count] cards), OK opens the episode, the menu
 * key marks it watched, or resets it when it is already watched.
 */
@Composable
fun EpisodeRow(
    imageUrl: String, detailsLine: String, imageVersion: Long, episodeNumber: Int, watched: Boolean,
    title: String?, index: Int, count: Int, moveTo: (Int) -> Unit, modifier: Modifier,
    onClick: () -> Unit, onMarkSeen: () -> Unit, onReset: () -> Unit, showDetails: Boolean,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier.onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Only KeyDown is handled. Key-up events fall through to other handlers.
                when (event.key) {
                    // Consumed only when a move happens. At the first card, left is not consumed
                    // and default focus handling takes it.
                    Key.DirectionLeft -> (index > 0).also { if (it) moveTo(index - 1) }
                    // With count 5, right at index 4 is not consumed.
                    Key.DirectionRight -> (index < count - 1).also { if (it) moveTo(index + 1) }
                    // Menu is always consumed and toggles between marking seen and resetting.
                    Key.Menu -> true.also { if (watched) onReset() else onMarkSeen() }
                    else -> false
                }
            }
            .clip(shape).border(2.dp, if (focused) Color.White else Color.Transparent, shape)
            .background(Color(0xFF1E1E1E)).clickable(onClick = onClick)
    ) {
        // A new imageVersion discards the AsyncImage and its state, so the same URL loads again.
        key(imageVersion) {
            AsyncImage(imageUrl, title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Column(Modifier.align(Alignment.BottomStart).background(Color(0xAA000000)).padding(6.dp)) {
            // A null title gives just "E3". Otherwise the line reads "E3 · Title".
            Text(listOfNotNull("E$episodeNumber", title).joinToString(" · "), color = Color.White, fontSize = 14.sp, maxLines = 1)
            // An empty details line shows nothing, even with showDetails on.
            if (showDetails && detailsLine.isNotEmpty()) Text(detailsLine, color = Color.LightGray, fontSize = 12.sp, maxLines = 2)
        }
        if (watched) {
            Text("Gesehen", color = Color.White, fontSize = 12.sp,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).background(Color(0xFF2E7D32), shape).padding(4.dp, 2.dp))
        }
    }
}

/** What a search asks the backend for: movies and series, movies only, or series only. */
enum class QueryMode(val type: String) { DEFAULT("all"), MOVIES("movie"), TV("series") }

/**
 * The search's store: the titles ([results]) and [actors] of the last query ([lastQuery]) from the
 * backend's search, filtered by the tab in [filters], and the recent queries (newest first, at most
 * ten) kept in [database].
 */
class SearchStore(val database: DataStore<Preferences>) {
    val api: BackendApi get() = BackendRetrofitClient.api
    val filters = SearchFilters()
    val results = MutableStateFlow<List<MovieItem>>(emptyList())
    val actors = MutableStateFlow<List<BackendActor>>(emptyList())
    var lastQuery: String? = null

    /** Searches [query] with [mode]'s tab: BackendTaskContinuation's search (its default case). */
    suspend fun applyQuery(query: String, mode: QueryMode) {
        // The tab is set before the search, so the search runs with it.
        filters.tab.value = mode.type
        BackendTaskContinuation(this, query, SEARCH).invoke(null)
    }

    /**
     * Newest first, with an earlier copy moved to the front, keeping at most 10. For [a, b, c],
     * saving b gives [b, a, c].
     */
    suspend fun saveQuery(query: String) = database.edit { it[HISTORY] = (listOf(query) + history(it).filter { q -> q != query }).take(10).joinToString("\n") }

    /**
     * Removes every entry equal to query.
     */
    suspend fun deleteQuery(query: String) = database.edit { it[HISTORY] = history(it).filter { q -> q != query }.joinToString("\n") }

    /**
     * Empty segments are dropped, so a missing key and blank lines both give no entries.
     */
    fun history(prefs: Preferences): List<String> = prefs[HISTORY]?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList()

    private companion object {
        /** BackendTaskContinuation's search: any index past its 29 cases. */
        const val SEARCH = 29
        // The stored key name. Renaming it leaves the existing history unread.
        val HISTORY = stringPreferencesKey("search_history")
    }
}

/** The search's owner (SearchSuspendTask runs on it). */
class LongFormatter(val store: SearchStore)

/** The context a store's query runs in: the data store's IO context. */
object StoreContexts {
    @JvmStatic fun of(database: DataStore<Preferences>): CoroutineContext = StoreDispatchers.of(database)
}

/** A query typed to the end: recorded in the recent queries, then searched; [mode] 0 searches movies and series, 1 movies only. */
class StoreQueryTask(private val store: SearchStore, private val query: String, private val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Recorded first, so the query stays in the recent list even if the search fails.
        store.saveQuery(query)
        // Any mode other than 0 searches movies only. This task never picks TV.
        store.applyQuery(query, if (mode == 0) QueryMode.DEFAULT else QueryMode.MOVIES)
    }
}
