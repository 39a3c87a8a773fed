package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// The settings store's (qk0) write scope, read blocks and read states (DataStore's internals), and the
// parts of the store's other copies: the preference flows' collector (ResumeDispatcher) and Compose's
// MutatorMutex.mutateWith (withResourceCoroutine).

// ---- The write scope (IdAllocator, which qk0.k runs) ----

/** The version a write takes (Kotlin's Ref.IntRef). */
class IdHolder {
    @JvmField var id = 0
}

/**
 * DataStore's FileWriteScope: the scratch [file] a write goes to, closed once the write is over; its
 * writes run in [context].
 */
class ClosableScope(@JvmField val file: q61) {
    /**
     * The flag starts false, so the scope is open until its write is over.
     */
    @JvmField val closed = AtomicBoolean(false)
    /**
     * Every write runs on the IO dispatcher, whatever context the caller is in.
     */
    val context: CoroutineContext get() = Dispatchers.IO
}

/** FileWriteScope.writeData's block: writes [value] to the scope's file ([DataStoreWriter.writeFile]). */
class ScopeWriteBlock(
    private val scope: ClosableScope,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    /**
     * Each write builds its own DataStoreWriter.
     */
    suspend fun run() = DataStoreWriter().writeFile(scope.file, value)
}

/** withContext(context) running a write block. */
suspend fun FlowBuilder.Companion.runIn(context: CoroutineContext, block: ScopeWriteBlock) = withContext(context) { block.run() }

/** DataStore's single-process coordinator: [state] is the store's version counter. */
class StoreCoordinator(@JvmField val state: VersionCounter) {
    /** getVersion. */
    fun currentCount(): Int = state.read()
}

/** The store's coordinator. */
fun qk0.acquire(): StoreCoordinator = StoreCoordinator(sequenceCounter())

/** DataStore's in-memory cache of a store: [post] (tryUpdate) makes a written value the store's snapshot. */
class StoreCache(private val state: MutableStateFlow<dj0?>) {
    fun post(data: SessionSnapshot) {
        // A plain assignment: a later post replaces this one. StateFlow collectors see only the
        // latest value, and a value equal to the current one is not emitted again.
        state.value = dj0(data.snapshot, data.sessionId)
    }
}

/** DataStore's Data as a write posts it: its value's hash, the store's version and the value. */
typealias IdEvent = SessionSnapshot

// ---- The read blocks (RetryingResultCollector) ----

/** The DataStore a read runs on: the settings store. */
typealias ItemRepositoryOwner = qk0

/** readDataOrHandleCorruption: the store's snapshot ([locked]: the caller holds the update lock). */
suspend fun qk0.attempt(locked: Boolean): AttemptResult = readSnapshot(locked)

/** The store's coordinator, whose version a read records. */
fun qk0.retryPolicy(): StoreCoordinator = acquire()

/** A read's state, and whether the read held the lock. */
typealias FlaggedResult = Pair<AttemptResult, Boolean>

typealias AttemptResult = mj4

/** DataStore's ReadException: the read's failure and the version it was read at. */
typealias ErrorResult = nt3

/** DataStore's Data as a read gives it: its value's hash, the store's version and the value. */
typealias CountedResult = SessionSnapshot

// ---- DataStore's read states (sealed and internal in the library) ----

/** DataStore's State: what the store holds ([dj0] the data, [nt3] a read failure, [x61] a final failure). */
sealed class mj4

/** DataStore's ReadException: [b] the failure. */
class nt3(@JvmField val b: Throwable, @Suppress("UNUSED_PARAMETER") version: Int) : mj4()

/** DataStore's Final: [b] the failure that closed the store. */
class x61(@JvmField val b: Throwable) : mj4()

/** DataStore's UnInitialized. */
object t35 : mj4()

/** A state the data flow and the update handler take for a bug in DataStore. */
object z23 : mj4()

// ---- The preference flows' collector (ResumeDispatcher) ----

/**
 * Compose's Constraints in the packed form the size mapping reads (the library's value class is final,
 * its packing internal): the low two bits tell how the 31 bits from bit 33 are split between the
 * maximum width and height, each stored plus one, 0 meaning unbounded.
 */
class re0(@JvmField val a: Long) {
    companion object {
        /**
         * Worked values: the low bits 0, 1, 2 and 3 give offsets 0, 2, 3 and 5.
         */
        private fun offset(a: Long): Int {
            val focus = (a and 3L).toInt()
            return ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
        }

        /**
         * The width takes offset + 13 bits from bit 33. For low bits 0 that is 13 bits, so a field
         * of 101 means maxWidth 100, and 0 means Int.MAX_VALUE.
         */
        private fun widthField(a: Long) = (a shr 33).toInt() and ((1 shl (offset(a) + 13)) - 1)
        /**
         * The height takes the remaining 18 - offset bits, starting at bit offset + 46. The two
         * fields always total 31 bits, ending at bit 63 at most.
         */
        private fun heightField(a: Long) = (a shr (offset(a) + 46)).toInt() and ((1 shl (18 - offset(a))) - 1)

        /** hasBoundedWidth. */
        fun d(a: Long) = widthField(a) != 0

        /** hasBoundedHeight. */
        fun c(a: Long) = heightField(a) != 0

        /** maxWidth. */
        fun h(a: Long) = if (widthField(a) == 0) Int.MAX_VALUE else widthField(a) - 1

        /** maxHeight. */
        fun g(a: Long) = if (heightField(a) == 0) Int.MAX_VALUE else heightField(a) - 1
    }
}

