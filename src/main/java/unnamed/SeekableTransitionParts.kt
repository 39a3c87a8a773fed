package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// animation-core's SeekableTransitionState is final and keeps its frame loop and animation state private:
// the parts its snapTo and animateTo blocks (ValueSelector, AnimatedValueContinuation, BackendFetchLambda 8) use.

/** The transition state: its current and target states, the pending value, the frame clock and the animation run. */
interface AnimationState2 {
    var pendingValue: Any?
    val currentState: MutableState<Any?>
    val targetState: MutableState<Any?>
    val clock: FrameClockState
    var lastFrameTime: Long
    fun applySpeed(speed: Float)
    fun onAnimationEnd()
    fun reset()
    fun setVelocity(velocity: Float)
    fun setTarget(value: Any?)
    suspend fun animate()
    fun cancel()
    suspend fun runAnimation()
    suspend fun run()

    companion object {
        @JvmStatic fun cancelAnimation(state: AnimationState2) = state.cancel()

        /** The animation run with the caller's continuation. */
        @JvmStatic fun runAnimation(state: AnimationState2, continuation: Continuation<Any?>): Any? =
            suspend { state.runAnimation() }.startCoroutineUninterceptedOrReturn(continuation)

        /** The frame run launched beside an animation whose clock already runs. */
        @JvmStatic fun run(state: AnimationState2, continuation: Continuation<Any?>): Any? =
            suspend { state.run() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The state under the name BackendFetchLambda's variant 8 gives it. */
typealias SyncWorker = AnimationState2

/** Whether the transition's frame clock runs. */
interface FrameClockState {
    fun isRunning(): Boolean
}

/** The seeking animation's float: its target, play time and speed. */
interface AnimatedFloat {
    fun setTargetValue(value: Any?)
    fun setPlayTime(time: Long)
    fun setSpeed(speed: Float)
}

/** The transition the snap drives: its value, duration, the update marker and its end. */
interface TransitionDriver<T> {
    fun snapTo(value: T)
    fun setDuration(duration: Long)
    fun update(marker: Float)
    fun finish()
}
