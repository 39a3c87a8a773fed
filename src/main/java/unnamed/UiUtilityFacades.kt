// Compose's vector nodes and painter, the coroutine timeout and a few stdlib helpers are internal to
// their libraries; the decompiled helpers in UiHelpers reach them, so these facades do too.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.graphics.Path
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Density
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine

// ---- Compose vectors: an icon (ImageVector) copied into the painter's node tree ----

/** An icon: Compose's ImageVector, read as the helpers read it (sizes in dp as floats, packed colour). */
class NavigationAction(@JvmField val real: ImageVector) {
    val name: String get() = real.name
    /**
     * This is Dp's raw number, not pixels: 24.dp gives 24f. Density.toPx turns it into pixels.
     */
    val defaultWidth: Float get() = real.defaultWidth.value
    val defaultHeight: Float get() = real.defaultHeight.value
    /**
     * These are the path units of the icon's drawing, separate from its dp width and height.
     */
    val viewportWidth: Float get() = real.viewportWidth
    val viewportHeight: Float get() = real.viewportHeight
    val root: VectorGroupSpec get() = real.root
    /**
     * The colour's ULong bits are kept as a Long, which is negative when the top bit is set.
     * TintFilter's toULong gives back the same bits.
     */
    val tintColor: Long get() = real.tintColor.value.toLong()
    /**
     * BlendMode's int value, in the form TintFilter takes it back.
     */
    val tintBlendMode: Int get() = real.tintBlendMode.value
    val autoMirror: Boolean get() = real.autoMirror

    /** The icon's generation id, the key its painter is remembered under (with the density). */
    val cacheKey: Float get() = real.genId.toFloat()
}

/** A group and a path of an icon as built (Compose's VectorGroup and VectorPath). */
typealias VectorGroupSpec = VectorGroup
typealias VectorPathSpec = VectorPath

/**
 * A new list is built on each read, in index order. An empty group gives an empty list.
 */
val VectorGroup.children: List<VectorNode> get() = List(size) { this[it] }

/** The path's fill type as an int: 1 is even-odd, 0 non-zero (winding). */
val VectorPath.fillType: Int get() = if (pathFillType == PathFillType.EvenOdd) 1 else 0

/**
 * The painter's group node (Compose's GroupComponent). Each setter of the real node marks its own
 * matrix or clip path dirty and invalidates; the flags the callers set stay here.
 */
class VectorGroupNode {
    /**
     * There is one real node per wrapper for its whole life, and the setters and insertAt all act
     * on it.
     */
    @JvmField val real = GroupComponent()
    @JvmField var matrixDirty = false
    @JvmField var clipPathDirty = false

    var name: String get() = real.name; set(value) { real.name = value }
    var rotation: Float get() = real.rotation; set(value) { real.rotation = value }
    var scaleX: Float get() = real.scaleX; set(value) { real.scaleX = value }
    var scaleY: Float get() = real.scaleY; set(value) { real.scaleY = value }
    var translationX: Float get() = real.translationX; set(value) { real.translationX = value }
    var translationY: Float get() = real.translationY; set(value) { real.translationY = value }
    var pivotX: Float get() = real.pivotX; set(value) { real.pivotX = value }
    var pivotY: Float get() = real.pivotY; set(value) { real.pivotY = value }
    var clipPathData: List<PathNode> get() = real.clipPathData; set(value) { real.clipPathData = value }

    fun invalidate() = real.invalidate()
    /**
     * Only the child's real component enters the tree. The child wrapper and its dirty flags stay
     * outside it.
     */
    fun insertAt(index: Int, node: VectorPathNode) = real.insertAt(index, node.real)
    fun insertAt(index: Int, node: VectorGroupNode) = real.insertAt(index, node.real)
}

/** The painter's path node (Compose's PathComponent); as with groups, the real setters mark it dirty. */
class VectorPathNode {
    @JvmField val real = PathComponent()
    @JvmField var pathDirty = false
    @JvmField var strokeDirty = false
    @JvmField var trimDirty = false

    /** The path the node draws; its platform fill type is the node's fill type. */
    @JvmField val pathHolder = PathHolder()

    inner class PathHolder {
        // This holds no state of its own: its fill type is read and written through the node's
        // PathComponent.
        @JvmField val platformPath = PlatformPath()
    }

