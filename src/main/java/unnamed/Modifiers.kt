// LayoutWeightElement (what Modifier.weight builds) is internal; WeightModifier builds it as the Java bodies do.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * A modifier under the names the Java bodies declare it with (`Modifier`, `UiModifier`, `is2`):
 * the real modifier it wraps; chaining keeps the wrapper, so every declaration holds.
 */
open class Modifier(@JvmField val real: androidx.compose.ui.Modifier) : androidx.compose.ui.Modifier by real {
    /**
     * Chaining unwraps the other modifier first, so the real chain never holds a wrapper, and the
     * result is always a new is2, which drops subclasses such as FillModifier. For example,
     * ModifierRoot.instance.then(WeightModifier(1f, true)) gives an is2 around Compose's empty
     * modifier chained with the weight element.
     */
    override fun then(other: androidx.compose.ui.Modifier): is2 = is2(real.then(other.unwrap()))
    /**
     * Equality compares only the wrapped chains, so two wrappers of different subclasses around
     * equal chains are equal, while a bare Compose modifier is never equal to a wrapper.
     */
    override fun equals(other: Any?) = other is Modifier && other.real == real
    /**
     * Hashes the wrapped chain, matching equals, so equal wrappers hash alike in sets and maps.
     */
    override fun hashCode() = real.hashCode()
    /**
     * Prints the wrapped chain rather than the wrapper, so logs show Compose's own elements.
     */
    override fun toString() = real.toString()
}

/**
 * Each is2 is also a UiModifier and a Modifier, so one instance fits wherever the Java bodies
 * declare any of the three types.
 */
open class UiModifier(real: androidx.compose.ui.Modifier) : Modifier(real)
open class is2(real: androidx.compose.ui.Modifier) : UiModifier(real)

/** A fill modifier (FillElement), as the Java bodies declare SizeKt's constants. */
open class FillModifier(real: androidx.compose.ui.Modifier) : is2(real), Alignment8
/**
 * The wrapper type of oe4's whole-width and whole-size fills; it adds nothing to FillModifier.
 */
class t61(real: androidx.compose.ui.Modifier) : FillModifier(real)

/** The empty modifier every chain starts from (Modifier.Companion), under each name the bodies use. */
open class ModifierRoot protected constructor() : is2(androidx.compose.ui.Modifier) {
    /**
     * Both names point to one object, which wraps Compose's empty Modifier companion, so chaining
     * from it starts an empty chain.
     */
    companion object {
        @JvmField val instance = ModifierRoot()
        @JvmField val BASE = instance
    }
}

/**
 * This is a separate object from ModifierRoot.instance but wraps the same empty modifier, so the
 * two compare equal.
 */
open class EmptyModifier protected constructor() : ModifierRoot() {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

/**
 * All four names point to the single instance, which the private constructor keeps from being
 * created elsewhere.
 */
class ModifierCompanion private constructor() : EmptyModifier() {
    companion object {
        @JvmField val INSTANCE = ModifierCompanion()
        @JvmField val companion = INSTANCE
        @JvmField val instance = INSTANCE
        @JvmField val Default = INSTANCE
    }
}

/** Modifier.weight(weight, fill) of a row or column: its real element. */
class WeightModifier(weight: Float, fill: Boolean) :
    is2(androidx.compose.foundation.layout.LayoutWeightElement(weight, fill))

/** A nullable width in dp, boxed as the Java bodies hold an optional Dp ([m] is its value). */
open class RowWidth(@JvmField val m: Float)

/**
 * A wrapper yields its real modifier and anything else comes back unchanged; every Compose call
 * below goes through this, so Compose only ever sees its own elements.
 */
internal fun androidx.compose.ui.Modifier.unwrap(): androidx.compose.ui.Modifier = (this as? Modifier)?.real ?: this
/**
 * An is2 is returned as it is, so wrapping twice does not nest; anything else gets a new is2
 * around it.
 */
internal fun androidx.compose.ui.Modifier.wrap(): is2 = this as? is2 ?: is2(this)

/** The modifier with its composed parts resolved for the current composition. */
internal fun materialized(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
    composer.materialize(modifier.unwrap()).wrap()

object Alignments {
    // Unwraps before composer.materialize resolves composed modifiers, then wraps the result again
    // for the Java bodies.
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)

    @JvmField val top = Alignment.top
    @JvmField val centerVertically = Alignment.centerVertically
    @JvmField val verticalCenter = TextStyleA(androidx.compose.ui.Alignment.CenterVertically)
    @JvmField val start = Alignment.start
    @JvmField val centerHorizontally = Alignment.centerHorizontally
    @JvmField val topStart = Alignment.topStart
    // Each field copies the shared Alignment value, so identity matches the source field.
    @JvmField val topEnd = Alignment.TOP_END
    @JvmField val center = Alignment.center
    @JvmField val centerStart = Alignment.CENTER_START
    @JvmField val bottomCenter = Alignment.BOTTOM_CENTER

    /** Row's, Column's and Box's default alignments; the day chips centre their text. */
    @JvmField val rowVerticalAlignment = Alignment.top
    // These repeat top, start, topStart and center above under the names of the layouts' defaults.
    @JvmField val columnAlignment = Alignment.start
    @JvmField val boxStartAlignment = Alignment.topStart
    @JvmField val boxContentAlignment = Alignment.center
}

object ModifierMaterializer {
    /**
     * Delegates to the same materialized helper as Alignments.materialize, so the results are
     * identical.
     */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
}

object ModifierSupport {
    /**
     * Same behaviour as the other materialize entry points.
     */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
}

object ComposeNodes {
    /**
     * Same behaviour as the other materialize entry points.
     */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
}

/** Size modifiers of foundation-layout; sizes in dp, fractions as given. */
object PaddingKt {
    /**
     * Built once at object init; fillSize below is the same object, not a second fill.
     */
    @JvmField val fillMaxSize = FillModifier(androidx.compose.ui.Modifier.fillMaxSize())
    @JvmField val fillSize = fillMaxSize

