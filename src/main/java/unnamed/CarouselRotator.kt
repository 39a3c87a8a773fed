/*
 * Advances a carousel index on a timer and loads series details into a repository's observable
 * state. rotate runs until cancelled; fetchSeries wraps one API call with loading flags.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CarouselRotator {

    suspend fun rotate(
        list: List<Any>,
        index: MutableIntState,
        autoRotate: Boolean,
        replay: Boolean
    ) {
        // The flags are fixed for the call, so once entered the loop ends only by cancellation.
        while (autoRotate && !replay && list.isNotEmpty()) {
            delay(1500)
            // Wraps around: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
            index.intValue = (index.intValue + 1) % list.size
        }
    }

    suspend fun fetchSeries(
        repo: MovieRepository,
        seriesId: String,
        isRefresh: Boolean,
        update: Boolean
    ) {
        // Un chargement initial affiche l'indicateur et efface les données précédentes.
        if (!isRefresh) {
            repo.isLoading.value = true
            repo.seriesExtras.value = null
            repo.seriesDetails.value = null
        }
        try {
            repo.seriesDetails.value = repo.api.getSeriesFullDetails(seriesId, update)
            // Skipped when the call throws, so details keep their prior value.
            repo.markSeriesLoaded(seriesId, "series")
        } catch (e: Exception) {
            // Les erreurs de chargement sont ignorées.
        } finally {
            repo.isLoading.value = false
        }
    }
}
