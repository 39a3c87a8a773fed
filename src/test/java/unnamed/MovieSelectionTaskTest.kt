package unnamed

import androidx.compose.runtime.mutableStateOf
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MovieSelectionTask: selecting the movie a target id names in the carousel. (A found id scrolls
 * the list, which waits for a laid-out list, so only the fallback is run here.)
 */
@RunWith(RobolectricTestRunner::class)
class MovieSelectionTaskTest {
    private val movies = listOf(MovieItem(jellyfin_id = "a", title = "Nordlicht"), MovieItem(jellyfin_id = "b", title = "Schneefest"))

    /**
     * Each call builds fresh state, so one variant's result cannot carry into the next. It returns
     * the selected movie and the finished flag.
     */
    private fun run(target: String, variant: Int, cache: Map<Int, DisposableHandle>): Pair<MovieItem?, Boolean> {
        val selected = StateHandle(mutableStateOf<MovieItem?>(null))
        val finished = StateHandle(mutableStateOf(false))
        val remote = MovieRemote()
        runBlocking {
            MovieSelectionTask(remote, cache, DisposableHandle {}, StateHandle(mutableStateOf(movies)), finished,
                StateHandle(mutableStateOf<String?>(target)), selected, variant).run()
        }
        return selected.value to finished.value
    }

    @Test
    fun unmatchedIdFallsBackToTheFirstMovieExceptInVariantTwo() {
        // "x" matches neither "a" nor "b", so the fallback runs. Variant 0 selects the first movie
        // and still leaves finished false.
        assertEquals(movies[0] to false, run("x", 0, emptyMap()))
        // Variant 2 skips the fallback, so nothing is selected and finished stays false.
        val (selected, finished) = run("x", 2, emptyMap())
        assertEquals(null, selected)
        assertFalse(finished)
    }
}
