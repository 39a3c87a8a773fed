package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

// The parts of the pointer gestures (SeekCoordinator, StartupSyncLambda) and of the press-and-hold
// gesture (SeekGestureHandler).

/** How long holding takes to fill the press-and-hold gesture's progress from 0 to 1. */
const val HOLD_FILL_MILLIS = 1500

/** The press-and-hold gesture's progress, a Compose float state. */
typealias XdState = xd3

/** Snapshot state setters of the gesture (its mode 0). */
object GestureStates {
    @JvmStatic fun setFlag(state: MutableState2<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setFloat(state: xd3, value: Float) { state.floatValue = value }
}

/** The same setters as the gesture's mode 1 calls them. */
fun CoroutineLaunchers.setFlag(state: MutableState2<Boolean>, value: Boolean) = GestureStates.setFlag(state, value)
/**
 * Both modes write through GestureStates, so there is one write path for the gesture's state.
 */
fun CoroutineLaunchers.setFloat(state: xd3, value: Float) = GestureStates.setFloat(state, value)

/**
 * The press-and-hold fill: while held, [progress] runs from where it is to 1 (all of it in
 * [HOLD_FILL_MILLIS]); once full, with [fireAtFull] it marks [fired] and calls [onMax], so the
 * release calls nothing more. The gesture cancels it on release.
 */
class SeekProgressTask(
    private val fireAtFull: Boolean,
    private val onMax: () -> Unit,
    private val progress: xd3,
    private val fired: MutableState2<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = progress.floatValue
        // The fill runs at one rate wherever it resumes: from 0.4 it takes 0.6 × 1500 = 900 ms. A
        // start past 1, such as 1.2, gives -300, held at 0.
        val duration = ((1f - start) * HOLD_FILL_MILLIS).toInt().coerceAtLeast(0)
        animate(start, 1f, animationSpec = tween(duration, easing = LinearEasing)) { value, _ ->
            GestureStates.setFloat(progress, value)
        }
        // This is reached only when animate returns normally. Cancelling on release throws out of
        // animate, so an early release never calls onMax.
        if (fireAtFull) {
            // Set before onMax runs, so onMax and anything it starts already read fired as true.
            GestureStates.setFlag(fired, true)
            onMax()
        }
    }
}

/** Compose's PointerEventPass under its obfuscated name. */
typealias EventPass = PointerEventPass

/** ui's PointerEventTimeoutCancellationException under its obfuscated name. */
typealias EventTimeoutException = PointerEventTimeoutCancellationException

/** ui's private CancelTimeoutCancellationException: what cancels a pointer scope's timeout timer. */
class TimeoutCancellation private constructor() : CancellationException("timeout cancelled") {
    companion object {
        /**
         * One shared instance is made once and reused for every timeout cancel.
         */
        @JvmField val INSTANCE = TimeoutCancellation()
    }
}

/** Compose's Density under the pointer handler coroutine's names for its members. */
interface PointerDensity {
    fun pxToSp(f: Float): Long
    fun dpSizeToSize(l: Long): Long
    fun densityScale(): Float
    fun roundDpToPx(f: Float): Int
    fun intPxToDp(i: Int): Float
    fun pxToDp(f: Float): Float
    fun fontScale(): Float
    fun sizeToDpSize(l: Long): Long
    fun dpToPx(f: Float): Float
    fun spToPx(l: Long): Float
    fun dpToSp(f: Float): Long
    fun spToDp(l: Long): Float
}

