@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DpTouchBoundsExpansion
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

// ui's hover icon node (HoverIconModifierNode) as FocusRequestNode copies it: its Compose node
// interfaces with the program's event types, its icon and touch bounds, and its traversal steps.

/** ui's TraversableNode. */
interface TraversalNode : TraversableNode

/**
 * ui's PointerInputModifierNode for a Java node: events come as [PointerEventData] and [PointerPass],
 * the bounds packed; [getTraversalId] is the touch bounds expansion, packed.
 */
interface PointerInputNode : PointerInputModifierNode {
    fun onPointerEvent(event: PointerEventData, pass: PointerPass, bounds: Long)

    fun getTraversalId(): Long

    /**
     * IntSize packs the width in the upper 32 bits and the height in the lower 32. For example,
     * 100 by 50 becomes (100 shl 32) or 50.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        onPointerEvent(PointerEventData(pointerEvent), PointerPass.of(pass), bounds.packedValue)

    /**
     * getTraversalId must return a packed expansion, such as one from resolve or
     * PackedValues.zero, because it is unpacked here as is.
     */
    override val touchBoundsExpansion: TouchBoundsExpansion get() = TouchBoundsExpansion(getTraversalId())
}

/** PointerEventPass for the Java nodes: one instance per pass, so passes compare by identity. */
class PointerPass private constructor(@JvmField val real: PointerEventPass) {
    companion object {
        /**
         * The list is built in ordinal order, so passes[pass.ordinal] is that pass's single
         * instance.
         */
        private val passes = PointerEventPass.entries.map { PointerPass(it) }

        /**
         * This must stay below passes: companion initialisers run in order, and of() would
         * otherwise index a list that is still null.
         */
        @JvmField val Main: PointerPass = of(PointerEventPass.Main)

        @JvmStatic fun of(pass: PointerEventPass): PointerPass = passes[pass.ordinal]
    }
}

/** A PointerIcon, as the node hands it to applyFocus. */
interface FocusValue : PointerIcon

/** The node's own PointerIcon. */
interface FocusStateValue : FocusValue

/** ui's DpTouchBoundsExpansion (final, so held as [real]); [resolve] rounds it to pixels, packed. */
class FocusOwnerProvider(@JvmField val real: DpTouchBoundsExpansion) {
    fun resolve(density: Density): Long = real.roundToTouchBoundsExpansion(density).packedValue
}

/** ui's LayoutNode (internal) as the node reads it: its [density]. */
class LayoutNodeDensity(@JvmField val density: Density)

/** requireLayoutNode() of a node. */
internal fun layoutNodeOf(node: DelegatableNode) = LayoutNodeDensity(node.requireLayoutNode().density)

/** TouchBoundsExpansion's companion as the node reads it: its stability marker, unused. */
object BoundsValues {
    @JvmField val defaultValue = 0
}

object PackedValues {
    /** TouchBoundsExpansion.None, packed. */
    @JvmStatic fun zero(): Long = TouchBoundsExpansion.None.packedValue
}

/**
 * The hover node's descendant check (displayIconIfDescendantsDoNotHavePriority's step): a descendant
 * with the pointer in its bounds keeps the icon, so [holder] is cleared and the traversal ends.
 */
class DescendantCheck(private val holder: CompletableHolder) : (FocusRequestNode) -> TraverseDescendantsAction {
    override fun invoke(node: FocusRequestNode): TraverseDescendantsAction {
        // Nodes without pendingFocus are skipped, and the traversal goes on into their own
        // descendants.
        if (!node.pendingFocus) return TraverseDescendantsAction.ContinueTraversal
        holder.done = false
        // The traversal stops at the first descendant that has priority. done is false only if one
        // was found.
        return TraverseDescendantsAction.CancelTraversal
    }
}

/** The hover node's exit step: the nearest ancestor with the pointer in its bounds goes into [result]. */
class ParentFinder(@Suppress("UNUSED_PARAMETER") kind: Int, private val result: ResultHolder) : (FocusRequestNode) -> Boolean {
    override fun invoke(node: FocusRequestNode): Boolean {
        // Only the first match met is kept, and returning true lets the traversal run on without
        // changing it.
        if (result.value == null && node.pendingFocus) result.value = node
        return true
    }
}

/**
 * The hover node's overriding-ancestor step (findOverridingAncestorNode): an ancestor in bounds that
 * overrides its descendants' icons goes into [result]. This copy's nodes have no override flag (the
 * library's default, false), so none does and the traversal goes on.
 */
class NodeFinder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("unused") private val result: ResultHolder) :
    (FocusRequestNode) -> Boolean {
    /**
     * Returning true always continues, so result is never set.
     */
    override fun invoke(node: FocusRequestNode): Boolean = true
}
