/*
 * Checks two Compose helpers under Robolectric: the frame lambda that starts an animation, and the
 * utility that adds an indication to a modifier chain. The first test passes one frame time
 * through AnimateOnValueLambda. It then reads the frame scope that the lambda stores in
 * ResultHolder and hands to the frame block. The second test compares the chain that comes back
 * with and without an indication.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeCopiesTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun firstAnimationFrameStartsAtZeroElapsedAndPublishesItsScope() {
        // The unchecked casts erase the Float types, so the float converter and the tween fit the
        // Any?-typed parameters these classes take.
        val converter = Float.VectorConverter as androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>
        val real = TargetBasedAnimation(tween<Float>(100), Float.VectorConverter, 0f, 100f) as Animation<Any?, AnimationVector>
        // Delegation lets the real tween animation also act as the AnimationSource type the lambda
        // expects.
        val source = object : AnimationSource, Animation<Any?, AnimationVector> by real {}
        val state = AnimationStateHolder(AnimationState(converter, 0f as Any?))
        val holder = ResultHolder()
        val seen = mutableListOf<Any?>()
        // The frame block only records what it is called with, so the list shows how often and
        // with what it was invoked.
        val onFrame = object : ComposableBlock { override fun invoke(p: Any?): Any? = seen.add(p) }

        // 5_000_000 ns is the first frame time. The assertions expect it to become the scope's
        // start time, which puts this frame at zero playtime.
        AnimateOnValueLambda(holder, 0f, source, VelocityVector(AnimationVector1D(0f)), state, 1f, onFrame).invoke(5_000_000L)

        val scope = holder.value as AnimationFrameScope
        // Exactly one call, and its argument is the same scope stored in the holder.
        assertEquals(listOf<Any?>(scope), seen)
        assertEquals(5_000_000L, scope.real.startTimeNanos)
        assertEquals(0f, scope.real.value)
        assertTrue(scope.real.isRunning)
        // The outer state still reads 0f, the tween's starting value at zero playtime.
        assertEquals(0f, state.real.value)
    }

    @Test
    fun indicationJoinsTheChainOnlyWhenOneIsGiven() {
        val base = ModifierCompanion.INSTANCE
        val source = object : ModifierAction, InteractionSource by MutableInteractionSource() {}
        // A null indication returns the very same modifier instance.
        assertSame(base, ModifierUtils.applyModifier(base, source, null))
        val ripple = object : ModifierParam, IndicationNodeFactory by (ripple() as IndicationNodeFactory) {}
        val applied = ModifierUtils.applyModifier(base, source, ripple)
        // Using both all and any requires a non-empty chain in which every element is an
        // indication element.
        assertTrue(applied.all { it.javaClass.simpleName == "IndicationModifierElement" } && applied.any { true })
    }
}
