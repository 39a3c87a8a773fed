/*
 * Sends favorite and played-status changes to a backend and reports back through callbacks.
 * toggleFavorite posts a toggle request and, on confirmed success, marks the repository changed
 * and passes the caller an updated copy of the item with a message. syncFavorite posts a
 * played-status request, then refreshes and reloads the item, and runs its optional callback
 * whatever happens.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.FavoriteToggleRequest
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.PlayedRequest
import com.example.jellyclient2025.api.UserData
import kotlinx.coroutines.delay

class FavoriteSyncCoroutine {
    suspend fun toggleFavorite(itemId: String, rootName: String, isFavorite: Boolean,
        device: ItemRepository, action: Function2<JellyfinItemDetailFull, String, Unit>, entity: JellyfinItemDetailFull) {
        try {
            val body = FavoriteToggleRequest(itemId, rootName, isFavorite)
            val response = BackendRetrofitClient.api.toggleFavoriteProxy(body)
            // Both the HTTP status and the body's success flag must hold; a null body counts as
            // failure and yields the error message.
            if (response.isSuccessful && response.body()?.success == true) {
                device.setChanged(true)
                // A missing userData is replaced by a default UserData before isFavorite is set,
                // so the callback never gets a null userData.
                action(entity.copy(userData = (entity.userData ?: UserData()).copy(isFavorite = isFavorite)),
                    if (isFavorite) "Zu Favoriten hinzugef\u00fcgt"
                    else "Aus Favoriten entfernt")
            } else {
                action(entity,
"Fehler beim Speichern")
            }
        } catch (e: Exception) {
            action(entity,
"Verbindungsfehler")
        }
    }

    suspend fun syncFavorite(itemId: String, isFavorite: Boolean, rootName: String, userId: String,
        device: MovieRepository, action: ActionCallback?) {
        try {
            val id = PlayedRequest(itemId, isFavorite, rootName, userId)
            // The request's boolean slot receives isFavorite, and the call goes through the
            // MovieRepository's own api rather than the shared client.
            val response = device.api.syncFavoritePlayedStatus(id)
            if (response.isSuccessful) {
                delay(500L)
                device.refreshItem(rootName)
                device.loadItem(false, rootName)
            }
        } catch (e: Exception) {
            // failures are ignored; the callback still runs
        } finally {
            // Runs after success, a failed response or an exception alike, so callers can always
            // clear loading state here.
            action?.invoke()
        }
    }
}
