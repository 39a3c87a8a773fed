package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope

// The parts Button.java's composables (item row, section header, status row, check badge, episode
// card, list section, details panel) hand on to.

/** One diagnose line: label [a], value [b] and its status [c] (ok, warning, error, info pick its colour). */
open class StatusEntry(@JvmField val a: String, @JvmField val b: String, @JvmField val c: EntryStatus)

/** The diagnose dialog's name for a line. */
class ButtonItem(label: String, value: String, status: EntryStatus) : StatusEntry(label, value, status)

/** One group of the diagnose dialog: its [title] and lines. */
class ButtonState(@JvmField val title: String, @JvmField val items: List<ButtonItem>)

/**
 * The order of the constants is not read; the status alone picks the colour.
 */
enum class EntryStatus { OK, WARNING, ERROR, INFO }

/** Function1 lambdas under one name by [mode]: 5, 14, 16 and 23 keep a focus flag ([state] = the FocusState's isFocused). */
class GenreFilter(private val state: androidx.compose.runtime.MutableState<Any?>, private val mode: Int) : gf1 {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // p1 must be a FocusState in these modes.
        5, 14, 16, 23 -> state.value = (p1 as FocusState).isFocused
        // The password check's message.
        19 -> state.value = p1
        else -> throw IllegalArgumentException("mode $mode")
    }
}

/** Function1 lambdas under one name by [mode]: 17 is a key handler that lets every key through. */
class ColorMapper(private val mode: Int) : gf1 {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // Returning false leaves the key unconsumed, so it goes on to the next handler.
        17 -> false
        else -> throw IllegalArgumentException("mode $mode")
    }
}

/**
 * Only key up counts, so one press clicks once and the key down passes on unconsumed.
 */
private fun KeyEvent.isSelectUp() = type == KeyEventType.KeyUp && (key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter)

/** The status row's keys ([mode] 3): select (center or enter, on key up) clicks. */
open class ClickHandler(private val onClick: ef1, @Suppress("unused") private val mode: Int) : gf1, EventHandler {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as KeyEvent).isSelectUp()) {
            onClick()
            // true consumes the key so that nothing else acts on the same press.
            return true
        }
        return false
    }
}

/** The episode card's keys ([mode] 1): select clicks; other keys go to [onKey] (none lets them through). */
class FocusHandler(
    private val onKey: gf1?, @Suppress("unused") private val rowIndex: Int, @Suppress("unused") private val columnIndex: Int,
    private val onClick: ef1, @Suppress("unused") private val mode: Int,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as KeyEvent).isSelectUp()) {
            onClick()
            return true
        }
        // With no onKey, every other key passes on.
        return onKey?.invoke(p1) ?: false
    }
}

/** A text alignment (TextAlign) by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
class bq4(@JvmField val value: Int) {
    val real: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}

/** Requests the panel's focus once loading has ended ([mode] 7). */
class FocusEffect(
    private val requester: fb1, private val loading: androidx.compose.runtime.State<Any?>,
    @Suppress("unused") private val previous: Any?, @Suppress("unused") private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checked once when the effect runs: only a value that is exactly false requests focus, so
        // null or a still-true loading skips it.
        if (loading.value == false) requester.real.requestFocus()
    }
}

/** Dialog properties by the bits of the arguments left at their default: the panel sizes itself, not to the platform's width. */
class bs0(@Suppress("unused") default: Int) {
    /**
     * Every other property keeps the library's default.
     */
    @JvmField val real = DialogProperties(usePlatformDefaultWidth = false)
}

/** rememberLazyListState under an obfuscated name. */
object aa2 {
    /**
     * remember keeps one state across recompositions, so the scroll position survives them.
     */
    @JvmStatic fun a(composer: androidx.compose.runtime.Composer): y92 = valueOn(composer) { remember { y92() } }
}

/**
 * The list section's focus search as a LaunchedEffect block: [searchWithRetry] over the section's
 * items for the key, by [selector].
 */
class SearchRetryCoroutine(
    private val enabled: Boolean, private val items: List<Any?>, private val query: String?, private val pager: ListScroller,
    private val selector: gf1, private val map: Map<Int, FocusTarget?>, private val primaryKey: String,
    private val secondaryKey: String, @Suppress("unused") private val previous: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        searchWithRetry(enabled, items, query, pager, selector, map, primaryKey, secondaryKey)
}

/**
 * LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
 * userScrollEnabled, overscrollEffect, content); null or defaulted ([default] bits 5 to 7) ones
 * take the library's defaults.
 */
