// AnnotatedString's annotations and intersect, ColorScheme's checkbox colour cache, material3's
// LocalColorScheme and TextAlign's constructor are published internals of Compose.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Styled text: Compose's AnnotatedString, [plain] its text and [spans] its annotations. */
class StyledText(@JvmField val real: AnnotatedString) : CharSequence by real {
    val plain: String get() = real.text
    /**
     * Keeps AnnotatedString's null annotation list distinct from an empty list. Every read builds
     * new SpanRange wrappers.
     */
    val spans: List<SpanRange>? get() = real.annotations?.map { SpanRange(it) }

    /**
     * AnnotatedString.subSequence keeps the spans that fall inside the range, and the result is
     * wrapped again so callers still get a StyledText.
     */
    override fun subSequence(startIndex: Int, endIndex: Int) = StyledText(real.subSequence(startIndex, endIndex))
    /**
     * Equality and hash follow the wrapped AnnotatedString, spans included, so two wrappers of
     * equal strings match in sets and maps.
     */
    override fun equals(other: Any?) = other is StyledText && other.real == real
    override fun hashCode() = real.hashCode()
    /**
     * Only the plain text is returned; the spans are not part of it.
     */
    override fun toString() = real.text
}

/** One annotation of a [StyledText] with the range it covers (AnnotatedString.Range). */
class SpanRange(@JvmField val real: AnnotatedString.Range<out Any?>) {
    val item: Any? get() = real.item
    val start: Int get() = real.start
    val end: Int get() = real.end
}

/** A link in styled text (a URL or a clickable link), as Compose's link check counts it. */
typealias UrlAnnotation = LinkAnnotation

object Ranges {
    /** Whether two ranges overlap, as Compose's AnnotatedString counts it (empty ranges included). */
    @JvmStatic fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int) =
        androidx.compose.ui.text.intersect(lStart, lEnd, rStart, rEnd)
}

/** ToggleSwitch's optional last parameter; NONE, its default, is the only one used. */
enum class SwitchVariant { NONE }

object ComposerSentinels {
    /**
     * Composer.Empty marks a remembered slot that has not been filled yet.
     */
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object StateFactories {
    @JvmStatic fun stateOf(value: Any?): MutableState2<Any?> = ComposeHelpers.stateOf(value)
    @JvmStatic fun sp(value: Int): Long = ComposeHelpers.sp(value)
}

/**
 * ToggleSwitch's switches between its screens, on the remembered logged-in state: 9 (the login
 * screen's, run once the login succeeds) sets it, 10 (home's, on logout) clears it.
 */
class StateClick(private val state: ObservableState<*>, private val variant: Int) : ClickCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as StateValue<Any?>).value = variant == 9
        return Unit
    }
}

/** A callback with one argument (a new value, a key event). */
interface ValueCallback : (Any?) -> Any?

/** An interaction source: Compose's MutableInteractionSource. */
class InteractionTracker(@JvmField val real: MutableInteractionSource) : MutableInteractionSource by real

/**
 * newTracker stores a new source every time it is called, so call it only where the remembered
 * slot is still empty.
 */
object Interactions {
    /** remember { MutableInteractionSource() }: the Java body read the slot, this fills it. */
    @JvmStatic fun newTracker(composer: androidx.compose.runtime.Composer) =
        InteractionTracker(MutableInteractionSource()).also { composer.updateRememberedValue(it) }
}

object FocusStates {
    /** Whether the source's component holds the focus, as state. */
    @JvmStatic fun collectFocused(source: InteractionTracker, composer: androidx.compose.runtime.Composer, changed: Int) =
        valueOn(composer) { StateHandle.of(source.collectIsFocusedAsState()) }
}

/** A composition local whose value the bodies cast to a facade type: [face] wraps the real value. */
open class FacedLocal<T>(@JvmField val real: CompositionLocal<T>, private val face: (T) -> Any) {
    /**
     * The local is read on every call and wrapped anew, so two reads never return the same wrapper
     * object.
     */
    fun read(composer: androidx.compose.runtime.Composer): Any = face(composer.consume(real))
}

/** The input mode (Compose's InputModeManager); [currentMode] is 1 in touch mode, 2 with keys. */
interface InputModeSource : InputModeManager {
    /**
     * Every mode other than touch reports 2.
     */
    fun currentMode(): Int = if (inputMode == InputMode.Touch) 1 else 2
}

