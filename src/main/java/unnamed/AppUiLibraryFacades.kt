// HandwritingGestureApi34, ViewFactoryHolder, LayoutNode's view holder, the focus-interop elements
// and material3's elevation animation are internal to Compose foundation, ui and material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.CancellationSignal
import android.view.View
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State as RealState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as RealColor
import androidx.compose.ui.node.ComposeUiNode as RealUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp as RealDp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.FocusGroupPropertiesElement
import androidx.compose.ui.viewinterop.FocusTargetPropertiesElement
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.interaction.wn3 as PressEntry

// Library parts of AppUiUtils: its static block, the legacy text field's handwriting gestures,
// AndroidView (renderMediaCarousel), material3's Button (renderSliderSection), the icon button's
// width option, and the last two helpers (requireValue, getInstance).

// ---- The static block ----

/**
 * AppUiUtils' INITIAL_STATE, SHARED_INSTANCE and the to-value blocks of its five converters (kx1
 * kind 23). Nothing reads them (no file names those fields), so only the constructors that the
 * static block calls are here.
 */
class ru1(@Suppress("unused") private val value: Boolean)
class lo3
class qn1(@Suppress("unused") private val mode: Int)

// ---- Handwriting gestures on the legacy text field ----

/** Compose's ViewConfiguration under its obfuscated name. */
interface pe5 : ViewConfiguration

/** The legacy text field's edit-command sink. */
interface c0 : (EditCommand) -> Unit

/** foundation's handwriting gestures on a legacy text field (HandwritingGestureApi34): [k] perform, [l] preview. */
object w2 {
    /**
     * Returns the gesture's result code from HandwritingGestureApi34, and edits go out through
     * onEdit.
     */
    @JvmStatic fun k(state: wa2, gesture: HandwritingGesture, manager: ns4, viewConfiguration: pe5, onEdit: c0): Int =
        with(HandwritingGestureApi34) { state.real.performHandwritingGesture(gesture, manager.real, viewConfiguration, onEdit) }

    @JvmStatic fun l(state: wa2, manager: ns4, signal: CancellationSignal, gesture: PreviewableHandwritingGesture): Boolean =
        with(HandwritingGestureApi34) { state.real.previewHandwritingGesture(gesture, manager.real, signal) }
}

// ---- AndroidView (renderMediaCarousel) ----

