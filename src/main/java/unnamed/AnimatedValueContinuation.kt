/*
 * Brings the animation state from one value toward another inside one coroutine. It decides
 * whether any work is needed, retargets the float animation when the two values differ, applies
 * the speed, then suspends inside runAnimation and calls onAnimationEnd after it returns. The
 * label field is the resume point, so the same instance handles both the first call and the
 * resumption after runAnimation. The scope field is read only on the first pass, to launch the
 * frame job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that moves the animation state from one value to another at the given speed.
 * When both values are equal and the state already shows that value, nothing is started.
 */
internal class AnimatedValueContinuation(
    private val `$from`: Any?,
    private val `$to`: Any?,
    private val `$animationState`: AnimationState2,
    private val `$animateFloat`: AnimatedFloat,
    private val `$speed`: Float,
    completion: Continuation<Unit>
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting on runAnimation; any other value reaches the fail
     * branch.
     */
    private var label = 0
    private var scope: Any? = null

    /**
     * Each invocation gets a fresh instance, so label and scope are not shared between runs; p1 is
     * the receiving scope.
     */
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = AnimatedValueContinuation(`$from`, `$to`, `$animationState`, `$animateFloat`, `$speed`, completion as Continuation<Unit>)
        cont.scope = p1
        return cont
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as AnimatedValueContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        when (label) {
            0 -> {
                ResultUtils.throwIfFailed(arg0)
                val coroutineScope = scope as CoroutineScope
                // When the values are equal but currentState differs, execution goes on to
                // applySpeed and runAnimation without retargeting; only different values cancel
                // the running animation first.
                if (`$from` == `$to`) {
                    `$animationState`.pendingValue = null
                    if (`$animationState`.currentState.value == `$from`) {
                        return Unit
                    }
                } else {
                    AnimationState2.cancelAnimation(`$animationState`)
                }
                if (`$from` != `$to`) {
                    `$animateFloat`.setTargetValue(`$from`)
                    `$animateFloat`.setPlayTime(0L)
                    `$animationState`.targetState.value = `$from`
                    `$animateFloat`.setSpeed(`$speed`)
                }
                `$animationState`.applySpeed(`$speed`)
                if (`$animationState`.clock.isRunning()) {
                    CoroutineLaunchers.launch(
                        coroutineScope,
                        null, null,
                        BackendFetchLambda(8, null, `$animationState`),
                        3
                    )
                } else {
                    `$animationState`.lastFrameTime = Long.MIN_VALUE
                }
                // Set before the call so that, if runAnimation suspends, the resumption lands in
                // branch 1 and then reaches onAnimationEnd.
                label = 1
                if (AnimationState2.runAnimation(`$animationState`, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtils.throwIfFailed(arg0)
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        `$animationState`.onAnimationEnd()
        return Unit
    }
}
