@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.node.DrawModifierNode

/** A modifier node as the first commit's nodes extend it: Compose's Modifier.Node. */
abstract class ModifierNode : androidx.compose.ui.Modifier.Node()

/** The scope a draw node draws into: Compose's ContentDrawScope. */
interface DrawTarget : ContentDrawScope

/**
 * Wraps a scope that is not a DrawTarget by handing every member on to it.
 */
private class ContentDrawTarget(real: ContentDrawScope) : DrawTarget, ContentDrawScope by real

/** A node that draws: Compose's DrawModifierNode, whose draw hands the scope to [drawInto]. */
interface DrawModifier : DrawModifierNode {
    fun drawInto(scope: DrawTarget)

    /**
     * A scope that already is a DrawTarget is reused as it is, so no wrapper is made for it on
     * each draw.
     */
    override fun ContentDrawScope.draw() = drawInto(this as? DrawTarget ?: ContentDrawTarget(this))
}

/**
 * Compose's pointer-input element (keys and the handler that runs for them) as a modifier; [mask]
 * marks the keys left at their default, as the Java bodies call the element's default constructor.
 */
class PointerInputElement(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: PointerInputEventHandler, mask: Int) :
    is2(
        SuspendPointerInputElement(
            key1.takeIf { mask and 1 == 0 }, key2.takeIf { mask and 2 == 0 }, keys.takeIf { mask and 4 == 0 }, handler
        )
    )

/** A pointer event with the given changes (the second argument, Compose's internal event, is none). */
class PointerState(changes: List<PointerInputChange>, @Suppress("UNUSED_PARAMETER") internalEvent: Any?) {
    // Only the changes reach the Compose event; the second argument is never read.
    @JvmField val real = PointerEvent(changes)
}

/**
 * One shared empty list for events that carry no changes.
 */
object EmptyValues {
    @JvmField val instance: List<PointerInputChange> = emptyList()
}

/** Hash helpers: Guava's. */
object HashUtils {
    /**
     * Longs.hashCode folds the high and low 32 bits into one int, as java.lang.Long.hashCode does.
     */
    @JvmStatic fun hashLong(value: Long): Int = com.google.common.primitives.Longs.hashCode(value)
}