private class InputModeSourceOf(real: InputModeManager) : InputModeSource, InputModeManager by real

object CompositionLocals {
    /**
     * Each read wraps the current manager in a new InputModeSourceOf.
     */
    @JvmField val inputMode = FacedLocal(LocalInputModeManager) { InputModeSourceOf(it) }
}

/** The checkbox row's click: the box's value flipped. */
class ToggleClick(private val onCheckedChange: ValueCallback, private val isChecked: Boolean) : ClickCallback {
    /**
     * The new value is the negation of the isChecked captured at construction, so a new instance
     * is needed whenever the box's value changes.
     */
    override fun invoke(): Any? = onCheckedChange(!isChecked)
}

/** Whether a key event is the remote's select key (centre, Enter); [action] runs when it is let go. */
private fun onSelectKey(event: Any?, action: () -> Unit): Boolean {
    // Any event that is not a KeyEvent throws ClassCastException.
    val key = (event as KeyEvent).key
    if (key != Key.DirectionCenter && key != Key.Enter && key != Key.NumPadEnter) return false
    // Both the down and the up event of the select key are consumed, but the action runs only on
    // up, so one press acts once.
    if (event.type == KeyEventType.KeyUp) action()
    return true
}

/** The checkbox row's key handler: the select key flips the box's value. */
class ToggleFocusHandler(private val onCheckedChange: ValueCallback, private val isChecked: Boolean) : ValueCallback {
    override fun invoke(event: Any?): Any? = onSelectKey(event) { onCheckedChange(!isChecked) }
}

/** A label's key handler: the select key clicks it ([variant] is the one compiled lambda it was, 5). */
class ClickFocusHandler(private val onClick: ClickCallback, @Suppress("unused") private val variant: Int) : ValueCallback {
    override fun invoke(event: Any?): Any? = onSelectKey(event) { onClick() }
}

private fun androidx.compose.ui.Modifier?.orEmpty() = this?.unwrap() ?: Modifier

object Widgets {
    /**
     * Modifier.clickable without a role; [mask] bits 2 and 3 leave enabled and onClickLabel at
     * their default.
     */
    @JvmStatic fun clickable(
        modifier: androidx.compose.ui.Modifier?, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, onClick: ActionCallback, mask: Int,
    ): is2 {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // An InteractionTracker is unwrapped so that Compose receives its own source object.
        // Example: mask = 12 (bits 2 and 3) gives enabled = true and no click label, whatever was
        // passed.
        return modifier.orEmpty().clickable(
            (interactionSource as? InteractionTracker)?.real ?: interactionSource, indication,
            if (given(2)) enabled else true, if (given(3)) onClickLabel else null,
        ) { onClick() }.wrap()
    }

    /** Modifier.focusable; [mask] bit 0 leaves enabled at its default. */
    @JvmStatic fun focusable(modifier: androidx.compose.ui.Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, mask: Int) =
        modifier.orEmpty().focusable(if (mask and 1 == 0) enabled else true, (interactionSource as? InteractionTracker)?.real ?: interactionSource).wrap()

    /**
     * material3's Checkbox: [onCheckedChange] null leaves the clicks to the row. The call leaves
     * enabled at its default (its changed bits carry no enabled value), so [enabledSlot], the value
     * standing in its place, is not read: the box is enabled.
     */
    @JvmStatic fun checkbox(
        checked: Boolean, onCheckedChange: ValueCallback?, @Suppress("UNUSED_PARAMETER") enabledSlot: Boolean,
        colors: CheckboxColorSet, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runOn(composer) {
        // Adapts the callback to the Unit-returning lambda that Checkbox expects; the callback's
        // result is discarded.
        Checkbox(checked, onCheckedChange?.let { callback -> { value: Boolean -> callback(value); Unit } }, colors = colors.real)
    }
}

/** Colours as the bodies hold them: Compose's packed colour value. */
object Palette {
    @JvmField val transparent = Color.Transparent.value.toLong()
    @JvmField val white = Color.White.value.toLong()
    @JvmField val black = Color.Black.value.toLong()
    @JvmField val gray = Color.Gray.value.toLong()
    /** Color.Unspecified (16): a slot left to the theme default. */
    @JvmField val unspecified = Color.Unspecified.value.toLong()

