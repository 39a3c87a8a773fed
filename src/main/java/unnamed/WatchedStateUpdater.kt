/*
 * Attempts the callback only while the state is false, the id is non-null and matches the item's
 * id, and the flag is true.
 */
package unnamed

import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.SeriesItem
import kotlinx.coroutines.delay

class WatchedStateUpdater(
    private val jellyfinId: String?,
    private val value: Any,
    private val version: Boolean,
    private val tag: ActionCallback2,
    private val data: MutableState2<Any?>,
    private val name: Int,
) {
    suspend fun update() {
        when (name) {
            0 -> {
                if (data.value as Boolean || jellyfinId == null ||
                    (value as MovieItem).jellyfin_id != jellyfinId || !version) return
            }
            1 -> {
                if (data.value as Boolean || jellyfinId == null ||
                    (value as MovieItem).jellyfin_id != jellyfinId || !version) return
                delay(32L)
            }
            else -> {
                // Any other mode reads the item as a series, and both non-zero modes wait 32 ms
                // first.
                if (data.value as Boolean || jellyfinId == null ||
                    (value as SeriesItem).jellyfin_id != jellyfinId || !version) return
                delay(32L)
            }
        }
        // Only a true result sets the state, so after a false one the next run tries again.
        if (PosterCardHelperHolder.attempt(tag)) {
            data.value = true
        }
    }
}
