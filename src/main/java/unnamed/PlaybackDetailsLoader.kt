/*
 * Loads playback details in a fixed order: it sets a resume position, pushes the title to the
 * player after a one-second pause, starts a background job when the series has a tmdb_id, then
 * fetches item detail and, if a media source id is held, related items. Results go into the shared
 * ValueHolder fields, and the loading state is cleared and the counter bumped at the end.
 */
package unnamed

import android.content.Intent
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.SeriesFullDetailsResponse
import kotlinx.coroutines.delay

class PlaybackDetailsLoader(
    private val intent: Intent?,
    private val viewModel: ItemRepository,
    private val title: String,
    private val player: PlayerViewModel,
    private val itemId: String,
    private val seriesDetails: ValueHolder,
    private val fetchMetadata: Boolean,
    private val itemDetail: ValueHolder,
    private val mediaSourceId: ValueHolder,
    private val relatedItems: ValueHolder,
    private val retryCounter: CounterState
) {
    suspend fun load() {
        // The intent extra wins over the view model's current item id.
        val resolvedId = intent?.getStringExtra("item_id") ?: viewModel.currentItemId.value as String?
        val position = intent?.getIntExtra("position", -1) ?: -1

        // Without an item id the start position and the delayed title update are skipped
        if (!resolvedId.isNullOrBlank()) {
            if (position != -1) {
                // The position is scaled by 10,000, so 12 becomes 120,000; -1 marks an absent
                // extra.
                viewModel.setResumePosition(position * 10_000L, resolvedId)
            }

            // This suspends, so every later step waits at least one second.
            delay(1_000)
            if (title.isNotEmpty()) {
                player.refreshTitle(false, title)
                player.updateTitle(title)
            }
        }
        (seriesDetails.value as SeriesFullDetailsResponse?)?.tmdb_id?.let { tmdbId ->
            CoroutineLaunchers.launch(
                StringUtils2.getScope(player),
                null,
                null,
                CarouselRotator(true, player, tmdbId, fetchMetadata, null),
                3
            )
        }

        // This uses the constructor's itemId, not resolvedId.
        itemDetail.value = viewModel.fetchItemDetail(itemId) as JellyfinItemDetailFull?
        val mediaSourceId = this.mediaSourceId.value as String?
        if (mediaSourceId != null) {
            val relatedItemsList = relatedItems
            viewModel.selectMediaSource(itemId, mediaSourceId)
            // An exception here leaves relatedItems unchanged and lets loading finish.
            try {
                relatedItemsList.value = viewModel.fetchRelatedItems(itemId) as List<*>
            } catch (e: Exception) {
            }
        }
        viewModel.loadingState.update(null)
        // This increments once per load that gets this far.
        retryCounter.set(retryCounter.get() + 1)
    }
}