/** Density under its obfuscated name; equal when the real ones are, so the node setter skips repeats. */
class yq0(@JvmField val real: Density) : Density by real {
    /**
     * Value equality on the wrapper lets the node setter skip a density equal to the one already
     * set.
     */
    override fun equals(other: Any?) = other is yq0 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** LayoutDirection under its obfuscated name. */
class c52(@JvmField val real: LayoutDirection) {
    /**
     * Same reason as yq0: equal directions do not reapply.
     */
    override fun equals(other: Any?) = other is c52 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** A SavedStateRegistryOwner under its obfuscated name. */
class a34(@JvmField val real: SavedStateRegistryOwner) : SavedStateRegistryOwner by real {
    /**
     * Equality follows the wrapped owner, so rewrapping the same owner is not a change.
     */
    override fun equals(other: Any?) = other is a34 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** LocalSavedStateRegistryOwner, read as an [a34]. */
object ef2 {
    @JvmField val a = FacedLocal(LocalSavedStateRegistryOwner) { a34(it) }
}

/** The enclosing SaveableStateRegistry (or null) under AndroidView's name for it. */
class n24(real: SaveableStateRegistry?) : ControllerOwner(real)

/** LocalSaveableStateRegistry, read as an [n24]. */
object p24 {
    @JvmField val a = FacedLocal(LocalSaveableStateRegistry) { n24(it) }
}

/** A CompositionContext (rememberCompositionContext's) under its obfuscated name. */
class og1(@JvmField val real: CompositionContext)

/** rememberCompositionContext(). */
internal fun rememberedContext(composer: androidx.compose.runtime.Composer) = og1(valueOn(composer) { rememberCompositionContext() })

/** AndroidView's focus-interop elements, chained in this order onto the view's modifier. */
object ka1 { @JvmField val m = is2(FocusGroupPropertiesElement) }
/**
 * Two focus targets each follow their properties element. Keep the order ka1, tb1, vb1, qb1 when
 * chaining.
 */
object tb1 { @JvmField val m = is2(androidx.compose.ui.Modifier.focusTarget()) }
object vb1 { @JvmField val m = is2(FocusTargetPropertiesElement) }
object qb1 { @JvmField val m = is2(androidx.compose.ui.Modifier.focusTarget()) }

/** AndroidView's node factory: a ViewFactoryHolder around the factory's view; its layout node is the node made. */
class bf(
    private val context: Context, private val factory: gf1, private val parent: og1, private val registry: n24,
    private val keyHash: Int, private val ownerView: View,
) : ef1 {
    override fun invoke(): Any? =
        ViewFactoryHolder(context, { factory(it) as View }, parent.real, registry.real, keyHash, ownerView as Owner).layoutNode
}

/**
 * Works only on nodes made by bf. Any other node has no such holder and the cast fails.
 */
private fun holder(node: RealUiNode) = (node as LayoutNode).interopViewFactoryHolder as ViewFactoryHolder<View>

/**
 * AndroidView's setters on the node's view holder (the library's own are private): [n] the update
 * block, [o] the release block, [p] modifier, [q] density, [r] lifecycle owner, [s] saved-state
 * owner, [t] layout direction.
 */
object ze {
    // The block is wrapped on each set, and it is called with the holder's view.
    @JvmField val n = NodeSetter { node, block -> holder(node).updateBlock = { (block as gf1)(it) } }
    @JvmField val o = NodeSetter { node, block -> holder(node).releaseBlock = { (block as gf1)(it) } }
    @JvmField val p = NodeSetter { node, modifier -> holder(node).modifier = modifier as androidx.compose.ui.Modifier }
    // Takes a yq0, not a bare Density.
    @JvmField val q = NodeSetter { node, density -> holder(node).density = (density as yq0).real }
    @JvmField val r = NodeSetter { node, owner -> holder(node).lifecycleOwner = owner as LifecycleOwner }
    @JvmField val s = NodeSetter { node, owner -> holder(node).savedStateRegistryOwner = (owner as a34).real }
    @JvmField val t = NodeSetter { node, direction ->
        holder(node).layoutDirection = when ((direction as c52).real) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }
}

// ---- material3's Button (renderSliderSection) ----

/** ButtonColors: [a] container, [b] content, [c] disabled container, [d] disabled content. */
class ey(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

/** The button's elevation: [a] while hovered; default, pressed, focused and disabled are 0. */
class iy(@JvmField val a: Float)

/** PaddingValues under the button's name for it (x93 is one). */
interface v93 : PaddingValues

/** ButtonDefaults.ContentPadding. */
object fy {
    @JvmField val a = x93(ButtonDefaults.ContentPadding)
}

/** A SnapshotStateList (the button's current interactions). */
class kg4(@JvmField val real: SnapshotStateList<Any?> = mutableStateListOf()) : MutableList<Any?> by real

/** An interaction as the button's list keeps it; [real] is the library's. */
open class zy1(@JvmField val real: Interaction)

/** A hover (HoverInteraction.Enter) in the button's list. */
class pq1(real: HoverInteraction.Enter) : zy1(real)

/**
 * Suspend blocks under an obfuscated name; [mode] 5 keeps the button's current hover, focus and
 * press interactions of [source] in [interactions] (material3's elevation collector).
 */
class s(
    private val source: sw2, private val interactions: kg4, @Suppress("unused") completion: Continuation<*>?,
    @Suppress("unused") private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fun remove(of: Interaction) {
            // Matched by identity on the library's interaction, since Exit, Unfocus, Release and
            // Cancel carry the original. Only the first match goes, and an unmatched end is
            // ignored.
            val index = interactions.indexOfFirst { (it as zy1).real === of }
            if (index >= 0) interactions.removeAt(index)
        }
        // Collects until the enclosing scope is cancelled, because the source's flow does not
        // complete on its own.
        source.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> interactions.add(pq1(interaction))
                is HoverInteraction.Exit -> remove(interaction.enter)
                is FocusInteraction.Focus -> interactions.add(zy1(interaction))
                is FocusInteraction.Unfocus -> remove(interaction.focus)
                is PressInteraction.Press -> interactions.add(PressEntry(interaction))
                is PressInteraction.Release -> remove(interaction.press)
                is PressInteraction.Cancel -> remove(interaction.press)
            }
        }
    }
}

/**
 * The elevation effect: moves [animatable] to [target] (snapping while disabled), animated from the
 * interaction its current target stands for to [interaction], as material3's button does.
 */
class hy(
    private val animatable: hf, private val target: Float, private val enabled: Boolean, private val elevation: iy,
    private val interaction: zy1?, @Suppress("unused") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val real = animatable.real as Animatable<RealDp, AnimationVector1D>
        // An unchanged target returns early, so a running animation is not restarted.
        if (real.targetValue == target.dp) return
        if (!enabled) {
            // A disabled button jumps to its elevation with no animation.
            real.snapTo(target.dp)
            return
        }
        // The previous interaction is rebuilt from the current target. 0 dp is read as press
        // because default, pressed and focused are all 0. When a is also 0, the press branch wins.
        val last: Interaction? = when (real.targetValue) {
            0.dp -> PressInteraction.Press(Offset.Zero)
            elevation.a.dp -> HoverInteraction.Enter()
            else -> null
        }
        real.animateElevation(target.dp, last, interaction?.real)
    }
}

