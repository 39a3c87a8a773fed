@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Coroutine parts of the first commit under other names, handing on to kotlinx.coroutines,
// Compose and DataStore where those serve them.

/** A list state the retry gate scrolls back to the top. */
class PagingController(real: LazyListState = LazyListState()) : ListScrollState(real) {
    @JvmField val scrollState = ScrollPosition(this)

    companion object {
        @JvmStatic
        fun scrollToItem(state: PagingController, index: Int, completion: Continuation<Unit>): Any? =
            suspend { state.real.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** The scroll position of a list state; itemIndex is its first visible item. */
class ScrollPosition(state: ListScrollState) {
    @JvmField val itemIndex = IndexReader(state)
}

class IndexReader(private val state: ListScrollState) {
    fun get(): Int = state.real.firstVisibleItemIndex
}

// combine's parts: each source flow is collected into the shared collector as IndexedValue
// (index, value); the last source to finish emits null.
typealias UpdateSource<T> = Flow<T>
typealias UpdateChannel<T> = FlowCollector<T>

class TaskCallback(
    private val index: Int,
    @Suppress("unused") private val variant: Int,
    private val out: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = out.emit(IndexedValue(index, value))
}

/** Something with a main job and a refresh. */
interface SuspendOwner {
    suspend fun performWork()
    suspend fun performRefresh()
}

/** What queued episode actions are handed. */
interface ActionTarget

/** A queued action; perform reads its target from the given provider. */
fun interface EpisodeAction {
    suspend fun perform(target: () -> ActionTarget)
}

/** DataStore's editable preferences. */
typealias jx2 = MutablePreferences

/** A store whose item updates run as one scoped batch. */
interface BufferProtocol

/** Runs block in a scope of its own and returns when it and all it started are done. */
suspend fun runScoped(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)

/** What a flow's collector slots belong to. */
interface SlotOwner

/**
 * A collector's slot in a shared flow (kotlinx's AbstractSharedFlowSlot): allocate takes it for a
 * collector, free gives it back and returns the continuations to resume.
 */
abstract class FlowSlot {
    abstract fun allocate(context: SlotOwner): Boolean
    abstract fun free(context: SlotOwner): Array<Continuation<Unit>?>
}

/** The host of a primary task to run and a secondary result to wait for. */
interface TaskHost {
    val core: TaskCore
}

class TaskCore(@JvmField val primaryTask: SuspendTask, @JvmField val secondaryTask: Deferred<Any?>)

fun interface SuspendTask {
    suspend fun run()
}

/** A suspend function whose state lives in a ResultContinuation; the continuation resumes it. */
interface ResultOwner {
    suspend fun handleResult(argument: Any?): Any?
}

/** Kotlin's coroutine-state check: a resume that comes before the start. */
object e8 {
    @JvmStatic fun j(message: String) {
        throw IllegalStateException(message)
    }
}
