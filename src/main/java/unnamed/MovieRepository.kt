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
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The home and details screens' data: the personal rows from the backend, the series details, the
 * movie collection, the seasons and episodes of the open item, and the watched marks it writes.
 */
class MovieRepository : ViewModel() {
    /**
     * A getter, not a stored value: every access reads BackendRetrofitClient.api again, so a
     * replaced client is used from the next call on.
     */
    val api: BackendApi get() = BackendRetrofitClient.api
    /**
     * RetrofitClient.api() is called on each access, as for api above.
     */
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

    // The home rows HomeFeedLoader publishes, each loaded section named in loadedSections.
    val cineItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val featuredMovies = MutableStateFlow<List<MovieItem>>(emptyList())
    val trendingItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val seriesItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val popularItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val newestMovies = MutableStateFlow<List<MovieItem>>(emptyList())
    val newestSeries = MutableStateFlow<List<MovieItem>>(emptyList())
    val categoryItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val genreItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val actorItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val yearItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val ratingItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val networkItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val castItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val crewItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val reviewItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val dramaItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val specialItems = MutableStateFlow<List<MovieItem>>(emptyList())
    /**
     * A concurrent set, so the sync task can add sections while other threads read them, without a
     * lock.
     */
    val loadedSections: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A genre's titles (PlayerScreen.content) and whether they load, as loadItemsByGenre fills them. */
    val items = MutableStateFlow<List<MovieItem>>(emptyList())
    val loading = MutableStateFlow(false)

    /** The newest request time seen per key and section. */
    private val requestTimes = ConcurrentHashMap<String, Long>()

    /** The key (profile) the cine row was last loaded for. */
    @Volatile
    var cineLoadedFor: String? = null

    /** Set when the home's startup load failed. */
    val failed = MutableStateFlow(false)

    /** The startup setting the home loaded with. */
    @Volatile
    var settingEnabled = false

    /** The running home feed sync ([SyncTagsTask]) and the one asked for meanwhile (user key, sections). */
    val isSyncing = MutableStateFlow(false)
    @Volatile
    var syncJob: Job? = null
    @Volatile
    var pendingSync: Pair<String, Set<*>>? = null

    /** Loads the home rows of sections for the user key; while a sync runs, the newest request waits for it. */
    fun startSync(key: String, sections: Set<*>) {
        // While a sync runs, only the newest request is kept. A later call replaces the waiting
        // key and sections, so earlier waiting requests are dropped.
        if (syncJob != null) {
            pendingSync = key to sections
            return
        }
        // The task gets the current time as its request time; isRequestCurrent later compares it
        // against newer requests for the same key and section.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) { SyncTagsTask(System.currentTimeMillis(), this@MovieRepository, key, sections).run() }
        // The job starts lazily and is stored here before start(), so syncJob already holds it
        // when the task's body first runs.
        syncJob = job
        job.start()
    }

    fun applySetting(enabled: Boolean) {
        settingEnabled = enabled
    }

    fun setBusy(busy: Boolean) {
        isLoading.value = busy
    }

    fun setFailed(value: Boolean) {
        failed.value = value
    }

    /** The session's token; throws without a session. */
    fun currentToken(): String = RetrofitClient.token ?: throw IllegalStateException("Keine Sitzung")

    /**
     * A second load of the same id overwrites its kind; only the last one is kept.
     */
    fun markSeriesLoaded(id: String, kind: String) {
        loadedKinds[id] = kind
    }

    /** Marks an item watched or not watched on the media server. */
    suspend fun setWatched(userId: String, itemId: String, watched: Boolean) {
        // One request either way: markPlayed when watched, markUnplayed when not.
        if (watched) server.markPlayed(userId, itemId) else server.markUnplayed(userId, itemId)
    }

    /** Has the backend rebuild the user's feed, then reloads the personal rows. */
    suspend fun refresh(showLoading: Boolean, userId: String) {
        // The rebuild comes first so the reload sees the new feed. If refreshItem throws, the rows
        // are not reloaded.
        refreshItem(userId)
        loadItem(showLoading, userId)
    }