    /**
     * The alpha is replaced, not multiplied: withAlpha(white, 0.5f) gives half-transparent white
     * whatever alpha the input had.
     */
    @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    // The player settings card's texts and the colours of its switched-on options.
    @JvmField val primaryText = Color.White.value.toLong()
    @JvmField val secondaryText = Color(0xB3FFFFFF).value.toLong()
    @JvmField val mutedText = Color(0xFF9E9E9E).value.toLong()
    @JvmField val sectionTitle = Color(0xFF90CAF9).value.toLong()
    @JvmField val accentOn = Color(0xFF2E7D32).value.toLong()
    @JvmField val accentAlt = Color(0xFF00838F).value.toLong()
}

object ColorFactory {
    /**
     * Color(Long) reads ARGB bits, and the packed value it returns is a different number. Only
     * packed values may go to withAlpha, TextKit's color argument or CheckboxColorSet.
     */
    @JvmStatic fun fromArgb(argb: Long) = Color(argb).value.toLong()
}

object Paddings {
    /**
     * Both amounts are in dp.
     */
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.unwrap().padding(horizontal.dp, vertical.dp).wrap()
}

object RuntimeSupport {
    @JvmStatic fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        materialized(composer, modifier)
}

/** The layout node's constructor and setters (see ComposeNodes.kt). */
object NodeOps {
    @JvmField val factory = UiNodes.constructor
    /**
     * factory and constructor are the same object under two names.
     */
    @JvmField val constructor = UiNodes.constructor
    /** The hook between the key hash and the modifier (ReminderSettingsContent's runBlock). */
    @JvmField val reset = UiNodes.attach
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val setLocals = UiNodes.setLocals
    @JvmField val setKeyHash = UiNodes.setKeyHash
    /**
     * finishUpdate is the same hook as [reset].
     */
    @JvmField val finishUpdate = UiNodes.attach
    @JvmField val setModifier = UiNodes.setModifier
}

object Updaters {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) = NodeSteps.set(composer, setter, value)
    @JvmStatic fun run(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
}

/**
 * material3's colour scheme; [cachedCheckboxColors] is the scheme's own cache of its default
 * checkbox colours. The statics are the start screen's colours.
 */
class ThemeColors(@JvmField val real: ColorScheme) {
    /**
     * Reads and writes the scheme's cache directly: setting null empties it, and each get wraps
     * the cached value anew.
     */
    var cachedCheckboxColors: CheckboxColorSet?
        get() = real.defaultCheckboxColorsCached?.let { CheckboxColorSet(it) }
        set(value) { real.defaultCheckboxColorsCached = value?.real }

    companion object {
        /** The loading indicator's colour while the stored session logs in. */
        /** LocalColorScheme as a ColorPalette; [resolve] a role's colour in the current scheme. */
        @JvmField val localColors = CompositionLocalKey()
        /**
         * The current scheme is read from the composer on every call, so this works only during
         * composition.
         */
        @JvmStatic fun resolve(role: ColorRole, composer: androidx.compose.runtime.Composer): Long =
            role.of(composer.consume(LocalColorScheme)).value.toLong()
        @JvmField val surface = Color.White.value.toLong()
        /** The curtain's colour. */
        @JvmField val base = Color.Black.value.toLong()

        @JvmStatic fun withAlpha(color: Long, alpha: Float) = Palette.withAlpha(color, alpha)

        // The player settings card's later sections read their colours here.
        @JvmStatic fun dividerBase() = Palette.primaryText
        @JvmStatic fun sectionTitleColor() = Palette.sectionTitle
        @JvmStatic fun previewOnColor() = Palette.accentOn
        @JvmStatic fun hintColor() = Palette.mutedText
    }
}

/** A role of the colour scheme (the checkbox's tokens). */
class ColorRole(internal val of: (ColorScheme) -> Color)

object ColorRoles {
    @JvmField val checkmark = ColorRole { it.onPrimary }
    @JvmField val accent = ColorRole { it.primary }
    @JvmField val content = ColorRole { it.onSurface }
    @JvmField val outline = ColorRole { it.onSurfaceVariant }
    /**
     * The same onSurface role as [content].
     */
    @JvmField val muted = ColorRole { it.onSurface }
}

object ColorSchemes {
    @JvmField val local = FacedLocal(LocalColorScheme) { ThemeColors(it) }

