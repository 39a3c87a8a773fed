package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.NewestItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// The superhero list's screen (AppUiUtils.renderSuperheroGrid, "superhero_grid"): its view model, the
// selected movie's header, and the grid's state, effect and item lambdas.

/**
 * The superhero list's view model: it loads the backend's superhero movies as it is made
 * (MovieCategoryContinuation's superhero body, kind 14); [c] the movies as the screen reads them.
 */
class xm4 : SpecialListModel(14) {
    /**
     * The same flow as [movies], exposed under the name the screen reads.
     */
    @JvmField val c: StateFlow<List<MovieItem>> = movies
}

/** The name MovieCategoryContinuation's superhero body casts its state to. */
typealias SuperheroViewModel = xm4

/** The grid screens' column count: the cards of at least [minCardWidth] dp that fit the screen's width, 1 to [maxColumns]. */
internal fun gridColumns(screenWidth: Float, horizontalPadding: Float, spacing: Float, minCardWidth: Float, maxColumns: Int): Int =
    ((screenWidth - 2 * horizontalPadding + spacing) / (minCardWidth + spacing)).toInt().coerceIn(1, maxColumns)

/** The selected movie's header: its backdrop under a shade, title, year, genres and rating, and overview; nothing selected keeps the space. */
@Composable
fun SelectedMovieHeader(item: NewestItem?, modifier: Modifier) {
    // The height is fixed, so the grid below doesn't move when the selection goes from none to a
    // movie.
    Box(modifier.height(220.dp)) {
        if (item == null) return@Box
        // The backdrop is preferred; the poster is shown only when the backdrop URL is null.
        AsyncImage(item.backdrop_url ?: item.poster_url, item.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // Shades from the background colour at the left to clear, so the text over the image's
        // left side stays readable.
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(homeBackground(), Color.Transparent))))
        Column(Modifier.align(Alignment.CenterStart).fillMaxWidth(0.55f).padding(horizontal = 32.dp)) {
            Text(item.title.orEmpty(), color = textPrimaryColor(), fontSize = 28.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val rating = item.imdb_rating?.let { "IMDb $it" }
            // A null year, empty genres or missing rating is left out, e.g. "2008 · Action, Drama
            // · IMDb 7.9".
            val facts = listOfNotNull(item.year?.toString(), item.genres?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name }, rating)
            // With no facts at all the line is left out, not shown empty.
            if (facts.isNotEmpty()) Text(facts.joinToString(" \u00b7 "), color = textSecondaryColor(), fontSize = 14.sp)
            item.overview?.let { Text(it, color = textPrimaryColor(), fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis) }
        }
    }
}

/** The grid screens' remembered-state factories; form 4 is the superhero grid's focused index, starting at the first card. */
class StateFactoryLambdas(@Suppress("unused") private val form: Int) : ef1 {
    /**
     * Each call makes a fresh state starting at 0, the first card's index.
     */
    override fun invoke(): Any? = y85.C(0)
}

/**
 * The superhero grid's effect when its movie count changes (form 5): with movies loaded, the focused
 * index is kept inside the list, its movie becomes the selected one if none is, and the grid scrolls
 * to it; while this runs ([restoring]) the cards' focus leaves the index alone. [headerFocus] and
 * [focusRequesters] are handed on by the screen; the cards take focus themselves (GridItemsLambdas).
 */
class GridSyncLambdas(
    private val gridState: k72, @Suppress("unused") private val focusRequesters: Map<*, *>, @Suppress("unused") private val headerFocus: fb1,
    private val movies: tx2<Any?>, private val restoring: tx2<Any?>, private val focusedIndex: tx2<Any?>,
    private val selectedMovie: tx2<Any?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("unused") private val form: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = movies.value as List<*>
        // With no movies the focused index and selection are left as they are until movies arrive.
        if (list.isEmpty()) return
        // Set before the scroll so cards gaining focus while it runs don't overwrite the index or
        // selection; the finally clears it even if the scroll is cancelled.
        restoring.value = true
        try {
            // Keeps the index inside a shorter list: 12 with 5 movies becomes 4.
            val index = (focusedIndex.value as Int).coerceIn(0, list.size - 1)
            focusedIndex.value = index
            // A selection already made is kept; only an empty one takes the focused movie.
            if (selectedMovie.value == null) selectedMovie.value = list[index]
            gridState.real.scrollToItem(index)
        } finally {
            restoring.value = false
        }
    }
}

/**
 * The superhero grid's content (form 5): each movie a poster card with its focus requester (kept by
 * index); a focused card becomes the selected movie and the focused index, a click opens its
 * details. The card at the focused index takes focus once as the grid first shows ([focusDone]).
 * [headerFocus], [scope] and [gridState] are handed on unused: the grid brings a focused card into view itself.
 */
class GridItemsLambdas(
    private val movies: tx2<Any?>, private val focusRequesters: MutableMap<Any?, Any?>, @Suppress("unused") private val headerFocus: fb1,
    private val focusedIndex: tx2<Any?>, private val columns: Int, @Suppress("unused") private val scope: CoroutineScope,
    private val accentColor: Long, private val navController: NavigationHost, private val selectedMovie: tx2<Any?>,
    private val restoring: tx2<Any?>, private val focusDone: tx2<Any?>, @Suppress("unused") private val gridState: k72,
    @Suppress("unused") private val form: Int,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = movies.value as List<MovieItem>
        (p1 as LazyGridScope).items(list.size, key = { list[it].jellyfin_id ?: it }) { index -> Card(list[index], index) }
        return Unit
    }

    @Composable
    private fun Card(movie: MovieItem, index: Int) {
        // Requesters live in the shared map by index, so the sync effect and recompositions reuse
        // the same one per card.
        val requester = remember(index) { focusRequesters.getOrPut(index) { fb1() } as fb1 }
        // Once [focusDone] is true no card asks for focus again, so the first focus happens at
        // most once.
        if (index == focusedIndex.value && focusDone.value != true) {
            LaunchedEffect(requester) {
                // Marked done only when requestFocusWhenReady reports success.
                if (requestFocusWhenReady(requester.real)) focusDone.value = true
            }
        }
        val modifier = Modifier.focusRequester(requester.real).onFocusChanged {
            // Focus arriving while the sync effect runs leaves the index and selection alone.
            if (it.isFocused && restoring.value != true) {
                focusedIndex.value = index
                selectedMovie.value = movie
            }
        }
        // Rebuilt only when the nav controller or the movie changes, not on each recomposition.
        val onClick = remember(navController, movie) { MovieClickAction(navController, movie, 5) }
        PosterCardHelper.MovieCard(
            movie.poster_url, movie.title.orEmpty(), accentColor, modifier.wrap(), true, null, 0, false, false, false, false, null, null,
            false, 0.0, null, onClick, index, columns, null, ComposerHandle.of(currentComposer), 0, 0, 0,
        )
    }
}
