/*
 * Fetches a trailer URL and opens the player screen with it, or hands the work to a background
 * call on the IO dispatcher. The class is a suspend function of a CoroutineScope, and caseIndex
 * picks the branch: 0 reads the item state as a movie, 1 as a series, and any other value (2 from
 * the secondary constructor) runs fetchTrailerInBackground under Dispatchers.IO. In cases 0 and 1
 * the untyped fields source, callback and onResult are cast to MovieRepository, ItemListener and
 * MovieRepository, so callers must pass those types. The loading flag is set before the request
 * and cleared only when the URL is empty or an exception is thrown.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.SeriesFullDetailsResponse
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Any-typed fields hold different things per case: a repository, an id string, a listener and
 * a repository for cases 0 and 1, or four states for case 2.
 */
class TrailerFetcher(
    val source: Any,
    val itemId: Any,
    val context: Context,
    val callback: Any,
    val onResult: Any,
    val loadingState: StateValue<Boolean>,
    val itemState: StateValue<Any?>,
    val detailState: StateValue<JellyfinItemDetailFull?>,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    // Case 2: the four extra states are kept in the fields shared with cases 0 and 1.
    constructor(
        context: Context,
        loadingState: StateValue<Boolean>,
        itemState: StateValue<Any?>,
        detailState: StateValue<JellyfinItemDetailFull?>,
        firstState: StateValue<*>,
        secondState: StateValue<*>,
        thirdState: StateValue<*>,
        fourthState: StateValue<*>,
    ) : this(firstState, secondState, context, thirdState, fourthState, loadingState, itemState, detailState, 2)

    // 0: movie trailer, 1: series trailer, 2: work on the IO dispatcher
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0, 1 -> {
                // Set before the request, and this branch resets it only on the two failure paths
                // below.
                loadingState.value = true
                try {
                    // itemId must be a String here, and a wrong type throws ClassCastException,
                    // which the catch below turns into the error toast.
                    val response = (source as MovieRepository).api.getYoutubeTrailerUrl(itemId as String)
                    // An empty URL counts as not found, so the player is never started with it.
                    if (response.url.isNotEmpty()) {
                        val intent = Intent(context, VideoPlayerActivity::class.java)
                        intent.putExtra("VIDEO_URL", response.url)
                        // The title comes from the item state and falls back to detailState's
                        // name; if both are null, the interpolation below yields "TRAILER: null".
                        val title = if (caseIndex == 0) (itemState.value as MovieItem?)?.title
                            ?: detailState.value?.name else (itemState.value as SeriesFullDetailsResponse?)?.title
                            ?: detailState.value?.name
                        intent.putExtra("VIDEO_TITLE", "TRAILER: $title")
                        // The player gets an id that differs from the item's own, so an itemId of
                        // "42" becomes "trailer_42".
                        intent.putExtra("ITEM_ID", "trailer_$itemId")
                        intent.putExtra("IS_HLS", true)
                        intent.putExtra("IS_TRAILER", true)
                        if (caseIndex == 0) {
                            intent.putExtra("VIDEO_DESCRIPTION", (itemState.value as MovieItem?)?.overview ?: "")
                            // The backdrop is preferred over the poster, and the extra may be null
                            // if neither is set.
                            intent.putExtra("VIDEO_POSTER", (itemState.value as MovieItem?)?.backdrop_url ?: (itemState.value as MovieItem?)?.poster_url)
                            intent.putExtra("START_POSITION_MS", 0L)
                            // For movies the rating prefers detailState over the movie item, which
                            // is the reverse order of the year and genres below.
                            intent.putExtra("VIDEO_RATING", detailState.value?.officialRating ?: (itemState.value as MovieItem?)?.official_rating ?: "")
                            intent.putExtra("VIDEO_YEAR", (itemState.value as MovieItem?)?.year?.toString() ?: detailState.value?.productionYear?.toString() ?: "")
                            // Genre names come from the movie item, then from detailState, then an
                            // empty array, so this extra is never null.
                            intent.putExtra("VIDEO_GENRES", ((itemState.value as MovieItem?)?.genres?.map { it.name }?.toTypedArray() ?: detailState.value?.genres?.toTypedArray()) ?: arrayOf())
                        } else {
                            // For series the rating comes only from detailState.
                            intent.putExtra("VIDEO_RATING", detailState.value?.officialRating ?: "")
                            intent.putExtra("VIDEO_DESCRIPTION", (itemState.value as SeriesFullDetailsResponse?)?.overview ?: "")
                            intent.putExtra("VIDEO_POSTER", (itemState.value as SeriesFullDetailsResponse?)?.backdrop_url ?: (itemState.value as SeriesFullDetailsResponse?)?.poster_url)
                            intent.putExtra("START_POSITION_MS", 0L)
                            intent.putExtra("VIDEO_YEAR", (itemState.value as SeriesFullDetailsResponse?)?.year?.toString() ?: detailState.value?.productionYear?.toString() ?: "")
                            intent.putExtra("VIDEO_GENRES", ((itemState.value as SeriesFullDetailsResponse?)?.genres?.map { it.name }?.toTypedArray() ?: detailState.value?.genres?.toTypedArray()) ?: arrayOf())
                        }
                        (callback as ItemListener).launch(intent)
                    } else {
                        // Both busy flags are cleared before the toast so the screen leaves its
                        // loading state.
                        loadingState.value = false
                        (onResult as MovieRepository).setBusy(false)
                        Toast.makeText(context, "Trailer URL nicht gefunden", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Any exception from the request, the casts or the launch ends here, with the
                    // same reset as the empty-URL case.
                    loadingState.value = false
                    (onResult as MovieRepository).setBusy(false)
                    Toast.makeText(context, "Trailer-Fehler", Toast.LENGTH_SHORT).show()
                }
            }

            else -> withContext(
                Dispatchers.IO,
                fetchTrailerInBackground(
                    context,
                    loadingState,
                    itemState,
                    detailState,
                    source as StateValue<*>,
                    itemId as StateValue<*>,
                    callback as StateValue<*>,
                    onResult as StateValue<*>,
                ),
            )
        }
    }
}
