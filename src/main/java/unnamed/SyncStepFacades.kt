package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// The types and members of the sync steps: FetchTask.kt, PosterPrefetchJob, TimestampUpdateContinuation, WrappingSource.

// FetchTask.kt

/** A state flow's value posted (LiveData's postValue on a state flow). */
fun <T> MutableStateFlow<T>.post(value: T) {
    // StateFlow drops a value equal to the current one, so posting the same value notifies no
    // collector.
    this.value = value
}

/** Kotlin's EmptyList: the similar titles cleared. */
object EmptyValue {
    @JvmField val EMPTY: List<Nothing> = emptyList()
}

/** A handle released once (kotlinx' DisposableHandle). */
interface DisposableRef : DisposableHandle {
    companion object {
        @JvmStatic fun dispose(handle: DisposableRef) = handle.dispose()
    }
}

/** A state's value set. */
fun <T> StateValue<T>.setValue(value: T) {
    this.value = value
}

/** An item with a title and the handle a wait is on. */
interface TitledItem {
    val title: String?
    val handle: Deferred<Boolean>
}

/** The handle's result. */
suspend fun awaitHandle(handle: Deferred<Boolean>): Boolean = handle.await()

/** What the wait reads once the handle answers true; no file shows what it is. */
object DefaultHandles {
    @JvmField val current: Any? = null
}

// PosterPrefetchJob

/** A list flow whose current list the job reads ([kind] 0 the cache, 1 the posters, 2 the backdrops). */
class ListFlow<T>(source: Flow<List<T>>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<List<T>> by source

/** A list flow's current list. */
suspend fun <T> Coroutines.fetchAll(flow: Flow<List<T>>): List<T> = flow.first()

/** An image the repository has shown: its URL. */
data class CachedImage(val url: String)

/** The hero's images as the repository holds them: each title's poster, else its backdrop. */
val MovieRepository.cache: Flow<List<CachedImage>>
    get() = featuredMovies.map { items -> items.map { CachedImage(it.poster_url ?: it.backdrop_url ?: "") } }

// TimestampUpdateContinuation: an item's two marks, as SuspendTaskRunner.loadPlaybackMarks reads them (ItemValueFlow).

/** The end mark set to a time. */
class MarkTime(private val state: MutableLongState) {
    fun setTime(time: Long) {
        state.longValue = time
    }
}

/** The start mark, a flag of 0 or 1. */
class MarkFlag(private val state: MutableIntState) {
    fun getIntValue(): Int = state.intValue

    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

/**
 * Each read wraps the same state in a new holder; writes through it reach [endMark] itself.
 */
val TimestampHolder.syncedAt: MarkTime get() = MarkTime(endMark)
val TimestampHolder.flag: MarkFlag get() = MarkFlag(startMark)

/** The settings store's context for a client (ClientSupplier's). */
typealias ClientContexts = ClientSupplier

/** Stores the item's end mark ([kind] 3): the time now, under item_end_<id>. */
class ClientSuspend(private val itemId: String, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws unless run in a context from StoreDispatchers.of; the time is milliseconds since
        // the epoch, one key per item.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[longPreferencesKey("item_end_$itemId")] = System.currentTimeMillis() }
    }
}

/** Stores the item's start mark ([kind] 1) under item_start_<id>. */
class HolderSync(private val value: Int, private val itemId: String, @Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One key per item id; a later write replaces the earlier value.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[intPreferencesKey("item_start_$itemId")] = value }
    }
}

// WrappingSource: kotlinx' onSubscription flow over a shared flow.

/** kotlinx' SharedFlow. */
typealias SourceList = SharedFlow<Any?>

/** A shared flow's replayed values. */
val SharedFlow<Any?>.items: List<Any?> get() = replayCache

/** What WrappingSource offers: the replayed values and the collection. */
interface SourceContract {
    /**
     * A shared flow's replay cache, so it is empty when the flow keeps no replay.
     */
    val items: List<Any?>
    suspend fun collect(collector: FlowCollector<Any?>)
}
