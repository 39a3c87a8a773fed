// TextFieldSelectionManager's members, LegacyTextFieldState, HandleState, TextFieldDelegate and
// toClipEntry are internal to foundation.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

// The text field parts of ScopedActionLambda (TextFieldSelectionManager.copy on HandwritingRequest)
// and FlowStateCollector mode 1 (CoreTextField's input session on and off), and ScopedActionLambda's
// settings write.

// ---- CoreTextField's input session (FlowStateCollector mode 1) ----

/** The manager's offset mapping. */
val ns4.b: OffsetMapping get() = real.offsetMapping

/** Whether the field has focus. */
fun wa2.b(): Boolean = real.hasFocus

/**
 * CoreTextField's private startInputSession: the field's IME session starts on its edit buffer's text
 * with [selection].
 */
fun ta0.h0(service: androidx.compose.ui.text.input.TextInputService, state: wa2, selection: SelectionValue, imeOptions: androidx.compose.ui.text.input.ImeOptions, @Suppress("UNUSED_PARAMETER") offsetMapping: OffsetMapping) {
    val field = state.real
    // The text and composition come from the edit processor; only the selection is replaced by the
    // given one.
    val value = field.processor.toTextFieldValue().copy(selection = Updater.textRange(selection.b))
    // This opens a new IME session, so any earlier session should first have been ended through F.
    field.inputSession = TextFieldDelegate.onFocus(service, value, field.processor, imeOptions, field.onValueChange, field.onImeActionPerformed)
}

/** CoreTextField's private endInputSession. */
fun ta0.F(state: wa2) {
    val field = state.real
    // onBlur runs only while a session is open.
    field.inputSession?.let { TextFieldDelegate.onBlur(it, field.processor, field.onValueChange) }
    // Clearing the session makes a second call a no-op.
    field.inputSession = null
}

// ---- TextFieldSelectionManager.copy (ScopedActionLambda variant 1) ----

/** The field's value. */
fun HandwritingRequest.currentValue(): TextFieldValue = real.value

/** The field's visual transformation. */
val HandwritingRequest.transformation get() = real.visualTransformation

val HandwritingRequest.onValueChange: (TextFieldValue) -> Unit get() = real.onValueChange

/** The manager's private setHandleState. */
fun HandwritingRequest.setHandleState(handleState: HandleState) {
    // The state is written only when it differs, so an unchanged handle state causes no snapshot
    // write. Without a field state nothing happens.
    real.state?.let { if (it.handleState != handleState) it.handleState = handleState }
}

/**
 * This is null when the manager has no clipboard, and each read wraps it anew.
 */
val HandwritingRequest.clipboard: SystemClipboard? get() = real.clipboard?.let { SystemClipboard(it) }

/** A password field's transformation. */
typealias MaskedTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation

/** Foundation's selection handle state. */
typealias HandleState = androidx.compose.foundation.text.HandleState

fun Ranges.isCollapsed(range: TextRange) = range.collapsed

/** The range's end. */
fun Ranges.end(range: TextRange) = range.max

/**
 * TextRange requires both ends to be non-negative. start may exceed end for a backward selection.
 */
fun Updater.range(start: Int, end: Int) = TextRange(start, end)

fun UiHelpers.Companion.getSelectedText(value: TextFieldValue) = StyledText(value.getSelectedText())

object ClipEntries {
    /** The text as a clip (foundation's toClipEntry). */
    fun create(text: StyledText): ClipEntry? = text.real.toClipEntry()
}

/** Compose's Clipboard; [setClip] is its setClipEntry on Android, which doesn't suspend: the platform clipboard takes the clip. */
class SystemClipboard(@JvmField val real: Clipboard) : Clipboard by real {
    fun setClip(entry: ClipEntry?) {
        // A null entry clears the platform clipboard instead of setting an empty clip.
        if (entry == null) real.nativeClipboard.clearPrimaryClip() else real.nativeClipboard.setPrimaryClip(entry.clipData)
    }
}

// ---- The settings write (ScopedActionLambda variant 0) ----

/** What runs the write: the app's settings, whose client's context it runs in. */
typealias ClientOwner = AppPreferences

/** The store's key of ScopedActionLambda's flag: no file names the setting, so it is a key of its own. */
val AppPreferences.Companion.scopedActionFlagKey get() = booleanPreferencesKey("scoped_action_flag")

/** The settings write's body: stores ScopedActionLambda's flag, a boolean written by itself, under its own key. */
class ScopedActionBody(private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // edit is one atomic read-modify-write that suspends until the new value is stored. Other
        // keys are kept as they are.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[AppPreferences.scopedActionFlagKey] = enabled }
    }
}
