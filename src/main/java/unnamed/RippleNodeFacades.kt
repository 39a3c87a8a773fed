package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.dp

// material3's theme-aware ripple node (AttachCallbackNode) and its attach step (GestureSetupLambda).

/** Compose's DelegatingNode, with its protected delegate/undelegate open to the Java nodes. */
abstract class LayoutNodeBase : DelegatingNode() {
    /**
     * Exposes DelegatingNode's protected delegate, so the Java nodes can attach a child node; the
     * child then follows this node's attach and detach.
     */
    fun addDelegate(node: DelegatableNode) = delegate(node)

    /**
     * Exposes the protected undelegate; it takes the node back off this node's delegates.
     */
    fun removeDelegate(node: DelegatableNode) = undelegate(node)
}

/** A node that reads composition locals (CompositionLocalConsumerModifierNode). */
interface LocalConsumerNode : CompositionLocalConsumerModifierNode

/** A node told when values it read changed (ObserverModifierNode): [onReattach] runs then. */
interface DensityAware : ObserverModifierNode {
    fun onReattach()

    /**
     * Every change to a value read under observation goes straight to onReattach.
     */
    override fun onObservedReadsChanged() = onReattach()
}

/** The ripple node's own color producer. */
interface ScopeHolder : ColorSource

/** The ripple node a theme-aware ripple delegates to. */
abstract class ContentNode : DelegatingNode()

/** material-ripple's ripple node (createRippleModifierNode), delegated to. */
class EffectNode(source: ModifierAction, bounded: Boolean, radius: Float, color: ColorProducer, alpha: ActionCallback) : ContentNode() {
    init {
        // The InteractionSource cast fails at construction when source is not one. The alpha cast
        // is unchecked, so a function of another type fails only when the ripple reads its alpha.
        @Suppress("UNCHECKED_CAST")
        delegate(createRippleModifierNode(source as InteractionSource, bounded, radius.dp, color, alpha as () -> RippleAlpha))
    }
}

/** material3's RippleConfiguration (final, so held as [real]). */
class EffectConfig(@JvmField val real: RippleConfiguration) : ColorValue(real.color.value.toLong())

/** The key of LocalRippleConfiguration as the Java node reads it. */
object EffectConfigLocals {
    @JvmField val local = LocalRippleConfiguration
}

object SuspendUtils {
    /** The node's layout node (requireLayoutNode). */
    @JvmStatic fun requireLayoutNode(node: DelegatableNode) = layoutNodeOf(node)

    /** The node's current ripple configuration, null when none is provided. */
    @JvmStatic
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.ProvidableCompositionLocal<RippleConfiguration?>): EffectConfig? =
        node.currentValueOf(local)?.let(::EffectConfig)
}

/** material3's RippleDefaults (an object, so held as [real]). */
class EffectDefaults(@JvmField val real: RippleDefaults)

object EffectDefaultsHolder {
    @JvmField val defaults = EffectDefaults(RippleDefaults)
}

object AlphaValues {
    /** RippleDefaults.RippleAlpha. */
    @JvmField val standard: RippleAlpha = RippleDefaults.RippleAlpha
}

/** The attach step of [AttachCallbackNode]: its GestureSetupLambda of the same kind. */
class AttachmentContext(node: AttachCallbackNode, kind: Int) : () -> Unit {
    /**
     * Made once per context, so every invoke runs the same step object.
     */
    private val step = GestureSetupLambda(node, kind)

    override fun invoke() {
        step.invoke()
    }
}
