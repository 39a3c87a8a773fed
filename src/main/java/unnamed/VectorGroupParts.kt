// Size's packed value is internal to ui-geometry.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath

// The names of Compose's vector group copy (VGroup) and the shrunk DrawScope it draws into
// (DrawScopeDefaults).

/**
 * ui's VNode (internal and sealed): a vector node that draws into a [DrawScopeDefaults] and reports
 * its invalidations to its invalidator.
 */
abstract class VNode {
    abstract fun draw(drawScope: DrawScopeDefaults)

    abstract fun getInvalidator(): ComposableBlock?

    abstract fun setInvalidator(callback: InvalidateAction)

    fun invalidate() {
        // With no invalidator set, this does nothing.
        getInvalidator()?.invoke(this)
    }
}

/** ui's PathComponent (internal): a path node, with its fill and stroke. */
abstract class VPath : VNode() {
    @JvmField var fill: Brush? = null
    @JvmField var stroke: Brush? = null
}

/** Compose's Brush (sealed): what a vector path fills and strokes with. */
interface Brush

/** A Compose brush as the shrunk DrawScope draws with it (held as [real]). */
class BrushValue(@JvmField val real: androidx.compose.ui.graphics.Brush) : Brush

/** A group's listener of its children (kind 9, GroupComponent's wrapped listener): their tint, then its own invalidator. */
class InvalidateAction(@Suppress("unused") private val kind: Int, private val group: VGroup) : ComposableBlock {
    override fun invoke(node: Any?): Any? {
        // The node is cast, so anything else throws ClassCastException. The tint update runs even
        // when the group has no invalidator.
        group.updateUniformColor(node as VNode)
        group.getInvalidator()?.invoke(node)
        return Unit
    }
}

/** Compose's Path, as the shrunk DrawScope draws it. */
open class PathData(@JvmField val real: Path = Path()) : Path by real

/** A group's clip path. */
class ClipPath : PathData()

object PathFactory {
    /**
     * A new empty path is made on each call.
     */
    @JvmStatic fun create() = ClipPath()
}

object PathNodes {
    /** Writes the path nodes into [path] (List<PathNode>.toPath). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun toPath(nodes: List<*>, path: ClipPath) = (nodes as List<PathNode>).toPath(path.real)
}

/** Compose's Matrix steps on its float values. */
object Matrices {
    /**
     * A fresh identity matrix: 16 floats, 4 by 4.
     */
    @JvmStatic fun create(): FloatArray = Matrix().values
    /**
     * Matrix wraps the array without copying, so reset and translate change the caller's values in
     * place.
     */
    @JvmStatic fun reset(values: FloatArray) = Matrix(values).reset()
    @JvmStatic fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}

/** Compose's DrawContext (held as [real]): its packed size, canvas and transform. */
open class DrawContext(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
    /**
     * Made once per context, pointing back at it.
     */
    @JvmField val transform = ItemFactory(this)

    fun getSize(): Long = real.size.packedValue

    /**
     * A new wrapper is made on each call, over the same canvas.
     */
    fun getCanvas() = GroupCanvas(real.canvas)
}

/** The shrunk DrawScope's draw context: [size] its packed size. */
class DrawingContext(real: androidx.compose.ui.graphics.drawscope.DrawContext) : DrawContext(real) {
    fun size(): Long = getSize()
}

/** A draw context's transform (CanvasDrawScope's private asDrawTransform): it draws on [target]. */
class ItemFactory(@JvmField val target: DrawContext)

/** Compose's Canvas as a group draws on it: save, concat (a matrix's values), clip (a path). */
class GroupCanvas(@JvmField val real: Canvas) : Canvas by real {
    fun concat(values: FloatArray) = real.concat(Matrix(values))
    fun clip(path: ClipPath) = real.clipPath(path.real)
}

/** withTransform's end: the canvas restored and the size set back. */
internal fun restoreDrawContext(context: DrawContext, size: Long) {
    // Each call undoes one save, so it pairs with the save made before the transform. The size is
    // set back afterwards.
    context.real.canvas.restore()
    // The size is packed the way Size stores it: width's float bits high, height's low.
    context.real.size = Size(size)
}

/** Compose's DrawStyle (sealed). */
abstract class DrawStyle

/** A stroke style (Compose's Stroke, held as [real]). */
class StrokeStyle(@JvmField val real: Stroke = Stroke()) : DrawStyle()

/** The default style, Fill. */
object ColorFilterDefault : DrawStyle()

/** Compose's ImageBitmap, as the shrunk DrawScope draws it. */
interface Path2 : ImageBitmap

/** A Compose ColorFilter (held as [real]). */
class ColorFilterValue(@JvmField val real: ColorFilter)

/** ui's LayoutNodeDrawScope (internal): its draw scope, and drawRoundRect with a brush. */
abstract class NodeDrawScope(@JvmField val drawScope: DrawScopeDefaults) {
    abstract fun drawRoundRect(brush: BrushValue, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle)
}
