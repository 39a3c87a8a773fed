// createCompositionCoroutineScope is @PublishedApi internal; LayoutWeightElement and PathOperation's constructor are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.RectF
import android.util.SparseBooleanArray
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.common.base.Preconditions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's Function0 (a click or dismiss callback) under its obfuscated name; ActionCallback is one. */
interface ef1 : () -> Any?

/** A Compose MutableState as tx2. */
internal class TxState<T>(real: androidx.compose.runtime.MutableState<T>) :
    tx2<T>, androidx.compose.runtime.MutableState<T> by real

/** Compose's snapshot-state and unit helpers under an obfuscated name: [C] mutableStateOf, [x] Int.sp packed. */
object y85 {
    /** Double.sp packed. */
    @JvmStatic fun w(value: Double): Long = value.sp.packedValue
    /**
     * Not remembered: each call makes a new state, so a caller in composition has to keep it in a
     * remembered slot itself.
     */
    @JvmStatic fun C(value: Any?): tx2<Any?> = TxState(mutableStateOf(value))
    /**
     * The Long is TextUnit's packed bits, not a number of sp, so it only makes sense passed back
     * where a TextUnit is expected.
     */
    @JvmStatic fun x(value: Int): Long = value.sp.packedValue
    /** rememberUpdatedState(value). */
    @JvmStatic fun F(value: Any?, composer: androidx.compose.runtime.Composer): tx2<Any?> =
        valueOn(composer) { androidx.compose.runtime.remember { TxState(mutableStateOf(value)) }.apply { this.value = value } }
    /** Flow.collectAsState(initial, context); [default] bit 2 leaves the context empty. */
    @JvmStatic fun m(flow: kotlinx.coroutines.flow.Flow<*>, initial: Any?, context: kotlin.coroutines.CoroutineContext?,
                     composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
                     @Suppress("UNUSED_PARAMETER") default: Int): tx2<Any?> {
        // A null context collects in the composition's own context, since EmptyCoroutineContext
        // adds nothing to it.
        val state = valueOn(composer) {
            (flow as kotlinx.coroutines.flow.Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext)
        }
        // Read-only because the flow is the only writer; a write through tx2 throws rather than
        // being replaced by the next emission.
        return CollectedState(state)
    }
    /** StateFlow.collectAsState() (the grid screens hold it as tx2). */
    @JvmStatic fun n(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: androidx.compose.runtime.Composer): tx2<Any?> =
        CollectedState(valueOn(composer) { (flow as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState() })
    /** The grid screens' column count from the screen's width ([gridColumns]). */
    @JvmStatic fun E(horizontalPadding: Float, spacing: Float, minCardWidth: Float, maxColumns: Int, composer: androidx.compose.runtime.Composer): Int =
        valueOn(composer) {
            // screenWidthDp comes from the configuration, so a rotation or a window resize
            // recomposes and recounts the columns.
            val width = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp.toFloat()
            gridColumns(width, horizontalPadding, spacing, minCardWidth, maxColumns)
        }
}

/** A collected flow's state as the tx2 the Java bodies declare it; only the flow sets it. */
class CollectedState(private val real: androidx.compose.runtime.State<Any?>) : tx2<Any?> {
    override var value: Any?
        get() = real.value
        set(_) = throw UnsupportedOperationException("a collected flow's state")
    override fun component1() = value
    /**
     * The setter it returns goes through value, so calling it throws as well.
     */
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** Compose's FontWeight companion under its obfuscated name: m W100 (Thin) ... p W400 (Normal) ... u W900 (Black). */
object dd1 {
    /**
     * The same FontWeight instances the companion holds, in steps of 100 from m to u.
     */
    @JvmField val m = FontWeight.W100
    @JvmField val n = FontWeight.W200
    @JvmField val o = FontWeight.W300
    @JvmField val p = FontWeight.W400
    @JvmField val q = FontWeight.W500
    @JvmField val r = FontWeight.W600
    @JvmField val s = FontWeight.W700
    @JvmField val t = FontWeight.W800
    @JvmField val u = FontWeight.W900
}

/** Colour and animation-spec helpers under an obfuscated name: [g] Color(argb) packed, [j0] tween(duration). */
object ml {
    /** Dp.VectorConverter. */
    @JvmField val A = androidx.compose.ui.unit.Dp.VectorConverter
    /** spring(dampingRatio, stiffness, visibilityThreshold), [default] bits leaving each at its default. */
    @JvmStatic fun Z(dampingRatio: Float, stiffness: Float, threshold: Any?, default: Int) = SizeTransitions.spring(dampingRatio, stiffness, threshold, default)
    /**
     * The argument is read as 0xAARRGGBB and the result is the packed Color value, not ARGB;
     * 0xFFFF0000 gives Color.Red's value. Read it back with Color(value.toULong()).
     */
    @JvmStatic fun g(argb: Long): Long = Color(argb).value.toLong()
    /**
     * An ARGB Int such as 0xFF000000.toInt() is negative but is read the same way.
     */
    @JvmStatic fun e(argb: Int): Long = Color(argb).value.toLong()
    /**
     * Only the duration is passed, so delay stays 0 and easing FastOutSlowInEasing, tween's
     * defaults.
     */
    @JvmStatic fun j0(durationMillis: Int, @Suppress("UNUSED_PARAMETER") default: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): TweenSpec<Any?> =
        tween(durationMillis)
    /** infiniteRepeatable(animation, repeatMode); [default] bit 2 leaves the mode at Restart. */
    @JvmStatic fun R(animation: DurationBasedAnimationSpec<*>, repeatMode: RepeatMode?, default: Int): InfiniteRepeatableSpec<Any?> =
        infiniteRepeatable(animation as DurationBasedAnimationSpec<Any?>, if (default and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode)
}

/**
 * Arrangement under its obfuscated name: b Start, c End, d Top, e Bottom, f Center, g SpaceEvenly,
 * h SpaceBetween, i SpaceAround; [R] is onPreviewKeyEvent with a handler giving a Boolean.
 */
object t9 {
    /**
     * Start and End fit rows only, Top and Bottom columns only; Center and the Space ones fit
     * both.
     */
    @JvmField val b: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Horizontal = Arrangement.End
    /**
     * Top is wrapped in sk; the others are Compose's own objects.
     */
    @JvmField val d = sk(Arrangement.Top)
    @JvmField val e: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val f = Arrangement.Center
    @JvmField val g = Arrangement.SpaceEvenly
    @JvmField val h = Arrangement.SpaceBetween
    @JvmField val i = Arrangement.SpaceAround

