/*
 * Selects a movie from moviesState: the one whose jellyfin_id matches targetIdState, otherwise the
 * first. On a match it tells player to play that index, polls cache for that index's handle,
 * disposes it and sets finishedFlag. Fallback paths wait 100 ms, dispose resource and leave
 * finishedFlag false.
 */
package unnamed

import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.DisposableHandle

class MovieSelectionTask(
    private val player: MovieRemote,
    private val cache: Map<Int, DisposableHandle>,
    private val resource: DisposableHandle,
    private val moviesState: State<List<MovieItem>>,
    private val finishedFlag: StateValue<Boolean>,
    private val targetIdState: State<String?>,
    private val selectedMovieState: StateValue<MovieItem?>,
    private val variant: Int
) {
    private var selectedIndex = 0
    private var attempt = 0

    suspend fun run() {
        // Returning here keeps the first() calls below from throwing on an empty list.
        if (moviesState.value.isEmpty()) return
        // With no target, or once finished, the first movie is chosen only when nothing is
        // selected yet.
        if (finishedFlag.value || targetIdState.value == null) {
            if (!finishedFlag.value && selectedMovieState.value == null) {
                selectedMovieState.value = moviesState.value.first()
                delay(100)
                try { resource.dispose() } catch (e: Exception) {}
            }
            return
        }

        var index = moviesState.value.indexOfFirst { StringUtils2.equal(it.jellyfin_id, targetIdState.value) }

        if (index == -1) {
            // With variant 2, an unmatched id leaves the selection unchanged.
            if (variant == 2) return
            selectedMovieState.value = moviesState.value.first()
            selectedIndex = index
            delay(100)
            try { resource.dispose() } catch (e: Exception) {}
            return
        }
        selectedMovieState.value = moviesState.value[index]
        selectedIndex = index
        player.playAt(index)

        // Wait up to 10 x 50 ms for the item's handle to appear.
        attempt = 0
        // The wait is at most about 500 ms; if no handle appears, nothing is disposed but
        // finishedFlag is still set.
        while (cache[index] == null && attempt < 10) {
            selectedIndex = index
            delay(50)
            attempt++
        }

        cache[index]?.dispose()
        finishedFlag.value = true
    }
}
