package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MediaServerApi
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.api.SeriesFullDetailsResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home and details screens' data: the personal rows from the backend, the series details, the
 * movie collection, the seasons and episodes of the open item, and the watched marks it writes.
 */
class MovieRepository : ViewModel() {
    val api: BackendApi get() = BackendRetrofitClient.api
    private val server: MediaServerApi get() = RetrofitClient.api()

    val isLoading = MutableStateFlow(false)
    val seriesDetails = MutableStateFlow<SeriesFullDetailsResponse?>(null)
    val seriesExtras = MutableStateFlow<Any?>(null)

    /** The kind ("series", ...) each item id was last loaded as. */
    val loadedKinds = HashMap<String, String>()

    val resumeItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val forYouItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val movieCollection = MutableStateFlow<List<MovieItem>>(emptyList())
    val currentItem = MutableStateFlow<MovieItem?>(null)
    val currentDetails = MutableStateFlow<JellyfinItemDetailFull?>(null)

    val seasons = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val selectedSeason = MutableStateFlow<JellyfinItem?>(null)
    val selectedEpisode = MutableStateFlow<JellyfinItem?>(null)
    val episodes = MutableStateFlow<List<JellyfinItem>>(emptyList())

    fun markSeriesLoaded(id: String, kind: String) {
        loadedKinds[id] = kind
    }

    /** Marks an item watched or not watched on the media server. */
    suspend fun setWatched(userId: String, itemId: String, watched: Boolean) {
        if (watched) server.markPlayed(userId, itemId) else server.markUnplayed(userId, itemId)
    }

    /** Has the backend rebuild the user's feed, then reloads the personal rows. */
    suspend fun refresh(showLoading: Boolean, userId: String) {
        refreshItem(userId)
        loadItem(showLoading, userId)
    }

    /** Has the backend rebuild the user's "for you" feed. */
    suspend fun refreshItem(userId: String) {
        api.refreshUserFeed(userId)
    }

    /** Reloads the resume and "for you" rows; showLoading turns the loading flag on meanwhile. */
    suspend fun loadItem(showLoading: Boolean, userId: String) {
        if (showLoading) isLoading.value = true
        try {
            resumeItems.value = api.getResumeHybrid(userId)
            forYouItems.value = api.getUserFeed(userId)
        } finally {
            if (showLoading) isLoading.value = false
        }
    }

    /** Loads the seasons of a series, selects the first and loads its episodes. */
    suspend fun loadSeasons(seriesId: String) {
        val userId = RetrofitClient.userId ?: ""
        val list = server.getSeasons(seriesId, userId).items
        seasons.value = list
        val first = list.firstOrNull() ?: return
        selectedSeason.value = first
        episodes.value = server.getEpisodes(seriesId, first.id, userId).items
    }
}