    inner class PlatformPath {
        /**
         * Only EVEN_ODD maps to EvenOdd. WINDING and both inverse types become NonZero, and they
         * read back as WINDING.
         */
        var fillType: Path.FillType
            get() = if (real.pathFillType == PathFillType.EvenOdd) Path.FillType.EVEN_ODD else Path.FillType.WINDING
            set(value) {
                real.pathFillType = if (value == Path.FillType.EVEN_ODD) PathFillType.EvenOdd else PathFillType.NonZero
            }
    }

    var pathData: List<PathNode> get() = real.pathData; set(value) { real.pathData = value }
    var fill: Brush? get() = real.fill; set(value) { real.fill = value }
    var fillAlpha: Float get() = real.fillAlpha; set(value) { real.fillAlpha = value }
    var stroke: Brush? get() = real.stroke; set(value) { real.stroke = value }
    var strokeAlpha: Float get() = real.strokeAlpha; set(value) { real.strokeAlpha = value }
    var strokeLineWidth: Float get() = real.strokeLineWidth; set(value) { real.strokeLineWidth = value }
    var strokeLineCap: StrokeCap get() = real.strokeLineCap; set(value) { real.strokeLineCap = value }
    var strokeLineJoin: StrokeJoin get() = real.strokeLineJoin; set(value) { real.strokeLineJoin = value }
    var strokeLineMiter: Float get() = real.strokeLineMiter; set(value) { real.strokeLineMiter = value }
    /**
     * Trim values are fractions of the path length: start 0 and end 1 draw the whole path.
     */
    var trimPathStart: Float get() = real.trimPathStart; set(value) { real.trimPathStart = value }
    var trimPathEnd: Float get() = real.trimPathEnd; set(value) { real.trimPathEnd = value }
    var trimPathOffset: Float get() = real.trimPathOffset; set(value) { real.trimPathOffset = value }

    fun invalidate() = real.invalidate()
}

/** A write face on one property of the real painter, which keeps the state itself. */
class PainterSlot<T>(private val write: (T) -> Unit) {
    /**
     * This is write only; reads go to the painter itself.
     */
    fun setValue(value: T) = write(value)
}

/** Compose's VectorPainter over a copied node tree ([real] is the painter to draw). */
class VectorPainterState(root: VectorGroupNode) {
    @JvmField val real = VectorPainter(root.real)
    @JvmField val sizeState = PainterSlot<Size> { real.size = it }
    @JvmField val mirrorState = PainterSlot<Boolean> { real.autoMirror = it }
    @JvmField val renderer = VectorRenderer(real.vector)
}

/** The painter's VectorComponent: its tint, viewport and name. */
class VectorRenderer(@JvmField val real: VectorComponent) {
    @JvmField val tintFilter = PainterSlot<ColorFilter?> { real.intrinsicColorFilter = it }
    @JvmField val viewportSize = PainterSlot<Size> { real.viewportSize = it }
    var name: String get() = real.name; set(value) { real.name = value }
}

/** A size packed as Compose's Size. */
fun SizeValue(packed: Long): Size = Size(packed)

/** ColorFilter.tint with a packed colour and a blend mode. */
fun TintFilter(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode))

/** Compose's Density, read as the helpers read it. */
typealias DensityProvider = Density

fun Density.density(): Float = density
/**
 * Density is pixels per dp: 24dp at density 2.75 gives 66px.
 */
fun Density.toPx(dp: Float): Float = dp * density

// ---- Views, text, layout coordinates ----

/** A holder of one optional value; the empty one holds null. */
class EmptyBox(@JvmField val value: Any?)

typealias LifecycleHolder = LifecycleOwner

object TextRanges {
    /** The selection's first and last offset, whichever way it was made (TextRange.min and max). */
    @JvmStatic fun start(range: TextRange): Int = range.min
    /**
     * For a backward selection TextRange(7, 3), start gives 3 and end gives 7.
     */
    @JvmStatic fun end(range: TextRange): Int = range.max
}

object ViewParents {
    /** The view's parent, or the parent it was disjointly attached under (androidx.core ViewTree). */
    @JvmStatic fun parentOf(view: View): Any? = view.getParentOrViewTreeDisjointParent()
}

/** A layout result a selection callback receives. */
interface Layout2

