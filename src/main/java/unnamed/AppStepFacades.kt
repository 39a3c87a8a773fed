@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

// Kotlin, kotlinx-coroutines and Compose parts the pending coroutine steps name under other names.

/** Kotlin's sequence builder scope, handing out snapshot ids. */
typealias SendEmitter = SequenceScope<Long>

/**
 * A suspend lambda with a receiver and one argument runs as a Function3 of receiver, value and
 * continuation, which lets emit call it with a continuation of its own.
 */
private val yieldId: suspend SequenceScope<Long>.(Long) -> Unit = { yield(it) }

/** SequenceScope.yield with an explicit continuation: it always suspends until the next value is asked for. */
fun SequenceScope<Long>.emit(continuation: Continuation<Any?>, id: Long): Any? =
    (yieldId as Function3<SequenceScope<Long>, Long, Continuation<Any?>, Any?>).invoke(this, id, continuation)

/**
 * Compose's SnapshotIdSet (final, so held as [real]) as its id iterator reads it: the bits of the 64
 * ids from [base] ([lowBits]), of the 64 after them ([highBits]), and the ids below [base] ([extraIds]).
 */
class SnapshotIds(@JvmField val real: SnapshotIdSet) {
    // Each read looks the private field up again by name, so each property read costs a reflective
    // lookup. A field missing from the Compose version in use throws NoSuchFieldException.
    val highBits: Long get() = read("upperSet") as Long
    val lowBits: Long get() = read("lowerSet") as Long
    val base: Long get() = read("lowerBound") as Long
    val extraIds: LongArray? get() = read("belowBound") as LongArray?

    private fun read(name: String): Any? =
        SnapshotIdSet::class.java.getDeclaredField(name).apply { isAccessible = true }.get(real)
}

/** A FlowCollector written as f(value, continuation), the form of the decompiled collectors. */
interface ContinuationCollector : FlowCollector<Any?> {
    /**
     * Returns the emitted result, or COROUTINE_SUSPENDED when the collector suspended and will
     * resume the continuation later.
     */
    fun f(value: Any?, continuation: Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        // Passes f's result straight through: a plain value finishes emit at once, and
        // COROUTINE_SUSPENDED parks it until f resumes the continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { f(value, it) }
    }
}

/** FlowCollector.emit with an explicit continuation. */
fun FlowCollector<Any?>.f(value: Any?, continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Unit = { emit(value) }
    // A suspend lambda without parameters runs as a Function1 of its continuation, which is what
    // lets the call take an explicit one.
    return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
}

/** The frame of FlowMapCollector's emit: it runs the collector again with the resumed result. */
class MapEmitContinuation(private val owner: FlowMapCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label, which the state machine reads as a resumption rather than a
        // fresh call, so owner.f carries on with the stored result.
        label = label or Int.MIN_VALUE
        return owner.f(null, this)
    }
}

/** The settings store's data, as the map collectors receive it. */
typealias FlowItem = Preferences

/** kotlinx-coroutines' thread context elements of a context. */
fun yj2.w0(context: CoroutineContext): Any = threadContextElements(context)

/** kotlinx-coroutines' withContextUndispatched: emits into [emit] in [context] without dispatching. */
object wx {
    /** The keyboard of a password field. */
    @JvmField val k = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Password)

    @JvmStatic
    fun g0(context: CoroutineContext, value: Any?, countOrElement: Any?, emit: oa4, continuation: Continuation<Any?>): Any? {
        // Throws NullPointerException when countOrElement is null.
        val block: suspend () -> Unit = { withContextUndispatched(context, value, countOrElement!!, emit as suspend (Any?) -> Unit) }
        return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}

/** A suspend lambda of the flow steps; case 4 emits its value into [collector]. */
class oa4(private val case: Int, completion: Continuation<Any?>?, private val collector: FlowCollector<Any?>) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    private var value: Any? = null

    /**
     * Every invocation gets a fresh instance carrying the same case and collector, so concurrent
     * calls never share value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        oa4(case, completion as Continuation<Any?>, collector).also { it.value = value }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (create(value, completion) as oa4).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here, before anything is emitted.
        ResultUtils.throwIfFailed(result.value)
        // The lambda itself is the continuation, so COROUTINE_SUSPENDED from the collector is
        // handed up unchanged.
        return collector.f(value, this)
    }
}
