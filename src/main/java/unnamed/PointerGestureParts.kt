@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Compose's pointer-input types under the program's names, for foundation's gesture loops
// (SuspendBlock, TouchGestureTracker) and ui's hover node (FocusRequestNode). The steps written as
// (arguments..., continuation) call restricted suspend functions with an explicit continuation:
// they return COROUTINE_SUSPENDED when the call suspends.

/**
 * A PointerInputChange under the program's names: [pointerType] its type (0 unknown, 1 touch, 2 mouse,
 * 3 stylus, 4 eraser); [a] its id, [c] its position, [d] pressed, [b] isConsumed.
 */
class PointerChange(@JvmField val real: PointerInputChange) {
    /**
     * Any type not listed here, such as Unknown, maps to 0.
     */
    @JvmField val pointerType: Int = when (real.type) {
        PointerType.Touch -> 1
        PointerType.Mouse -> 2
        PointerType.Stylus -> 3
        PointerType.Eraser -> 4
        else -> 0
    }
    val uptimeMillis: Long get() = real.uptimeMillis
    fun consume() = real.consume()

    /**
     * The id and pressed (d) are read once, when the change is wrapped. Position (c) and
     * isConsumed (b) read the live change, so they follow later updates to it.
     */
    @JvmField val a: Long = real.id.value
    val c: Offset get() = real.position
    @JvmField val d: Boolean = real.pressed
    fun b() = real.isConsumed
}

/**
 * A PointerEvent under the program's names: [changes] and [type] (PointerEventType: 0 unknown, 1 press,
 * 2 release, 3 move, 4 enter, 5 exit, 6 scroll); as lk3, [a] its changes, [c] its classification (2: a
 * deep press).
 */
open class PointerEventData(@JvmField val real: PointerEvent) {
    /**
     * The changes are wrapped once, at construction, into a new list; a.k.a. [a] refers to that
     * same list.
     */
    @JvmField val changes: List<PointerChange> = real.changes.map { PointerChange(it) }
    @JvmField val type: Int = when (real.type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }
    @JvmField val a: List<PointerChange> = changes
    /**
     * The classification is copied as a plain Int, which callers compare against 2.
     */
    @JvmField val c: Int = real.classification
}

/** PointerEventData under its obfuscated name. */
class lk3(real: PointerEvent) : PointerEventData(real)

/**
 * ui's SuspendingPointerInputModifierNodeImpl (internal) as a scope reaches it: [w] its bounds size,
 * [lastEvent] its current event.
 */
class PointerScopeNode(val w: IntSize, @JvmField val lastEvent: PointerEventData)

/** The scope's pointer input node. */
val AwaitPointerEventScope.r: PointerScopeNode get() = PointerScopeNode(size, PointerEventData(currentEvent))

/** The scope's pointer input node (as [r]). */
val AwaitPointerEventScope.pointerState: PointerScopeNode get() = r

/** viewConfiguration. */
fun AwaitPointerEventScope.viewConfig() = viewConfiguration

/** extendedTouchPadding. */
fun AwaitPointerEventScope.e(): Size = extendedTouchPadding

/** awaitPointerEvent(pass), as an lk3. */
fun AwaitPointerEventScope.b(pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    callSuspending(this, continuation) { lk3(awaitPointerEvent(pass)) }

/** SequenceScope.yield(value). */
fun kotlin.sequences.SequenceScope<Any?>.d(continuation: Continuation<Any?>, value: Any?): Any? =
    callSuspending(this, continuation) { yield(value) }

/** foundation's awaitFirstDown() (its defaults; [mask] marks them), as a PointerChange. */
object rp4 {
    /**
     * mask is ignored, so awaitFirstDown always runs with its defaults: an unconsumed down on the
     * Main pass.
     */
    @JvmStatic
    fun b(scope: AwaitPointerEventScope, continuation: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") mask: Int): Any? =
        callSuspending(scope, continuation) { PointerChange(awaitFirstDown()) }
}

/** foundation's awaitAllPointersUp(pass) (internal). */
internal fun awaitAllPointersUpOn(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    callSuspending(scope, continuation) { awaitAllPointersUp(pass) }

/** AwaitPointerEventScope as TouchGestureTracker names it. */
typealias PointerAwaitScope = AwaitPointerEventScope

/** foundation's awaitTouchSlopOrCancellation(pointerId, onTouchSlopReached), as a PointerChange. */
object SlopDetector {
    /**
     * The result is null when the touch slop is not reached because the pointer went up or the
     * change was consumed. It is COROUTINE_SUSPENDED while the wait is pending.
     */
    @JvmStatic
    suspend fun awaitSlop(scope: AwaitPointerEventScope, pointerId: Long, onSlop: SlopCallback): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            callSuspending(scope, continuation) { awaitTouchSlopOrCancellation(PointerId(pointerId), onSlop)?.let { PointerChange(it) } }
        }
}

/** foundation's DownResolution (private to its selection gestures): how a later press resolved. */
enum class GestureOutcome { Drag, Cancel, Up }

/** changedToUpIgnoreConsumed. */
object PointerChecks {
    /**
     * The result is true for a change to up even when that change was already consumed.
     */
    @JvmStatic fun isReleased(change: PointerChange) = change.real.changedToUpIgnoreConsumed()
}

/** foundation's awaitFirstDown(), as a PointerChange. */
object PointerWaits {
    /**
     * Returns COROUTINE_SUSPENDED if the wait suspends, otherwise the wrapped first down.
     */
    @JvmStatic
    suspend fun awaitDown(scope: AwaitPointerEventScope): Any =
        suspendCoroutineUninterceptedOrReturn { callSuspending(scope, it) { PointerChange(awaitFirstDown()) } }
}

/** foundation's LongPressResult.Canceled (LongPressResult is internal and sealed). */
object gg2 {
    /**
     * a is the object itself, so Java code can read the instance as a field.
     */
    @JvmField val a: gg2 = this
}

/** foundation's LongPressResult.Success. */
object ig2 {
    /**
     * a is the object itself, so Java code can read the instance as a field.
     */
    @JvmField val a: ig2 = this
}

/** foundation's LongPressResult.Released: the final up change. */
class hg2(@Suppress("UNUSED_PARAMETER") finalUpChange: PointerChange)
