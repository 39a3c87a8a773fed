/*
 * Scrolls the paging controller to item 0 with at most one suspension. Label 0 checks the flag and
 * the current index and starts scrollToItem, and label 1 receives its outcome. In every path other
 * than a suspended scroll, the lambda completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that scrolls the controller back to item 0 when enabled and it is not already there.
 * Both cases run the same body; exceptions thrown while scrolling are ignored.
 */
internal class RetryGateContinuation(
    private val `$retryEnabled`: Boolean,
    private val `$syncManager`: PagingController,
    completion: Continuation<Unit>,
    private val `$case`: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    /**
     * The case value is carried into the copy, mapped so that 0 stays 0 and every other value
     * becomes 1.
     */
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (`$case`) {
            0 -> RetryGateContinuation(`$retryEnabled`, `$syncManager`, completion as Continuation<Unit>, 0)
            else -> RetryGateContinuation(`$retryEnabled`, `$syncManager`, completion as Continuation<Unit>, 1)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RetryGateContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Stays Unit when scrolling is disabled, when the controller is already at item 0, or when
        // the scroll finished without suspending.
        var result: Any? = Unit
        when (label) {
            0 -> {
                ResultUtils.throwIfFailed(arg0)
                if (`$retryEnabled`) {
                    try {
                        if (`$syncManager`.scrollState.itemIndex.get() != 0) {
                            label = 1
                            // Label 1 is set first so a suspended scroll resumes in branch 1; only
                            // the suspension marker changes result.
                            if (PagingController.scrollToItem(`$syncManager`, 0, this) == coroutineSuspended) {
                                result = coroutineSuspended
                            }
                        }
                    } catch (e: Exception) {
                        // failures are ignored
                    }
                }
            }
            1 -> {
                try {
                    // A failed scroll is rethrown here and swallowed, so the lambda still
                    // completes with Unit.
                    ResultUtils.throwIfFailed(arg0)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        }
        return result
    }
}
