/*
 * Starts an animation when invoked with a frame time, and publishes that animation's scope through
 * a shared result holder. The constructor captures the start value, source, initial velocity,
 * state holder, speed multiplier and finish block. invoke builds a frame scope from them, passes
 * it to NodeUpdater.startAnimation, and then stores it in state.value.
 */
package unnamed;

public final class AnimateOnValueLambda implements ComposableBlock {
    public final float animationSpeedMultiplier;
    public final ComposableBlock onFinished;
    public final VelocityVector initialVelocity;
    public final AnimationSource source;
    public final ResultHolder state;
    public final AnimationStateHolder animationState;
    public final Object value;

    public AnimateOnValueLambda(ResultHolder state, Object obj, AnimationSource animationSource, VelocityVector velocityVector, AnimationStateHolder animationStateHolder,
            float f, ComposableBlock composableBlock) {
        this.state = state;
        this.value = obj;
        this.source = animationSource;
        this.initialVelocity = velocityVector;
        this.animationState = animationStateHolder;
        this.animationSpeedMultiplier = f;
        this.onFinished = composableBlock;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long, and the same time fills both time arguments of the new
        // frame scope.
        long longValue = ((Long) obj).longValue();
        AnimationFrameScope frameScope = new AnimationFrameScope(this.value, this.source.typeConverter(), this.initialVelocity, longValue, this.source.targetValue(), longValue, new ScopeCallback(1, this.animationState));
        NodeUpdater.startAnimation(frameScope, longValue, this.animationSpeedMultiplier, this.source, this.animationState, this.onFinished);
        // The scope is stored only after startAnimation returns.
        this.state.value = frameScope;
        return UnitValue.INSTANCE;
    }
}
