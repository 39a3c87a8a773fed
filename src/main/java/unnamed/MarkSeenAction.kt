/*
 * Marks one item as watched in mode 0, or unwatched in any other mode. Both paths run only for a
 * non-empty current user id, and both write, pause, refresh the repository and show a toast. The
 * reset path guards each stage: a failed write ends the call quietly, a failed refresh or toast is
 * swallowed, and a missing user produces an error toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Mode 0 marks the item as watched, any other mode resets it.
 * Both reload the repository afterwards.
 */
class MarkSeenAction(
        private val appDataSource: AppDataSource,
        private val movieRepository: MovieRepository,
        private val itemId: String,
        private val context: Context,
        private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
                if (mode == 0) {
                    val userId = this.appDataSource.currentUserId()
                    // An empty user id ends mode 0 with no write and no message.
                    if (userId.length > 0) {
                        this.movieRepository.setWatched(userId, this.itemId, true)
                        // The pause keeps the refresh at least 400 ms behind the completed write.
                        delay(400L)
                        this.movieRepository.refresh(true, userId)
                        Toast.makeText(
                                this.context,
                                "Als gesehen markiert",
                                Toast.LENGTH_SHORT
                        )
                                .show()
                    }
                } else {
                    val userId2 = this.appDataSource.currentUserId()
                    if (userId2.length > 0) {
                        // This catch covers the delay too; coroutine cancellation throws
                        // CancellationException, an Exception, so cancelling here also returns
                        // quietly.
                        try {
                            this.movieRepository.setWatched(
                                    userId2,
                                    this.itemId,
                                    false
                            )
                            delay(400L)
                        } catch (e: Exception) {
                            return
                        }
                        // A failing refresh skips the toast, and the exception does not leave this
                        // method.
                        try {
                            this.movieRepository.refresh(true, userId2)
                            Toast.makeText(
                                            this.context,
                                            "Serie vollständig zurückgesetzt",
                                            Toast.LENGTH_SHORT
                                    )
                                    .show()
                        } catch (e: Exception) {}
                    } else {
                        // Only the reset path reports a missing login to the user.
                        Toast.makeText(
                                        this.context,
                                        "Fehler: Nicht angemeldet",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                                return
                    }
                }
            }
}
