/*
 * Suspend helpers that delay and then release a handle and set a flag, find an item by title,
 * fetch similar movies into similarItems, and apply a movie or TV query. The movie fetch records
 * its id in _similarItemsMovieId so that only the newest request publishes its result.
 */
package unnamed

import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.MoviesResponse
import kotlinx.coroutines.delay

internal suspend fun runDelayedEnable(enabled: Boolean, handle: DisposableRef, state: StateValue<Boolean>) {
    if (!enabled) return
    delay(40L)
    // A failure while disposing is swallowed, so the flag is still set to true.
    try {
        DisposableRef.dispose(handle)
    } catch (e: Exception) {
    }
    state.setValue(true)
}

internal suspend fun checkMatchingItem(enabled: Boolean, title: String?, items: List<TitledItem>) {
    if (!enabled) return
    if (title == null) return
    val match: TitledItem? = items.firstOrNull { it.title == title }
    match ?: return
    if (awaitHandle(match.handle)) {
        DefaultHandles.current
    }
}

internal suspend fun AppDataSource.fetchSimilarMovies(movieId: String, use4KServer: Boolean) {
    val liveData = similarItems
    try {
        // This is set before the network call, so a later request overwrites it and this request's
        // response is then dropped at the id check below.
        _similarItemsMovieId = movieId
        val response: MoviesResponse = if (use4KServer) {
            val api: BackendApi = BackendRetrofitClient.api
            api.getSimilarMovies4k(movieId)
        } else {
            val api: BackendApi = BackendRetrofitClient.api
            api.getSimilarMovies(movieId)
        }
        if (_similarItemsMovieId == movieId) {
            liveData.post(response.items)
        }
    } catch (e: Exception) {
        // Only clear the list if no newer request has replaced this one
        if (_similarItemsMovieId == movieId) {
            liveData.updateState(null, EmptyValue.EMPTY)
        }
    }
}

internal suspend fun LongFormatter.refreshApiPreferences(movieId: String, isTv: Boolean) {
    if (!TextChecks.isBlank(movieId)) {
        // A blank id skips the query entirely.
        store.applyQuery(movieId, if (isTv) QueryMode.TV else QueryMode.MOVIES)
    }
}
