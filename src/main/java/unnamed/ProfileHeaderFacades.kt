@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import coil3.request.crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// The profile screen's account header and subscription card (ProfileSectionsLambda) and the
// ID badge and expiry-warning switch (ComposeCallback cases 7 and 8).

/** An IntSize boxed under an obfuscated name (the packed width and height). */
class wy1(@JvmField val packed: Long) {
    /**
     * The width sits in the high 32 bits and the height in the low 32. For example
     * 0x00000064_000000C8 gives IntSize(100, 200). ushr keeps the sign bit out of the width, and
     * toInt() keeps only the low half.
     */
    val real get() = IntSize((packed ushr 32).toInt(), packed.toInt())
}

/** spring(...) under an obfuscated name, as the size transitions take it. */
class ki4<T>(@JvmField val real: SpringSpec<T>) : FiniteAnimationSpec<T> by real

/** A two-way vector converter under an obfuscated name. */
class l05<T, V : AnimationVector>(real: TwoWayConverter<T, V>) : TwoWayConverter<T, V> by real

/** The size lambdas' constant edge ([B] expandVertically's initial height, [E] shrinkVertically's target height: 0). */
class y8 private constructor() : (Int) -> Int {
    /**
     * Every size maps to 0, so the expand starts from zero height and the shrink ends at zero
     * height.
     */
    override fun invoke(size: Int) = 0

    companion object {
        /**
         * B and E behave the same but are two distinct instances, so an identity comparison tells
         * them apart.
         */
        @JvmField val B = y8()
        @JvmField val E = y8()
    }
}

/**
 * expandVertically's and shrinkVertically's size lambdas (kinds 0 and 2): the full width with the
 * height [edge] gives for the full height.
 */
class q01(@JvmField val edge: (Int) -> Int, @JvmField val kind: Int) : (IntSize) -> IntSize {
    /**
     * Only the height goes through edge, and kind is not read here. With y8, IntSize(300, 120)
     * becomes IntSize(300, 0).
     */
    override fun invoke(size: IntSize) = IntSize(size.width, edge(size.height))
}

/** animation-core's visibility thresholds of each vector converter. */
object qf5 {
    /**
     * Lookup is by the converter object itself, so a converter not listed here yields null. The
     * values are in each converter's own units, such as pixels for IntSize and dp for Dp.
     */
    @JvmField val a: Map<TwoWayConverter<*, *>, Float> = mapOf(
        Int.VectorConverter to 1f,
        IntSize.VectorConverter to 1f,
        IntOffset.VectorConverter to 1f,
        Float.VectorConverter to 0.01f,
        Rect.VectorConverter to 0.5f,
        Size.VectorConverter to 0.5f,
        Offset.VectorConverter to 0.5f,
        Dp.VectorConverter to 0.1f,
        DpOffset.VectorConverter to 0.1f,
    )
}

/** The size transitions and their spring, as s01 and ml hand them on. */
internal object SizeTransitions {
    /** TransformOrigin's vector converter (animation's own). */
    val transformOriginConverter = l05(TwoWayConverter<TransformOrigin, AnimationVector2D>(
        { AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) }))

    /**
     * The cast is unchecked after erasure, so spec must have been built for IntSize. The true
     * argument clips the content to the animated size.
     */
    @Suppress("UNCHECKED_CAST")
    fun expand(alignment: et, size: q01, spec: ki4<*>): y01 =
        y01(expandIn(spec as FiniteAnimationSpec<IntSize>, alignment.real, true, size))

    /**
     * The same rules as expand apply: spec must be an IntSize spring, and true clips the content
     * while it shrinks.
     */
    @Suppress("UNCHECKED_CAST")
    fun shrink(alignment: et, size: q01, spec: ki4<*>): r21 =
        r21(shrinkOut(spec as FiniteAnimationSpec<IntSize>, alignment.real, true, size))

    /** spring(dampingRatio, stiffness, visibilityThreshold); [default] bits 1, 2, 4 leave each at its default. */
    fun spring(dampingRatio: Float, stiffness: Float, threshold: Any?, default: Int): ki4<Any?> = ki4(
        androidx.compose.animation.core.spring(
            if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (default and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (default and 4 != 0) null else (threshold as? wy1)?.real ?: threshold,
        ),
    )
}

/** coil's ImageRequest.Builder with the fields the avatar sets: [c] data, [e] listener, [i] crossfade. */
class bu1(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var e: coil3.request.ImageRequest.Listener? = null
    @JvmField var i: ni0? = null

    /**
     * Only the three fields above reach the request. Every other option keeps coil's builder
     * default.
     */
    fun a(): coil3.request.ImageRequest {
        val builder = coil3.request.ImageRequest.Builder(context).data(c).listener(e)
        // Crossfade is set only when i is non-null. Without it the builder's own default applies.
        i?.let { builder.crossfade(it.durationMillis) }
        return builder.build()
    }
}