    /** listOf(vararg). */
    @JvmStatic fun <T> N(items: Array<T>): List<T> = items.asList()
    /** buildList's builder and its list. */
    @JvmStatic fun w() = bd2()
    /**
     * toList copies, so adds to the builder after this call do not reach the returned list.
     */
    @JvmStatic fun o(builder: bd2): List<Any?> = builder.toList()

    /**
     * The handler sees a key before the focused child does; true consumes it, so neither the child
     * nor onKeyEvent handlers get it. A handler giving anything but a Boolean throws
     * ClassCastException.
     */
    @JvmStatic fun R(modifier: androidx.compose.ui.Modifier, onKey: gf1) =
        modifier.unwrap().onPreviewKeyEvent { onKey(it) as Boolean }.wrap()
    /** onKeyEvent with a handler giving a Boolean. */
    @JvmStatic fun Q(modifier: androidx.compose.ui.Modifier, onKey: gf1) =
        modifier.unwrap().onKeyEvent { onKey(it) as Boolean }.wrap()
    /** The superhero grid's header of the selected movie ([SelectedMovieHeader]); its caller leaves the third argument at its default. */
    @JvmStatic fun c(item: com.example.jellyclient2025.api.NewestItem?, modifier: androidx.compose.ui.Modifier, @Suppress("UNUSED_PARAMETER") extra: Any?,
                     composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) =
        runOn(composer) { SelectedMovieHeader(item, modifier.unwrap()) }
    /** An index past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow). */
    @JvmStatic fun e0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** PaddingValues under its obfuscated name. */
class x93(@JvmField val real: PaddingValues) : PaddingValues by real, v93

/**
 * Padding and effect helpers under an obfuscated name: d0/e0/f0/h0 Modifier.padding (all;
 * horizontal and vertical; the same with [default] bits 1 and 2 leaving one at 0; start, top, end,
 * bottom with bits 1 to 8), [h]/[i] LaunchedEffect on one or two keys, [J] the composition's
 * coroutine scope (the caller remembers it), [m] PaddingValues(horizontal, vertical), [b] BackHandler.
 */
@Suppress("UNCHECKED_CAST")
object v15 {
    /** RectangleShape. */
    @JvmField val h = kq1(androidx.compose.ui.graphics.RectangleShape)
    /** The icon button's shape token, its padding and icon size. */
    @JvmField val j = oc4.CornerFull
    /**
     * Plain Floats in dp: the padding is 8 and the icon 24.
     */
    @JvmField val k = 8f
    @JvmField val l = 24f
    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic fun g0(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.unwrap().padding(start.dp, top.dp, end.dp, bottom.dp).wrap()
    /** PaddingValues(start, top, end, bottom), [default] bits 1 to 8 leaving one at 0. */
    @JvmStatic fun o(start: Float, top: Float, end: Float, bottom: Float, default: Int): x93 {
        // A set bit zeroes that side: default 5 (bits 1 and 4) with 16, 8, 16, 8 gives 0, 8, 0, 8.
        fun given(bit: Int, value: Float) = if (default and bit != 0) 0.dp else value.dp
        return x93(PaddingValues(given(1, start), given(2, top), given(4, end), given(8, bottom)))
    }
    @JvmStatic fun d0(modifier: androidx.compose.ui.Modifier, all: Float) = modifier.unwrap().padding(all.dp).wrap()
    @JvmStatic fun e0(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.unwrap().padding(horizontal.dp, vertical.dp).wrap()
    /**
     * Example: default 2 with horizontal 12 and vertical 6 gives 12 horizontal and 0 vertical.
     */
    @JvmStatic fun f0(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, default: Int) =
        e0(modifier, if (default and 1 != 0) 0f else horizontal, if (default and 2 != 0) 0f else vertical)
    /**
     * Same bits as o: 1 start, 2 top, 4 end, 8 bottom.
     */
    @JvmStatic fun h0(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): is2 {
        fun given(bit: Int, value: Float) = if (default and bit != 0) 0.dp else value.dp
        return modifier.unwrap().padding(given(1, start), given(2, top), given(4, end), given(8, bottom)).wrap()
    }

    /**
     * The effect is cancelled and relaunched when key changes by equals; a suspend lambda with a
     * receiver also takes the continuation, hence Function2.
     */
    @JvmStatic fun h(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
        runOn(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    /**
     * Relaunched when either key changes.
     */
    @JvmStatic fun i(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
        runOn(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun J(composer: androidx.compose.runtime.Composer): CoroutineScope =
        createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    /** BackHandler: [onBack] runs on the back key while [enabled] (true when [default] bit 1 is set). */
    @JvmStatic fun b(enabled: Boolean, onBack: ef1, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runOn(composer) { androidx.activity.compose.BackHandler(default and 1 != 0 || enabled) { onBack() } }
    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic fun d(onDismiss: ef1, properties: bs0?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        Dialogs.show(onDismiss, properties, content, composer, changed, default)
    /** focusRequester(requester). */
    @JvmStatic fun M(modifier: androidx.compose.ui.Modifier, requester: fb1) =
        modifier.unwrap().then(androidx.compose.ui.Modifier.focusRequester(requester.real)).wrap()
    /** graphicsLayer(block). */
    @JvmStatic fun S(modifier: androidx.compose.ui.Modifier, block: gf1) =
        modifier.unwrap().then(androidx.compose.ui.Modifier.graphicsLayer { block(this) }).wrap()
    /** BorderStroke(width dp, colour). */
    @JvmStatic fun c(color: Long, width: Float) = uu(androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong())))
    /** DisposableEffect(key, effect). */
    @JvmStatic fun e(key: Any?, effect: gf1, composer: androidx.compose.runtime.Composer) = runOn(composer) {
        // The effect has to return the result of onDispose; anything else fails the cast when the
        // effect runs.
        androidx.compose.runtime.DisposableEffect(key) { effect(this) as androidx.compose.runtime.DisposableEffectResult }
    }
    /** LaunchedEffect(vararg keys, block). */
    @JvmStatic fun k(keys: Array<Any?>, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
        runOn(composer) { LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit) }
    /**
     * The horizontal value doubles as the vertical one unless bit 2 is set: m(0, 12f) gives 12 dp
     * on all sides, m(2, 12f) gives 12 horizontal and 0 vertical.
     */
    @JvmStatic fun m(default: Int, horizontal: Float) =
        x93(PaddingValues(horizontal = horizontal.dp, vertical = if (default and 2 != 0) 0.dp else horizontal.dp))
}

/**
 * Composer steps under an obfuscated name: [f], [i] and [v] make and remember a focus requester,
 * an interaction source and a map, [y] sets a layout node's composite key hash and runs its attach step, [m] a message with an
 * index, [k] a map's value for a key.
 */
object kn3 {
    /**
     * Writes a fresh requester into the current slot; called on a composition where the slot
     * already holds one, it replaces that focus target.
     */
    @JvmStatic fun f(composer: androidx.compose.runtime.Composer): fb1 = fb1().also { composer.updateRememberedValue(it) }
    @JvmStatic fun v(composer: androidx.compose.runtime.Composer): MutableMap<Any?, Any?> =
        LinkedHashMap<Any?, Any?>().also { composer.updateRememberedValue(it) }
    /**
     * The key hash is set on the node before its attach action runs.
     */
    @JvmStatic fun y(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, @Suppress("UNUSED_PARAMETER") same: Any?, action: NodeAction) {
        NodeSteps.set(composer, setter, hash)
        NodeSteps.init(composer, action)
    }
    @JvmStatic fun i(composer: androidx.compose.runtime.Composer): sw2 = sw2().also { composer.updateRememberedValue(it) }
    /**
     * Example: m(3, "item") gives "item3".
     */
    @JvmStatic fun m(index: Int, prefix: String) = prefix + index
    /** requireNotNull's exception. */
    @JvmStatic fun h(message: String) = IllegalArgumentException(message)
    /** Remembers a layout node's key hash and sets it on the node (the caller has compared it). */
    @JvmStatic fun x(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: lg) {
        // Remembered first, so the next composition compares against this hash and leaves the node
        // alone when it is unchanged.
        composer.updateRememberedValue(hash)
        // apply records the change; the setter runs on the node when the applier applies changes,
        // not during this call.
        composer.apply<Int, Any>(value) { setter.real.invoke(this as androidx.compose.ui.node.ComposeUiNode, it) }
    }
    /** Kotlin's Map.getValue, key first: throws when the key is absent. */
    @JvmStatic fun k(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}

/** A set of int flags (media3's FlagSet): [a] holds them, [b] gives the flag at an index. */
class q71(@JvmField val a: SparseBooleanArray) {
    /**
     * keyAt gives the flag stored at that position, not whether it is set; flags are kept in
     * ascending order, so index 0 is the smallest.
     */
    fun b(index: Int) = a.keyAt(index)
}

/** A player's available commands (media3's Player.Commands) over their flags; [b] is the empty set. */
class si3(@JvmField val a: q71) {
    /**
     * A command not in the array reads false.
     */
    fun a(command: Int) = a.a.get(command)

    companion object {
        // One shared instance; the array inside is mutable, so a flag put into it would show in
        // every holder.
        @JvmField val b = si3(q71(SparseBooleanArray()))
    }
}

/** An int array's range [n, o) of [m] as a list of Integers (Guava's Ints.asList). */
class d02(@JvmField val n: Int, @JvmField val o: Int, @JvmField val m: IntArray) : AbstractList<Int>(), RandomAccess {
    /**
     * A view over m: n 2 and o 5 over [9, 8, 7, 6, 5, 4] give [7, 6, 5], and writes to m show
     * through.
     */
    override val size get() = o - n
    override fun get(index: Int) = m[n + index]
}

/** Arrangement.spacedBy(space) under its obfuscated name (SpacedAligned; the code's only alignment, e8(18) or ErrorReporter(18), is spacedBy's own). */
class vk(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @Suppress("UNUSED_PARAMETER") alignment: Any) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** MutableInteractionSource under its obfuscated name (kn3.i makes and remembers one). */
class sw2(@JvmField val real: MutableInteractionSource = MutableInteractionSource()) : MutableInteractionSource by real

/**
 * Focus and click modifiers under an obfuscated name: [d0] focusable(enabled, interactionSource)
 * and [X] clickable(interactionSource, indication, enabled, onClickLabel, onClick), [default]
 * marking by bit the arguments after the modifier left at their default.
 */
object yu {
    /**
     * A set bit takes the default: bit 1 leaves it enabled, bit 2 drops the source.
     */
    @JvmStatic fun d0(modifier: androidx.compose.ui.Modifier, enabled: Boolean, source: MutableInteractionSource?, default: Int) =
        modifier.unwrap().focusable(default and 1 != 0 || enabled, if (default and 2 != 0) null else source).wrap()
    /**
     * Bit 4 leaves it enabled and bit 8 drops the label; label is either a String for onClickLabel
     * or a w04 for the role, and the other cast gives null.
     */
    @JvmStatic fun X(modifier: androidx.compose.ui.Modifier, source: MutableInteractionSource?, indication: Indication?,
                     enabled: Boolean, label: Any?, onClick: ef1, default: Int) =
        modifier.unwrap().clickable(source, indication, default and 4 != 0 || enabled,
            if (default and 8 != 0) null else label as? String, role = (label as? w04)?.real) {
            onClick()
        }.wrap()
    /** clickable(enabled, onClickLabel, onClick), [default] bits 1 and 2 leaving the first two at their default. */
    @JvmStatic fun Y(modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: ef1, default: Int) =
        modifier.unwrap().clickable(default and 1 != 0 || enabled, if (default and 2 != 0) null else label) { onClick() }.wrap()
    /** focusGroup(). */
    @JvmStatic fun b0(modifier: androidx.compose.ui.Modifier) = modifier.unwrap().focusGroup().wrap()
    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines) with [default] bits 2 to 128 at their default. */
    @JvmStatic fun b(text: String, modifier: androidx.compose.ui.Modifier?, style: ju4, onTextLayout: gf1?, overflow: Int, softWrap: Boolean,
                     maxLines: Int, minLines: Int, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) =
        runOn(composer) {
            // Bits 16, 32, 64 and 128 give Clip, soft wrap, no line limit and one minimum line,
            // BasicText's defaults; otherwise overflow is TextOverflow's int value.
            androidx.compose.foundation.text.BasicText(
                text, modifier?.unwrap() ?: androidx.compose.ui.Modifier, style.real,
                onTextLayout?.let { handler -> { result: androidx.compose.ui.text.TextLayoutResult -> handler(result); Unit } },
                if (default and 16 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
                default and 32 != 0 || softWrap, if (default and 64 != 0) Int.MAX_VALUE else maxLines, if (default and 128 != 0) 1 else minLines,
            )
        }

    /** The named colours, packed: e0 Black, f0 Blue, j0 Green, l0 Magenta, p0 Red, r0 Transparent, s0 White. */
    @JvmStatic fun e0() = Color.Black.value.toLong()
    @JvmStatic fun f0() = Color.Blue.value.toLong()
    @JvmStatic fun j0() = Color.Green.value.toLong()
    @JvmStatic fun l0() = Color.Magenta.value.toLong()
    @JvmStatic fun p0() = Color.Red.value.toLong()
    @JvmStatic fun r0() = Color.Transparent.value.toLong()
    @JvmStatic fun s0() = Color.White.value.toLong()
}

/** onFocusChanged under an obfuscated name: the handler gets each FocusState. */
object wz1 {
    /**
     * The handler runs only when the state differs from the last one seen.
     */
    @JvmStatic fun S(modifier: androidx.compose.ui.Modifier, onFocus: gf1) = modifier.unwrap().onFocusChanged { onFocus(it) }.wrap()
    /** clip(shape). */
    @JvmStatic fun B(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) =
        modifier.unwrap().then(androidx.compose.ui.Modifier.clip(shape)).wrap()
    /** Intrinsics.areEqual. */
    @JvmStatic fun x(first: Any?, second: Any?) = first == second
}

/** Box under an obfuscated name: [a] an empty Box(modifier), [d] its measure policy (alignment, propagateMinConstraints). */
object iv {
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { Box(modifier.unwrap()) }
    @JvmStatic fun d(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
}

/** RowScope.weight(weight, fill = true) under an obfuscated name. */
object m14 {
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, weight: Float) = InfoColor.weight(modifier, weight)
}

/** material3's HorizontalDivider(modifier, thickness in dp, color) under an obfuscated name. */
object nr {
    /** Log.w. */
    @JvmStatic fun w(tag: String, message: String) { android.util.Log.w(tag, message) }
    /**
     * thickness is plain dp and color a packed Color value, read back with toULong.
     */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer,
                     @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) =
        runOn(composer) { HorizontalDivider(modifier.unwrap(), thickness.dp, Color(color.toULong())) }

    /** The selection handle (offset provider, start or end, direction, crossed, touch size, line height, modifier). */
    @JvmStatic fun g(offsetProvider: i53, isStartHandle: Boolean, direction: yy3, handlesCrossed: Boolean, minTouchTargetSize: Long,
                     lineHeight: Float, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer,
                     @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            // minTouchTargetSize is DpSize's packed Long.
            androidx.compose.foundation.text.selection.SelectionHandle(offsetProvider, isStartHandle, direction.real, handlesCrossed,
                androidx.compose.ui.unit.DpSize(minTouchTargetSize), lineHeight, modifier.unwrap())
        }
}

/** Guava's Preconditions under an obfuscated name: [w] checkState, [n] checkArgument with a %s message. */
object jd1 {
    /**
     * Throws IllegalStateException, with no message, when false.
     */
    @JvmStatic fun w(expression: Boolean) = Preconditions.checkState(expression)
    @JvmStatic fun m(expression: Boolean, message: String) = Preconditions.checkArgument(expression, message)
    /**
     * The %s is filled with arg only when the check fails.
     */
    @JvmStatic fun n(expression: Boolean, template: String, arg: Long) = Preconditions.checkArgument(expression, template, arg)
    /** foundation's awaitAllPointersUp(pass) on a pointer scope. */
    @JvmStatic fun g(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<Any?>) = awaitAllPointersUpOn(scope, pass, continuation)
}

/** The ASCII digit values of radix parsing (Guava's): '0'..'9' 0 to 9, letters 10 to 35, else -1. */
object pg2 {
    /**
     * Indexed by ASCII code, so a char of 128 or more has to be range-checked first. 'f' gives 15,
     * '7' gives 7, '-' gives -1.
     */
    @JvmField val a = ByteArray(128) { c ->
        when (c.toChar()) {
            in '0'..'9' -> (c - '0'.code).toByte()
            in 'a'..'z' -> (c - 'a'.code + 10).toByte()
            in 'A'..'Z' -> (c - 'A'.code + 10).toByte()
            else -> -1
        }
    }
}

/** Compose's State under its obfuscated name (tx2, the mutable one, is one too). */
interface nj4<T> : androidx.compose.runtime.State<T>

/**
 * Only State's read side; value is passed through, so it follows the source.
 */
private class NjState(real: androidx.compose.runtime.State<Any?>) : nj4<Any?>, androidx.compose.runtime.State<Any?> by real

/** Interaction helpers under an obfuscated name: [p] collectIsFocusedAsState. */
object o90 {
    /**
     * True while the source holds a focus interaction with no matching unfocus.
     */
    @JvmStatic fun p(source: MutableInteractionSource, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int): nj4<Any?> =
        NjState(valueOn(composer) { source.collectIsFocusedAsState() } as androidx.compose.runtime.State<Any?>)
    /** PointerInputChange.changedToUp. */
    @JvmStatic fun m(change: PointerChange) = change.real.changedToUp()
    /** PointerInputChange.isOutOfBounds(size, extendedTouchPadding). */
    @JvmStatic fun G(change: PointerChange, size: androidx.compose.ui.unit.IntSize, extendedTouchPadding: androidx.compose.ui.geometry.Size) =
        change.real.isOutOfBounds(size, extendedTouchPadding)
}

/** The input mode (Compose's InputModeManager) under its obfuscated names; [ox1.a] is 1 in touch mode, 2 with keys. */
interface nx1 : InputModeManager
interface ox1 : nx1 {
    /**
     * Keyboard mode, and any mode but Touch, gives 2.
     */
    fun a(): Int = if (inputMode == InputMode.Touch) 1 else 2
}

private class InputModeOf(real: InputModeManager) : ox1, InputModeManager by real

/** Composition locals under an obfuscated name: [m] the input mode, read through the composer as an ox1. */
object kd0 {
    /**
     * The wrapper keeps Compose's local and maps its value to the ox1 its callers read.
     */
    @JvmField val m = FacedLocal(LocalInputModeManager) { InputModeOf(it) }
    /** The density and the layout direction, read as yq0 and c52. */
    @JvmField val h = FacedLocal(androidx.compose.ui.platform.LocalDensity) { yq0(it) }
    @JvmField val n = FacedLocal(androidx.compose.ui.platform.LocalLayoutDirection) { c52(it) }
}

/** Composition locals under an obfuscated name: [b] the context. */
object v9 {
    /**
     * The field and the function both give the same LocalContext.
     */
    @JvmField val b: androidx.compose.runtime.CompositionLocal<Context> = LocalContext
    @JvmStatic fun b(): androidx.compose.runtime.CompositionLocal<Context> = LocalContext
    /** The view that hosts the composition. */
    @JvmField val f: androidx.compose.runtime.CompositionLocal<android.view.View> = androidx.compose.ui.platform.LocalView
}

/** RowScope.weight(weight, fill)'s element under its obfuscated name. */
class k62(weight: Float, fill: Boolean) : is2(LayoutWeightElement(weight, fill))

/** Kotlin's require and check failures under obfuscated names. */
object ax1 {
    /**
     * The failure require throws.
     */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

object cx1 {
    /**
     * The failure check and error throw.
     */
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** A when without a matching branch (Kotlin's NoWhenBranchMatchedException). */
object i {
    @JvmStatic fun a(): Nothing = throw NoWhenBranchMatchedException()
}

/** Compose's Path under its obfuscated name. */
interface qe3 : androidx.compose.ui.graphics.Path

/**
 * Compose's AndroidPath under its obfuscated name: [a] the platform path, [b] the RectF that its
 * rectangles reuse, [e] op(first, second, operation), [f] reset.
 */
class cc(@JvmField val a: android.graphics.Path = android.graphics.Path()) :
    qe3, androidx.compose.ui.graphics.Path by AndroidPath(a) {
    @JvmField var b: RectF? = null

    /**
     * operation is PathOperation's int: Difference 0, Intersect 1, Union 2, Xor 3,
     * ReverseDifference 4.
     */
    fun e(first: androidx.compose.ui.graphics.Path, second: androidx.compose.ui.graphics.Path, operation: Int) =
        op(first.platform(), second.platform(), PathOperation(operation))
    fun f() = reset()

    /**
     * AndroidPath's op reads only AndroidPath arguments; a cc is not one, so it is rewrapped over
     * its own platform path. Other paths pass as they are.
     */
    private fun androidx.compose.ui.graphics.Path.platform() = if (this is cc) AndroidPath(this.a) else this
}

/** Path helpers under an obfuscated name: [a] a new path, [b] the invalid-rectangle failure. */
object ec {
    /**
     * Each call gives a new path with its own platform path.
     */
    @JvmStatic fun a() = cc()
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}