object x90 {
    /** Icons.Filled.Warning, built once. */
    @JvmStatic fun t(): iu1 = warningIcon
    /**
     * Built on first use; every later call gets the same instance.
     */
    private val warningIcon by lazy {
        // A 24 by 24 dp icon on a 24 by 24 viewport.
        iu1(androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Warning", androidx.compose.ui.unit.Dp(24f), androidx.compose.ui.unit.Dp(24f), 24f, 24f).addPath(
            androidx.compose.ui.graphics.vector.PathParser().parsePathString("M1,21h22L12,2 1,21zM13,18h-2v-2h2v2zM13,14h-2v-4h2v4z").toNodes(),
            fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black),
        ).build())
    }

    @JvmStatic fun j(
        modifier: androidx.compose.ui.Modifier, state: ListScrollState, contentPadding: PaddingValues,
        arrangement: Arrangement.Horizontal, verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: gf1,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // reverseLayout is always false. A null alignment takes Top and a null fling takes the
        // default fling.
        LazyRow(
            modifier.unwrap(), state.real, contentPadding, false, arrangement,
            verticalAlignment?.unwrap() ?: androidx.compose.ui.Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            default and 64 != 0 || userScrollEnabled,
            overscrollEffect ?: rememberOverscrollEffect(),
        ) { content(this) }
    }

    /** LazyColumn with the same parameters (vertical arrangement, horizontal alignment). */
    @JvmStatic fun h(
        modifier: androidx.compose.ui.Modifier, state: ListScrollState, contentPadding: PaddingValues,
        arrangement: Arrangement.Vertical, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: gf1,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // The same rules as the row, except that a null alignment takes Start.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier.unwrap(), state.real, contentPadding, false, arrangement,
            horizontalAlignment?.unwrap() ?: androidx.compose.ui.Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            default and 64 != 0 || userScrollEnabled,
            overscrollEffect ?: rememberOverscrollEffect(),
        ) { content(this) }
    }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: ComposableContent,
                     composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            // The content is called with changed flags of 0.
            androidx.compose.runtime.CompositionLocalProvider(value) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }

    /** DpSize(width, height), packed. */
    @JvmStatic fun d(width: Float, height: Float): Long = androidx.compose.ui.util.packFloats(width, height)
}

/** scaleIn(animationSpec, initialScale); [default] bit 4 leaves the transform origin at the centre. */
object s01 {
    /** animation's TransformOrigin converter; [a] expandIn and [f] shrinkOut (alignment, size lambda, spec). */
    @JvmField val a = SizeTransitions.transformOriginConverter
    @JvmStatic fun a(alignment: et, size: q01, spec: ki4<*>) = SizeTransitions.expand(alignment, size, spec)
    @JvmStatic fun f(alignment: et, size: q01, spec: ki4<*>) = SizeTransitions.shrink(alignment, size, spec)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(spec: FiniteAnimationSpec<*>?, initialScale: Float, @Suppress("UNUSED_PARAMETER") default: Int): EnterTransition =
        if (spec == null) scaleIn(initialScale = initialScale) else scaleIn(spec as FiniteAnimationSpec<Float>, initialScale)

    /** fadeIn and fadeOut (spec, [default] bit 1 the start or end alpha at its default); [e] scaleOut(). */
    @JvmStatic fun b(spec: FiniteAnimationSpec<*>?, @Suppress("UNUSED_PARAMETER") default: Int) =
        y01(if (spec == null) androidx.compose.animation.fadeIn() else androidx.compose.animation.fadeIn(spec as FiniteAnimationSpec<Float>))
    /**
     * A null spec takes the library's default fade.
     */
    @JvmStatic fun c(spec: FiniteAnimationSpec<*>?, @Suppress("UNUSED_PARAMETER") default: Int) =
        r21(if (spec == null) fadeOut() else fadeOut(spec as FiniteAnimationSpec<Float>))
    @JvmStatic fun e() = r21(androidx.compose.animation.scaleOut())

    /** Slides by the offset [offset] gives for the full size: [h]/[k] horizontally in/out, [i]/[l] vertically in/out. */
    @JvmStatic fun h(offset: gf1) = y01(androidx.compose.animation.slideInHorizontally { offset(it) as Int })
    @JvmStatic fun k(offset: gf1) = r21(androidx.compose.animation.slideOutHorizontally { offset(it) as Int })
    @JvmStatic fun i(offset: gf1) = y01(androidx.compose.animation.slideInVertically { offset(it) as Int })
    /**
     * The offset lambda must return an Int, or the cast throws when the slide starts.
     */
    @JvmStatic fun l(offset: gf1) = r21(androidx.compose.animation.slideOutVertically { offset(it) as Int })
}

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) with null ones at their default. */
object AnimatedVisibilities {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun show(
        visible: Boolean, modifier: androidx.compose.ui.Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // Nulls take the defaults: fadeIn plus expandIn in, fadeOut plus shrinkOut out, and
        // "AnimatedVisibility" as the label.
        AnimatedVisibility(
            visible, modifier?.unwrap() ?: androidx.compose.ui.Modifier, enter ?: androidx.compose.animation.fadeIn() +
                androidx.compose.animation.expandIn(), exit ?: (fadeOut() + shrinkOut()), label ?: "AnimatedVisibility",
            // A Java body's ComposableContent is every FunctionN at once, so Kotlin's arity check of
            // the cast takes it for a Function2: it is rendered with its scope instead.
            if (content is ComposableContent) { { content.render(this, androidx.compose.runtime.currentComposer, 0) } }
            else content as @androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}

/** Dialog(onDismissRequest, properties, content); no properties (the player's track menu) are the defaults. */
object Dialogs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun show(
        onDismiss: ef1, properties: bs0?, content: Any, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // No properties give DialogProperties(), which keeps the platform's default width, unlike
        // the panel's properties.
        Dialog({ onDismiss() }, properties?.real ?: DialogProperties(), content as @androidx.compose.runtime.Composable () -> Unit)
    }
}
