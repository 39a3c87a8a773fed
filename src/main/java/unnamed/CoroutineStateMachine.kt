package unnamed

import com.example.jellyclient2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The "for you" row's fetch for [HomeFeedLoader]: the user's feed from the backend; a failed fetch gives an empty row. */
class CoroutineStateMachine(
    private val repository: MovieRepository,
    private val userId: String,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> List<MovieItem> {

    override suspend fun invoke(scope: CoroutineScope): List<MovieItem> = try {
        repository.api.getUserFeed(userId)
    } catch (e: Exception) {
        emptyList()
    }
}
