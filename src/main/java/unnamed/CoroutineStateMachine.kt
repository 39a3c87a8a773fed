package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import com.example.jellyclient2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "for you" row's fetch for [HomeFeedLoader] (kind 14): the user's feed from the backend; a
 * failed fetch gives an empty row. Kind 8 is [DeltaDragState]'s scroll: the block runs under the
 * drag mutex at the given priority, with the dragging flag set while it runs.
 */
class CoroutineStateMachine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * completion is not kept, and third stays null for the feed fetch.
     */
    constructor(repository: MovieRepository, userId: String, completion: Continuation<Any?>?, kind: Int) :
        this(kind, repository, userId, null)

    constructor(state: DeltaDragState, priority: DragPriority, block: Function2<*, *, *>, completion: Continuation<Any?>?, kind: Int) :
        this(kind, state, priority, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Every kind other than 8 runs the feed fetch, not only kind 14.
        8 -> {
            val state = first as DeltaDragState
            // The mutex lets a newer mutation of equal or higher priority cancel the running one,
            // so this block can end early through cancellation.
            state.dragMutex.real.mutateWith(state.dragHandler, (second as DragPriority).real) {
                state.isDragging.value = true
                try {
                    (third as suspend ScrollScope.() -> Unit)(this)
                } finally {
                    // In finally, so the flag is cleared also when the block throws or is
                    // cancelled.
                    state.isDragging.value = false
                }
            }
        }
        else -> forYou(first as MovieRepository, second as String)
    }

    private suspend fun forYou(repository: MovieRepository, userId: String): List<MovieItem> = try {
        repository.api.getUserFeed(userId)
    } catch (e: Exception) {
        // Any Exception here, whatever its type, yields an empty row instead of failing the
        // caller.
        emptyList()
    }
}
