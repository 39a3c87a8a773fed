// BoxScopeInstance (what Box hands its content, and what BoxScope.align needs) is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.Flow
import java.util.regex.Matcher

/** Kotlin's Regex under its obfuscated name; [a] is find (the first match, or null). */
class ex3(pattern: String, @Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField val real = Regex(pattern)

    companion object {
        @JvmStatic fun a(regex: ex3, input: CharSequence): zj0? = uu3.f(regex.real.toPattern().matcher(input), 0, input)
    }
}

/** A regex match (Kotlin's MatchResult over a Matcher): [n] the matcher, [r] the group values. */
class zj0(@JvmField val n: Matcher, @Suppress("unused") private val input: CharSequence) {
    fun r(): List<String> = (0..n.groupCount()).map { n.group(it) ?: "" }
}

/** Kotlin's empty list and empty map under their obfuscated names. */
object wz0 {
    @JvmField val m: List<Any?> = emptyList()
}

object xz0 {
    @JvmField val m: Map<Any?, Any?> = emptyMap()
}

/** String.toIntOrNull under an obfuscated name. */
object yk4 {
    @JvmStatic fun N(text: String): Int? = text.toIntOrNull()
}

/** CharSequence helpers under an obfuscated name: [X] isBlank, [n0] trim. */
object rk4 {
    @JvmStatic fun X(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun n0(text: CharSequence): CharSequence = text.trim()
    /** contains(other, ignoreCase). */
    @JvmStatic fun P(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    /** split by delimiters. */
    @JvmStatic fun g0(delimiters: Array<String>, text: String): List<String> = text.split(*delimiters)
}

/** The list builder (buildList's) under its obfuscated name: t9.w makes one, t9.o gives the list. */
class bd2 : ArrayList<Any?>()

/** Kotlin's Pair under its obfuscated name: [m] first, [n] second; rw3.y is `to`. */
class cd3(@JvmField val m: Any?, @JvmField val n: Any?)

object rw3 {
    @JvmStatic fun y(first: Any?, second: Any?) = cd3(first, second)

    /** coil's AsyncImage(model, contentDescription, modifier, contentScale, alpha, colorFilter); [default] bit 16 leaves alpha at 1. */
    @JvmStatic fun a(
        model: Any?, description: String?, modifier: androidx.compose.ui.Modifier, scale: androidx.compose.ui.layout.ContentScale,
        alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        coil3.compose.AsyncImage(model, description, modifier.unwrap(), contentScale = scale,
            alpha = if (default and 16 != 0) 1f else alpha, colorFilter = colorFilter)
    }
}

private class LongStateOf(real: MutableLongState) : zd3, MutableLongState by real

/** mutableLongStateOf under an obfuscated name; [y] rememberSaveable. */
object ev3 {
    @JvmStatic fun v(value: Long): zd3 = LongStateOf(mutableLongStateOf(value))

    /**
     * rememberSaveable(inputs) { init() }: a state under an obfuscated name (an int state [rw2], a
     * [tx2]) is saved as a real, parcelable state and given back under its name.
     */
    @JvmStatic fun y(inputs: Array<Any?>, init: ef1, composer: androidx.compose.runtime.Composer): Any = valueOn(composer) {
        androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = StateSaver) { init()!! }
    }

    @Suppress("UNCHECKED_CAST")
    private val StateSaver = androidx.compose.runtime.saveable.Saver<Any, Any>(
        save = { when (it) { is rw2 -> it.real; is tx2<*> -> androidx.compose.runtime.mutableStateOf(it.value); else -> it } },
        restore = {
            when (it) {
                is androidx.compose.runtime.MutableIntState -> rw2(it)
                is androidx.compose.runtime.MutableState<*> -> TxState(it as androidx.compose.runtime.MutableState<Any?>)
                else -> it
            }
        },
    )
}

/** An optional Dp under the carousel item's name (its width and icon size); [m] is its value. */
class cu0(m: Float) : RowWidth(m)

/** The list's layout info (LazyListLayoutInfo): [k] the visible items, [n] the item count. */
class r92(real: LazyListLayoutInfo) : LazyListLayoutInfo by real {
    @JvmField val k: List<s92> = real.visibleItemsInfo.map { s92(it) }
    @JvmField val n: Int = real.totalItemsCount
}

/** A visible list item's info (LazyListItemInfo): [a] its index. */
class s92(real: LazyListItemInfo) : LazyListItemInfo by real {
    @JvmField val a: Int = real.index
}

/** A border (BorderStroke) under its obfuscated name; v15.c makes one. */
class uu(@JvmField val real: BorderStroke)

/**
 * material3's Surface under an obfuscated name: [a] the plain one (modifier, shape, colour,
 * elevation, border, content), [b] the clickable one (onClick, modifier, enabled, shape, colour,
 * content colour, elevation, border, interaction source, content). [default] bits mark the
 * arguments left at their default, counted in that order.
 */
object qn4 {
    @JvmStatic fun a(
        modifier: androidx.compose.ui.Modifier?, shape: Shape?, color: Long, elevation: Float, border: uu?, content: Any,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        val surfaceColor = if (default and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            modifier?.unwrap() ?: androidx.compose.ui.Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape,
            surfaceColor, contentColorFor(surfaceColor), if (default and 8 != 0) 0.dp else elevation.dp,
            border = if (default and 16 != 0) null else border?.real,
        ) { (content as @Composable () -> Unit)() }
    }