    @JvmStatic fun resolve(scheme: ThemeColors, role: ColorRole) = role.of(scheme.real).value.toLong()
}

/** material3's CheckboxColors, its colours packed as the bodies hold them. */
class CheckboxColorSet(@JvmField val real: CheckboxColors) {
    /**
     * The arguments follow the order of CheckboxColors' constructor. Swapping two of these Longs
     * still compiles but assigns colours to the wrong parts, and each one must be a packed value.
     */
    constructor(
        checkmark: Long, uncheckedCheckmark: Long, checkedBox: Long, uncheckedBox: Long,
        disabledCheckedBox: Long, disabledUncheckedBox: Long, disabledIndeterminateBox: Long,
        checkedBorder: Long, uncheckedBorder: Long, disabledBorder: Long, disabledUncheckedBorder: Long,
        disabledIndeterminateBorder: Long,
    ) : this(
        CheckboxColors(
            c(checkmark), c(uncheckedCheckmark), c(checkedBox), c(uncheckedBox), c(disabledCheckedBox),
            c(disabledUncheckedBox), c(disabledIndeterminateBox), c(checkedBorder), c(uncheckedBorder),
            c(disabledBorder), c(disabledUncheckedBorder), c(disabledIndeterminateBorder),
        )
    )

    val checkmark get() = real.checkedCheckmarkColor.value.toLong()
    val uncheckedCheckmark get() = real.uncheckedCheckmarkColor.value.toLong()
    val checkedBox get() = real.checkedBoxColor.value.toLong()
    val uncheckedBox get() = real.uncheckedBoxColor.value.toLong()
    val disabledCheckedBox get() = real.disabledCheckedBoxColor.value.toLong()
    val disabledUncheckedBox get() = real.disabledUncheckedBoxColor.value.toLong()
    val disabledIndeterminateBox get() = real.disabledIndeterminateBoxColor.value.toLong()
    val checkedBorder get() = real.checkedBorderColor.value.toLong()
    val uncheckedBorder get() = real.uncheckedBorderColor.value.toLong()
    val disabledBorder get() = real.disabledBorderColor.value.toLong()
    val disabledUncheckedBorder get() = real.disabledUncheckedBorderColor.value.toLong()
    val disabledIndeterminateBorder get() = real.disabledIndeterminateBorderColor.value.toLong()

    private companion object {
        fun c(packed: Long) = Color(packed.toULong())
    }
}

object SharedHelpers {
    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        Spacers.spacer(composer, modifier)
}

object Sizes {
    @JvmStatic fun width(modifier: androidx.compose.ui.Modifier, width: Float) = modifier.unwrap().width(width.dp).wrap()
}

object Modifiers {
    @JvmField val NONE: is2 = ModifierCompanion.INSTANCE
}

object FontWeights {
    @JvmField val labelWeight = FontWeight.Medium
    @JvmField val normal = FontWeight.Normal
    /**
     * The same weight as [normal].
     */
    @JvmField val regular = FontWeight.Normal
    @JvmField val medium = FontWeight.Medium
    @JvmField val semiBold = FontWeight.SemiBold
    @JvmField val bold = FontWeight.Bold
    @JvmField val titleWeight = FontWeight.SemiBold
    @JvmField val sectionWeight = FontWeight.Bold
}

/** A text alignment by its value (3 is Center): Compose's TextAlign. */
object TextAlignment {
    /**
     * There is no range check: any Int becomes a TextAlign, even one that matches no alignment.
     */
    operator fun invoke(value: Int) = TextAlign(value)

    /** The same, boxed, as the Java bodies pass it. */
    @JvmStatic @JvmName("of") fun of(value: Int): TextAlign? = TextAlign(value)
}

object Layouts {
    @JvmField val defaultArrangement: Arrangement.Horizontal = Arrangement.Start

    /**
     * The handler a focusable row is given for the key events reaching it (Compose's onKeyEvent);
     * it returns whether it took the event.
     */
    @JvmStatic fun onFocusChange(modifier: androidx.compose.ui.Modifier, handler: ValueCallback) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()

    /**
     * The home screen ToggleSwitch shows once logged in; [onClick] goes back to the login screen.
     * Its body is not in the first commit: it shows HomeScreen through [HomeEntry].
     */
    @JvmStatic
    fun activeToggle(
        uiState: AppPreferences, isLoading: Boolean, onClick: ClickCallback, isEnabled: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runOn(composer) { HomeEntry(uiState, onClick) }
}
