package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// What PlaybackDetailsLoader (a details page's reload after the player) reads its repositories by.

/** The rows' repository under the name the details loader hands it on by. */
typealias PlayerViewModel = MovieRepository

/** Reloads the resume and "for you" rows. */
suspend fun MovieRepository.refreshTitle(showLoading: Boolean, userId: String) = loadItem(showLoading, userId)

/** Has the backend rebuild the user's feed. */
suspend fun MovieRepository.updateTitle(userId: String) = refreshItem(userId)

/** The details loader's series refresh as a launched block: CarouselRotator's fetchSeries. */
@Suppress("UNUSED_PARAMETER")
fun CarouselRotator(isRefresh: Boolean, repo: MovieRepository, seriesId: String, update: Boolean, completion: Any?): suspend (CoroutineScope) -> Unit =
    { CarouselRotator().fetchSeries(repo, seriesId, isRefresh, update) }

/** A ValueHolder is a MutableStateFlow; its value is the flow's. */
@Suppress("UNCHECKED_CAST")
var ValueHolder.value: Any?
    get() = (this as MutableStateFlow<Any?>).value
    set(value) {
        (this as MutableStateFlow<Any?>).value = value
    }

/**
 * Every MutableStateFlow member goes to real, so all reads, writes and collectors share the flow
 * the value constructor makes. The ValueHolder.value cast succeeds because this class is a
 * MutableStateFlow.
 */
class FlowValueHolder(val real: MutableStateFlow<Any?>) : ValueHolder, SnapshotMutableStateImpl, MutableStateFlow<Any?> by real {
    constructor(value: Any?) : this(MutableStateFlow(value))
}

/** The movies similar to the item, from the backend. */
suspend fun ItemRepository.fetchRelatedItems(itemId: String): List<MovieItem> = BackendRetrofitClient.api.getSimilarMovies(itemId).items

fun CounterState.get(): Int = intValue

fun CounterState.set(value: Int) {
    intValue = value
}

/** A loading marker: update sets it (null: nothing loads). */
class LoadingState(val real: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by real {
    /**
     * Writes real directly, the same flow the delegated value reads. StateFlow drops a write equal
     * to the current value, so collectors see no repeat.
     */
    fun update(value: Any?) {
        real.value = value
    }
}
