package unnamed

import androidx.compose.ui.focus.FocusState
import com.example.jellyclient2025.api.NewestItem
import kotlinx.coroutines.CoroutineScope

// The handlers of PosterRowContent's cards (its five modes; `variant` is the mode, all work alike).
// Its first-focus effect is s5's poster-row kind (PlayerScreenEffects.kt).

/**
 * A card's key handler (t9.R, onPreviewKeyEvent): left and right move to the neighbouring card
 * as on the newest row ([PosterParams]); the row that moved becomes the focused one ([focusedRow]).
 */
class n7(
    private val row: Int, items: ItemProvider, position: Int, scope: CoroutineScope,
    private val focusedRow: androidx.compose.runtime.MutableState<Any?>, slot: ContentSlot, handles: Map<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : gf1 {
    private val move = PosterParams(row, position, items, scope, slot, handles)

    override fun invoke(p1: Any?): Any? {
        val moved = move(p1) as Boolean
        // A key that moved nothing leaves the focused row as it was.
        if (moved) focusedRow.value = row
        // The move's result is returned unchanged, so the key is consumed only when a card
        // actually moved.
        return moved
    }
}

/**
 * A card's focus observer (wz1.S, onFocusChanged): the focused card becomes the row's current one
 * ([current]) and its item the shown one (the item, its backdrop or else its poster, title,
 * overview and rating); [focusSet] is set, so the row's first-focus effect is done.
 */
class j7(
    private val item: NewestItem, private val position: Int,
    private val shownItem: androidx.compose.runtime.MutableState<Any?>,
    private val backdrop: androidx.compose.runtime.MutableState<Any?>,
    private val title: androidx.compose.runtime.MutableState<Any?>,
    private val overview: androidx.compose.runtime.MutableState<Any?>,
    private val rating: androidx.compose.runtime.MutableState<Any?>,
    private val focusSet: androidx.compose.runtime.MutableState<Any?>,
    private val current: IntStateHolder,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        // Losing focus changes nothing, so the shown item stays the last card that had focus.
        if ((p1 as FocusState).isFocused) {
            current.intValue = position
            shownItem.value = item
            // With no backdrop URL the poster is shown, and with neither the backdrop becomes
            // null.
            backdrop.value = item.backdrop_url ?: item.poster_url
            title.value = item.title
            overview.value = item.overview
            rating.value = item.imdb_rating
            // This is set on every focus gain, not only the first.
            focusSet.value = true
        }
        return Unit
    }
}

/** A card's click: the item's page, as on the newest row ([EpisodeClickParams]: a series or episode its series, else its movie). */
class k7(item: NewestItem, navigation: NavigationHost, @Suppress("UNUSED_PARAMETER") variant: Int) :
    ActionCallback by EpisodeClickParams(navigation, item, false)
