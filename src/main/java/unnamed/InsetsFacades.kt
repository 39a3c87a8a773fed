/*
 * Wraps androidx.core's window insets, inset values and inset animations so that callers get plain
 * fields and per-type reads. Inset types travel as WindowInsetsCompat.Type bit masks. InsetsTypes
 * translates them into platform bits for the API 35 bounding-rect reads, and Text2 turns a single
 * bit into a slot index. InsetsBuilder29 and its subclasses write into a platform
 * WindowInsets.Builder, while InsetsBuilderLegacy writes into androidx.core's builder; both run
 * applyRects before building. InsetsHelper forwards animation progress to androidx.core's own
 * dispatch by reflection.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.animation.PathInterpolator
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.Insets as CoreInsets

/** androidx.core's WindowInsetsCompat, with the impl reads the builders make. */
open class WindowInsetsState(src: WindowInsetsCompat?) : WindowInsetsCompat(src) {
    /**
     * impl reads from this same object, so its per-type reads always reflect these insets.
     */
    @JvmField val impl = InsetsImpl(this)
}

class Insets(src: WindowInsetsCompat?) : WindowInsetsState(src) {
    companion object {
        @JvmStatic
        fun of(insets: WindowInsetsState): Insets = insets as? Insets ?: Insets(insets)

        /** WindowInsetsCompat.insetInsets: each side shrunk by the given amount, not below zero. */
        @JvmStatic
        fun inset(insets: Insets4, left: Int, top: Int, right: Int, bottom: Int): Insets4 {
            // Each side subtracts its amount and is clamped at zero, so a left of 10 inset by 16
            // becomes 0, not -6.
            val l = maxOf(0, insets.left - left)
            val t = maxOf(0, insets.top - top)
            val r = maxOf(0, insets.right - right)
            val b = maxOf(0, insets.bottom - bottom)
            return if (l == left && t == top && r == right && b == bottom) insets else Insets4(CoreInsets.of(l, t, r, b))
        }
    }
}

/** Reads of a WindowInsetsCompat per inset type (WindowInsetsCompat.Type bits). */
class InsetsImpl(private val insets: WindowInsetsCompat) {
    fun getInsets(type: Int) = Insets4(insets.getInsets(type))
    fun insetsOf(type: Int) = getInsets(type)
    /**
     * Bounding rects are read only from API 35; below it both reads give an empty list rather than
     * null.
     */
    fun boundingRects(type: Int): List<Rect> = platform()?.getBoundingRects(InsetsTypes.toPlatformType(type)).orEmpty()
    fun boundingRectsIgnoringVisibility(type: Int): List<Rect> =
        platform()?.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(type)).orEmpty()

    private fun platform() = if (Build.VERSION.SDK_INT >= 35) insets.toWindowInsets() else null
}

/** androidx.core's graphics Insets as the platform insets the builders set. */
interface CompatInsets {
    fun toValues(): android.graphics.Insets
}

/** androidx.core's graphics Insets (a final class, so held in [real]). */
class Insets4(@JvmField val real: CoreInsets) : CompatInsets {
    /**
     * The four sides are copied from real once, when the wrapper is made.
     */
    @JvmField val left = real.left
    @JvmField val top = real.top
    @JvmField val right = real.right
    @JvmField val bottom = real.bottom

    fun toPlatformInsets(): android.graphics.Insets = real.toPlatformInsets()
    override fun toValues() = toPlatformInsets()

    companion object {
        @JvmStatic
        fun max(a: Insets4, b: Insets4) = Insets4(CoreInsets.max(a.real, b.real))
    }
}

/** WindowInsetsCompat.Type.indexOf: the slot of a single type bit. */
object Text2 {
    @JvmStatic
    fun indexOf(type: Int): Int {
        // Only a single bit from 1 to 512 passes; 0, 1024 or 3 (two bits) throws
        // IllegalArgumentException.
        require(type in 1..512 && type and (type - 1) == 0) { "type needs to be >= FIRST and <= LAST, type=$type" }
        // The slot is the bit's position, so 1 gives 0, 8 gives 3 and 512 gives 9.
        return Integer.numberOfTrailingZeros(type)
    }
}

/** WindowInsetsCompat.TypeImpl30/34.toPlatformType: compat type bits to platform WindowInsets.Type bits. */
object InsetsTypes {
    @JvmStatic
    fun toPlatformType(typeMask: Int): Int {
        var result = 0
        var type = 1
        // Walks the ten bits from 1 to 512 and ORs in the platform type of each set bit; mask 9
        // (bits 1 and 8) yields statusBars() or ime().
        while (type <= 512) {
            if (typeMask and type != 0) {
                result = result or when (type) {
                    1 -> WindowInsets.Type.statusBars()
                    2 -> WindowInsets.Type.navigationBars()
                    4 -> WindowInsets.Type.captionBar()
                    8 -> WindowInsets.Type.ime()
                    16 -> WindowInsets.Type.systemGestures()
                    32 -> WindowInsets.Type.mandatorySystemGestures()
                    64 -> WindowInsets.Type.tappableElement()
                    128 -> WindowInsets.Type.displayCutout()
                    // Bit 512 maps only from API 34, and bit 256 has no case, so each adds nothing
                    // when unmapped.
                    512 -> if (Build.VERSION.SDK_INT >= 34) WindowInsets.Type.systemOverlays() else 0
                    else -> 0
                }
            }
            type = type shl 1
        }
        return result
    }
}

