// ComposeUiNode (the node the setters write) is internal, as in ComposeNodes.kt.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope

// The names of ReminderSettingsContent: the start-with-hero switch and the expiry warning's days stepper.

/** The coroutine scope the reminder handlers store the settings in. */
interface Navigator : CoroutineScope

/** A composable body called with (scope, composer, changed). */
interface TriFunction : Function3<Any?, Any?, Any?, Any?>

/** A handler of one argument (a focus change, a key event). */
interface UnaryFunction : (Any?) -> Any?

/** A click handler without arguments. */
interface NullaryFunction : ActionCallback

/** A layout node setter and step under the names ReminderSettingsContent declares them with. */
open class ValueSetter internal constructor(real: (androidx.compose.ui.node.ComposeUiNode, Any?) -> Unit) : NodeSetter(real)
/**
 * The step wraps a lambda that acts on the node alone, without a value.
 */
open class BlockSetter internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeAction(real)

/** The toggle row's width in dp. */
class SizeSpec(width: Float) : RowWidth(width)

/** A font weight by its role in the reminder cards. */
open class TextWeight(@JvmField val real: FontWeight) {
    companion object {
        /**
         * HEADING, NUMBER, SYMBOL and bold are all Bold but separate instances, so changing one
         * role leaves the others alone.
         */
        @JvmField val HEADING = TextWeight(FontWeight.Bold)
        @JvmField val NUMBER = TextWeight(FontWeight.Bold)
        @JvmField val SYMBOL = TextWeight(FontWeight.Bold)
        @JvmField val LABEL = TextWeight(FontWeight.Medium)
        @JvmField val TITLE = TextWeight(FontWeight.SemiBold)
        @JvmField val bold = TextWeight(FontWeight.Bold)
        @JvmField val semiBold = TextWeight(FontWeight.SemiBold)
    }
}

object Composables {
    /**
     * Composer.Empty is the runtime's marker for a remembered slot that has not been filled yet.
     */
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object Strings {
    @JvmStatic fun concat(first: String, second: String, third: String) = first + second + third
}

object StateValues {
    /**
     * The state must hold a Number. Fractions are truncated toward zero by toInt().
     */
    @JvmStatic fun intValue(state: androidx.compose.runtime.State<*>) = (state.value as Number).toInt()
}

object PaddingModifiers {
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, all: Float) = modifier.unwrap().padding(all.dp).wrap()

    /** padding(start, top, end, bottom) in dp; the ones [default] marks (bits 0-3) are 0, their default. */
    @JvmStatic
    fun paddingDefault(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        modifier.unwrap().padding(
            (if (default and 1 == 0) start else 0f).dp, (if (default and 2 == 0) top else 0f).dp,
            (if (default and 4 == 0) end else 0f).dp, (if (default and 8 == 0) bottom else 0f).dp,
        ).wrap()
}

object ModifierEffects {
    /** focusable(enabled, interactionSource); [default] bits 0 and 1 leave them at true and none. */
    @JvmStatic
    fun withDefaults(modifier: androidx.compose.ui.Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, default: Int) =
        modifier.unwrap().focusable(if (default and 1 == 0) enabled else true, if (default and 2 == 0) interactionSource else null).wrap()
}

object GestureModifiers {
    /** Modifier.onFocusChanged: [handler] gets each new focus state. */
    @JvmStatic
    fun onPress(modifier: androidx.compose.ui.Modifier, handler: UnaryFunction) =
        modifier.unwrap().onFocusChanged { handler(it) }.wrap()
}

object ToggleRows {
    /** The status row of the settings cards (Button.statusRow). */
    @JvmStatic
    fun toggleRow(
        label: String, selected: Boolean, color: Long, modifier: is2?, height: Float, width: RowWidth, fontSize: Long,
        onClick: ActionCallback, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Button.statusRow(label, selected, color, modifier, height, width, fontSize, onClick, ComposerHandle.of(composer), changed, defaults)
}

object Dividers {
    /** material3's HorizontalDivider; [default] bits 0 and 1 leave the modifier and thickness at theirs. */
    @JvmStatic
    fun divider(
        modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // A null modifier or bit 0 gives the plain Modifier, and bit 1 gives material3's default
        // thickness. The colour is always passed through.
        HorizontalDivider(
            if (default and 1 == 0 && modifier != null) modifier.unwrap() else androidx.compose.ui.Modifier,
            if (default and 2 == 0) thickness.dp else DividerDefaults.Thickness, Color(color.toULong()),
        )
    }
}

object Reminders {
    /** Whether home starts on the full-size hero screen (HomeEntry reads it when home opens). */
    @JvmField val HERO_START = booleanPreferencesKey("hero_start")

    /** The fewest days before expiry the warning can be set to ("1 TAG VORHER"). */
    const val MIN_DAYS = 1
}

/** The hero switch's click: stores the other start screen. */
class HeroToggleAction(
    @Suppress("unused") private val kind: Int, private val scope: CoroutineScope,
    private val state: androidx.compose.runtime.State<*>, private val prefs: AppPreferences,
) : NullaryFunction {
    override fun invoke(): Any? {
        val heroStart = !(state.value as Boolean)
        Screensaver.set(scope, prefs) { it[Reminders.HERO_START] = heroStart }
        return Unit
    }
}

/**
 * A days button's key handler (step 0: minus, 1: plus): OK on the remote moves the days the
 * expiry warning reads (AppPreferences.WARNING_DAYS) by one, down to one day.
 */
class DayStepAction(
    private val step: Int, private val scope: CoroutineScope,
    private val state: androidx.compose.runtime.State<*>, private val prefs: AppPreferences,
) : UnaryFunction {
    /**
     * This handler acts on KeyDown, unlike ProfileKeyHandler, which acts on KeyUp.
     */
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // Non-OK keys return false so focus can still move off the button.
        if (event.key != Key.DirectionCenter && event.key != Key.Enter && event.key != Key.NumPadEnter) return false
        if (event.type == KeyEventType.KeyDown) {
            // Any step other than 1 counts down. 3 plus gives 4, and 1 minus stays at 1. There is
            // no upper bound.
            val days = ((state.value as Number).toInt() + if (step == 1) 1 else -1).coerceAtLeast(Reminders.MIN_DAYS)
            Screensaver.set(scope, prefs) { it[AppPreferences.WARNING_DAYS] = days }
        }
        return true
    }
}

/** A days button's focus handler: the button shows in the accent colour while it holds focus. */
class PressStateHandler(private val focused: MutableState<Any?>, @Suppress("unused") private val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        focused.value = (p1 as FocusState).isFocused
        return Unit
    }
}
