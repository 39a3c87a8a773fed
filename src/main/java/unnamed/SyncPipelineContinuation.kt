/*
 * Adapts a SyncCommand receiver to SyncRunner.run. The command passed to create is stored and, on
 * the first step, handed over together with the captured scope, repository and four callbacks; the
 * lambda completes with Unit once run returns or resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that hands the received command and the captured handlers to SyncRunner.run.
 */
internal class SyncPipelineContinuation(
    private val scope: CoroutineScope,
    private val repository: SyncRepository,
    private val onShowError: Function1<Any?, Unit>,
    private val onHideError: Function1<Any?, Unit>,
    private val onProgress: Function3<Any?, Any?, Any?, Any?>,
    private val onFinished: Function1<Any?, Unit>,
    completion: Continuation<Unit>
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?), Function2<SyncCommand, Continuation<Unit>, Any?> {

    private var label: Int = 0
    /**
     * The command given to create, read once at label 0.
     */
    private var requestValue: Any? = null

    /**
     * Copies the captured handlers and stores the argument, so each invocation has its own label
     * and command.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sync = SyncPipelineContinuation(scope, repository, onShowError, onHideError, onProgress, onFinished, completion as Continuation<Unit>)
        sync.requestValue = value
        return sync
    }

    override fun invoke(p1: SyncCommand, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SyncPipelineContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        when (label) {
            0 -> {
                ResultUtils.throwIfFailed(arg0)
                val request = requestValue as SyncCommand
                // Set before calling run so that, if it suspends, the resumed call only checks
                // run's outcome.
                label = 1
                val result = SyncRunner.run(request, scope, repository, onShowError, onHideError, onProgress, onFinished, this)
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            // A failure from run is rethrown here; a success value is discarded.
            1 -> ResultUtils.throwIfFailed(arg0)
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
