package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// The parts DiagnoseContent's dialog (the diagnose panel of Button.detailsPanel) hands on to.

/** A column's vertical arrangement under DiagnoseContent's name. */
class ShapeA(real: Arrangement.Vertical) : VerticalArrangement, Arrangement.Vertical by real

/** Arrangement.spacedBy([space] dp) between the result cards of a row. */
class CardShape(space: Float, rtlMirror: Boolean, alignment: ((Int, LayoutDirection) -> Int)?) :
    SpacedArrangement(space, rtlMirror, alignment)

object NodeUpdates {
    // A hand-built node's steps as MediaDetailsContent calls them (NodeSetup's).
    @JvmStatic fun constructorFor(constructor: NodeConstructor, composer: androidx.compose.runtime.Composer): NodeConstructor {
        // The reusable node group is opened before the constructor is handed back, so the caller
        // creates or reuses the node inside it.
        composer.startReusableNode()
        return constructor
    }
    @JvmStatic fun updateColumn(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: Any?, locals: Any?, hash: Int) = NodeSetup.setupColumn(composer, policy, same, locals, hash)
    @JvmStatic fun updateRow(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: Any?, locals: Any?, hash: Int) = NodeSetup.setupRow(composer, policy, same, locals, hash)
    @JvmStatic fun updateBox(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: Any?, locals: Any?, hash: Int) = NodeSetup.setupBox(composer, policy, same, locals, hash)
    @JvmStatic fun applyModifier(composer: androidx.compose.runtime.Composer, hash: Int?, same: Any?, same2: Any?, modifier: androidx.compose.ui.Modifier) =
        NodeSetup.finish(composer, hash, same, same2, modifier)

    /** Sets the node's composite key hash, then runs its init step (the order the Java bodies use). */
    @JvmStatic
    fun setCompositeHash(
        hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter,
        initComposer: androidx.compose.runtime.Composer, init: NodeAction,
    ) {
        NodeSteps.set(composer, setter, hash)
        NodeSteps.init(initComposer, init)
    }

    /** A box's, column's or row's policy and locals; hands back the key hash for [setKeyAndModifier]. */
    @JvmStatic fun setBoxPolicy(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: androidx.compose.runtime.Composer, locals: Any?, hash: Int) =
        setPolicy(composer, policy, same, locals, hash)
    @JvmStatic fun setColumnPolicy(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: androidx.compose.runtime.Composer, locals: Any?, hash: Int) =
        setPolicy(composer, policy, same, locals, hash)
    @JvmStatic fun setRowPolicy(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: androidx.compose.runtime.Composer, locals: Any?, hash: Int) =
        setPolicy(composer, policy, same, locals, hash)

    private fun setPolicy(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: androidx.compose.runtime.Composer, locals: Any?, hash: Int): Int {
        // The policy goes through [composer] and the locals through [same]; the hash is only
        // passed through.
        NodeSteps.set(composer, UiNodes.setMeasurePolicy, policy)
        NodeSteps.set(same, UiNodes.setLocals, locals)
        return hash
    }

    /** The node's key hash, its key hook, then its modifier. */
    @JvmStatic fun setKeyAndModifier(
        composer: androidx.compose.runtime.Composer, hash: Int, hookComposer: androidx.compose.runtime.Composer,
        modifierComposer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier,
    ) {
        // The order is kept: the key hash, then the attach hook, then the modifier last.
        NodeSteps.set(composer, UiNodes.setKeyHash, hash)
        NodeSteps.apply(hookComposer, UiNodes.attach)
        NodeSteps.set(modifierComposer, UiNodes.setModifier, modifier)
    }
}

/** Compose's IntState under DiagnoseContent's name. */
interface IntState : androidx.compose.runtime.IntState

/** Compose's ScrollState: [valueState] the position, [maxValueState] the largest position (0 when all fits). */
class ScrollState(@JvmField val real: androidx.compose.foundation.ScrollState) {
    /**
     * The getters read [real] on every access, so they follow scrolling instead of holding the
     * value from creation.
     */
    @JvmField val valueState: IntState = object : IntState { override val intValue get() = real.value }
    @JvmField val maxValueState: IntState = object : IntState { override val intValue get() = real.maxValue }
}

object ScrollModifiers {
    @JvmStatic
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): ScrollState = valueOn(composer) {
        val real = androidx.compose.foundation.rememberScrollState()
        // Keyed on the real state, so the same wrapper comes back on every recomposition while
        // rememberScrollState keeps its state.
        remember(real) { ScrollState(real) }
    }

    @JvmStatic
    fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: ScrollState, enabled: Boolean) =
        modifier.unwrap().verticalScroll(state.real, enabled).wrap()
}

/** BoxScope.align for a child of a box. */
object AlignmentHelper {
    fun align(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment) =
        with(BoxScopeImpl) { modifier.align(alignment) }

    /** BoxScope.matchParentSize: the child takes the box's size once the others are measured. */
    fun matchParentSize() = with(BoxScopeImpl) { androidx.compose.ui.Modifier.matchParentSize() }.wrap()
}

object Surfaces {
    /** material3's Surface(modifier, shape, color, elevation, border) around [content]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun surface(
        modifier: androidx.compose.ui.Modifier, shape: Shape, color: Long, elevation: Float, border: BorderStroke?,
        content: Any, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // toULong keeps every bit of the packed colour, so a Long with its top bit set maps to the
        // same Color.
        val background = Color(color.toULong())
        Surface(
            modifier.unwrap(), shape, background, contentColorFor(background), shadowElevation = elevation.dp, border = border,
            content = content as @Composable () -> Unit,
        )
    }
}

/**
 * The diagnose results' scrollbar thumb inside its track: as tall as the visible part of the
 * content, moved down by [scale] (the scroll position over its maximum).
 */
class ScrollbarContent(private val scale: Float, private val state: ScrollState, private val accentColor: Long) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            val real = state.real
            // The full content length: the largest scroll position plus the visible part.
            val total = real.maxValue + real.viewportSize
            // The thumb's share of the track is at least a tenth, so it stays visible, and a total
            // of 0 before the first measure gives a full thumb. Viewport 400 with maxValue 1200
            // gives 400 / 1600 = 0.25.
            val thumb = if (total > 0) (real.viewportSize.toFloat() / total).coerceIn(0.1f, 1f) else 1f
            BoxWithConstraints(androidx.compose.ui.Modifier.fillMaxSize()) {
                // The offset is the free part of the track times [scale]. A thumb of 0.25 at scale
                // 0.5 moves down 0.75 × 0.5 = 37.5% of the track height.
                Box(
                    androidx.compose.ui.Modifier.offset(y = maxHeight * (1f - thumb) * scale).fillMaxWidth()
                        .fillMaxHeight(thumb).background(Color(accentColor.toULong()), CircleShape),
                )
            }
        }
        return Unit
    }
}