    @JvmStatic fun b(
        onClick: ef1, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        elevation: Float, border: uu?, source: sw2?, content: Any, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        val surfaceColor = if (default and 16 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            { onClick() }, modifier?.unwrap() ?: androidx.compose.ui.Modifier, default and 4 != 0 || enabled,
            shape ?: androidx.compose.ui.graphics.RectangleShape, surfaceColor,
            if (default and 32 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            if (default and 64 != 0) 0.dp else elevation.dp, 0.dp, border?.real, source?.real,
        ) { (content as @Composable () -> Unit)() }
    }
}

/** material3's Typography under its obfuscated name: a displayLarge ... k bodyMedium ... o labelSmall. */
open class n25(real: Typography) {
    @JvmField val a = ju4(real.displayLarge)
    @JvmField val b = ju4(real.displayMedium)
    @JvmField val c = ju4(real.displaySmall)
    @JvmField val d = ju4(real.headlineLarge)
    @JvmField val e = ju4(real.headlineMedium)
    @JvmField val f = ju4(real.headlineSmall)
    @JvmField val g = ju4(real.titleLarge)
    @JvmField val h = ju4(real.titleMedium)
    @JvmField val i = ju4(real.titleSmall)
    @JvmField val j = ju4(real.bodyLarge)
    @JvmField val k = ju4(real.bodyMedium)
    @JvmField val l = ju4(real.bodySmall)
    @JvmField val m = ju4(real.labelLarge)
    @JvmField val n = ju4(real.labelMedium)
    @JvmField val o = ju4(real.labelSmall)
}

/** A composition local the bodies read through the composer as a facade (see [FacedLocal]). */
class xj4<T>(real: androidx.compose.runtime.CompositionLocal<T>, face: (T) -> Any) : FacedLocal<T>(real, face)

/** material3's typography local under an obfuscated name, read as an [n25]. */
object p25 {
    @JvmField val a = xj4(androidx.compose.material3.LocalTypography) { n25(it) }
}

/** A text shadow (Compose's Shadow: colour, packed offset, blur radius). */
class jc4(color: Long, offset: Long, blurRadius: Float) {
    @JvmField val real = Shadow(Color(color.toULong()), Offset(offset), blurRadius)
}

/**
 * A text style under its obfuscated name: colour, font size, weight and shadow as the player's seek
 * indicator sets them (the rest at their default).
 */
open class ju4(@JvmField val real: TextStyle) {
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, @Suppress("UNUSED_PARAMETER") letterSpacing: Long, shadow: jc4?,
        @Suppress("UNUSED_PARAMETER") align: Int, @Suppress("UNUSED_PARAMETER") lineHeight: Long, @Suppress("UNUSED_PARAMETER") default: Int,
    ) : this(TextStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight, shadow = shadow?.real))
}

/** A sweep gradient (Brush.sweepGradient) under its obfuscated name: centre (packed offset), colours (boxed q70). */
class do4(center: Long, colors: List<*>) {
    @JvmField val real: Brush = Brush.sweepGradient(colors.map { (it as q70).real }, Offset(center))
}

/** Modifier.border(width, brush, shape) as the element the Java body chains with then. */
class tu(width: Float, brush: do4, shape: Shape) :
    is2(androidx.compose.ui.Modifier.border(width.dp, brush.real, shape))

