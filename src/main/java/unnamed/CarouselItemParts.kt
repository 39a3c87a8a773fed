// ColumnScopeInstance (the real ColumnScope) is internal to foundation-layout.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.BackendGenreStats
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The app's own parts of CarouselItemLambda's three item forms: the genre card (0), the movie
// card (1) and the player's episode picker (2), written from their calls there.

/** A lazy list's item scope under the name the episode picker casts its scope to. */
internal class EpisodePickerScope(real: LazyItemScope) : n72, LazyItemScope by real, ColumnScope by ColumnScopeInstance

/** The genre list's choice: the genre whose titles are shown; a genre card's click sets it. */
class r24 {
    /**
     * Starts null, meaning no genre is chosen. Being snapshot state, composables that read it
     * recompose when a click sets it.
     */
    @JvmField val genre = mutableStateOf<BackendGenreStats?>(null)
}

/** Gives a remembered card ([focus]) focus once its node is attached, then sets [done] (kind 4: a genre card). */
class TrackSelectionLambda(
    private val focus: ActionCallback2, private val done: StateValue<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : EffectBlock {
    /**
     * [done] is set only after requestFocusWhenReady returns, so it never turns true before the
     * focus request has run.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        requestFocusWhenReady(focus.real)
        done.value = true
    }

    /**
     * A suspend (CoroutineScope) -> Unit lambda is a two-argument function at runtime: p1 is the
     * scope and p2 the continuation. The result may be the coroutine's suspended marker rather
     * than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

/** A movie card's focus effect, keyed on [focused]: the remembered card takes focus back, then [done] is set. */
class FavoriteToggleLambda(
    private val focused: Boolean, private val focus: ActionCallback2, private val done: StateValue<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("unused") private val kind: Int,
) : EffectBlock {
    private val body: suspend (CoroutineScope) -> Unit = {
        if (focused) {
            requestFocusWhenReady(focus.real)
            done.value = true
        }
    }

    /**
     * Same cast as TrackSelectionLambda: p1 is the scope and p2 the continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

/** A genre card's focus observer: it has no inputs and does nothing. */
object NoopCallback : ModifierFunction {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A focused movie card: its id becomes the remembered one ([focusedId]) and [done] is set, so no earlier card takes focus back. */
class WatchedToggleLambda(
    private val id: String, private val done: StateValue<Any?>, private val focusedId: StateValue<Any?>,
    @Suppress("unused") private val kind: Int,
) : ModifierFunction {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than a FocusState throws ClassCastException. Losing focus changes
        // nothing, so the last focused card stays remembered.
        if ((p1 as FocusState).isFocused) {
            focusedId.value = id
            done.value = true
        }
        return Unit
    }
}

/**
 * A genre card's key handler: left and right move focus to the neighbouring card ([handles] by
 * index), scrolling the row ([list]) when it is out of view, and the new index goes to [focusedIndex].
 * A neighbour never composed is left to the row.
 */
class CarouselCardLambda(
    @Suppress("unused") private val row: Int, private val index: Int, private val scope: CoroutineScope,
    private val focusedIndex: StateValue<Any?>, private val list: MovieRemote, private val handles: Map<Any?, Any?>,
) : ModifierFunction {
    override fun invoke(p1: Any?): Any? {
        // With no neighbour index the handler returns false, so the key is not consumed and goes
        // on to other handlers.
        val target = neighbourIndex(p1, index) ?: return false
        // A neighbour with no handle also gives false, leaving the key to the row.
        return focusCard(target, handles[target] as? ActionCallback2 ?: return false, focusedIndex, list, scope)
    }
}

/** Moves focus to the card at [target]: it becomes [focusedIndex], and the row scrolls to it first when it is out of view. */
private fun focusCard(target: Int, handle: ActionCallback2, focusedIndex: StateValue<Any?>, list: MovieRemote, scope: CoroutineScope): Boolean {
    // Set before the launch, so the index changes even if the scroll or the focus request later
    // suspends or is cancelled.
    focusedIndex.value = target
    scope.launch {
        // Scrolls only when the target is not among the visible items, and requests focus after
        // the scroll, so the card exists when focus arrives. For example, with items 3 to 6
        // visible, a target of 7 scrolls to 7 and then focuses it.
        if (list.real.layoutInfo.visibleItemsInfo.none { it.index == target }) list.scrollToItem(target)
        requestFocusWhenReady(handle.real)
    }
    return true
}

/** A movie card's key handler: as [CarouselCardLambda], with the cards' handles kept by movie id ([items] gives the neighbour's). */
class ItemCardLambda(
    @Suppress("unused") private val row: Int, private val index: Int, private val items: List<*>, private val scope: CoroutineScope,
    private val focusedIndex: StateValue<Any?>, private val list: MovieRemote, private val handles: Map<Any?, Any?>,
) : ModifierFunction {
    override fun invoke(p1: Any?): Any? {
        val target = neighbourIndex(p1, index) ?: return false
        // A target past the end of [items], or an entry that is not a MovieItem, gives false and
        // leaves the key unhandled.
        val movie = items.getOrNull(target) as? MovieItem ?: return false
        return focusCard(target, handles[movie.jellyfin_id ?: ""] as? ActionCallback2 ?: return false, focusedIndex, list, scope)
    }
}

/** A genre card's click (kind 0): the genre becomes the genre list's choice ([selection]). */
class CarouselClickLambda(
    private val selection: r24, private val genre: BackendGenreStats, @Suppress("unused") private val navigation: NavigationHost,
    @Suppress("unused") private val kind: Int,
) : ActionCallback {
    override fun invoke(): Any? {
        selection.genre.value = genre
        return Unit
    }
}

/** A movie card's click: the card is remembered ([focusedId]) to take focus back on return ([done] cleared), and the details open. */
class ItemActionLambda(
    private val id: String, private val movie: MovieItem, private val navigation: NavigationHost,
    private val focusedId: StateValue<Any?>, private val done: StateValue<Any?>,
) : ActionCallback {
    override fun invoke(): Any? {
        // The id is remembered and [done] cleared before the details open, so the focus effect
        // takes focus back when the user returns.
        focusedId.value = id
        done.value = false
        openDetails(navigation, movie)
        return Unit
    }
}

/**
 * An episode's click in the player's episode list: the player goes to its place in the playlist
 * ([episodes], the player's order) and plays; the title and media id become the episode's, and the
 * list closes ([listOpen]).
 */
class EpisodeClickLambda(
    @Suppress("unused") private val viewModel: PlaybackViewModel, private val episode: EpisodeItem, private val episodes: List<*>,
    private val player: ExoPlayer, private val currentTitle: StateValue<Any?>, private val listOpen: StateValue<Any?>,
    private val currentMediaId: StateValue<Any?>,
) : ActionCallback {
    override fun invoke(): Any? {
        // indexOf matches by equals. An episode not in the list gives -1, and an index beyond the
        // player's item count also skips the seek; the title, id and closing still happen.
        val index = episodes.indexOf(episode)
        if (index in 0 until player.mediaItemCount) {
            // Position 0 starts the chosen episode from its beginning.
            player.seekTo(index, 0L)
            player.play()
        }
        currentTitle.value = episode.name
        currentMediaId.value = episode.id
        listOpen.value = false
        return Unit
    }
}

/**
 * The genre card (ComposeUiHelpers.PulseCard): the genre's [name] on a rounded card that grows and
 * takes an [accentColor] border while focused; OK or a click runs [onClick].
 */
@Composable
internal fun GenrePulseCard(name: String, accentColor: Long, modifier: Modifier, onClick: ef1) {
    var focused by remember { mutableStateOf(false) }
    // Scale is drawn, not laid out: the 220 dp card looks about 233 dp wide when focused, but its
    // neighbours do not move.
    val scale by animateFloatAsState(if (focused) 1.06f else 1f, label = "pulse")
    // [accentColor] is a packed Compose Color value, not an ARGB int; toULong keeps its bits as
    // they are.
    val accent = Color(accentColor.toULong())
    Surface(
        onClick = { onClick() },
        modifier = modifier.unwrap().scale(scale).onFocusChanged { focused = it.isFocused }.width(220.dp).height(110.dp),
        shape = RoundedCornerShape(12.dp),
        color = if (focused) accent.copy(alpha = 0.35f) else Color.White.copy(alpha = 0.08f),
        border = if (focused) BorderStroke(2.dp, accent) else null,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                name, Modifier.fillMaxWidth().padding(12.dp), color = Color.White, fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 2,
            )
        }
    }
}
