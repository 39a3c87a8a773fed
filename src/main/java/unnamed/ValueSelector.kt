/*
 * Snaps a transition and an animation state to newValue, clears the frame time and velocity, and
 * passes a code to transition.update.
 */
package unnamed

class ValueSelector(
    private val owner: AnimationState2,
    private val transition: TransitionDriver<Any?>,
    private val newValue: Any
) {
    suspend fun run(): Unit {
        owner.reset()
        val variable = owner.targetState
        owner.lastFrameTime = Long.MIN_VALUE
        owner.setVelocity(0.0f)
        val dir = when {
            newValue == owner.currentState.value -> -4f
            newValue == variable.value -> -5f
            else -> {
                -3f
            }
        }
        transition.snapTo(newValue)
        transition.setDuration(0L)
        variable.value = newValue
        owner.setVelocity(0.0f)
        owner.setTarget(newValue)
        transition.update(dir)
        if (dir == -3f) {
            owner.animate()
        }
        transition.finish()
    }
}
