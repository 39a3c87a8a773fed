/*
 * Renders one episode card of a lazy row from the item at a given index, reading every value
 * through the accessor lambdas passed in. The hero image URL and a focus requester are remembered
 * per card, and each requester is stored in the shared focusRequesters map under its index so
 * other cards can reach it. The card's left/right navigation callback scrolls rowScrollState and
 * then focuses the target's requester, and the click, mark-seen and reset callbacks are bound to
 * the episode id.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.example.jellyclient2025.api.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Item content for one episode card of a lazy row.
 * Items without an id are skipped.
 */
class EpisodeRowContent<T>(
    private val items: List<T>,
    private val idOf: (T) -> String?,
    private val subtitleOf: (T) -> String?,
    private val watchedOf: (T) -> Boolean,
    private val episodeNumberOf: (T) -> Int,
    private val titleOf: (T) -> String?,
    private val allEpisodes: List<*>,
    private val onRowFocused: () -> Unit,
    private val onItemFocused: (String, Int) -> Unit,
    private val imageVersion: Long,
    private val scope: CoroutineScope,
    private val rowScrollState: RowScrollState,
    private val focusRequesters: MutableMap<Int, FocusRequester>,
    private val onClick: (String) -> Unit,
    private val onMarkSeen: (String) -> Unit,
    private val onReset: (String) -> Unit,
    private val showDetails: Boolean,
    private val imageOf: (T) -> String?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be valid for items, which can differ from allEpisodes.
        val episode = items[index]
        // With no id the function returns before anything is composed, so no card appears and no
        // focus requester is registered for this index.
        val id = idOf(episode) ?: return
        val detailsLine = subtitleOf(episode) ?: ""
        val isWatched = watchedOf(episode)

        // Explicit image first, then the backdrop, then the poster.
        val precomputedHeroImageUrl = remember(episode) {
            // takeIf rejects both null and blank, so an image of "  " falls through to the
            // backdrop; the final "" makes the remembered value non-null.
            imageOf(episode).takeIf { !it.isNullOrBlank() }
                ?: Config.backdrop(id)
                ?: Config.poster(id)
                ?: ""
        }
        val focusRequester = remember(index) {
            // getOrPut reuses a requester already stored for this index, so navigation from a
            // neighbouring card focuses the same object this card attaches.
            focusRequesters.getOrPut(index) { FocusRequester() }
        }
        val episodeNumber = episodeNumberOf(episode)
        val title = titleOf(episode)
        // animateItem is only available inside LazyItemScope, hence the with block before the
        // focus modifiers are chained on.
        val modifier = with(itemScope) {
            Modifier
                .width(220.dp)
                .aspectRatio(16f / 9f)
                .animateItem()
        }
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                if (state.isFocused) {
                    // The row is notified before the item, and the item callback receives both the
                    // id and the index.
                    onRowFocused()
                    onItemFocused(id, index)
                }
            }
        EpisodeRow(
            precomputedHeroImageUrl,
            detailsLine,
            imageVersion,
            episodeNumber,
            isWatched,
            title,
            index,
            allEpisodes.size,
            { targetIndex: Int ->
                scope.launch {
                    // Scrolling first lets the target card be composed and register its requester;
                    // if the map still has no entry, the safe call skips the focus request.
                    rowScrollState.scrollTo(targetIndex)
                    focusRequesters[targetIndex]?.requestFocus()
                }
            },
            modifier,
            { onClick(id) },
            { onMarkSeen(id) },
            { onReset(id) },
            showDetails
        )
    }
}
