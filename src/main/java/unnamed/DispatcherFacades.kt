@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.safeDispatch

// The coroutine context types under the copies' names. A real context that reaches a copy is
// wrapped by Scope.of and keeps its elements.

/** CoroutineContext. */
interface Scope : CoroutineContext {
    companion object {
        @JvmStatic
        fun of(context: CoroutineContext): Scope = context as? Scope ?: ScopeView(context)
    }
}

private class ScopeView(val real: CoroutineContext) : Scope, CoroutineContext by real {
    override fun toString() = real.toString()
}

/** CoroutineContext.Element. */
interface ContextElement : CoroutineContext.Element

/** CoroutineContext.Key. */
interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>

/** EmptyCoroutineContext. */
object EmptyContext : Scope, CoroutineContext by EmptyCoroutineContext {
    override fun toString() = EmptyCoroutineContext.toString()
}

/** AbstractCoroutineContextKey, keeping its base key and safe cast where the copies read them. */
@OptIn(ExperimentalStdlibApi::class)
class BaseContextKey(@JvmField val topKey: ContextKey, @JvmField val safeCast: (Any?) -> Any?) :
    AbstractCoroutineContextKey<CoroutineContext.Element, CoroutineContext.Element>(
        topKey, { safeCast(it) as CoroutineContext.Element? }
    ), ContextKey

/** The safe cast of the dispatcher's key (tag 18, the only one the copies build). */
class IndexedFunction(private val tag: Int) : (Any?) -> Any? {
    /**
     * [tag] is not read. Any element that is not an AbstractDispatcher gives null, so the key
     * matches only dispatcher copies.
     */
    override fun invoke(element: Any?): Any? = element as? AbstractDispatcher
}

/**
 * kotlinx-coroutines' CoroutineDispatcher as the base of the copy AbstractDispatcher: the real
 * dispatch hands the task to executeTask and the real isDispatchNeeded asks the copy's, each with
 * the context as a Scope. Its key is the real interceptor key, so the copy's key argument is not
 * kept.
 */
abstract class BaseContextElement(@Suppress("UNUSED_PARAMETER") key: ContextKey) : CoroutineDispatcher(), Scope {
    /**
     * The context arrives as a Scope view that keeps its elements.
     */
    final override fun dispatch(context: CoroutineContext, block: Runnable) = executeTask(Scope.of(context), block)

    final override fun isDispatchNeeded(context: CoroutineContext): Boolean = isDispatchNeeded(Scope.of(context))

    abstract fun executeTask(scope: Scope, runnable: Runnable)

    /**
     * By default every task is dispatched.
     */
    open fun isDispatchNeeded(scope: Scope): Boolean = true

    abstract fun getElement(otherKey: ContextKey): Scope

    abstract fun minusKey(otherKey: ContextKey): ContextElement?

    /** Holds the interceptor key under the name the dispatcher copy reads. */
    object Alignment {
        @JvmField
        val interceptorKey: ContextKey = object : ContextKey {
            override fun toString() = "ContinuationInterceptor"
        }
    }
}

/** Dispatchers.Unconfined: its dispatch only serves yield. */
object UnconfinedDispatcher : AbstractDispatcher() {
    override fun executeTask(scope: Scope, runnable: Runnable) = Dispatchers.Unconfined.dispatch(scope, runnable)
}

/**
 * kotlinx-coroutines' LimitedDispatcher: queues the tasks and runs at most [parallelism] of them
 * at once on [dispatcher], each worker a SerialTaskDrainer that takes tasks until the queue is
 * empty.
 */
open class DrainOwner(@JvmField val dispatcher: CoroutineDispatcher, private val parallelism: Int) : AbstractDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var workers = 0

    override fun executeTask(scope: Scope, runnable: Runnable) {
        queue.add(runnable)
        // The task is queued before the count is read. The count is checked first without the lock
        // and again under it, so no more than [parallelism] workers are counted.
        if (workers >= parallelism) return
        synchronized(lock) {
            if (workers >= parallelism) return
            runningWorkers.incrementAndGet(this)
        }
        // This is the new worker's first task. When another worker has taken it already, poll
        // counts this worker off and nothing is dispatched.
        val task = poll() ?: return
        dispatcher.safeDispatch(this, SerialTaskDrainer(this, task))
    }

    /** The next task; with none left, the calling worker stops and is counted off. */
    fun poll(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            synchronized(lock) {
                runningWorkers.decrementAndGet(this)
                // The worker is counted off before the queue is checked, under the lock. A task
                // queued while all workers were counted is seen here, and this worker takes it, so
                // no queued task is left without a worker.
                if (queue.isEmpty()) return null
                runningWorkers.incrementAndGet(this)
            }
        }
    }

    companion object {
        /**
         * The updater needs "workers" to be a volatile Int field of DrainOwner; renaming or
         * retyping it makes the updater's creation fail.
         */
        @JvmField
        val runningWorkers: AtomicIntegerFieldUpdater<DrainOwner> =
            AtomicIntegerFieldUpdater.newUpdater(DrainOwner::class.java, "workers")
    }
}

/** The dispatcher that AbstractDispatcher.limitedParallelism returns. */
class LimitedParallelismDispatcher(dispatcher: AbstractDispatcher, parallelism: Int) : DrainOwner(dispatcher, parallelism)

object ExceptionHandlers {
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun handle(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

object DebugStrings {
    @JvmStatic
    fun hexAddress(value: Any): String = value.hexAddress
}

/** kotlinx-coroutines' scheduler Task: a Runnable with its submission time and blocking mode. */
abstract class SchedulerTask(submissionTime: Long, @JvmField val blocking: Boolean) :
    kotlinx.coroutines.scheduling.Task(submissionTime, blocking)

object LogHelper {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, text: String, end: Char): String = builder.append(text).append(end).toString()

    /** Appends a packed colour as Compose's Color prints it, then the text after it. */
    @JvmStatic
    fun appendColor(color: Long, builder: StringBuilder, next: String): StringBuilder =
        builder.append(androidx.compose.ui.graphics.Color(color.toULong()).toString()).append(next)
}

/**
 * kotlinx-coroutines' ScopeCoroutine, the coroutine of a scope function resuming [continuation];
 * a child's failure reaches the scope only when handleException says so.
 */
abstract class AbstractJob(continuation: kotlin.coroutines.Continuation<Any?>, scope: Scope) :
    kotlinx.coroutines.internal.ScopeCoroutine<Any?>(scope, continuation) {
    abstract fun handleException(cause: Throwable): Boolean

    final override fun childCancelled(cause: Throwable): Boolean = handleException(cause)
}
