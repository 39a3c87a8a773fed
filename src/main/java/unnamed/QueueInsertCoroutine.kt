/*
 * Starts collecting paging signals for one direction while holding the state holder's lock. Step 0
 * takes the holder and its lock from the loader and acquires the lock, keeping both in fields in
 * case acquire suspends. Once the lock is held, a snapshot of the state yields the prepend or
 * append signals, these are wrapped with a start signal, and the lock is released. Step 2 is
 * reached when collectSignals resumes, and it ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class QueueInsertCoroutine(
    private val repository: PagedLoader,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation<Any?>?, Any?> {

    private var step: Int = 0
    private var owner: StateHolder? = null
    private var lock: SuspendLock? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        QueueInsertCoroutine(repository, completion as Continuation<Any?>?, variant)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as QueueInsertCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val loader = repository
        val holder: StateHolder
        val heldLock: SuspendLock
        if (step != 0) {
            if (step != 1) {
                if (step == 2) {
                    ResultUtils.throwIfFailed(result)
                } else {
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            ResultUtils.throwIfFailed(result)
            // Resuming from acquire restores the holder and lock saved before suspension, because
            // locals do not survive it.
            heldLock = lock!!
            holder = owner!!
        } else {
            ResultUtils.throwIfFailed(result)
            holder = loader.stateHolder
            heldLock = holder.lock
            owner = holder
            lock = heldLock
            step = 1
            if (heldLock.acquire(this) == suspended) return suspended
        }
        // Variant 0 works on the prepend side, any other on the append side
        val flow: StartingFlow
        try {
            val snapshot = holder.state
            val signals = Coroutines.asFlow(if (variant == 0) snapshot.prependSignals else snapshot.appendSignals)
            val onStart = StartSignal(snapshot, null, if (variant == 0) 1 else 0)
            flow = StartingFlow(onStart, signals)
        } finally {
            heldLock.release(null)
        }
        // Clears the saved references so nothing from the locked phase stays reachable during
        // collection.
        owner = null
        lock = null
        step = 2
        val mode = if (variant == 0) LoadDirection.PREPEND else LoadDirection.APPEND
        return if (PagedLoader.collectSignals(loader, flow, mode, this) == suspended) suspended else Unit
    }
}
