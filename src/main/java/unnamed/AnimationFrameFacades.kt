// AnimationScope's constructor and AnimationState.isRunning's setter are internal to animation-core.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import java.lang.reflect.Method

/** An animation (animation-core's Animation) with its converter and target read as methods. */
interface AnimationSource : Animation<Any?, AnimationVector> {
    fun typeConverter(): TwoWayConverter<Any?, AnimationVector> = typeConverter
    fun targetValue(): Any? = targetValue
}

/** The velocity an animation starts with. */
class VelocityVector(@JvmField val real: AnimationVector)

/** The AnimationState an animation runs on. */
class AnimationStateHolder(@JvmField val real: AnimationState<Any?, AnimationVector>)

/** An AnimationState step by kind: 1 marks the state as no longer running (an animation's onCancel). */
class ScopeCallback(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() = when (kind) {
        // Only kind 1 exists; any other kind throws IllegalStateException when invoked.
        1 -> (target as AnimationStateHolder).real.isRunning = false
        else -> error("no step $kind")
    }
}

/** The AnimationScope of a running animation, started with isRunning true. */
class AnimationFrameScope(
    initialValue: Any?, typeConverter: TwoWayConverter<Any?, AnimationVector>, initialVelocity: VelocityVector,
    lastFrameTimeNanos: Long, targetValue: Any?, startTimeNanos: Long, onCancel: ScopeCallback,
) {
    /**
     * The true argument is isRunning: the scope starts out running.
     */
    @JvmField val real = AnimationScope(
        initialValue, typeConverter, initialVelocity.real, lastFrameTimeNanos, targetValue, startTimeNanos, true, onCancel,
    )
}

/** animation-core's frame step (private in SuspendAnimation.kt): scaled play time, values, state, then the block. */
private val frameStep: Method by lazy {
    // Looked up by name on the first frame and then reused; if animation-core renames this method
    // or changes its signature, that first frame throws NoSuchMethodException.
    Class.forName("androidx.compose.animation.core.SuspendAnimationKt").getDeclaredMethod(
        "doAnimationFrameWithScale", AnimationScope::class.java, Long::class.javaPrimitiveType,
        Float::class.javaPrimitiveType, Animation::class.java, AnimationState::class.java, Function1::class.java,
    ).apply { isAccessible = true }
}

/** Runs one frame of [source] on [scope]; [block] gets the copy's scope after each frame. */
internal fun animationFrame(
    scope: AnimationFrameScope, frameTimeNanos: Long, durationScale: Float, source: AnimationSource,
    state: AnimationStateHolder, block: ComposableBlock,
) {
    // The method is static, so the receiver is null. The block gets this wrapper rather than the
    // bare AnimationScope, and Unit is returned to fit Function1.
    frameStep.invoke(null, scope.real, frameTimeNanos, durationScale, source, state.real, { _: Any? -> block(scope); Unit })
}
