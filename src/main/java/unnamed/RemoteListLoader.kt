/*
 * Fetches the resume and favorites lists from the API into the NameRenderer's states and records
 * the time of each successful fetch. Refresh is handed to the renderer.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient

suspend fun DisplayModeSelector.loadResumeItems(userId: String, nameRenderer: NameRenderer) {
    try {
        val api = BackendRetrofitClient.getApi()
        val list = api.getResumeHybrid(userId)
        nameRenderer.resumeItems.setState(list)
        // Runs only after setState returns, so a failed fetch keeps the previous timestamp.
        nameRenderer.resumeTimestamp = System.currentTimeMillis()
    } catch (_: Exception) {
        // Silencieux
    }
}

suspend fun DisplayModeSelector.loadFavorites(userId: String, nameRenderer: NameRenderer) {
    try {
        val api = BackendRetrofitClient.getApi()
        val response = api.getFavoritesHybrid(userId)
        nameRenderer.favoritesState.setState(response)
        nameRenderer.favoritesTimestamp = System.currentTimeMillis()
    } catch (_: Exception) {
        // Unlike the resume loader, a failure here clears the favorites to an empty list.
        nameRenderer.favoritesState.updateState(null, emptyList())
    }
}

suspend fun DisplayModeSelector.refreshItems(userId: String, nameRenderer: NameRenderer) =
    nameRenderer.refresh(userId)