    /**
     * The fraction is passed on unchanged: 0.5f fills half the incoming maximum width, and
     * fillWidth does the same.
     */
    @JvmStatic fun fillMaxWidth(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun fillWidth(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun fillMaxHeight(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxHeight(fraction).wrap()
    @JvmStatic fun fillHeight(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxHeight(fraction).wrap()
    /**
     * The Float is read as dp, so width(m, 16f) applies Modifier.width(16.dp); height and size
     * follow the same rule.
     */
    @JvmStatic fun width(modifier: androidx.compose.ui.Modifier, width: Float) = modifier.width(width.dp).wrap()
    @JvmStatic fun height(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.height(height.dp).wrap()
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(size.dp).wrap()
}

object SizeModifiers {
    /**
     * These fixed fills are built once and shared by every caller, unlike the functions below,
     * which chain onto the given modifier.
     */
    @JvmField val fillWidth = FillModifier(androidx.compose.ui.Modifier.fillMaxWidth())
    @JvmField val fillMax = FillModifier(androidx.compose.ui.Modifier.fillMaxSize())
    @JvmField val fillMaxSize = FillElement(androidx.compose.ui.Modifier.fillMaxSize())

    /**
     * Without a fraction, Compose's default of 1f fills the whole width; fillMaxHeight without a
     * fraction does the same for height.
     */
    @JvmStatic fun fillMaxWidth(modifier: androidx.compose.ui.Modifier) = modifier.fillMaxWidth().wrap()
    @JvmStatic fun fillMaxWidth(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun fillMaxWidthFraction(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun fillWidth(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun fillMaxHeight(modifier: androidx.compose.ui.Modifier) = modifier.fillMaxHeight().wrap()
    @JvmStatic fun fillMaxHeight(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxHeight(fraction).wrap()
    @JvmStatic fun fillHeight(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxHeight(fraction).wrap()
    @JvmStatic fun fillMaxSize(modifier: androidx.compose.ui.Modifier) = modifier.fillMaxSize().wrap()
    @JvmStatic fun width(modifier: androidx.compose.ui.Modifier, width: Float) = modifier.width(width.dp).wrap()
    @JvmStatic fun height(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.height(height.dp).wrap()
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(size.dp).wrap()
    /**
     * Width and height are separate dp values, so size(m, 48f, 24f) gives 48.dp by 24.dp, while
     * square uses one value for both.
     */
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp).wrap()
    @JvmStatic fun square(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(size.dp).wrap()
}

/** SizeKt under its short names: fills by fraction, sizes in dp, and the whole-size fills. */
object oe4 {
    /**
     * a is the whole-width fill and c the whole-size fill, each built once and typed as t61.
     */
    @JvmField val a = t61(androidx.compose.ui.Modifier.fillMaxWidth())
    @JvmField val c = t61(androidx.compose.ui.Modifier.fillMaxSize())

    /**
     * e and b fill width and height by fraction, and d fills the whole size.
     */
    @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction).wrap()
    @JvmStatic fun b(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxHeight(fraction).wrap()
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier) = modifier.fillMaxSize().wrap()
    /**
     * g, o and l take dp for height, width and both sides; m takes width and height separately.
     */
    @JvmStatic fun g(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.height(height.dp).wrap()
    @JvmStatic fun o(modifier: androidx.compose.ui.Modifier, width: Float) = modifier.width(width.dp).wrap()
    @JvmStatic fun l(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(size.dp).wrap()
    @JvmStatic fun m(modifier: androidx.compose.ui.Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp).wrap()
}


object LayoutModifiers {
    /**
     * A whole-size fill built once at object init.
     */
    @JvmField val FILL = FillModifier(androidx.compose.ui.Modifier.fillMaxSize())
}