/** coil's crossfade transition factory (duration in ms). */
class ni0(@JvmField val durationMillis: Int)

/** material3's LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
internal object LinearProgress {
    /**
     * Each of the settings below comes from one bit of default: bit 32 picks the track gap and bit
     * 64 picks the stop indicator.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun show(
        progress: ef1, modifier: androidx.compose.ui.Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: androidx.compose.runtime.Composer, default: Int,
    ) = runOn(composer) {
        // Any code other than 0 or 1 falls through to Square.
        val cap = when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square }
        // When bit 32 is set, gapSize is ignored and material3's track gap is used instead.
        val gap = if (default and 32 != 0) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp
        // When bit 64 is set or no indicator is given, the overload without drawStopIndicator
        // runs, so material3 draws its default stop indicator.
        if (default and 64 != 0 || drawStopIndicator == null) {
            // progress must return a Float; any other value throws ClassCastException on each
            // draw.
            LinearProgressIndicator({ progress() as Float }, modifier.unwrap(), Color(color.toULong()), Color(trackColor.toULong()), cap, gap)
        } else {
            // The cast is unchecked, so a lambda of another shape fails only when the indicator is
            // drawn.
            @Suppress("UNCHECKED_CAST")
            LinearProgressIndicator({ progress() as Float }, modifier.unwrap(), Color(color.toULong()), Color(trackColor.toULong()), cap, gap,
                drawStopIndicator as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }
    }
}

/** Icons.Filled.Person, built once. */
internal object PersonIcon {
    /**
     * The vector is built on the first read. Kotlin's lazy defaults to synchronized, so concurrent
     * first reads still build it only once.
     */
    val icon by lazy {
        iu1(androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Person", Dp(24f), Dp(24f), 24f, 24f).addPath(
            androidx.compose.ui.graphics.vector.PathParser().parsePathString(
                "M12,12c2.21,0 4,-1.79 4,-4s-1.79,-4 -4,-4 -4,1.79 -4,4 1.79,4 4,4zM12,14c-2.67,0 -8,1.34 -8,4v2h16v-2c0,-2.66 -5.33,-4 -8,-4z",
            ).toNodes(),
            fill = androidx.compose.ui.graphics.SolidColor(Color.Black),
        ).build())
    }
}

/** A composable lambda's (composer, changed) form, or any two-argument lambda. */
interface BiCallback : (Any?, Any?) -> Any?

/** Unit. */
object UnitResult {
    @JvmField val INSTANCE: Unit = Unit
}

/** The runtime's changed-flag update and node updater steps. */
object ComposeRuntimeUtils {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) = NodeSteps.set(composer, setter, value)
    /**
     * This runs action on the node being set up, as opposed to set, which writes a value through
     * setter.
     */
    @JvmStatic fun apply(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
}

/** Sets the node's composite key hash when it changed, then runs [action] (as kn3.y). */
object KeyHashes {
    /**
     * same is the value whose change decides whether the hash is written again.
     */
    @JvmStatic fun update(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, same: Any?, action: NodeAction) =
        kn3.y(hash, composer, setter, same, action)
}

/** An arrangement used both ways; its companion holds the alignments the rows and boxes take. */
open class Placement(real: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) :
    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical by real {
    /**
     * These are separate wrappers of Compose's alignments; they are not arrangements.
     */
    companion object {
        @JvmField val centerVertically = VerticalAlignment(androidx.compose.ui.Alignment.CenterVertically)
        @JvmField val center = BoxAlignment(androidx.compose.ui.Alignment.Center)
        @JvmField val start = HorizontalAlignment(androidx.compose.ui.Alignment.Start)
    }
}

object LayoutArrangements {
    @JvmField val spaceBetween = Placement(androidx.compose.foundation.layout.Arrangement.SpaceBetween)
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

/** Packed colour maths: [fromArgb] Color(argb), [compositeOver] foreground over background. */
object ColorMath {
    /**
     * argb holds 0xAARRGGBB in its low 32 bits. The result is Compose's packed colour value,
     * reinterpreted as a signed Long without changing the bits.
     */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    /**
     * This is alpha blending. An opaque foreground comes back unchanged, whatever the background.
     */
    @JvmStatic fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}

/** Unit packing: [sp] Int.sp; [toBounds] a platform RectF as Compose's Rect. */
object DpOps {
    /**
     * The value and its unit are packed into one Long. For example, sp(14) equals
     * 14.sp.packedValue.
     */
    @JvmStatic fun sp(value: Int): Long = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp).packedValue
    /** RectF.toComposeRect(). */
    @JvmStatic fun toBounds(rect: android.graphics.RectF) = Bounds(rect.toComposeRect())
}

