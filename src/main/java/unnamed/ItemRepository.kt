package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MediaServerApi
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.api.UserData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media server's side of the open item and its playback: its details with the resume point
 * the app holds, the series' seasons and episodes, the chosen media source, and the idle and
 * changed marks the screens read.
 */
class ItemRepository : ViewModel() {
    /**
     * Resolved on each access rather than stored, so it always uses the client RetrofitClient
     * currently gives.
     */
    val api: MediaServerApi get() = RetrofitClient.api()

    val itemsState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val currentItemId = MutableStateFlow<String?>(null)
    /** Bumped to have the screens reload. */
    val refreshTrigger = MutableStateFlow(0)
    val isIdle = MutableStateFlow(false)
    /** Set when a favourite or watched mark changed, so lists reload. */
    val changed = MutableStateFlow(false)
    /** What a details page is loading; null when nothing is. */
    val loadingState = LoadingState(MutableStateFlow(null))

    /** Resume points in ticks by item id, as given by the caller (e.g. the player's intent). */
    val resumePositions = HashMap<String, Long>()
    /** Chosen media source by item id. */
    val mediaSources = HashMap<String, String>()

    /**
     * With no logged-in user the requests go with an empty user id.
     */
    fun getUserId(): String = RetrofitClient.userId ?: ""

    fun setIdle(idle: Boolean) {
        isIdle.value = idle
    }

    fun setChanged(value: Boolean) {
        changed.value = value
    }

    /** Keeps a resume point for an item and makes it the current item. */
    fun setPlaybackPosition(ticks: Long, itemId: String) {
        resumePositions[itemId] = ticks
        currentItemId.value = itemId
    }

    fun setResumePosition(ticks: Long, itemId: String) = setPlaybackPosition(ticks, itemId)

    /** The current item's id, or "" when there is none. */
    fun getResumeItemId(): String = currentItemId.value ?: ""

    fun updateItemId(itemId: String, newItemId: String) {
        // The resume point moves to the new id only when the old id had one. The current item
        // changes either way.
        resumePositions.remove(itemId)?.let { resumePositions[newItemId] = it }
        currentItemId.value = newItemId
    }

    fun selectMediaSource(itemId: String, mediaSourceId: String) {
        mediaSources[itemId] = mediaSourceId
    }

    /**
     * The item's details, carrying the resume point kept for it over the server's; null when the
     * server can't give them.
     */
    suspend fun loadItem(itemId: String): JellyfinItemDetailFull? {
        val detail = try {
            // Any exception from the request ends in null instead of propagating.
            api.getItemDetails(getUserId(), itemId)
        } catch (e: Exception) {
            return null
        }
        // Without a kept point the server's details come back unchanged. A kept point replaces the
        // server's playbackPositionTicks, and UserData is created when the server sent none.
        val ticks = resumePositions[itemId] ?: return detail
        return detail.copy(userData = (detail.userData ?: UserData()).copy(playbackPositionTicks = ticks))
    }

    suspend fun fetchItemDetail(itemId: String): JellyfinItemDetailFull? = loadItem(itemId)

    /** The seasons of a series. */
    suspend fun loadParents(seriesId: String): List<JellyfinItem> = api.getSeasons(seriesId, getUserId()).items

    /** The episodes of one season of a series. */
    suspend fun loadChildren(seriesId: String, seasonId: String): List<JellyfinItem> =
        api.getEpisodes(seriesId, seasonId, getUserId()).items

    /** The item whose progress is reported: the current item. */
    fun sessionId(): String = getResumeItemId()

    /** Where the session's user id is read from: the logged-in user this repository's requests go as. */
    val sessionStore: ItemRepository get() = this
}
