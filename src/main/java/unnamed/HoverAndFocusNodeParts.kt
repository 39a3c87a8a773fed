// The embedded view of an interop node is read through ui's internal requireLayoutNode.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

// The names of foundation's hoverable element (HoverableElement) and ui's interop focus node (FocusableNode).

/** Compose's Modifier.Node under its obfuscated name. */
abstract class hs2 : ModifierNode()

/**
 * Compose's ModifierNodeElement under its obfuscated name: its node is an [hs2], its inspector
 * a [zx1] whose name is handed on once the element has set it.
 */
abstract class ms2 : ModifierElement() {
    /**
     * The narrowed return type means every node this element creates is an hs2, which the update
     * cast relies on.
     */
    abstract override fun create(): hs2

    abstract fun update(node: hs2)

    abstract fun inspectableProperties(info: zx1)

    /**
     * A node that is not an hs2 fails here with a ClassCastException.
     */
    final override fun update(node: Modifier.Node) = update(node as hs2)

    final override fun inspectableProperties(inspector: PropertyInspector) {
        val info = zx1(inspector.real)
        inspectableProperties(info)
        // The inspector's name is set only when the subclass assigned a; if a is left null, the
        // name is not set.
        info.a?.let { inspector.setName(it) }
    }
}

/** InspectorInfo under its obfuscated name: [a] its name, [c] its properties. */
class zx1(real: androidx.compose.ui.platform.InspectorInfo) : PropertyInspector(real) {
    @JvmField var a: String? = null
    @JvmField val c = getProperties()
}

/**
 * foundation's private HoverableNode: emits a hover enter and exit on [m] as the pointer enters and
 * leaves the node; [A0] (tryEmitExit) ends a hover in progress.
 */
class vq1 : hs2(), PointerInputModifierNode {
    @JvmField var m: sw2? = null
    private var hover: HoverInteraction.Enter? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Main pass is handled, so each Enter or Exit is acted on once rather than once
        // per pass.
        if (pass != PointerEventPass.Main) return
        // With no source, no hover is tracked, so there is never an Exit left to balance.
        val source = m ?: return
        when (pointerEvent.type) {
            // A repeated Enter without an Exit in between emits no second Enter.
            PointerEventType.Enter -> if (hover == null) {
                val enter = HoverInteraction.Enter()
                hover = enter
                coroutineScope.launch { source.emit(enter) }
            }
            // The Exit carries its own Enter so the source can pair them, and it is only sent
            // while an Enter is pending.
            PointerEventType.Exit -> hover?.let { enter ->
                hover = null
                coroutineScope.launch { source.emit(HoverInteraction.Exit(enter)) }
            }
        }
    }

    override fun onCancelPointerInput() = A0()

    /**
     * The node's coroutineScope is cancelled on detach, so A0 emits with tryEmit rather than
     * launching.
     */
    override fun onDetach() = A0()

    fun A0() {
        hover?.let { m?.tryEmit(HoverInteraction.Exit(it)) }
        // hover is cleared even when m is null, so the next Enter starts fresh.
        hover = null
    }
}

/** Compose's FocusPropertiesModifierNode: [applySemantics] sets the properties through a [PropertyReceiver]. */
interface SemanticsProvider : FocusPropertiesModifierNode {
    fun applySemantics(receiver: PropertyReceiver)

    override fun applyFocusProperties(focusProperties: FocusProperties) = applySemantics(PropertyReceiver(focusProperties))
}

/**
 * Compose's FocusProperties as the interop focus node sets them: [setFocusable] is canFocus.
 * [setFocusedChild] takes the embedded view's focused child's bounds; Compose 1.9's FocusProperties
 * has no focus rect to hand them to, so they are dropped.
 */
class PropertyReceiver(@JvmField val real: FocusProperties) : FocusProperties by real {
    fun setFocusable(focusable: Boolean) {
        real.canFocus = focusable
    }

    fun setFocusedChild(@Suppress("UNUSED_PARAMETER") bounds: android.graphics.Rect) {}
}

object FocusInfoFactory {
    /** The bounds of [focused] in [view]'s coordinates. */
    @JvmStatic fun create(focused: View, view: View): android.graphics.Rect {
        val bounds = android.graphics.Rect()
        focused.getDrawingRect(bounds)
        // offsetDescendantRectToMyCoords throws unless focused is a descendant of view. When view
        // is not a ViewGroup, or is the focused view itself, the drawing rect is already in view's
        // coordinates.
        if (view is ViewGroup && focused !== view) view.offsetDescendantRectToMyCoords(focused, bounds)
        return bounds
    }
}

/** The view an AndroidView node embeds (ui's private getEmbeddedView). */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
internal fun embeddedViewOf(node: Modifier.Node): View = checkNotNull(node.requireLayoutNode().getInteropView())