/** Compose's ViewConfiguration; [minimumTouchTargetSize] its DpSize packed. */
interface ViewportConfig : ViewConfiguration {
    fun minimumTouchTargetSize(): Long {
        val size = minimumTouchTargetSize
        // Width bits go in the high half and height bits in the low half. The mask stops a height
        // whose sign bit is set from sign-extending over the width.
        return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The layout node a pointer node is attached to: [viewportConfig] its view configuration. */
interface PointerLayoutNode {
    val viewportConfig: ViewportConfig
}

/**
 * ui's internal SuspendingPointerInputModifierNodeImpl: its pointer handlers under [handlersLock],
 * its scope, its bounds (an IntSize packed) and the layout node it is attached to.
 */
abstract class SuspendingPointerNode : PointerDensity {
    @JvmField val handlersLock = Any()
    @JvmField val pointerHandlers = ArrayList<SeekCoordinator>()
    abstract val coroutineScope: CoroutineScope
    abstract val boundsSize: Long
    abstract fun requireLayoutNode(): PointerLayoutNode
}

/** ui's requireLayoutNode. */
object NodeUtils {
    @JvmStatic fun requireLayoutNode(node: SuspendingPointerNode): PointerLayoutNode = node.requireLayoutNode()
}

/** A float kept across a slop wait (the over-slop amount). */
class FloatHolder {
    @JvmField var value = 0f
}

/**
 * The touch slop's callback (one merged lambda class): consumes the change that passed the slop and keeps the amount
 * past it, an axis' float in [overSlop] (the drags, kinds 0 and 1) or the text selection's packed Offset in [holder]
 * (foundation's touchSelectionSubsequentPress, kind 10).
 */
class SlopCallback private constructor(private val overSlop: FloatHolder?, private val holder: OffsetHolder?) :
    (PointerInputChange, Any?) -> Unit {
    /**
     * The kind is ignored; which constructor is called picks the target holder.
     */
    constructor(overSlop: FloatHolder, @Suppress("UNUSED_PARAMETER") kind: Int) : this(overSlop, null)
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, holder: OffsetHolder) : this(null, holder)

    override fun invoke(change: PointerInputChange, amount: Any?) {
        change.consume()
        // An Offset amount needs the holder constructor and any other amount the float one. A
        // mismatch fails on the !!, or on the cast when the amount is not a Float.
        if (amount is Offset) holder!!.offset = amount.packedValue else overSlop!!.value = amount as Float
    }
}

/** A drag's start: the down, the change that passed the slop and the amount past it. */
fun interface GestureStart {
    fun invoke(down: PointerInputChange, slopChange: PointerInputChange, overSlop: Offset)
}

/** A drag's end, with its last change. */
fun interface GestureEnd {
    fun invoke(change: PointerInputChange)
}

/** A drag's step along its axis. */
interface DragHandler : (PointerInputChange, Float) -> Unit

/** A cancelled drag. */
interface GestureCancel : () -> Unit

/** A horizontal drag's step. */
fun interface HorizontalDragHandler {
    fun invoke(change: PointerInputChange, amount: Float)
}

/** The end and cancel of a horizontal and of a vertical drag. */
fun interface EndHandler { fun invoke() }
fun interface CancelHandler { fun invoke() }
fun interface VerticalEndHandler { fun invoke() }
fun interface VerticalCancelHandler { fun invoke() }

/**
 * A drag's per-change callback: kind 8 hands a horizontal drag handler each change's x movement,
 * kind 9 a vertical one its y movement, and consumes the change; other kinds hand the change on.
 */
class ChangeCallback(private val kind: Int, private val handler: Any?) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        when (kind) {
            8 -> (handler as HorizontalDragHandler).invoke(change, change.positionChange().x)
            9 -> (handler as DragHandler).invoke(change, change.positionChange().y)
            else -> (handler as (PointerInputChange) -> Unit).invoke(change)
        }
        // The change is consumed only after the handler has seen it unconsumed. Other kinds leave
        // consuming to their handler.
        if (kind == 8 || kind == 9) change.consume()
    }
}

/** A flag state (the drag's). */
interface MutableFlag : androidx.compose.runtime.MutableState<Boolean> {
    fun setValue(value: Boolean) { this.value = value }
}

/** A number state (the drag's current and start values and its start time). */
interface NumberCell : androidx.compose.runtime.MutableState<Number> {
    fun readNumber(): Number = value
}

/** A drag's state: whether dragging, the current and start values, the start time. */
interface DragStateHolder {
    val dragging: Any?
    val current: Any?
    val start: Any?
    val startTime: Any?
}

fun StateUtils.putNumber(cell: NumberCell, value: Number) { cell.value = value }
fun StateUtils.putTime(cell: NumberCell, time: Long) { cell.value = time }

/** A press's handler on the press scope (detectTapGestures' onPress). */
internal fun interface PressAction {
    suspend fun invoke(scope: GuardedDensity, position: Offset)
}

