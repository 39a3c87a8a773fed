@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Sentinels of kotlinx-coroutines' flow operators: a boxed null and the end of the upstream. */
object FlowSymbols {
    /**
     * Identity sentinels: compare them with ===, never by equality with a value from the flow.
     */
    val nullValue: Any = kotlinx.coroutines.flow.internal.NULL
    val done: Any = kotlinx.coroutines.flow.internal.DONE
}

/** kotlinx-coroutines' SafeCollector: emits only from the collecting coroutine's context. */
open class SafeCollector<T>(collector: FlowCollector<T>, context: CoroutineContext) : FlowCollector<T> {
    /**
     * Delegates so emit keeps kotlinx's context check: emitting from another coroutine context
     * throws IllegalStateException.
     */
    private val real = kotlinx.coroutines.flow.internal.SafeCollector(collector, context)

    override suspend fun emit(value: T) = real.emit(value)

    /**
     * Called when collection ends, to release the intercepted continuation.
     */
    fun releaseIntercepted() = real.releaseIntercepted()
}

class ContextCollector<T>(collector: FlowCollector<T>, context: CoroutineContext) :
    SafeCollector<T>(collector, context)

/** The `matched` flag of dropWhile, a Ref.BooleanRef. */
typealias CollectorState = Ref.BooleanRef

/** Thrown by a collector to end a collection early; [owner] is the collector that threw it. */
class AbortFlowException(val owner: Any) :
    java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/** takeWhile's collector: values pass while the predicate holds, the first other one aborts. */
class ConditionalCollector<T>(
    val mode: Int,
    private val predicate: suspend (Any?) -> Any?,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only a result of true passes; false, null or any other value ends the flow. The
        // exception carries this collector, so the catcher can tell its own abort from a nested
        // one.
        if (predicate(value) == true) downstream.emit(value) else throw AbortFlowException(this)
    }
}

/** dropWhile's collector: values are dropped until the predicate first fails, then all pass. */
class ForwardingCollector<T>(
    private val matched: CollectorState,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (Any?) -> Any?,
    val mode: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // After the first failing value, the predicate is not called again.
        if (matched.element) {
            downstream.emit(value)
        } else if (predicate(value) != true) {
            // The first value that fails the predicate is emitted, not dropped.
            matched.element = true
            downstream.emit(value)
        }
    }
}
