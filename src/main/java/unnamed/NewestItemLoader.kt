/*
 * Runs one of two jobs chosen by the constructor used: loading an item's detail screen data, or
 * restoring focus in the newest-items row. Each constructor fixes mode and fills only its own
 * group of lateinit fields, so the other group stays uninitialised and must never be read. In mode
 * 0 the states are cleared, the detail is fetched, and then seasons and similar movies load
 * concurrently in the given scope before the ready flag is set. In mode 1 the remembered index in
 * focusMemory decides whether to select the newest item, wait for a specific item's requester, or
 * focus the first item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.example.jellyclient2025.api.AvailabilityResponse
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.NewestItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Mode 0 loads the detail of [itemId] and its dependent data.
 * Mode 1 scrolls the newest-items row and restores the remembered focus.
 */
class NewestItemLoader : suspend (CoroutineScope) -> Unit {
    /**
     * Set only by the constructors, to 0 or 1.
     */
    private val mode: Int

    /**
     * Fields used only in mode 0.
     */
    private lateinit var movieRepository: MovieRepository
    private lateinit var appDataSource: AppDataSource
    private lateinit var itemId: String
    private lateinit var isLoadingState: MutableState<Boolean>
    private lateinit var isReadyState: MutableState<Boolean>
    private lateinit var detailState: MutableState<JellyfinItemDetailFull?>
    private lateinit var availabilityState: State<AvailabilityResponse?>

    /**
     * Fields used only in mode 1.
     */
    private lateinit var newestItems: NewestItemSource
    private lateinit var focusMemory: RowFocusMemory
    private lateinit var listState: LazyListState
    private lateinit var selectedItemState: MutableState<NewestItem?>
    private lateinit var focusRequesters: Map<Int, FocusRequester>
    private lateinit var isOverlayVisibleState: MutableState<Boolean>
    private lateinit var focusedItemState: MutableState<NewestItem?>
    private lateinit var focusRestoredState: MutableState<Boolean>

    constructor(
        movieRepository: MovieRepository,
        appDataSource: AppDataSource,
        itemId: String,
        isLoadingState: MutableState<Boolean>,
        isReadyState: MutableState<Boolean>,
        detailState: MutableState<JellyfinItemDetailFull?>,
        availabilityState: State<AvailabilityResponse?>
    ) {
        mode = 0
        this.movieRepository = movieRepository
        this.appDataSource = appDataSource
        this.itemId = itemId
        this.isLoadingState = isLoadingState
        this.isReadyState = isReadyState
        this.detailState = detailState
        this.availabilityState = availabilityState
    }

    constructor(
        newestItems: NewestItemSource,
        focusMemory: RowFocusMemory,
        listState: LazyListState,
        selectedItemState: MutableState<NewestItem?>,
        focusRequesters: Map<Int, FocusRequester>,
        isOverlayVisibleState: MutableState<Boolean>,
        focusedItemState: MutableState<NewestItem?>,
        focusRestoredState: MutableState<Boolean>
    ) {
        mode = 1
        this.newestItems = newestItems
        this.focusMemory = focusMemory
        this.listState = listState
        this.selectedItemState = selectedItemState
        this.focusRequesters = focusRequesters
        this.isOverlayVisibleState = isOverlayVisibleState
        this.focusedItemState = focusedItemState
        this.focusRestoredState = focusRestoredState
    }

    /**
     * Anything other than 0 takes the focus path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            loadDetail(scope)
        } else {
            pollNewest()
        }
    }

    private suspend fun loadDetail(scope: CoroutineScope) {
        // The old detail and the repository's season, episode and episode-list state are cleared
        // before the fetch, so nothing from the previous item stays visible while loading.
        isLoadingState.value = true
        isReadyState.value = false
        detailState.value = null
        movieRepository.selectedSeason.value = null
        movieRepository.selectedEpisode.value = null
        movieRepository.episodes.value = emptyList()
        val detail = appDataSource.getItemDetail(itemId)
        detailState.value = detail
        // With no detail, loading ends, ready stays false, and no seasons or similar movies are
        // requested.
        if (detail == null) {
            isLoadingState.value = false
            return
        }
        // Launched before is4K is computed, so season loading overlaps the similar-movies fetch,
        // and joinAll waits for both.
        val seasonsJob = scope.launch {
            movieRepository.loadSeasons(itemId)
        }
        // Without a media source the path is "", so only the availability check can yield 4K; a
        // path like "/films/Title 4K.mkv" matches because case is ignored.
        val pathOfFirstSource = detail.mediaSources?.firstOrNull()?.path ?: ""
        // 4K when the file path says so or the item is the known UHD version
        val is4K = pathOfFirstSource.contains("4k", ignoreCase = true) ||
            availabilityState.value?.uhdId == itemId
        joinAll(seasonsJob, scope.launch { appDataSource.fetchSimilarMovies(itemId, is4K) })
        isLoadingState.value = false
        // Loading goes false first, then 26 yields let other coroutines run before ready turns
        // true.
        yield()
        repeat(25) { yield() }
        isReadyState.value = true
    }

    /** A remembered index of -1 selects the newest item; otherwise focus returns to that index. */
    private suspend fun pollNewest() {
        // The count is read before the overlay check; an open overlay or an empty row leaves every
        // state, including focusRestoredState, untouched.
        val startCount = newestItems.count()
        val savedIndex = focusMemory.limit
        if (isOverlayVisibleState.value || startCount <= 0) return
        // After this branch the limit is 0 and focus counts as restored, so a later call does
        // nothing.
        if (savedIndex == -1) {
            listState.scrollToItem(0)
            val newestItem = newestItems.get(0)
            if (newestItem != null) {
                focusedItemState.value = newestItem
                selectedItemState.value = newestItem
            }
            focusMemory.limit = 0
            focusRestoredState.value = true
            return
        }
        if (!focusRestoredState.value && savedIndex > 0) {
            // For example, a count of 10 and a saved index of 4 scrolls to item 4 and waits for
            // its requester.
            if (startCount > savedIndex) {
                listState.scrollToItem(savedIndex)
                // Wait until the item at the index has registered its focus requester
                var attempt = 0
                // At most 20 checks 10 ms apart, so roughly 200 ms of waiting.
                while (focusRequesters[savedIndex] == null && attempt < 20) {
                    delay(10L)
                    attempt++
                }
                // If the requester never appears, focusRestoredState stays false and a later call
                // tries again.
                if (focusRequesters[savedIndex] != null) {
                    focusRequesters[savedIndex]?.requestFocus()
                    focusRestoredState.value = true
                }
                return
            }
            // A saved index past the end, such as 12 with 10 items, scrolls to the last item (9)
            // but neither focuses it nor marks focus as restored.
            listState.scrollToItem(startCount - 1)
            return
        }
        // Index 0 is marked restored even if no requester is registered for it yet.
        if (!focusRestoredState.value && savedIndex == 0) {
            delay(10L)
            focusRequesters[0]?.requestFocus()
            focusRestoredState.value = true
        }
    }
}