/** A tap at a position. */
fun interface TapAction {
    fun invoke(position: Offset)
}

/** The tap's position as handed to its action. */
fun PointOffset(position: Offset): Offset = position

/** The press scope's reset, launched before the down is awaited. */
internal class PressStartLambda(private val scope: GuardedDensity, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = scope.awaitFinish()
}

/** The press's end: kind 0 cancelled, 1 released. */
internal class PressEndLambda(private val scope: GuardedDensity, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 counts as released.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = if (kind == 0) scope.markCancelled() else scope.markFinished()
}

/** The press handler run on the press scope at the down's position. */
internal class PressCallbackLambda(
    private val onPress: PressAction, private val scope: GuardedDensity, private val down: PointerInputChange,
    completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = onPress.invoke(scope, down.position)
}

/** foundation's pointer waits (awaitFirstDown, waitForUpOrCancellation) on a [SeekCoordinator]. */
object GestureUtils {
    /** foundation's NoPressGesture: the press handler that does nothing. */
    internal val noPressAction = PressAction { _, _ -> }

    /**
     * The cast throws ClassCastException if awaitSeek hands back anything but a PointerEvent.
     */
    private suspend fun SeekCoordinator.event(pass: PointerEventPass) = awaitSeek(pass) as PointerEvent

    /** The first down of a gesture; with [requireUnconsumed] an unconsumed one. */
    suspend fun awaitFirstDown(scope: SeekCoordinator, requireUnconsumed: Boolean, pass: EventPass): PointerInputChange {
        var event: PointerEvent
        do {
            event = scope.event(pass)
        } while (!event.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() })
        return event.changes[0]
    }

    /** awaitFirstDown with defaults: [default] bit 1 requires an unconsumed down, bit 2 takes the Main pass. */
    suspend fun awaitDown(scope: SeekCoordinator, default: Int): PointerInputChange =
        awaitFirstDown(scope, default and 1 != 0, PointerEventPass.Main)

    /** The up that ends the gesture, or null when it was consumed or left the bounds. */
    suspend fun waitForUp(scope: SeekCoordinator, pass: EventPass): PointerInputChange? {
        while (true) {
            val event = scope.event(pass)
            if (event.changes.all { it.changedToUp() }) return event.changes[0]
            // The bounds are widened by the extended touch padding before the out-of-bounds test.
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(scope.boundsSize(), scope.extendedTouchPadding()) }) return null
            // A change consumed by the Final pass, after the Main pass saw it free, still cancels
            // the tap.
            val final = scope.event(PointerEventPass.Final)
            if (final.changes.any { it.isConsumed }) return null
        }
    }

    /** Launches [block] in [scope] once [after] (the press scope's reset) is done. */
    fun launchAfter(scope: CoroutineScope, after: Job, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch { after.join(); block() }
}

/**
 * The packed IntSize has the width in the high 32 bits and the height in the low 32.
 */
private fun SeekCoordinator.boundsSize() = androidx.compose.ui.unit.IntSize((densityRef.boundsSize shr 32).toInt(), densityRef.boundsSize.toInt())
/**
 * Both halves of computeOffsetDelta are read as float bits, width high and height low.
 */
private fun SeekCoordinator.extendedTouchPadding() = androidx.compose.ui.geometry.Size(
    Float.fromBits((computeOffsetDelta() shr 32).toInt()), Float.fromBits(computeOffsetDelta().toInt()),
)

/** foundation's drags (touch slop waits, horizontalDrag, verticalDrag, detectDragGestures' drag) on a [SeekCoordinator]. */
object DragUtils {
    /** 0 a horizontal drag, 1 a vertical one, 2 either. */
    private fun PointerInputChange.along(axis: Int): Float = positionChange().let { if (axis == 0) it.x else if (axis == 1) it.y else it.getDistance() }

