package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The Netflix grid's (AppUiUtils.renderVideoGridScreen) states, loader effect, grid content and hero header.

/** The focused index's first state ([kind] 26): index 0. */
class SaveableStateInitLambdas(@Suppress("unused") private val kind: Int) : ef1 {
    /**
     * The focused index starts at 0; the loader clamps it to the item count once items arrive.
     */
    override fun invoke(): Any = rw2(0)
}

/** The hero's states; [show] puts a title on it. */
private class HeroStates(
    val title: tx2<Any?>, val overview: tx2<Any?>, val image: tx2<Any?>, val logo: tx2<Any?>, val genres: tx2<Any?>,
) {
    /**
     * Missing text becomes an empty string, so the loader's isNullOrEmpty check still counts a
     * title without a name as not shown yet.
     */
    fun show(movie: MovieItem) {
        title.value = movie.title.orEmpty()
        overview.value = movie.overview.orEmpty()
        // The backdrop comes first and the poster is the fallback; an empty string means no image,
        // which VideoGridHero skips.
        image.value = movie.backdrop_url ?: movie.poster_url.orEmpty()
        // The backend's items carry no logo: the media server's logo image of the item.
        logo.value = movie.jellyfin_id?.takeIf { it.isNotBlank() }?.let { "${Config.serverUrl}Items/$it/Images/Logo" }
        // Null genres become an empty list, which hides the genre line.
        genres.value = movie.genres.orEmpty().map { it.name }
    }
}

/**
 * The grid's effect, run when the item count changes ([kind] 3): a page has come, so loading ends;
 * the first card takes the header's focus requester, the focused index stays within the items, the
 * hero shows the focused title if it shows none yet, and the grid scrolls to it if it is out of view.
 */
class GridLoaderLambdas(
    private val pagingItems: da2, private val gridState: k72, private val focusRequesters: MutableMap<Any?, Any?>,
    private val loadingState: tx2<Any?>, private val focusedIndex: rw2, heroTitle: tx2<Any?>, private val headerFocus: fb1,
    heroOverview: tx2<Any?>, heroImage: tx2<Any?>, heroLogo: tx2<Any?>, heroGenres: tx2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val hero = HeroStates(heroTitle, heroOverview, heroImage, heroLogo, heroGenres)

    /**
     * A suspend lambda with a receiver also takes the receiver and the continuation as a
     * Function2, which is why the cast in invoke holds.
     */
    private val block: suspend CoroutineScope.() -> Unit = { load() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)

    /**
     * Runs when the item count changes: a new count means a page has arrived.
     */
    private suspend fun load() {
        val items = pagingItems.real
        val count = items.itemCount
        // Loading ends even for an empty answer, so the spinner is removed when no items come.
        loadingState.value = false
        // With no items there is no index to clamp to: coerceIn(0, -1) would throw.
        if (count == 0) return
        // The first card and the header share one requester; requesterOf writes the same entry.
        focusRequesters[0] = headerFocus
        // For example, index 57 with 50 items becomes 49.
        val index = focusedIndex.intValue.coerceIn(0, count - 1)
        focusedIndex.h(index)
        // The hero is filled only while it is empty, so a later page does not replace a title set
        // by onFocused. peek reads the item without triggering a page load.
        if ((hero.title.value as String?).isNullOrEmpty()) items.peek(index)?.let { hero.show(it) }
        val grid = gridState.real
        // It scrolls only when the index is not laid out, so a visible card does not jump.
        if (grid.layoutInfo.visibleItemsInfo.none { it.index == index }) grid.scrollToItem(index)
    }
}

/**
 * The grid's content ([kind] 3): the paged titles as poster cards, each with its focus requester
 * (the first one the header's). The card at the focused index takes focus once when it shows; a
 * focused card becomes the focused index and the hero's title, and a new row scrolls to the top.
 * Focus in the last row while more pages may come marks loading, which shows a spinner below the
 * cards; a click opens the title's details.
 */
