package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MediaServerApi
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media server's items for the details screens (item details, seasons' episodes) and the
 * backend's similar movies of the open item, for the user of the current session.
 */
class AppDataSource : ViewModel() {
    /**
     * A getter, so every request reads RetrofitClient.api() anew and picks up a replaced client.
     */
    private val server: MediaServerApi get() = RetrofitClient.api()

    /**
     * Null until a request has filled it, which tells "not loaded" apart from an empty list.
     */
    val similarItems = MutableStateFlow<List<MovieItem>?>(null)

    /** The movie the last similar-items request was for. */
    @Volatile
    var _similarItemsMovieId: String? = null

    /** The logged-in user's id, or "" without a session. */
    fun currentUserId(): String = RetrofitClient.userId ?: ""

    /**
     * Without a session the request goes out with "" as the user id.
     */
    suspend fun fetchItemDetails(itemId: String): JellyfinItemDetailFull = server.getItemDetails(currentUserId(), itemId)

    /** The item's details, or null when the server has none or can't be reached. */
    suspend fun getItemDetail(itemId: String): JellyfinItemDetailFull? =
        try {
            fetchItemDetails(itemId)
        } catch (e: Exception) {
            // Any exception gives null, so callers can't tell a missing item from a failed
            // request.
            null
        }

    /** The episodes of a series, of one season when seasonId is given. */
    suspend fun fetchEpisodes(seriesId: String, seasonId: String? = null): List<JellyfinItem> =
        server.getEpisodes(seriesId, seasonId, currentUserId()).items

    /** The titles whose posters and whose backdrops home's start warms in the image cache (PosterPrefetchJob). */
    val posters = MutableStateFlow<List<MovieItem>>(emptyList())
    /**
     * Empty until the list is filled.
     */
    val backdrops = MutableStateFlow<List<MovieItem>>(emptyList())
}