/** material3's CircularProgressIndicator(modifier, colour, stroke width); track, cap and gap at their default. */
object rr3 {
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @JvmStatic fun c(progress: ef1, modifier: androidx.compose.ui.Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
                     drawStopIndicator: Any?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = LinearProgress.show(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, default)
    @JvmStatic fun a(
        modifier: androidx.compose.ui.Modifier, color: Long, strokeWidth: Float, @Suppress("UNUSED_PARAMETER") trackColor: Long,
        @Suppress("UNUSED_PARAMETER") strokeCap: Int, @Suppress("UNUSED_PARAMETER") gapSize: Float,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) { CircularProgressIndicator(modifier.unwrap(), Color(color.toULong()), strokeWidth.dp) }
}

/** An animated float (an infinite transition's value) under its obfuscated name. */
class rw1(real: State<Float>) : State<Float> by real

/** InfiniteTransition.animateColor(initial, target, spec, label) under an obfuscated name. */
object jg1 {
    @JvmStatic fun l(
        transition: InfiniteTransition, initial: Long, target: Long, spec: InfiniteRepeatableSpec<*>, label: String,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ): State<Color> = valueOn(composer) {
        transition.animateColor(Color(initial.toULong()), Color(target.toULong()), spec as InfiniteRepeatableSpec<Color>, label)
    }
}

/** RepeatMode under its obfuscated name. */
object gy3 {
    @JvmField val Restart = RepeatMode.Restart
    @JvmField val Reverse = RepeatMode.Reverse
}

/** The easing curves under an obfuscated name: [c] linear. */
object wx0 {
    @JvmField val c: Easing = LinearEasing
}

private class AnimatedState(private val real: State<*>, private val face: (Any?) -> Any?) : nj4<Any?> {
    override val value: Any? get() = face(real.value)
}

/** animateFloatAsState(target, spec, label) under an obfuscated name. */
object lf {
    @JvmStatic fun b(
        target: Float, spec: AnimationSpec<*>?, label: String, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ): nj4<Any?> = AnimatedState(valueOn(composer) {
        animateFloatAsState(target, (spec ?: spring<Float>()) as AnimationSpec<Float>, label = label)
    }) { it }
}

/** animateColorAsState(target, spec, label) under an obfuscated name; its value is a boxed [q70]. */
object de4 {
    @JvmStatic fun a(
        target: Long, spec: AnimationSpec<*>?, label: String, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ): nj4<Any?> = AnimatedState(valueOn(composer) {
        animateColorAsState(Color(target.toULong()), (spec ?: spring<Color>()) as AnimationSpec<Color>, label)
    }) { q70((it as Color).value.toLong()) }
}

/** An enter transition under its obfuscated name; [a] is plus. */
class y01(@JvmField val real: EnterTransition) {
    fun a(other: y01) = y01(real + other.real)
    fun a(other: EnterTransition) = y01(real + other)
}

/** An exit transition under its obfuscated name; [a] is plus. */
class r21(@JvmField val real: ExitTransition) {
    fun a(other: r21) = r21(real + other.real)
}

/** BoxScope (the scope Box hands its content) under its obfuscated name: [a] is align. */
class uv private constructor() {
    fun a(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment): is2 =
        with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.unwrap().align(alignment.unwrap()) }.wrap()

    companion object {
        @JvmField val a = uv()
    }
}

/** AndroidView(factory, modifier, onReset, update) under an obfuscated name. */
object vz1 {
    @JvmStatic fun a(
        factory: gf1, modifier: androidx.compose.ui.Modifier, onReset: gf1, update: gf1, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        AndroidView({ context: Context -> factory(context) as View }, modifier.unwrap(), { view: View -> onReset(view) }, {}, { view: View -> update(view) })
    }
}

/** material3's Icon(imageVector, contentDescription, modifier, tint); [default] bit 4 leaves the tint at the content colour. */
object ft1 {
    @JvmStatic fun a(
        icon: iu1, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        Icon(icon.real, contentDescription, modifier.unwrap(), if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }
}

/** A lifecycle owner under its obfuscated name (what af2.a gives). */
interface ob2 : LifecycleOwner

private class LifecycleOwnerOf(real: LifecycleOwner) : ob2, LifecycleOwner by real

/** The lifecycle-owner composition local under an obfuscated name, read as an [ob2]. */
object af2 {
    @JvmField val a = xj4(LocalLifecycleOwner) { LifecycleOwnerOf(it) }
}

/** A flow under the names the settings flows are declared with (ue0; l85 the mapped ones). */
interface ue0 : Flow<Any?>
interface l85 : ue0

@Suppress("UNCHECKED_CAST")
internal class FlowFace(real: Flow<*>) : l85, Flow<Any?> by (real as Flow<Any?>)

/** The composer's composite key hash under an obfuscated name. */
object fb0 {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun j0(composer: androidx.compose.runtime.Composer): Long = composer.compositeKeyHashCode
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun i0(composer: androidx.compose.runtime.Composer): Int = composer.compoundKeyHash
}

/**
 * A layout node's steps as the Java bodies run them: [d] starts the node and gives its factory,
 * [f] sets the measure policy and locals and gives the key hash, [m] sets the key hash, runs the
 * attach step and sets the modifier.
 */
object y63 {
    /** The two texts followed by a char. */
    @JvmStatic fun i(end: Char, first: String, second: String): String = first + second + end
    @JvmStatic fun d(@Suppress("UNUSED_PARAMETER") companion: Any?, composer: androidx.compose.runtime.Composer) =
        ac0.b.also { composer.startReusableNode() }
    @JvmStatic fun f(composer: androidx.compose.runtime.Composer, policy: Any?, @Suppress("UNUSED_PARAMETER") same: Any?, locals: Any?, hash: Int): Int {
        NodeSteps.set(composer, ac0.f, policy)
        NodeSteps.set(composer, ac0.e, locals)
        return hash
    }
    @JvmStatic fun m(composer: androidx.compose.runtime.Composer, hash: Int, @Suppress("UNUSED_PARAMETER") same: Any?,
                     @Suppress("UNUSED_PARAMETER") same2: Any?, modifier: androidx.compose.ui.Modifier) {
        NodeSteps.set(composer, ac0.g, hash)
        NodeSteps.init(composer, ac0.h)
        NodeSteps.set(composer, ac0.d, modifier)
    }
}