/** material3's colour scheme as the switch's disabled colours read it ([surface] packed). */
class ColorPalette(@JvmField val real: androidx.compose.material3.ColorScheme) {
    /**
     * The colour is read once at construction. Build a new palette to see a different scheme.
     */
    @JvmField val surface: Long = real.surface.value.toLong()
}

/** LocalColorScheme, read as a [ColorPalette]. */
class CompositionLocalKey internal constructor() :
    FacedLocal<androidx.compose.material3.ColorScheme>(androidx.compose.material3.LocalColorScheme, { ColorPalette(it) })

/** material3's SwitchColors with its 16 colours packed. */
class SwitchColors(
    checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long,
    uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long,
    disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long,
    disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long,
) {
    // The argument order must match material3's constructor: thumb, track, border and icon for
    // each of the checked, unchecked, disabled-checked and disabled-unchecked states.
    @JvmField val real = androidx.compose.material3.SwitchColors(
        c(checkedThumb), c(checkedTrack), c(checkedBorder), c(checkedIcon),
        c(uncheckedThumb), c(uncheckedTrack), c(uncheckedBorder), c(uncheckedIcon),
        c(disabledCheckedThumb), c(disabledCheckedTrack), c(disabledCheckedBorder), c(disabledCheckedIcon),
        c(disabledUncheckedThumb), c(disabledUncheckedTrack), c(disabledUncheckedBorder), c(disabledUncheckedIcon),
    )

    private companion object {
        fun c(packed: Long) = Color(packed.toULong())
    }
}

/** Spacer(modifier). */
object RuntimeFunctions {
    // Snapshot.withoutReadObservation's steps: the thread's snapshot, made current without its read observer, then restored.
    @JvmStatic fun currentSnapshot(): StateSnapshot? = currentStateSnapshot()
    @JvmStatic fun makeCurrent(snapshot: StateSnapshot?): StateSnapshot = makeCurrentNonObservable(snapshot)
    /**
     * previous must be the value makeCurrent returned, so the earlier snapshot comes back in
     * place.
     */
    @JvmStatic fun restoreCurrent(snapshot: StateSnapshot?, previous: StateSnapshot, observer: ComposableBlock?) =
        restoreNonObservable(snapshot, previous, observer)

    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        runOn(composer) { androidx.compose.foundation.layout.Spacer(modifier.unwrap()) }
}

// Kotlin's text search as its split lambdas use it (ComposeCallback cases 11 and 12).

/** Kotlin's text search: [indexOf] ([default] bits 2 and 4 leave start and ignoreCase at 0 and false), [regionMatches], [indexOfAny]. */
object TextSearch {
    /**
     * Bit 2 replaces startIndex with 0 and bit 4 forces case-sensitive matching. For example,
     * indexOf("abcabc", "c", 4, false, 0) is 5, but with default 2 it is 2. A miss gives -1.
     */
    @JvmStatic fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, default: Int): Int =
        text.indexOf(string, if (default and 2 != 0) 0 else startIndex, default and 4 == 0 && ignoreCase)
    @JvmStatic fun regionMatches(text: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean) =
        text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
    /**
     * The result is -1 when none of chars occurs at or after startIndex.
     */
    @JvmStatic fun indexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean) =
        text.indexOfAny(chars, startIndex, ignoreCase)
}

object ElementErrors {
    /**
     * The Nothing return type lets callers use this call where a value is expected.
     */
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

object ArgumentErrors {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Kotlin's IntProgression (first, endInclusive, step) with its first, last and step as fields. */
open class Progression(first: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    /**
     * fromClosedRange shortens last to the final value the step actually reaches. For example, (0,
     * 10, 3) gives last 9. A step of 0 throws IllegalArgumentException, and a negative step counts
     * down.
     */
    private val real = IntProgression.fromClosedRange(first, endInclusive, step)
    @JvmField val first = real.first
    @JvmField val last = real.last
    @JvmField val step = real.step
    override fun iterator() = real.iterator()
}

class IndexRange(first: Int, endInclusive: Int, step: Int) : Progression(first, endInclusive, step)

/** Compose's Rect as the handwriting range check reads it: [contains] a whole rect, [overlaps] a packed point. */
class Bounds(@JvmField val real: Rect) {
    /**
     * Both rects' edges are inclusive, so a rect contains an equal one.
     */
    fun contains(other: Bounds) = real.left <= other.real.left && real.top <= other.real.top &&
        other.real.right <= real.right && other.real.bottom <= real.bottom
    /** Whether the packed point lies inside. */
    fun overlaps(point: Long) = real.contains(Offset(androidx.compose.ui.util.unpackFloat1(point), androidx.compose.ui.util.unpackFloat2(point)))
    /** The centre, packed. */
    fun center(): Long = androidx.compose.ui.util.packFloats(real.center.x, real.center.y)
}
