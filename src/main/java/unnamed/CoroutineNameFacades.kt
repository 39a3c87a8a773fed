package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

// Compose, DataStore and kotlinx-coroutines types under the names the coroutine steps use.

/** Compose's produceState scope: the produced state and the effect's context (ScopedInvoker's producer receives it). */
class oo3(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
}

/** The store task that sets a settings switch by its code, under ToggleAction's name. */
typealias Main = TaskConfig

/** The switches' keys, read before a switch is set. */
object ed5 {
    @JvmField val a: PlayerSwitches = PlayerSwitches
}

/** setMode with an explicit continuation (returns COROUTINE_SUSPENDED when the write suspends). */
@Suppress("UNCHECKED_CAST")
fun AppPreferences.setMode(mode: Int, continuation: Continuation<Any?>): Any? =
    (suspend { setMode(mode) } as Function1<Continuation<Any?>, Any?>).invoke(continuation)

// DataStore's initializer API (UpdateDataOperation): its lock, its transform and the store it writes.

/** The update lock: a kotlinx Mutex. */
typealias DataLock = Mutex

/** A transform of the stored value. */
typealias UpdateRequest = suspend (Any?) -> Any?

/** The DataStore an initializer writes through: the settings store. */
typealias FlowCollector3 = qk0

/** writeData(value, updateCache). */
suspend fun qk0.update(value: Any?, updateCache: Boolean) = k(value, updateCache)

/** Whether the store's initialization has completed. */
val CompletableHolder.isComplete: Boolean get() = done

/** A value as the collector passes it on: its decimal digits. */
fun LongFormatter.format(value: Long): String = value.toString()

/** State.value as the Java accessor the steps call. */
fun <T> nj4<T>.getValue(): T = value

// The nested-scroll dispatcher copy (NestedFlingDispatcher): its nodes, velocities and scope.

/** Compose's Velocity (built from its packed form). */
typealias PackedVelocity = androidx.compose.ui.unit.Velocity

/** A nested-scroll node: the node it dispatches to, and its fling dispatch. */
interface NestedScrollHost {
    fun findNode(): NestedScrollHost?
    suspend fun dispatchPreFling(available: Long, source: Long): PackedVelocity
    suspend fun dispatchPostFling(available: Long): PackedVelocity
}

/** The dispatcher's scope as its nested scope ([case] 9 of the copy's lambdas). */
class ScopeProvider(private val case: Int, private val owner: NestedFlingDispatcher) : ActionCallback {
    override fun invoke(): Any? = owner.scope

    companion object {
        /** A view model's scope (lifecycle's viewModelScope), as BackendActionCoroutine's deletion launches on it. */
        @JvmStatic fun scopeOf(model: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = model.viewModelScope
    }
}

fun ErrorReporter.Companion.throwIllegalState(message: String): Nothing = fail(message)

// DataStore's initialization run (collectSession): the store, its initializers and the snapshot it ends with.

/** The DataStore an initialization runs on: the settings store. */
typealias RdbServer = qk0

/** readDataOrHandleCorruption: the current snapshot ([locked]: the caller holds the update lock). */
suspend fun qk0.readSnapshot(locked: Boolean): dj0 = qk0.g(this, locked)

val dj0.snapshot: Any? get() = b

/** The store's version counter. */
fun qk0.sequenceCounter(): VersionCounter = VersionCounter(version)

class VersionCounter(private val counter: java.util.concurrent.atomic.AtomicInteger) {
    fun read(): Int = counter.get()
}

/** The initializers still to run (DataStore's InitDataStore); null once they have run. */
class SessionCount(@JvmField var pendingHandlers: List<suspend (UpdateDataOperation) -> Unit>?)

/** The initializers' update lock: a new kotlinx Mutex. */
fun CompositeScope(): Mutex = Mutex()

/** Whether initialization has completed. */
typealias SessionRef = CompletableHolder

var CompletableHolder.value: Boolean
    get() = done
    set(value) { done = value }

/** The value the initializers update. */
typealias SnapshotRefWithFlag = ResultHolder

/** The initializers' update API. */
typealias UpdateWriter = UpdateDataOperation

/** DataStore's Data: the value, its hash and the store's version when it was read. */
class SessionSnapshot(@JvmField val sessionId: Int, @JvmField val appliedSequence: Int, @JvmField val snapshot: Any?)
