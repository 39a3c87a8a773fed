// The right-click gesture, its modifier and the click anchor are foundation internals (onRightClickDown,
// collectTextContextMenuData).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.gestures.onRightClickDown
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import kotlinx.coroutines.launch

// The names of foundation's text context menu gesture node (SettingsHost), its element
// (TextContextMenuGesturesElement) and its click anchor (AnchorOffsetProvider).

/** Compose's DelegatingNode under its obfuscated name; [y0] delegates to a node (delegate). */
abstract class lq0 : DelegatingNode() {
    /**
     * The delegated node shares this node's lifecycle and attaches with it.
     */
    fun y0(node: DelegatableNode) = delegate(node)
}

/** Compose's CompositionLocalConsumerModifierNode under its obfuscated name. */
interface fd0 : CompositionLocalConsumerModifierNode

/** Compose's GlobalPositionAwareModifierNode: [Z] receives the node's coordinates once placed. */
interface vh1 : GlobalPositionAwareModifierNode {
    fun Z(coordinates: k33)

    /**
     * Only called once the node is placed; the coordinates are wrapped so Z sees the k33 type.
     */
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) = Z(k33.of(coordinates))
}

/** Compose's LayoutCoordinates under its obfuscated name; [positionOf] is localPositionOf with packed offsets. */
interface k33 : LayoutCoordinates {
    /**
     * offset is a packed Offset and so is the result; the conversion goes through localPositionOf.
     */
    fun positionOf(source: k33, offset: Long): Long = localPositionOf(source, Offset(offset)).packedValue

    companion object {
        /**
         * Coordinates that are already k33 are reused, so they are never wrapped twice.
         */
        fun of(coordinates: LayoutCoordinates): k33 = coordinates as? k33 ?: Coordinates33(coordinates)
    }
}

private class Coordinates33(real: LayoutCoordinates) : k33, LayoutCoordinates by real

/** A snapshot state of a value under its obfuscated name: mutableStateOf(value, policy). */
class be3(value: Any?, policy: SnapshotMutationPolicy<Any?>) : MutableState<Any?> by mutableStateOf(value, policy)

/**
 * Compose's SuspendingPointerInputModifierNodeImpl (internal): a node running [handler] on its
 * pointer input, through the public SuspendingPointerInputModifierNode; the keys are unused (null).
 */
class co4(
    @Suppress("UNUSED_PARAMETER") key1: Any?,
    @Suppress("UNUSED_PARAMETER") key2: Any?,
    @Suppress("UNUSED_PARAMETER") keys: Array<Any?>?,
    handler: PointerInputEventHandler
) : DelegatingNode() {
    init {
        // The keys are never passed on, so a change of key never restarts the handler.
        delegate(SuspendingPointerInputModifierNode(handler))
    }
}

/**
 * The gesture node's pointer-input handler (kind 4; foundation's private TextContextMenuGestureNode
 * handler): a right-click press runs the node's pre-show block, then opens the dropdown menu
 * provider's menu anchored at the click.
 */
class wa(@Suppress("unused") private val kind: Int, private val node: SettingsHost) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = onRightClickDown { offset ->
        val provider = node.currentValueOf(LocalTextContextMenuDropdownProvider) ?: return@onRightClickDown
        // Launched on the node's scope so the gesture loop is not suspended while the menu opens.
        node.coroutineScope.launch {
            // Awaited before the menu is shown; if it throws, the menu does not open.
            node.owner.invokeSuspend(Unit)
            // The anchor keeps the press position as a packed offset.
            provider.showTextContextMenu(AnchorOffsetProvider(node, offset.packedValue))
        }
    }
}

/**
 * Compose's ModifierNodeElement as the first commit's elements extend it: [inspectableProperties]
 * fills a [PropertyInspector].
 */
abstract class ModifierElement : ModifierNodeElement<Modifier.Node>() {
    abstract fun inspectableProperties(inspector: PropertyInspector)

    /**
     * This override is final, so subclasses fill the inspector only through the PropertyInspector
     * overload.
     */
    final override fun InspectorInfo.inspectableProperties() = inspectableProperties(PropertyInspector(this))
}

/** Compose's InspectorInfo (final, so held as [real]): [setName], [getProperties]. */
open class PropertyInspector(@JvmField val real: InspectorInfo) {
    fun setName(name: String) {
        real.name = name
    }

    fun getProperties() = g94(real.properties)
}

/** InspectorInfo's properties: [b] and [put] add a value under a name. */
class g94(private val real: ValueElementSequence) {
    fun b(value: Any?, name: String) {
        // The value comes first and the name second, the reverse of the sequence's own set.
        real[name] = value
    }

    fun put(value: Any?, name: String) = b(value, name)
}

/**
 * foundation's TextContextMenuDataProvider as the click anchor implements it: [getPositionProvider]
 * is data(), [computeOffset] position(), [getPosition] contentBounds() (as the program's [Rect]).
 */
interface AnchorProvider : TextContextMenuDataProvider {
    fun getPositionProvider(): PositionProvider
    fun computeOffset(density: k33): Long
    fun getPosition(density: k33): Rect

    override fun data(): TextContextMenuData = getPositionProvider().real
    /**
     * The packed offset is unpacked into an Offset for the menu.
     */
    override fun position(destinationCoordinates: LayoutCoordinates) = Offset(computeOffset(k33.of(destinationCoordinates)))
    /**
     * The program's Rect is copied edge by edge into a geometry Rect.
     */
    override fun contentBounds(destinationCoordinates: LayoutCoordinates) =
        getPosition(k33.of(destinationCoordinates)).let { androidx.compose.ui.geometry.Rect(it.left, it.top, it.right, it.bottom) }
}

/** The context menu's data (TextContextMenuData, final, so held as [real]). */
class PositionProvider(@JvmField val real: TextContextMenuData)

/** The menu data the nodes around [node] contribute (collectTextContextMenuData). */
internal fun contextMenuDataOf(node: DelegatableNode) = PositionProvider(node.collectTextContextMenuData())

/** What follows a call that never returns: Kotlin's KotlinNothingValueException ([d80.d]). */
object Unreachable {
    /**
     * The Nothing return type lets callers use fail() where any value type is expected.
     */
    @JvmStatic fun fail(): Nothing = d80.d()
}