/** Coil's Dimension.Undefined. */
object hs0 {
    @JvmField val c: coil3.size.Dimension = coil3.size.Dimension.Undefined
}

/** A value of the store under a key. */
fun <T> MutablePreferences.c(key: Preferences.Key<T>): T? = get(key)

/**
 * The JSON format the saved list is read with: kotlinx' Json.Default in the first commit; Gson here, as
 * the build has no serialization plugin.
 */
class n12(private val gson: Gson) {
    /** decodeFromString. */
    fun <T> a(type: TypeToken<T>, json: String): T = gson.fromJson(json, type)

    companion object {
        // One shared Gson serves every read; Gson instances may be used from several threads.
        @JvmField val d = n12(Gson())
    }
}

/** ListSerializer: the type of a list of [element]. */
@Suppress("UNCHECKED_CAST")
fun <T> bl(element: Class<T>): TypeToken<List<T>> = TypeToken.getParameterized(List::class.java, element) as TypeToken<List<T>>

/** The saved list's items: the saved accounts, the one list of the store kept as JSON. */
typealias SavedItem = LoginCredentials

// The store's keys that the preference flows read (nothing else reads them).
val AppPreferences.Companion.firstOptionKey get() = stringPreferencesKey("first_option")
/**
 * These strings are the names stored on disk, so renaming one leaves the saved value unread. Each
 * getter builds a new key, and keys compare equal by name.
 */
val AppPreferences.Companion.secondOptionKey get() = stringPreferencesKey("second_option")
val AppPreferences.Companion.thirdOptionKey get() = stringPreferencesKey("third_option")
val AppPreferences.Companion.fourthOptionKey get() = stringPreferencesKey("fourth_option")
val AppPreferences.Companion.enabledKey get() = booleanPreferencesKey("enabled")
val AppPreferences.Companion.visibleKey get() = booleanPreferencesKey("visible")
val AppPreferences.Companion.lockedKey get() = booleanPreferencesKey("locked")
val AppPreferences.Companion.offsetKey get() = intPreferencesKey("offset")
val AppPreferences.Companion.activeKey get() = booleanPreferencesKey("active")
val AppPreferences.Companion.hiddenKey get() = booleanPreferencesKey("hidden")
val AppPreferences.Companion.allowedKey get() = booleanPreferencesKey("allowed")
val AppPreferences.Companion.limitKey get() = intPreferencesKey("limit")
val AppPreferences.Companion.itemsJsonKey get() = SAVED_ACCOUNTS

// ---- MutatorMutex.mutateWith (withResourceCoroutine) ----

/** MutatorMutex's private Mutator: a mutation's priority and job. */
class DataLockImpl(@JvmField val priority: MutatePriority, @JvmField val job: Job) {
    /**
     * The comparison is >=, so a mutation of equal priority also cancels the running one.
     */
    fun canInterrupt(other: DataLockImpl) = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** Compose's MutatorMutex with its private parts: the [current] mutator and the [lock] mutations run under. */
class OwnerLock {
    @JvmField val current = AtomicReference<DataLockImpl?>(null)
    @JvmField val lock = Mutex()

    companion object {
        /** tryMutateOrCancel: [mutator] becomes current, cancelling one it may interrupt; else it is cancelled. */
        fun claim(owner: OwnerLock, mutator: DataLockImpl) {
            // The loop retries only when another mutator replaced current between the get and the
            // compareAndSet.
            while (true) {
                val old = owner.current.get()
                if (old == null || mutator.canInterrupt(old)) {
                    if (owner.current.compareAndSet(old, mutator)) {
                        // The old mutator is cancelled only after the swap succeeds, so exactly
                        // one claimant cancels it.
                        old?.cancel()
                        return
                    }
                } else {
                    // A running mutation of higher priority is left alone, and the newcomer fails
                    // instead.
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
        }
    }
}

/** The key of a context's Job. */
object Dispatchers2 {
    /**
     * Job's companion object is its context key, so context[Key] gives the coroutine's job or
     * null.
     */
    val Key: CoroutineContext.Key<Job> get() = Job
}

/** Mutex.lock and unlock under the names the mutation step calls. */
suspend fun Mutex.acquire() = lock()

/**
 * unlock throws IllegalStateException when the mutex is not locked, or is locked by a different
 * owner.
 */
fun Mutex.release(owner: Any?) = unlock(owner)
