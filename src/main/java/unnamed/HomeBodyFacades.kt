// ColumnScopeInstance (the real ColumnScope) is internal to foundation-layout.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The home rows' poster cards as the first commit's MoviePosterItemContent draws them.

/** A lazy row's item scope under the name the poster bodies cast their scope to. */
private class PosterItemScope(real: LazyItemScope) : ColumnScope2, LazyItemScope by real, ColumnScope by ColumnScopeInstance

/**
 * A poster card's focus observer (`variant` tells the row it serves; all work alike): the focused
 * title becomes the selected one, and its backdrop and preview are shown.
 */
class DampedSpring(
    private val movie: MovieItem,
    private val preview: MutableState2<Any?>,
    private val backdrop: MutableState2<Any?>,
    private val selected: MutableState2<Any?>,
    @Suppress("unused") private val variant: Int
) : ComposableBlock {
    override fun invoke(state: Any?): Any? {
        // [state] must be a FocusState; anything else throws.
        if ((state as FocusState).isFocused) {
            selected.value = movie
            // A title without a backdrop shows its poster instead.
            backdrop.value = movie.backdrop_url ?: movie.poster_url
            preview.value = movie.overview
        }
        return Unit
    }
}

/**
 * A poster card's key handler: left and right move focus to the neighbouring card of the row
 * ([handles] by index), scrolling the row ([slot]) when that card is out of view, and report the
 * new position ([focusedIndex], [focusedRow]). A neighbour never composed is left to the row.
 */
class PosterKeyHandler(
    private val row: Int,
    private val index: Int,
    private val focusedIndex: MutableState2<Any?>,
    private val scope: CoroutineScope,
    private val focusedRow: MutableState2<Any?>,
    private val slot: ContentSlot,
    private val handles: Map<Any?, Any?>,
    @Suppress("unused") private val variant: Int
) : ComposableBlock {
    override fun invoke(event: Any?): Any? {
        // Indices -1 and past the last card have no handle, so the first and last cards leave the
        // key unhandled.
        val target = neighbourIndex(event, index) ?: return false
        // A card that was never composed has no handle; returning false lets the row's own focus
        // search take the key.
        val handle = handles[target] as? ActionCallback2 ?: return false
        // Recorded at once, before the scroll, so the new position shows even while the scroll is
        // pending.
        focusedIndex.value = target
        focusedRow.value = row
        scope.launch {
            // Scrolling first lays the card out, so the focus request that follows has a target; a
            // visible card is not scrolled.
            if (slot.real.layoutInfo.visibleItemsInfo.none { it.index == target }) slot.scrollToItem(target)
            requestFocusWhenReady(handle.real)
        }
        return true
    }
}

/** The card a left or right key press on card [index] of a row moves to, or null for any other key event. */
fun neighbourIndex(event: Any?, index: Int): Int? {
    val keyEvent = event as KeyEvent
    // Key-up and other event types return null, so only the press moves focus.
    if (keyEvent.type != KeyEventType.KeyDown) return null
    return when (keyEvent.key) {
        Key.DirectionLeft -> index - 1
        Key.DirectionRight -> index + 1
        else -> null
    }
}

/** A poster card's click: the title's details. */
class MovieClickAction(
    private val navigation: NavigationHost,
    private val movie: MovieItem,
    @Suppress("unused") private val variant: Int
) : ActionCallback {
    override fun invoke(): Any? {
        openDetails(navigation, movie)
        return Unit
    }
}

object ModifierExtensions {
    /** Modifier.onKeyEvent: [handler] gets each key event and tells whether it took it. */
    @JvmStatic fun handleEvents(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()
}

/**
 * A home row of poster cards, each drawn by [MoviePosterItemContent] ([kind] is the row's variant).
 * The row's focus requester sits on the card last focused in it when focus is restored, else on
 * the first; a focused card is remembered for the row and handed to [onItemFocused].
 */
@Composable
fun PosterItemRow(
    items: List<MovieItem>,
    kind: Int,
    listState: LazyListState,
    focusRequester: FocusRequester,
    navController: NavigationHost,
    accentColor: Color,
    itemKey: (MovieItem) -> Any,
    restoreFocus: Boolean,
    rowKey: String,
    onItemFocused: (MovieItem) -> Unit
) {
    // A restored index past the end is pulled back to the last card; maxOf keeps the upper bound
    // at 0 for an empty row, where lastIndex is -1 and coerceIn would throw. Five items with 7
    // stored gives 4.
    val target = ((if (restoreFocus) FocusMemory.rowIndex[rowKey] else null) ?: 0).coerceIn(0, maxOf(items.lastIndex, 0))
    LaunchedEffect(rowKey, target) {
        // Card 0 is already in view on first layout, so only a later, off-screen target needs the
        // jump.
        if (target > 0 && listState.layoutInfo.visibleItemsInfo.none { it.index == target }) listState.scrollToItem(target)
    }
    val scope = rememberCoroutineScope()
    // A new rowKey starts an empty handle map.
    val handles = remember(rowKey) { HashMap<Any?, Any?>() }
    // card 0 takes the first handle; another target takes the row's requester through the map
    val firstHandle = remember(rowKey, focusRequester) {
        val rowHandle = ActionCallback2(focusRequester)
        if (target > 0) {
            // Stored before any card composes, so card [target] finds the row's requester under
            // its index.
            handles[target] = rowHandle
            ActionCallback2()
        } else rowHandle
    }
    val selected = remember { StateHandle<Any?>(mutableStateOf(null)) }
    val preview = remember { StateHandle<Any?>(mutableStateOf(null)) }
    val backdrop = remember { StateHandle<Any?>(mutableStateOf(null)) }
    // Starts on the card the row's requester sits on.
    val focusedIndex = remember { StateHandle<Any?>(mutableStateOf(target)) }
    val focusedRow = remember { StateHandle<Any?>(mutableStateOf(null)) }
    val slot = remember(listState) { ContentSlot(listState) }
    LaunchedEffect(rowKey, items) {
        // snapshotFlow emits only when the selection changes; the collector restarts when the row
        // or its items change.
        snapshotFlow { selected.value }.collect { movie ->
            if (movie is MovieItem) {
                // A movie no longer in [items] stores -1, which the clamp above turns back into 0.
                FocusMemory.rowIndex[rowKey] = items.indexOf(movie)
                onItemFocused(movie)
            }
        }
    }
    val content = MoviePosterItemContent(
        items, handles, firstHandle, selected, kind, scope, focusedIndex, accentColor.value.toLong(),
        navController, preview, backdrop, focusedRow, slot, kind
    )
    LazyRow(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys must be distinct within the row; LazyRow rejects duplicates.
        itemsIndexed(items, key = { _, item -> itemKey(item) }) { index, _ ->
            content.invoke(remember(this) { PosterItemScope(this) }, index, ComposerHandle.of(currentComposer), 0)
        }
    }
    Spacer(androidx.compose.ui.Modifier.height(24.dp))
}