    private suspend fun awaitSlop(
        scope: SeekCoordinator, pointerId: PointerId, axis: Int, onSlop: (PointerInputChange, Float) -> Unit,
    ): PointerInputChange? {
        val slop = scope.getViewport().touchSlop
        var pointer = pointerId
        var total = 0f
        while (true) {
            val event = scope.awaitSeek(PointerEventPass.Main) as PointerEvent
            // If the tracked pointer is gone from the event, no drag starts.
            val change = event.changes.firstOrNull { it.id == pointer } ?: return null
            if (change.isConsumed) return null
            if (change.changedToUpIgnoreConsumed()) {
                // When the tracked pointer lifts, the wait follows another pressed pointer. With
                // none left it gives up.
                pointer = event.changes.firstOrNull { it.pressed }?.id ?: return null
                continue
            }
            // Movement is signed on one axis, but axis 2 adds the distance, which is never
            // negative.
            total += change.along(axis)
            if (abs(total) >= slop) {
                // The amount past the slop keeps its sign: with a slop of 8 and a total of -11,
                // onSlop gets -3.
                onSlop(change, total - sign(total) * slop)
                // The slop is passed only if onSlop consumed the change. Otherwise the count
                // starts again from 0.
                if (change.isConsumed) return change
                total = 0f
            } else {
                val final = scope.awaitSeek(PointerEventPass.Final) as PointerEvent
                // Below the slop, a consumer on the Final pass takes this pointer, and the drag is
                // given up.
                if (final.changes.any { it.id == pointer && it.isConsumed }) return null
            }
        }
    }

    /** The drag's changes until its pointers are up (true) or a change is consumed (false). */
    private suspend fun drag(scope: SeekCoordinator, pointerId: PointerId, onChange: (PointerInputChange) -> Unit): Boolean {
        var pointer = pointerId
        while (true) {
            val event = scope.awaitSeek(PointerEventPass.Main) as PointerEvent
            // A tracked pointer missing from the event ends the drag as cancelled.
            val change = event.changes.firstOrNull { it.id == pointer } ?: return false
            if (change.changedToUpIgnoreConsumed()) {
                // The drag ends normally only when the last pressed pointer lifts.
                pointer = event.changes.firstOrNull { it.pressed }?.id ?: return true
                continue
            }
            // This test comes after the up test, so a consumed up still ends the drag rather than
            // cancelling it.
            if (change.isConsumed) return false
            onChange(change)
        }
    }

    suspend fun awaitHorizontalSlop(scope: SeekCoordinator, pointerId: PointerId, type: PointerType, onSlop: SlopCallback) =
        awaitSlop(scope, pointerId, 0, onSlop)

    suspend fun awaitVerticalSlop(scope: SeekCoordinator, pointerId: PointerId, type: PointerType, onSlop: SlopCallback) =
        awaitSlop(scope, pointerId, 1, onSlop)

    suspend fun horizontalDrag(scope: SeekCoordinator, pointerId: PointerId, onChange: ChangeCallback) = drag(scope, pointerId, onChange)

    suspend fun verticalDrag(scope: SeekCoordinator, pointerId: PointerId, onChange: ChangeCallback) = drag(scope, pointerId, onChange)

    /**
     * detectDragGestures after its down: past the touch slop [onStart] and [onDrag] get the amount past
     * it, then each change goes to [onChange]; the drag ends with [onEnd], or [onCancel] when consumed.
     */
    suspend fun handleDrag(
        scope: SeekCoordinator, down: PointerInputChange, onStart: GestureStart, onEnd: GestureEnd, onDrag: DragHandler,
        onCancel: GestureCancel, onChange: ChangeCallback,
    ) {
        var overSlop = 0f
        // With no slop crossing, onCancel runs and onStart is never called.
        val slopChange = awaitSlop(scope, down.id, 2) { change, amount -> change.consume(); overSlop = amount } ?: return onCancel.invoke()
        // The third argument is the slop change's own movement, not the over-slop amount.
        onStart.invoke(down, slopChange, slopChange.positionChange())
        // For axis 2 the over-slop amount is a distance past the slop, so it is never negative.
        onDrag.invoke(slopChange, overSlop)
        var last = slopChange
        // If no change arrives before the end, last stays the slop change.
        val ended = drag(scope, slopChange.id) { change -> last = change; onChange(change) }
        // A consumed change and a vanished pointer both end in onCancel.
        if (ended) onEnd.invoke(last) else onCancel.invoke()
    }
}
