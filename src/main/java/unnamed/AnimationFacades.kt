package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement

/** An easing under the name the Java bodies declare it with; [EasingHandle] wraps a real one. */
interface EasingCurve : Easing

/**
 * Wraps a real easing so it can be handed on as an EasingCurve.
 */
private class EasingHandle(real: Easing) : EasingCurve, Easing by real

object Easings {
    /** Material's standard curve. */
    @JvmField val standard: EasingCurve = EasingHandle(FastOutSlowInEasing)
}

/** tween(durationMillis, delay, easing) as the Java bodies build it. */
class TimedTween<T>(durationMillis: Int, delay: Int, easing: Easing) :
    DurationBasedAnimationSpec<T> by TweenSpec(durationMillis, delay, easing)

object FloatAnimations {
    /** animateFloatAsState(target, spec, label) with the default threshold and no finish listener. */
    @JvmStatic
    fun animate(
        target: Float, spec: AnimationSpec<Float>, label: String,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ): MutableState2<Any?> = valueOn(composer) { StateHandle(animateFloatAsState(target, spec, label = label)) }

    @JvmStatic
    fun animateFloatAsState(
        target: Float, spec: AnimationSpec<Float>, label: String,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ): MutableState2<Any?> = animate(target, spec, label, composer, changed, default)
}

/** A vertical arrangement under the name the Java bodies declare it with: the real one it wraps. */
interface VerticalArrangement : Arrangement.Vertical

/**
 * Lets a real arrangement pass wherever the local type is declared.
 */
internal class VerticalArrangementHandle(real: Arrangement.Vertical) : VerticalArrangement, Arrangement.Vertical by real

/** A horizontal arrangement under the name the Java bodies declare it with: the real one it wraps. */
interface HorizontalArrangement : Arrangement.Horizontal

internal class HorizontalArrangementHandle(real: Arrangement.Horizontal) : HorizontalArrangement, Arrangement.Horizontal by real
