// LayoutWeightElement (what RowScope/ColumnScope.weight build) is internal; CompositionLocalMap is sealed in Kotlin metadata only.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Color(ULong) reads the bits as a packed colour value, not as ARGB. Example: ARGB 0xFFFFFFFF
 * arrives here as 0xFFFFFFFF00000000.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * Modifier and effect helpers of foundation-layout and the runtime under the name the Java bodies
 * call them by. Sizes are in dp. The trailing `mask` of a padding call marks by bit the sides left
 * at their default (0 dp): the bodies pass 0 there, so the values are taken as given.
 */
object ComposeUtils {
    /** The shape the placeholder row is filled in (the plain rectangle, background's default). */
    @JvmField val centerVertically: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, all: Float) = modifier.unwrap().padding(all.dp).wrap()

    // mask is ignored and all four values are applied, so a side left at its default must be
    // passed as 0.
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        paddingEach(modifier, start, top, end, bottom)

    // mask is ignored; horizontal and vertical are applied as given.
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int) =
        paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingAll(modifier: androidx.compose.ui.Modifier, all: Float) = padding(modifier, all)

    @JvmStatic fun paddingSymmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.unwrap().padding(horizontal.dp, vertical.dp).wrap()

    // Same as the three-argument form; mask is ignored.
    @JvmStatic fun paddingSymmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int) =
        paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun symmetricPadding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int) =
        paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingEach(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.unwrap().padding(start.dp, top.dp, end.dp, bottom.dp).wrap()

    @JvmStatic fun paddingOf(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        paddingEach(modifier, start, top, end, bottom)

    @JvmStatic fun paddingEdges(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        paddingEach(modifier, start, top, end, bottom)

    @JvmStatic fun paddingDefault(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        paddingEach(modifier, start, top, end, bottom)

    @JvmStatic fun paddingWithDefaults(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        paddingEach(modifier, start, top, end, bottom)

    // All sizes are in dp.
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.unwrap().size(size.dp).wrap()
    @JvmStatic fun height(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.unwrap().height(height.dp).wrap()
    @JvmStatic fun alpha(modifier: androidx.compose.ui.Modifier, alpha: Float) = modifier.unwrap().alpha(alpha).wrap()

    /** Modifier.focusRequester with the requester the body remembered (an [ActionCallback2]). */
    @JvmStatic fun focusRequester(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) =
        modifier.unwrap().focusRequester(requester.real).wrap()

    @JvmStatic fun withFocusRequester(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun withFocus(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun withCallback(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun withAction(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun withHandler(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun attach(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun attachCallback(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun createModifier(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    @JvmStatic fun align(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)
    // Every one of these names attaches the same requester through focusRequester.
    @JvmStatic fun M(modifier: androidx.compose.ui.Modifier, requester: ActionCallback2) = focusRequester(modifier, requester)

    /** Modifier.onFocusChanged: [handler] gets each new FocusState. */
    @JvmStatic fun onFocusChanged(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) =
        modifier.unwrap().onFocusChanged { handler(it) }.wrap()

    /** A settings list's row tagged with the route it opens (SettingsItem.entry). */
    @JvmStatic fun withEntryModifier(modifier: androidx.compose.ui.Modifier, entry: String) = modifier.unwrap().testTag(entry).wrap()

    /** Modifier.then(element), for an element the body holds. */
    @JvmStatic fun applyModifier(modifier: androidx.compose.ui.Modifier, element: androidx.compose.ui.Modifier) =
        modifier.unwrap().then(element.unwrap()).wrap()

    /** A border of [width] dp in one colour (the bodies pass the colour first). */
    @JvmStatic fun border(color: Long, width: Float) = BorderStroke(width.dp, color(color))
    @JvmStatic fun borderStroke(color: Long, width: Float) = border(color, width)

    @JvmField val rectangleShape = ShapeValue(RectangleShape)
    @JvmField val RECTANGLE: Shape = RectangleShape
    /** The shape Modifier.background takes when none is given. */
    @JvmField val defaultShape: Shape = RectangleShape

    /** LaunchedEffect(key, block): [block] is the body's suspend lambda (scope, continuation). */
    @JvmStatic fun launchedEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        runOn(composer) {
            // Unchecked cast: block must be a suspend lambda with a CoroutineScope receiver. It is
            // relaunched when key changes and cancelled when the effect leaves the composition.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
        }

    @JvmStatic fun launchEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        launchedEffect(composer, block, key)

    @JvmStatic fun runEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        launchedEffect(composer, block, key)

    @JvmStatic fun effect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        launchedEffect(composer, block, key)

    @JvmStatic fun h(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        launchedEffect(composer, block, key)

    /** DisposableEffect(key): [block] gets the effect scope and hands back its onDispose result. */
    @JvmStatic fun disposableEffect(key: Any?, block: ComposableBlock, composer: androidx.compose.runtime.Composer) =
        runOn(composer) { DisposableEffect(key) { block(this) as DisposableEffectResult } }

    /** rememberCoroutineScope's scope, which the body remembers itself (so no slot of its own). */
    @JvmStatic fun rememberScope(composer: androidx.compose.runtime.Composer): ScopeHandle =
        ScopeHandle(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer))

    /** The cast check Kotlin makes before treating [block] as a function of [arity] parameters. */
    @JvmStatic fun checkArity(arity: Int, block: Any?) = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity)
}

/** The composition locals at the current group (what the composer's currentLocalMap hands back). */
interface Alignment2 : androidx.compose.runtime.CompositionLocalMap

/** A lazy-list item body: (item scope, index or item, composer, changed). */
interface ComposableLambda2 : Function4<Any?, Any?, Any?, Any?, Any?>

/** A restart body or effect of two arguments: (composer, changed) or (scope, continuation). */
interface PairCallback : Function2<Any?, Any?, Any?>

/** A focus requester under its short name; [a] requests focus. */
open class fb1(real: FocusRequester = FocusRequester()) : FocusHandle(real) {
    companion object {
        /**
         * Compose's requestFocus throws if the requester is not attached to a node through
         * Modifier.focusRequester.
         */
        @JvmStatic fun a(requester: fb1) = requester.real.requestFocus()
    }
}

/** The focus requester of a poster row's card. */
class NavigationCallback : ActionCallback2()

/** A named marker object, as kotlinx.coroutines' internal Symbol. */
class Symbol(private val name: String) {
    /**
     * Equality is by identity; the name is used only in toString, inside angle brackets.
     */
    override fun toString() = "<$name>"
}

/** Unit under the name the Java bodies read it by. */
object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
    @JvmField val instance: Unit = Unit
}

/** Modifier.materialize under the names the Java bodies call before setting a node's modifier. */
object ContentColors {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
    @JvmStatic fun resolve(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
    @JvmStatic fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
}

/** RowScope/ColumnScope.weight(weight, fill = true) as the Java bodies call it. */
object InfoColor {
    /**
     * fill = true makes the child take the whole share its weight gives it.
     */
    @JvmStatic fun weight(modifier: androidx.compose.ui.Modifier, weight: Float) =
        modifier.unwrap().then(LayoutWeightElement(weight, true)).wrap()
}

/** Compose's font weights under the names the Java bodies read (the values are Compose's FontWeight). */
object FontWeight {
    @JvmField val normal = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField val NORMAL = normal
    @JvmField val medium = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
    @JvmField val bold = androidx.compose.ui.text.font.FontWeight.Bold
    @JvmField val BOLD = bold
    /** The weight of the settings section titles. */
    @JvmField val headingWeight = bold
}

object TextStyles {
    /**
     * TextStyle(...) as the Java bodies build it: the arguments they give, with [default] marking by
     * bit those left at their default, counted in TextStyle's full list (color 0, fontSize 1,
     * fontWeight 2, letterSpacing 7, shadow 13, textAlign 15, lineHeight 17).
     */
    @JvmStatic
    fun of(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long,
           shadow: Shadow?, textAlign: Int, lineHeight: Long, default: Int): TextStyle {
        // A set bit means the value is left at its default. Example: default = 0b110 gives only
        // the colour; fontSize and fontWeight stay unspecified.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Arguments outside these seven bits always stay at TextStyle's defaults.
        return TextStyle(
            color = if (given(0)) color(color) else Color.Unspecified,
            fontSize = if (given(1)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            shadow = if (given(13)) shadow else null,
            textAlign = if (given(15)) TextAlign(textAlign) else TextAlign.Unspecified,
            lineHeight = if (given(17)) TextUnit(lineHeight) else TextUnit.Unspecified,
        )
    }

    /** A text shadow of one colour, not offset, blurred by [blurRadius]. */
    @JvmStatic fun shadow(color: Long, blurRadius: Float) = Shadow(color(color), blurRadius = blurRadius)

    /** A text shadow of one colour, offset by a packed (x, y) pair of float bits, blurred by [blurRadius]. */
    @JvmStatic fun shadow(color: Long, offset: Long, blurRadius: Float) =
        Shadow(color(color), Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)
}

/** Kotlin's string functions, and two composer steps, under the names the Java bodies call. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
    /**
     * null also counts as empty.
     */
    @JvmStatic fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
    @JvmStatic fun startsWithIgnoreCase(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    @JvmStatic fun equalsText(first: String?, second: String?, ignoreCase: Boolean) = first.equals(second, ignoreCase)
    /**
     * The count comes first. A count larger than the text returns the whole text, and a negative
     * count throws.
     */
    @JvmStatic fun take(count: Int, text: String) = text.take(count)
    /**
     * A null on either side is written as the text "null".
     */
    @JvmStatic fun concat(first: String?, second: Any?) = first + second

    /** A new focus requester, remembered in the composer's current slot (a [FocusTarget], as the steps cast it). */
    @JvmStatic fun createHandle(composer: androidx.compose.runtime.Composer): ActionCallback2 =
        FocusTarget().also { composer.updateRememberedValue(it) }

    /** A layout node's key-hash step and its init step, as the Java bodies run them together. */
    @JvmStatic fun applyCompositeKeyHash(
        hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter,
        initComposer: androidx.compose.runtime.Composer, init: NodeAction,
    ) {
        // The key hash is set before the node's init step runs, in the order the bodies run them.
        NodeSteps.set(composer, setter, hash)
        NodeSteps.init(initComposer, init)
    }
}

/** Column measure policies (remembered per arrangement and alignment) under the names the Java bodies call. */
object Painters {
    @JvmStatic @Composable fun rememberLayout(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun columnLayout(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    /**
     * All four names return the same column policy for a given arrangement and alignment.
     */
    @JvmStatic @Composable fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
}

/** The changed flags a restart lambda hands on (the runtime's updateChangedFlags). */
object ComposeFlags {
    /**
     * Used with changed or 1 by the restart lambdas, which replay their captured changed bits.
     */
    @JvmStatic fun computeFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object ColorConversions {
    /** An ARGB colour as the packed colour value the Java bodies hold. */
    @JvmStatic fun fromArgb(argb: Long) = Color(argb).value.toLong()
    @JvmStatic fun colorFromLong(argb: Long) = fromArgb(argb)
    /**
     * An Int is read as ARGB bits, so a negative Int such as an opaque colour is valid.
     */
    @JvmStatic fun colorFromInt(argb: Int) = Color(argb).value.toLong()
}
