package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable

/** A one-argument callback handed to a modifier or a layout. */
interface ModifierFunction : (Any?) -> Any?

/** A layout's placement scope (Placeable.PlacementScope). */
class AnchorContainer(@JvmField val real: Placeable.PlacementScope) {
    /**
     * place is a member extension of PlacementScope, so it can only be called inside
     * with(scope.real). x and y are in the parent's coordinates.
     */
    companion object {
        /** Places [target] at ([x], [y]) in [scope] (PlacementScope.place). */
        @JvmStatic
        fun applyAnchor(scope: AnchorContainer, target: AnchorTarget, x: Int, y: Int) = with(scope.real) { target.real.place(x, y) }
    }
}

/** A measured child to place (Placeable). */
class AnchorTarget(@JvmField val real: Placeable)

/** A home category tile's key, as its focus is remembered. */
class CategoryInfo(@JvmField val category: String?)

/** A focus state (FocusState), as an onFocusChanged callback gets it. */
interface ReceiverHolder : FocusState

/** The focus state's implementation; [isAttached] is whether it holds the focus. */
interface ReceiverImpl : ReceiverHolder {
    /**
     * isFocused is true only while this element itself has the focus, not when only a child has it
     * (hasFocus).
     */
    fun isAttached(): Boolean = isFocused
}
