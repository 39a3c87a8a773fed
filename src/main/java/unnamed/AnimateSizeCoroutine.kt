/*
 * Animates one axis of a two-component vector: the component on the state's axis is adjusted,
 * passed through the state's performer inside a ScopeAdapter and adjusted again, then written back
 * to that axis only.
 */
package unnamed

suspend fun OffsetScope.AnimateSizeCoroutine(
    state: DispatcherHolder,
    holder: VectorHolder,
    vector: Vec2
) {
    val scope = ScopeAdapter(state, this)
    val animLinear = state.performer
    // Read before perform runs, so the other axis written back comes from this snapshot.
    val startValue = holder.value
    val direction = state.orientation

    // Only the component along the holder's axis is passed on
    val visibleDimPx = state.adjust(
        if (direction == Axis.Horizontal) vector.x else vector.y
    )
    val dimension = state.adjust(animLinear.perform(scope, visibleDimPx))

    holder.value = if (state.orientation == Axis.Horizontal) {
        startValue.copy(x = dimension)
    } else {
        startValue.copy(y = dimension)
    }
}
