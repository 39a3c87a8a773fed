@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater as RealUpdater

/** Sets one property of a layout node the Java bodies build by hand. */
class NodeSetter internal constructor(internal val real: (ComposeUiNode, Any?) -> Unit)

/** A step run on a layout node the Java bodies build by hand. */
class NodeAction internal constructor(internal val real: (ComposeUiNode) -> Unit)

/** ComposeUiNode's constructor and setters under the names the Java bodies read. */
object ComposeUiNodeCompanion {
    @JvmField val Companion = this

    @JvmField val nodeFactory: () -> Any = ComposeUiNode.Constructor

    @Suppress("UNCHECKED_CAST")
    private fun <V> setter(real: ComposeUiNode.(V) -> Unit) =
        NodeSetter { node, value -> node.real(value as V) }

    @JvmField val setMeasurePolicy = setter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val setModifier = setter(ComposeUiNode.SetModifier)
    @JvmField val setKeyHash = setter(ComposeUiNode.SetCompositeKeyHash)

    @JvmField val setLocalMap = setter(ComposeUiNode.SetResolvedCompositionLocals)

    /** Compose 1.9 has no step between the key hash and the modifier: nothing to run. */
    @JvmField val attach = NodeAction { }
}

/** The runtime's Updater for the nodes the Java bodies build by hand. */
object Updater {
    /**
     * Sets [value] on the current node when inserting or when it differs from the last one; the
     * node gets the real locals, measure policy and modifier, not the wrappers handed to the Java body.
     */
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) =
        RealUpdater<ComposeUiNode>(composer).set(unwrap(value)) { setter.real(this, it) }

    private fun unwrap(value: Any?): Any? = when (value) {
        is LocalValues -> value.real
        is MeasurePolicy -> value.real
        is Modifier -> value.real
        else -> value
    }

    @JvmStatic
    fun apply(composer: androidx.compose.runtime.Composer, action: NodeAction) =
        RealUpdater<ComposeUiNode>(composer).reconcile { action.real(this) }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