/** An animation's state (Animatable.asState()): [n] its value, a Dp read as a [cu0]. */
class vg(private val real: RealState<*>) {
    @JvmField val n: RealState<Any?> = object : RealState<Any?> {
        // Dp values are converted to cu0, and any other value passes through as it is.
        override val value: Any? get() = real.value.let { if (it is RealDp) cu0(it.value) else it }
    }
}

/** The button's semantics blocks ([mode] 12: a button). */
class k4(@Suppress("unused") private val mode: Int) : gf1 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).role = Role.Button
        return Unit
    }
}

/** Modifier.semantics(mergeDescendants, properties). */
object d84 {
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: gf1): is2 =
        modifier.unwrap().semantics(mergeDescendants) { properties(this) }.wrap()
}

/**
 * The button's content: [contentColor] as the content colour, labelLarge as the text style, a
 * centred row of the button's minimum size inside [padding]. The row's own content is in no file.
 */
class ny(private val contentColor: Long, private val padding: v93) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = runOn(composer) {
        // contentColor holds Color's packed bits, and toULong restores them without change.
        CompositionLocalProvider(LocalContentColor provides RealColor(contentColor.toULong())) {
            ProvideTextStyle(MaterialTheme.typography.labelLarge) {
                Row(
                    androidx.compose.ui.Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(padding),
                    RealArrangement.Center, RealAlignment.CenterVertically,
                ) {}
            }
        }
    }
}

// ---- The icon button's width option ----

/**
 * IconButtonWidthOption: [a] its companion, read by the icon button for the default width option
 * (Uniform) and not used further. In this build fq1 names an alignment line, so no value stands here.
 */
object dz1 {
    /**
     * Always null, so readers must handle a missing width option.
     */
    @JvmField val a: fq1? = null
}

// ---- requireValue, getInstance ----

/** A holder whose [B] value requireValue reads; se5 is the kind of value it gives. Nothing creates either. */
class t52 {
    /**
     * Null until something sets it, so requireValue finds nothing before that.
     */
    @JvmField var B: xe? = null
}

interface xe
interface se5 : xe

/** The object getInstance shares: [c] holds it once made. */
class a3 {
    companion object {
        /**
         * Null until getInstance first makes the shared a3.
         */
        @JvmField var c: a3? = null
    }
}
