@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation

// Compose's pointer-input types under the program's names, for foundation's gesture loops
// (SuspendBlock). The steps written as (arguments..., continuation) call restricted suspend
// functions with an explicit continuation: they return COROUTINE_SUSPENDED when the call suspends.

/** PointerEventPass. */
typealias mk3 = PointerEventPass

/** AwaitPointerEventScope. */
typealias bo4 = AwaitPointerEventScope

/** Kotlin's SequenceScope. */
typealias a94 = kotlin.sequences.SequenceScope<Any?>

/** A PointerInputChange: [pointerType] its type (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser). */
open class PointerChange(@JvmField val real: PointerInputChange) {
    @JvmField val pointerType: Int = when (real.type) {
        PointerType.Touch -> 1
        PointerType.Mouse -> 2
        PointerType.Stylus -> 3
        PointerType.Eraser -> 4
        else -> 0
    }
    val uptimeMillis: Long get() = real.uptimeMillis
    fun consume() = real.consume()
}

/** A PointerInputChange: [a] its id, [c] its position, [d] pressed, [b] isConsumed. */
class sk3(real: PointerInputChange) : PointerChange(real) {
    @JvmField val a: Long = real.id.value
    val c: Offset get() = real.position
    @JvmField val d: Boolean = real.pressed
    fun b() = real.isConsumed
}

/** A PointerEvent: [a] its changes, [c] its classification (2: a deep press). */
class lk3(@JvmField val real: PointerEvent) {
    @JvmField val a: List<sk3> = real.changes.map { sk3(it) }
    @JvmField val c: Int = real.classification
}

/** ui's SuspendingPointerInputModifierNodeImpl (internal) as a scope reaches it: [w] its bounds size. */
class PointerScopeNode(val w: IntSize)

/** The scope's pointer input node. */
val AwaitPointerEventScope.r: PointerScopeNode get() = PointerScopeNode(size)

/** extendedTouchPadding. */
fun AwaitPointerEventScope.e(): Size = extendedTouchPadding

/** awaitPointerEvent(pass), as an lk3. */
fun AwaitPointerEventScope.b(pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    onScope(this, continuation) { lk3(awaitPointerEvent(pass)) }

/** SequenceScope.yield(value). */
fun kotlin.sequences.SequenceScope<Any?>.d(continuation: Continuation<Any?>, value: Any?): Any? =
    onSequence(this, continuation) { yield(value) }

/** foundation's awaitFirstDown() (its defaults; [mask] marks them), as an sk3. */
object rp4 {
    @JvmStatic
    fun b(scope: AwaitPointerEventScope, continuation: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") mask: Int): Any? =
        onScope(scope, continuation) { sk3(awaitFirstDown()) }
}

/** foundation's awaitAllPointersUp(pass) (internal). */
internal fun awaitAllPointersUpOn(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    onScope(scope, continuation) { awaitAllPointersUp(pass) }

/** foundation's LongPressResult.Canceled (LongPressResult is internal and sealed). */
object gg2 {
    @JvmField val a: gg2 = this
}

/** foundation's LongPressResult.Success. */
object ig2 {
    @JvmField val a: ig2 = this
}

/** foundation's LongPressResult.Released: the final up change. */
class hg2(@JvmField val finalUpChange: sk3)

@Suppress("UNCHECKED_CAST")
private fun onScope(scope: AwaitPointerEventScope, continuation: Continuation<Any?>, block: suspend AwaitPointerEventScope.() -> Any?): Any? =
    (block as Function2<AwaitPointerEventScope, Continuation<Any?>, Any?>).invoke(scope, continuation)

@Suppress("UNCHECKED_CAST")
private fun onSequence(
    scope: kotlin.sequences.SequenceScope<Any?>, continuation: Continuation<Any?>,
    block: suspend kotlin.sequences.SequenceScope<Any?>.() -> Unit,
): Any? = (block as Function2<kotlin.sequences.SequenceScope<Any?>, Continuation<Any?>, Any?>).invoke(scope, continuation)

/** Kotlin's Ref.ObjectRef: the built ResultHolder; [m] its element. */
typealias nw3 = ResultHolder

var ResultHolder.m: Any?
    get() = value
    set(element) { value = element }