/**
 * Below 3 it adds one, so 2 gives 3. From 3 up it is size / 0.75 + 1, so 12 gives 17. The set then
 * fills without rehashing at load factor 0.75.
 */
object Capacities {
    /** A hash set's initial capacity for this many elements, as Kotlin's collection builders take it. */
    @JvmStatic fun forSize(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
}

typealias Coordinates = LayoutCoordinates
typealias FloatRect = Rect

/** The point, packed as an Offset, in window coordinates. */
fun LayoutCoordinates.toWindow(offset: Long): Long = localToWindow(Offset(offset)).packedValue

/**
 * x's float bits are in the high 32 bits and y's in the low 32.
 */
fun Rect.topLeft(): Long = topLeft.packedValue

object CoordinateBounds {
    /**
     * The coordinates' bounds in their own space; with [clipBounds] only the part its parents
     * leave visible.
     */
    @JvmStatic
    fun boundsOf(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect {
        // The bounds are measured in root space so that every ancestor's clip can apply. Both
        // corners are then mapped back into the coordinates' own space.
        val root = coordinates.findRootCoordinates()
        val inRoot = root.localBoundingBoxOf(coordinates, clipBounds)
        return Rect(coordinates.localPositionOf(root, inRoot.topLeft), coordinates.localPositionOf(root, inRoot.bottomRight))
    }
}

// ---- withTimeoutOrNull as compiled: its frame, its coroutine and their helpers ----

typealias Continuation2 = Continuation<Any?>
typealias TimeoutBlock = suspend CoroutineScope.() -> Any?

/** The reference cell holding the timeout coroutine (Kotlin's Ref.ObjectRef). */
typealias ImmediateDispatcher2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

typealias TimeoutCancelledException = TimeoutCancellationException

/**
 * The field is looked up once, when this file's top-level members are first used. A missing field
 * throws NoSuchFieldException at that point.
 */
private val timeoutCoroutineField = TimeoutCancellationException::class.java.getField("coroutine")

/** The timeout coroutine that raised the exception (its internal field, which this name would shadow). */
val TimeoutCancellationException.coroutine: Job? get() = timeoutCoroutineField.get(this) as Job?

typealias CoroutineMarkers = zh0

/**
 * withTimeout's coroutine: runs the block as a scope of [continuation] and, when [timeMillis] have
 * passed, cancels it with a TimeoutCancellationException naming itself.
 */
class TimeoutTask(@JvmField val timeMillis: Long, @JvmField val continuation: Continuation<Any?>) :
    ScopeCoroutine<Any?>(continuation.context, continuation), Runnable {
    /** The context the timeout is scheduled for: the coroutine's own. */
    val parentContext: CoroutineContext get() = context

    /**
     * The Delay calls this once timeMillis have passed, unless its handle was disposed first.
     */
    override fun run() {
        // The exception names this coroutine, so the undispatched start can tell its own timeout
        // apart from one thrown by a nested timeout.
        cancelCoroutine(kotlinx.coroutines.TimeoutCancellationException(timeMillis, context.delay, this))
    }
}

/** Disposes the handle when the job completes (kotlinx-coroutines' DisposeOnCompletion). */
class DisposeOnCancel(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    /**
     * The cause is ignored: the handle is disposed on success, failure and cancellation alike.
     */
    override fun invoke(cause: Throwable?) = handle.dispose()
}

object JobHelpers {
    /**
     * When the job ends, the scheduled timeout is disposed so it no longer fires.
     */
    @JvmStatic
    fun disposeOnCompletion(job: Job, handler: DisposeOnCancel): DisposableHandle = job.invokeOnCompletion(handler)
}

/** A context's Delay (kotlinx-coroutines' internal API), as the timeout uses it. */
class DelaySource(@JvmField val real: Delay) {
    /** Runs [block] after [timeMillis] unless the handle is disposed first. */
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        real.invokeOnTimeout(timeMillis, block, context)
}

object ErrorHelpers {
    /** A snapshot reused where only a transparent one may be: the runtime's error. */
    @JvmStatic fun reportReuse(snapshot: Any?, message: String): Nothing = throw IllegalStateException(message + snapshot)

    @JvmStatic fun reportIllegalState(message: String): Nothing = error(message)
}