/** WindowInsetsCompat.BuilderImpl29: sets the insets on the platform WindowInsets.Builder. */
open class InsetsBuilder29 : InsetsBuilder {
    @JvmField val builder: WindowInsets.Builder

    constructor() : super() {
        builder = WindowInsets.Builder()
    }

    constructor(insets: WindowInsetsState) : super(Insets.of(insets)) {
        // Starts from the given insets' platform form when it has one, else from an empty builder.
        builder = insets.toWindowInsets()?.let { WindowInsets.Builder(it) } ?: WindowInsets.Builder()
    }

    override fun getInsets(): Insets {
        // Pending rects must reach the builder before build(), or they are missing from the
        // result.
        applyRects()
        return Insets(WindowInsetsCompat.toWindowInsetsCompat(builder.build()))
    }

    override fun setFrameRect(rect: Insets4) { builder.setStableInsets(rect.toPlatformInsets()) }
    override fun setLeftRect(rect: Insets4) { builder.setSystemWindowInsets(rect.toPlatformInsets()) }
    override fun setTopRect(rect: Insets4) { builder.setSystemGestureInsets(rect.toPlatformInsets()) }
    override fun setRightRect(rect: Insets4) { builder.setMandatorySystemGestureInsets(rect.toPlatformInsets()) }
    override fun setBottomRect(rect: Insets4) { builder.setTappableElementInsets(rect.toPlatformInsets()) }

    /**
     * Routed through applyInsets so that subclasses can intercept per-type sets; the default ends
     * in the base class's setRectForFlags.
     */
    override fun setRectForFlags(i: Int, rect: Insets4) = applyInsets(i, rect)

    open fun applyInsets(type: Int, insets: CompatInsets) = super.setRectForFlags(type, insets as Insets4)
}

/** WindowInsetsCompat.BuilderImpl30 under the name the API 34 builder extends. */
open class InsetsBuilder30 : InsetsApplier {
    /**
     * The same platform builder as builder, under a second name.
     */
    @JvmField val platformBuilder: WindowInsets.Builder = builder

    constructor() : super()
    constructor(insets: WindowInsetsState) : super(insets)

    /**
     * applyInsets goes on to setInsets, whose default calls the parent's applyInsets, so
     * overriding setInsets changes how a per-type set is handled.
     */
    override fun applyInsets(type: Int, insets: CompatInsets) = setInsets(type, insets as Insets4)

    open fun setInsets(type: Int, insets: Insets4) = super.applyInsets(type, insets)
}

open class InsetsBuilder31(insets: WindowInsetsState) : InsetsBuilder30(insets)

open class InsetsBuilder35(insets: WindowInsetsState) : InsetsBuilder34(insets)

open class InsetsBuilder36(insets: WindowInsetsState) : InsetsBuilder35(insets)

/** WindowInsetsCompat.BuilderImpl20 (before API 29): hands on to androidx.core's own builder. */
class InsetsBuilderLegacy(insets: Insets) : InsetsBuilder(insets) {
    private val compat = WindowInsetsCompat.Builder(insets)

    override fun getInsets(): Insets {
        // As in InsetsBuilder29, applyRects runs before build so that pending rects are included.
        applyRects()
        return Insets(compat.build())
    }

    override fun setFrameRect(rect: Insets4) { compat.setStableInsets(rect.real) }
    override fun setLeftRect(rect: Insets4) { compat.setSystemWindowInsets(rect.real) }
    override fun setTopRect(rect: Insets4) { compat.setSystemGestureInsets(rect.real) }
    override fun setRightRect(rect: Insets4) { compat.setMandatorySystemGestureInsets(rect.real) }
    override fun setBottomRect(rect: Insets4) { compat.setTappableElementInsets(rect.real) }
}

/** androidx.core's WindowInsetsAnimationCompat (a final class, so held in [real]). */
class AnimationState(@JvmField val real: WindowInsetsAnimationCompat) {
    /**
     * impl forwards fraction writes and interpolated reads to the same wrapped animation.
     */
    @JvmField val impl = AnimationControllerState(real)
}

class AnimationControllerState(private val real: WindowInsetsAnimationCompat) {
    fun setFraction(fraction: Float) = real.setFraction(fraction)
    fun getInterpolatedFraction() = real.interpolatedFraction
}

/** WindowInsetsAnimationCompat.Impl21: the interpolator and the progress dispatch down the view tree. */
object InsetsHelper {
    /**
     * A cubic path from (0,0) to (1,1) with control points (0,1.1) and (0,1); the 1.1 lets the
     * value rise slightly above 1 before it ends at 1.
     */
    @JvmField val INTERPOLATOR = PathInterpolator(0f, 1.1f, 0f, 1f)

    private val dispatchOnProgress by lazy {
        // Looked up once, on first use; setting isAccessible lets the non-public method be invoked
        // from here.
        Class.forName("androidx.core.view.WindowInsetsAnimationCompat\$Impl21").getDeclaredMethod(
            "dispatchOnProgress", View::class.java, WindowInsetsCompat::class.java, List::class.java
        ).apply { isAccessible = true }
    }

    /** Hands the insets to the animation callbacks of the view and its children. */
    @JvmStatic
    fun dispatchProgress(view: View, insets: WindowInsetsCompat, animations: List<*>) {
        // The null receiver calls it as a static method; each animation must be an AnimationState,
        // whose real animation is passed on, or the cast throws.
        dispatchOnProgress.invoke(null, view, insets, animations.map { (it as AnimationState).real })
    }
}
