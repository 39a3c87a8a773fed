// LayoutWeightElement and ColumnScopeInstance are internal to foundation-layout.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.audio.AudioFocusRequestCompat
import androidx.media3.common.util.BackgroundExecutor
import androidx.media3.common.util.ConditionVariable
import kotlinx.coroutines.CoroutineScope

// The Compose (and platform library) names the settings screen and the home-section rows read.

/** Row's, Column's and Box's alignments under the settings screen's name. */
object AlignmentSet {
    @JvmField val centerVertically = Alignment.centerVertically
    @JvmField val top = Alignment.top
    @JvmField val start = Alignment.start
    @JvmField val topStart = BoxAlign(androidx.compose.ui.Alignment.TopStart)
}

/** Column's and Row's default arrangements, the stdlib's listOf and index overflow. */
object ArrangementsCompanion {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /**
     * asList views the array without copying, so later writes to the array show in the list.
     */
    @JvmStatic fun listOf(values: Array<out Any?>): List<Any?> = values.asList()
    /**
     * Always throws. It never returns.
     */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** material3's Text; the weight is a FontWeight (or its face). */
object TextLabel {
    @JvmStatic fun render(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/** material3's HorizontalDivider and AlertDialog, and media3's background executor. */
object DividerHelper {
    /** HorizontalDivider(modifier, thickness, color); [default] bits 0 and 1 leave the first two at theirs. */
    @JvmStatic fun renderDimmedBox(
        modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // Bit 0 or a null modifier gives the plain Modifier. Bit 1 gives the theme thickness;
        // otherwise thickness is taken as dp. The colour Long carries the packed Color bits, read
        // back unsigned.
        HorizontalDivider(
            if (default and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier.unwrap(),
            if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            Color(color.toULong()),
        )
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, colours,
     * tonalElevation, properties), without its icon; [default] counts AlertDialog's full list (icon 4).
     */
    @JvmStatic fun showDialog(
        onDismiss: ActionCallback, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: DialogProperties?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = runOn(composer) {
        // A set bit in default means the caller left that argument at its default, so given(n) is
        // true only when bit n is clear. For example, default 0x84 (bits 2 and 7) gives the
        // default modifier and shape.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // A null dismissButton, title or text leaves that slot out whatever its bit says.
        // confirmButton is always shown.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = content(confirmButton),
            modifier = if (given(2) && modifier != null) modifier.unwrap() else androidx.compose.ui.Modifier,
            dismissButton = dismissButton?.let { content(it) },
            title = title?.let { content(it) },
            text = text?.let { content(it) },
            shape = if (given(7) && shape != null) shape else AlertDialogDefaults.shape,
            containerColor = if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
            iconContentColor = if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
            titleContentColor = if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
            textContentColor = if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
            tonalElevation = if (given(12)) tonalElevation.dp else AlertDialogDefaults.TonalElevation,
            properties = if (given(13) && properties != null) properties else DialogProperties(),
        )
    }

    /** media3's shared background executor. */
    @JvmStatic fun backgroundExecutor(): java.util.concurrent.Executor = BackgroundExecutor.get()
}

/** A slot's content block (a composable lambda of (composer, changed)) as a composable. */
private fun content(block: Any): @Composable () -> Unit = {
    (block as (androidx.compose.runtime.Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
}

/** Modifier.weight(weight, fill)'s element under the settings screen's name. */
class DimmedBoxHolder(weight: Float, fill: Boolean) : is2(LayoutWeightElement(weight, fill))

/** Modifier.pointerInput(Unit, handler) and Modifier.clip. */
object PointerModifiers {
    /** [handler] is the body's suspend lambda (pointer scope, continuation). */
    @JvmStatic fun pointerHandler(modifier: androidx.compose.ui.Modifier, handler: Any) =
        modifier.unwrap().pointerInput(Unit) { (handler as suspend PointerInputScope.() -> Unit)(this) }.wrap()

    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: Shape) = modifier.unwrap().clip(shape).wrap()
}

/**
 * material3's clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
 * border, interactionSource, content), without its shadow elevation; [default] counts Surface's full
 * list (shadowElevation 7, border 8, interactionSource 9).
 */
object ToggleSwitch {
    /** material3's Switch(checked, onCheckedChange, enabled, colors) (the profile's expiry-warning switch). */
    @JvmStatic fun render(
        checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, enabled: Boolean, colors: SwitchColors,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // The callback's result is dropped so the Switch receives a Unit-returning lambda. A null
        // callback is passed on as null.
        androidx.compose.material3.Switch(checked, onCheckedChange?.let { f -> { value: Boolean -> f(value); Unit } },
            enabled = enabled, colors = colors.real)
    }

    @JvmStatic fun toggle(
        onClick: ActionCallback, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?, color: Long,
        contentColor: Long, tonalElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Any, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // Same default bitmask as the dialog. Bit 0 (onClick) is never tested because onClick is
        // always used.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Computed once so the default contentColorFor is worked out from the colour the Surface
        // actually gets.
        val surfaceColor = if (given(4)) Color(color.toULong()) else androidx.compose.material3.MaterialTheme.colorScheme.surface
        Surface(
            onClick = { onClick() },
            modifier = if (given(1) && modifier != null) modifier.unwrap() else androidx.compose.ui.Modifier,
            enabled = !given(2) || enabled,
            shape = if (given(3) && shape != null) shape else androidx.compose.ui.graphics.RectangleShape,
            color = surfaceColor,
            contentColor = if (given(5)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            tonalElevation = if (given(6)) tonalElevation.dp else 0.dp,
            border = if (given(8)) border else null,
            interactionSource = if (given(9)) interactionSource else null,
            content = content(content),
        )
    }
}

/** LazyColumn(modifier, verticalArrangement) around the body's list content (a LazyListScope block). */
object SettingsList {
    @JvmStatic fun render(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, arrangement: Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, content: Any, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // A null modifier or alignment falls back to Modifier and Alignment.Start whatever the
        // bits say. Only arrangement (bit 4) and userScrollEnabled (bit 7) read the mask.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // A state that is not a LazyListState is replaced by one remembered here. Padding that is
        // not PaddingValues becomes 0.dp.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = modifier?.unwrap() ?: androidx.compose.ui.Modifier,
            state = (state as? androidx.compose.foundation.lazy.LazyListState)
                ?: androidx.compose.foundation.lazy.rememberLazyListState(),
            contentPadding = contentPadding as? androidx.compose.foundation.layout.PaddingValues
                ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
            verticalArrangement = if (given(4) && arrangement != null) arrangement else Arrangement.Top,
            horizontalAlignment = horizontalAlignment?.unwrap() ?: androidx.compose.ui.Alignment.Start,
            userScrollEnabled = !given(7) || userScrollEnabled,
        ) { (content as (Any?) -> Any?)(this as LazyListScope) }
    }
}

/**
 * The column scope a card's content is composed in (ColumnScopeInstance); the home sections card's button rows
 * (SectionButtons) take it as their content scope.
 */
object ComposableDefaults {
    /**
     * One shared object answers as both a column scope and a box scope, delegating to Compose's
     * own instances.
     */
    @JvmField val placeholder: ColumnScope2 = object : ColumnScope2, ContentScope, ColumnScope by ColumnScopeInstance,
        androidx.compose.foundation.layout.BoxScope by androidx.compose.foundation.layout.BoxScopeInstance {}
}

/** LocalContext. */
object PlatformLocals {
    @JvmField val localContext: CompositionLocal<Context> = LocalContext
}

object TextChecks {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
}

/** A suspend lambda (scope, continuation) or a two-argument callback the body remembers. */
interface UpdateFn : Function2<Any?, Any?, Any?>

/** The coroutine scope of the composition (rememberCoroutineScope) under the screen's name. */
class ScopeHandle(real: CoroutineScope) : CoroutineScope by real

/** An enum's entries and the iterator the loop walks them with. */
class EntryList(real: List<Any?>) : List<Any?> by real
/**
 * index is the position of the first element returned; 0 walks the whole list.
 */
class EntryIterator(private var index: Int, private val list: List<*>) : Iterator<Any?> {
    override fun hasNext() = index < list.size
    override fun next(): Any? = list[index++]
}

/** Icons built once: Filled.KeyboardArrowUp (built by the row) and Filled.KeyboardArrowDown. */
object ArrowIcons {
    @JvmField var upArrow: NavigationAction? = null
    @JvmField var downArrow: NavigationAction? = null
}

object ArrowIconProvider {
    /**
     * The first call builds the icon and stores it in ArrowIcons.downArrow. Later calls return
     * that stored icon.
     */
    @JvmStatic fun getDownIcon(): NavigationAction = ArrowIcons.downArrow ?: run {
        // The path coordinates below are in this 24 by 24 viewport.
        val builder = ImageVectorBuilder("Filled.KeyboardArrowDown", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        ImageVectorBuilder.addPath(
            builder,
            listOf(
                PathMoveTo(7.41f, 8.59f), PathLineTo(12f, 13.17f), PathRelativeLineTo(4.59f, -4.58f),
                PathLineTo(18f, 10f), PathRelativeLineTo(-6f, 6f), PathRelativeLineTo(-6f, -6f), PathClose.INSTANCE,
            ),
            SolidFill(Colors.background),
        )
        // Stored before return, so the next call skips the build.
        NavigationAction(builder.build().real).also { ArrowIcons.downArrow = it }
    }
}

/** Path commands and the solid fill of the row's icons. */
class PathMoveTo(x: Float, y: Float) : PathStep(PathNode.MoveTo(x, y))
class PathLineTo(x: Float, y: Float) : PathStep(PathNode.LineTo(x, y))
class PathRelativeLineTo(dx: Float, dy: Float) : PathStep(PathNode.RelativeLineTo(dx, dy))
class SolidFill(color: Long) : vg4(color)

object PathClose {
    @JvmField val INSTANCE: PathNode = PathNode.Close
}

// ---- Platform helpers the compat methods call ----

/** PendingIntent.send with background activity starts allowed (API 34). */
object PendingIntentSender {
    /**
     * Fire and forget: no code, intent, callback or handler is passed, only the options bundle.
     */
    @JvmStatic fun send(intent: PendingIntent) {
        val options = ActivityOptions.makeBasic()
        // The background-start mode exists only from API 34. Below that the basic options go out
        // unchanged.
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        intent.send(null, 0, null, null, null, null, options.toBundle())
    }
}

/** media3's ConditionVariable: the caller waits until the background task opens it. */
class ResultWaiter : ConditionVariable() {
    /**
     * Blocks until the condition is opened and keeps waiting through thread interrupts, so the
     * caller cannot be interrupted out of it.
     */
    fun await() = blockUninterruptible()
}

/** Compose ui's AndroidAutofill and its AutofillTree as the autofill helpers read them. */
class AutofillHolder internal constructor(internal val real: androidx.compose.ui.autofill.AndroidAutofill) {
    @JvmField val view: View = real.view
    @JvmField val values = AutofillValues(real.autofillTree)
    @JvmField val autofillId: AutofillId? = real.rootAutofillId
}

class AutofillValues(@JvmField val real: androidx.compose.ui.autofill.AutofillTree) {
    @JvmField val valueMap: Map<Int, Any?> = real.children
}

object AutofillCasts {
    /**
     * A value that is not an AutofillValue throws ClassCastException. A null value throws
     * NullPointerException.
     */
    @JvmStatic fun asAutofillValue(value: Any?): AutofillValue = value as AutofillValue
}

object AutofillStructureHelper {
    /**
     * parent is asserted non-null, so a null root autofill id throws here.
     */
    @JvmStatic fun setAutofillId(structure: ViewStructure, parent: AutofillId?, virtualId: Int) =
        structure.setAutofillId(parent!!, virtualId)

    @JvmStatic fun setDataType(structure: ViewStructure, type: Int) = structure.setAutofillType(type)
}

/** Kotlin's TODO error (NotImplementedError) under the autofill helpers' name. */
class UnsupportedAutofillException(message: String) : Error(message)

/**
 * media3's AudioFocusRequestCompat as the focus helpers read it; from API 26 [request] is the
 * platform AudioFocusRequest built once from it, so abandoning hands back the same request.
 */
class FocusRequest(@JvmField val real: AudioFocusRequestCompat) {
    @JvmField val focusGain: Int = real.focusGain
    @JvmField val listener: android.media.AudioManager.OnAudioFocusChangeListener = real.onAudioFocusChangeListener
    @JvmField val attributes = AudioAttributesInfo(real.audioAttributes)
    /**
     * Built once at construction, so requesting and abandoning focus use the same platform object.
     * Below API 26 it is null and only the compat fields apply.
     */
    @JvmField val request: Any? = if (Build.VERSION.SDK_INT >= 26) {
        android.media.AudioFocusRequest.Builder(focusGain)
            .setAudioAttributes(attributes.unwrap())
            .setWillPauseWhenDucked(real.willPauseWhenDucked())
            .setOnAudioFocusChangeListener(listener, real.focusChangeHandler)
            .build()
    } else {
        null
    }
}

/** media3's AudioAttributes: its flags and usage, and the platform attributes. */
class AudioAttributesInfo(@JvmField val real: androidx.media3.common.AudioAttributes) {
    @JvmField val flags: Int = real.flags
    @JvmField val usage: Int = real.usage
    /**
     * The platform attributes come from media3's V21 holder.
     */
    fun unwrap(): android.media.AudioAttributes = real.audioAttributesV21.audioAttributes
}
