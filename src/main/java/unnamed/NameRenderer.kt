package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.flow.MutableStateFlow

/** What RemoteListLoader's steps hang on; they keep nothing of their own. */
object DisplayModeSelector

/** The backend's resume and favourite rows, each with the time of its last fresh load. */
class NameRenderer : ViewModel() {
    val resumeItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val favoritesState = MutableStateFlow<List<MovieItem>>(emptyList())

    /**
     * Both stay 0 until their row's first fresh load.
     */
    @Volatile
    var resumeTimestamp = 0L

    @Volatile
    var favoritesTimestamp = 0L

    /** Reloads both rows. */
    suspend fun refresh(userId: String) {
        // Resume loads before favourites. If it throws, favourites are not loaded this time.
        DisplayModeSelector.loadResumeItems(userId, this)
        DisplayModeSelector.loadFavorites(userId, this)
    }
}

/** StateFlowImpl's writes as the steps call them: setState(value), and updateState(null, value), which every caller passes without an expected value. */
fun <T> MutableStateFlow<T>.setState(value: T) {
    this.value = value
}

/**
 * [expected] is ignored. The value is always overwritten, with no compare-and-set.
 */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}
