/*
 * Runs a pointer-gesture routine against a SeekCoordinator, with kind choosing the gesture. Kind 0
 * waits for a first down, then hands five callbacks to a general drag loop. Kinds 1 and 2 wait for
 * touch slop horizontally or vertically, report the first change with the distance past slop, then
 * run a drag loop and call an end or cancel handler depending on whether it completed. Any other
 * kind tracks a press and tap, launching press-state updates on a scope behind an initial job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The six fields are reused for different callbacks per kind, and invoke casts each one to the
 * type that kind expects.
 */
class StartupSyncLambda private constructor(
    val kind: Int,
    val extra: Any?,
    val target: Any?,
    val primaryAction: Function<*>?,
    val secondaryAction: Function<*>?,
    val payload: Any?
) : suspend (SeekCoordinator) -> Unit {

    /**
     * Kind 0 stores onStart in extra and onEnd in target, with the remaining callbacks in the
     * action and payload slots.
     */
    constructor(
        onStart: GestureStart,
        onEnd: GestureEnd,
        onDrag: DragHandler,
        onCancel: GestureCancel,
        onChange: ChangeCallback
    ) : this(0, onStart, onEnd, onDrag, onCancel, onChange)

    /**
     * Here the caller supplies kind explicitly and extra is left null.
     */
    constructor(
        target: Any?,
        primaryAction: Function<*>,
        secondaryAction: Function<*>,
        payload: Any?,
        kind: Int
    ) : this(kind, null, target, primaryAction, secondaryAction, payload)

    override suspend fun invoke(coordinator: SeekCoordinator) {
        when (kind) {
            0 -> {
                val down = GestureUtils.awaitFirstDown(coordinator, false, EventPass.Initial)
                val onStart = extra as GestureStart
                val onEnd = target as GestureEnd
                val onDrag = primaryAction as DragHandler
                val onCancel = secondaryAction as GestureCancel
                val onChange = payload as ChangeCallback
                DragUtils.handleDrag(coordinator, down, onStart, onEnd, onDrag, onCancel, onChange)
            }
            1 -> {
                val onDrag = primaryAction as HorizontalDragHandler
                val down = GestureUtils.awaitDown(coordinator, 2)
                // SlopCallback fills overSlop while slop is awaited, and the value is read
                // afterwards for the first drag call.
                val overSlop = FloatHolder()
                val slopCallback = SlopCallback(overSlop, 0)
                val change = DragUtils.awaitHorizontalSlop(coordinator, down.id, down.type, slopCallback)
                // With no slop-crossing change, no drag callback and no end or cancel handler
                // runs.
                if (change == null) return
                val state = target as DragStateHolder
                val dragging = state.dragging as MutableFlag
                val current = state.current as NumberCell
                val start = state.start as NumberCell
                // Before the first drag callback, the state is marked as dragging, current is
                // copied into start and the wall-clock start time is recorded.
                dragging.setValue(true)
                StateUtils.putNumber(start, current.readNumber())
                StateUtils.putTime(state.startTime as NumberCell, System.currentTimeMillis())
                onDrag.invoke(change, overSlop.value)
                // A completed drag calls EndHandler; otherwise CancelHandler runs.
                val completed = DragUtils.horizontalDrag(coordinator, change.id, ChangeCallback(8, onDrag))
                if (completed) {
                    (secondaryAction as EndHandler).invoke()
                } else {
                    (payload as CancelHandler).invoke()
                }
            }
            2 -> {
                val onDrag = primaryAction as DragHandler
                val down = GestureUtils.awaitDown(coordinator, 2)
                val overSlop = FloatHolder()
                val slopCallback = SlopCallback(overSlop, 1)
                val change = DragUtils.awaitVerticalSlop(coordinator, down.id, down.type, slopCallback)
                // As in the horizontal case, a null change ends the gesture with no callbacks.
                if (change == null) return
                onDrag.invoke(change, overSlop.value)
                val completed = DragUtils.verticalDrag(coordinator, change.id, ChangeCallback(9, onDrag))
                if (completed) {
                    (secondaryAction as VerticalEndHandler).invoke()
                } else {
                    (payload as VerticalCancelHandler).invoke()
                }
            }
            else -> {
                val scope = target as CoroutineScope
                val pressState = payload as GuardedDensity
                // UNDISPATCHED runs PressStartLambda in place up to its first suspension, before
                // the down is awaited.
                val job = scope.launch(start = CoroutineStart.UNDISPATCHED, block = PressStartLambda(pressState, null, 0))
                val down = GestureUtils.awaitDown(coordinator, 3)
                down.consume()
                val onPress = primaryAction as PressAction
                // Compared by identity against the noPressAction sentinel, so the press callback
                // is launched only for a real action, ordered after job.
                if (onPress !== GestureUtils.noPressAction) {
                    GestureUtils.launchAfter(scope, job, PressCallbackLambda(onPress, pressState, down, null, 23))
                }
                val up = GestureUtils.waitForUp(coordinator, EventPass.Main)
                // With no up, the press ends through variant 0 and no tap fires; otherwise the up
                // is consumed, variant 1 runs and the tap gets the up position.
                if (up == null) {
                    GestureUtils.launchAfter(scope, job, PressEndLambda(pressState, null, 0))
                } else {
                    up.consume()
                    GestureUtils.launchAfter(scope, job, PressEndLambda(pressState, null, 1))
                    val onTap = secondaryAction as TapAction
                    onTap.invoke(PointOffset(up.position))
                }
            }
        }
    }
}
