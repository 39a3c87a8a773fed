/*
 * Two variants of a small update-then-sync step, chosen by the case value. Both change the holder
 * synchronously, then, if the key is non-empty, run a client call on the context derived from the
 * API client and finish when it returns. label tracks only that single suspension, and the holder
 * change made at label 0 is not repeated on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.lang.System
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambdas that update the holder and then sync the key when it is not empty.
 *
 * @param `$case` 0: stores the current time; otherwise: toggles the flag between 0 and 1.
 */
internal class TimestampUpdateContinuation(
    private val `$stateHolder`: TimestampHolder,
    private val `$syncUseCase`: ApiClientHolder,
    private val `$key`: String,
    completion: Continuation<Unit>,
    private val `$case`: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    /**
     * The case value is copied unchanged, so a created instance runs the same variant.
     */
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> =
        TimestampUpdateContinuation(`$stateHolder`, `$syncUseCase`, `$key`, completion as Continuation<Unit>, `$case`)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as TimestampUpdateContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$case`) {
            0 -> {
                // Stores the current time, then syncs.
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailed(arg0)
                        // The time is stored before the call, so it is recorded even if the sync
                        // later fails.
                        `$stateHolder`.syncedAt.setTime(System.currentTimeMillis())
                        // Label 1 is set whether or not the call runs; with an empty key the step
                        // completes at once.
                        label = 1
                        if (!StringUtils.isEmpty(`$key`)) {
                            val syncUseCase = `$syncUseCase`
                            val comp = ClientSuspend(`$key`, null, 3)
                            // A suspended withContext resumes at label 1, which rethrows any
                            // failure of the client call.
                            if (Coroutines.withContext(ClientContexts.contextFor(syncUseCase.client), comp, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }
                    1 -> ResultUtils.throwIfFailed(arg0)
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Toggles the flag between 0 and 1, then syncs the new value.
                val holderSync = `$stateHolder`.flag
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailed(arg0)
                        // Any nonzero value counts as set: 0 becomes 1, while 1 or 5 becomes 0.
                        val toggled = if (holderSync.getIntValue() == 0) 1 else 0
                        holderSync.setIntValue(toggled)
                        label = 1
                        if (!StringUtils.isEmpty(`$key`)) {
                            val syncUseCase = `$syncUseCase`
                            // The sync receives the toggled value itself rather than rereading the
                            // holder.
                            val holderSync = HolderSync(toggled, `$key`, 1, null)
                            if (Coroutines.withContext(ClientContexts.contextFor(syncUseCase.client), holderSync, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }
                    // Resumed after the client call; a failed call is rethrown.
                    1 -> ResultUtils.throwIfFailed(arg0)
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