class GridContentLambdas(
    private val pagingItems: da2, private val focusRequesters: MutableMap<Any?, Any?>, private val headerFocus: fb1,
    private val columns: Int, private val coroutineScope: CoroutineScope, private val focusedIndex: rw2,
    private val accentColor: Long, private val navController: NavigationHost, private val loadingState: tx2<Any?>,
    private val initialFocusDone: tx2<Any?>, private val gridState: k72, heroTitle: tx2<Any?>, heroOverview: tx2<Any?>,
    heroImage: tx2<Any?>, heroLogo: tx2<Any?>, heroGenres: tx2<Any?>, @Suppress("unused") private val kind: Int,
) : gf1 {
    private val hero = HeroStates(heroTitle, heroOverview, heroImage, heroLogo, heroGenres)

    override fun invoke(p1: Any?): Any {
        val scope = p1 as LazyGridScope
        // One card per loaded item; Card reads each item through get.
        scope.items(pagingItems.real.itemCount) { index -> Card(index) }
        if (loadingState.value == true) {
            // maxLineSpan makes the spinner fill a whole row below the last cards.
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    // accentColor holds a Color's packed bits; toULong turns them back into a
                    // Color.
                    CircularProgressIndicator(color = Color(accentColor.toULong()))
                }
            }
        }
        return Unit
    }

    /**
     * Index 0 always takes the header's requester. Any other index gets one on first use, kept in
     * the map, so a recomposed card keeps its requester.
     */
    private fun requesterOf(index: Int): fb1 =
        if (index == 0) headerFocus.also { focusRequesters[0] = it } else focusRequesters.getOrPut(index) { fb1() } as fb1

    private fun onFocused(index: Int, movie: MovieItem) {
        // This is read before the update because the row check below compares against it.
        val previous = focusedIndex.intValue
        focusedIndex.h(index)
        hero.show(movie)
        val items = pagingItems.real
        // With 5 columns and 23 items, the last row is 22 / 5 = 4, so focus on 20 to 22 marks
        // loading while more pages may come.
        if (index / columns == (items.itemCount - 1) / columns && !items.loadState.append.endOfPaginationReached) {
            loadingState.value = true
        }
        // It scrolls only when the row changes, to the row's first index: 17 - 17 % 5 = 15.
        if (index / columns != previous / columns) {
            coroutineScope.launch { gridState.real.animateScrollToItem(index - index % columns) }
        }
    }

    @Composable
    private fun Card(index: Int) {
        // get (not peek) tells the pager which item shows, so it loads the next page in time.
        val movie = pagingItems.real[index] ?: return
        // Keyed by index, so the card keeps its requester across recompositions.
        val requester = remember(index) { requesterOf(index) }
        LaunchedEffect(index) {
            if (initialFocusDone.value != true && index == focusedIndex.intValue) {
                // A grid card is composed while the grid measures: it takes focus once it is placed, a frame on.
                withFrameNanos { }
                requester.real.requestFocus()
                // Set only after the request, so a card later shown at the same index does not
                // pull focus back.
                initialFocusDone.value = true
            }
        }
        val modifier = Modifier.focusRequester(requester.real).onFocusChanged { if (it.isFocused) onFocused(index, movie) }
        // A new click action is built only when the item changes.
        val onClick = remember(movie) { MovieClickAction(navController, movie, 0) }
        PosterCardHelper.MovieCard(
            movie.poster_url.orEmpty(), movie.title.orEmpty(), accentColor, is2(modifier), true, null, 0, false, false, false,
            false, null, null, false, 0.0, null, onClick, 0, 0, null, ComposerHandle.of(currentComposer), 24576, 0, 983008,
        )
    }
}

/**
 * A grid screen's hero header: the title's backdrop fading into the page, its logo (the title as
 * text while it has none or it can't load), genres and overview.
 */
@Composable
fun VideoGridHero(modifier: Modifier, title: String, overview: String, image: String, genres: List<*>, logo: String?) {
    Box(modifier.height(240.dp)) {
        if (image.isNotEmpty()) AsyncImage(image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        val page = homeBackground()
        // The page colour covers the left edge and fades out to the right, under the left-half
        // text column.
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(page, page.copy(alpha = 0.6f), Color.Transparent))))
        // The bottom fades into the page so the header meets the grid without an edge.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, page))))
        Column(
            Modifier.align(Alignment.BottomStart).fillMaxWidth(0.5f).padding(start = 32.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Keyed by logo, so a new title's logo is tried again after an earlier one failed.
            var logoFailed by remember(logo) { mutableStateOf(false) }
            if (!logo.isNullOrEmpty() && !logoFailed) {
                AsyncImage(
                    logo, title, Modifier.height(64.dp), onError = { logoFailed = true },
                    alignment = Alignment.CenterStart, contentScale = ContentScale.Fit,
                )
            } else {
                Text(title, color = textPrimaryColor(), fontSize = 30.sp, fontWeight = FontWeight.Bold, maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
            }
            // Genres are joined with a middle dot; an empty list shows no line.
            if (genres.isNotEmpty()) Text(genres.joinToString(" \u00b7 "), color = textSecondaryColor(), fontSize = 14.sp)
            if (overview.isNotEmpty()) {
                Text(overview, color = textPrimaryColor(), fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