    /** Has the backend rebuild the user's "for you" feed. */
    suspend fun refreshItem(userId: String) {
        api.refreshUserFeed(userId)
    }

    /** Reloads the resume and "for you" rows; showLoading turns the loading flag on meanwhile. */
    suspend fun loadItem(showLoading: Boolean, userId: String) {
        // The flag is only touched when showLoading is set, so a silent reload never clears a flag
        // someone else raised.
        if (showLoading) isLoading.value = true
        try {
            // If this request throws, forYouItems keeps its old list. The finally still resets the
            // flag and the exception propagates.
            resumeItems.value = api.getResumeHybrid(userId)
            forYouItems.value = api.getUserFeed(userId)
        } finally {
            if (showLoading) isLoading.value = false
        }
    }

    /** Loads the seasons of a series, selects the first and loads its episodes; a movie (or a failed request) has none. */
    suspend fun loadSeasons(seriesId: String) {
        // Without a user id, an empty string is sent.
        val userId = RetrofitClient.userId ?: ""
        // Any failure of the seasons request counts as no seasons. A failure of the episodes
        // request below is not caught and propagates.
        val list = try {
            server.getSeasons(seriesId, userId).items
        } catch (e: Exception) {
            emptyList()
        }
        // On an empty list, selectedSeason and episodes keep the values of the previously opened
        // item.
        seasons.value = list
        val first = list.firstOrNull() ?: return
        selectedSeason.value = first
        episodes.value = server.getEpisodes(seriesId, first.id, userId).items
    }

    // HomeFeedLoader reaches the rows through these, as the compiled class's accessors.
    companion object {
        /**
         * Whether a request made at timestamp is the newest one seen for the key's section; a
         * request older than one already seen is stale.
         */
        fun isRequestCurrent(repo: MovieRepository, key: String, section: String, timestamp: Long): Boolean =
            repo.requestTimes.merge("$key/$section", timestamp, ::maxOf) == timestamp

        /** The hero's movies: the cine movies that have a backdrop, at most five. */
        fun pickFeatured(repo: MovieRepository, cine: List<MovieItem>): List<MovieItem> =
            cine.filter { !it.backdrop_url.isNullOrBlank() }.take(5)

        /**
         * The cine row's key is recorded for the caller to compare against the profile it loads
         * next.
         */
        fun onCineLoaded(repo: MovieRepository, key: String) {
            repo.cineLoadedFor = key
        }

        fun loadedSections(repo: MovieRepository) = repo.loadedSections
        fun cineItems(repo: MovieRepository) = repo.cineItems
        fun featuredMovies(repo: MovieRepository) = repo.featuredMovies
        fun resumeItems(repo: MovieRepository) = repo.resumeItems
        fun forYouItems(repo: MovieRepository) = repo.forYouItems
        fun trendingItems(repo: MovieRepository) = repo.trendingItems
        fun seriesItems(repo: MovieRepository) = repo.seriesItems
        fun popularItems(repo: MovieRepository) = repo.popularItems
        fun newestMovies(repo: MovieRepository) = repo.newestMovies
        fun newestSeries(repo: MovieRepository) = repo.newestSeries
        fun categoryItems(repo: MovieRepository) = repo.categoryItems
        fun genreItems(repo: MovieRepository) = repo.genreItems
        fun actorItems(repo: MovieRepository) = repo.actorItems
        fun yearItems(repo: MovieRepository) = repo.yearItems
        fun ratingItems(repo: MovieRepository) = repo.ratingItems
        fun networkItems(repo: MovieRepository) = repo.networkItems
        fun castItems(repo: MovieRepository) = repo.castItems
        fun crewItems(repo: MovieRepository) = repo.crewItems
        fun reviewItems(repo: MovieRepository) = repo.reviewItems
        fun dramaItems(repo: MovieRepository) = repo.dramaItems
        fun specialItems(repo: MovieRepository) = repo.specialItems
    }
}

/** Sets a state flow's value, as the repository's writers call it. */
fun <T> MutableStateFlow<T>.publish(value: T) {
    // Plain assignment. A StateFlow drops a value equal to the current one, so collectors are not
    // notified of it.
    this.value = value
}
