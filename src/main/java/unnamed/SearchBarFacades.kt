package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The search bar's names (SearchBarContent).

/** Compose's TextFieldValue (final, so held as [real]); [annotated] is its text. */
class TextInputValue(@JvmField val real: TextFieldValue = TextFieldValue()) {
    @JvmField val annotated = InputText(real.text)

    companion object {
        /** TextFieldValue.copy; [mask] bits 1, 2 and 4 keep the text, selection and composition. */
        @JvmStatic fun copy(value: TextInputValue, text: androidx.compose.ui.text.AnnotatedString?, selection: Long, mask: Int) =
            value.real.copy(
                annotatedString = if (mask and 1 != 0) value.real.annotatedString else text!!,
                selection = if (mask and 2 != 0) value.real.selection else Updater.textRange(selection),
                composition = if (mask and 4 != 0) value.real.composition else null
            )
    }
}

/** The annotated text of a [TextInputValue]; the body reads its plain [text]. */
class InputText(@JvmField val text: String)

/** KeyboardActions with only onDone given (mask 62 leaves the other five at their default). */
class InputActions(onDone: ComposableBlock, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    /**
     * onDone receives the KeyboardActionScope as its argument.
     */
    @JvmField val real = KeyboardActions(onDone = { onDone(this) })
}

/** The search field's keyboard action: done moves focus to [target]. */
class CapturedLambda(@Suppress("unused") private val id: Int, private val target: ActionCallback2) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // A failed focus request is swallowed, so the done key never throws out of the field. A
        // FocusRequester that is not attached throws, for example.
        runCatching { target.requestFocus() }
        return Unit
    }
}

/** Sets [state] to the value it is handed (the search field's new value). */
class StateSetter(private val state: MutableState2<Any?>, @Suppress("unused") private val id: Int) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Stores whatever it is handed, with no type check. Readers of the state cast it back.
        state.value = p1
        return Unit
    }
}

/**
 * The search field's keys: down leaves the field for the first list below that has entries, the
 * results ([items], through [resultsFocus]) or else [suggestions] (through [suggestionsFocus]).
 */
class SearchKeyHandler(
    private val items: List<*>, private val suggestions: List<*>, private val scope: CoroutineScope,
    @Suppress("unused") private val query: MutableState2<*>, private val resultsFocus: ActionCallback2,
    private val suggestionsFocus: ActionCallback2,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // Only the key-down of DirectionDown is handled. Every other key, including its key-up,
        // returns false so the field still gets it.
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionDown) return false
        val target = when {
            items.isNotEmpty() -> resultsFocus
            suggestions.isNotEmpty() -> suggestionsFocus
            else -> return false
        }
        // The event is consumed at once, while focus moves later in the coroutine.
        scope.launch { requestFocusWhenReady(target.real) }
        return true
    }
}

/** The search text field: one line with a [placeholder]; a new text goes to [onValueChange] as a [TextInputValue]. */
object SearchField {
    @JvmStatic
    fun render(
        text: String, onValueChange: ComposableBlock, accent: Long, modifier: androidx.compose.ui.Modifier, placeholder: String,
        actions: InputActions, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // Each change reaches the caller as a fresh TextFieldValue built from the new string
        // alone.
        OutlinedTextField(
            text, { onValueChange(TextInputValue(TextFieldValue(it))) }, modifier.unwrap(), singleLine = true,
            placeholder = { Text(placeholder, color = Color.Gray) }, keyboardActions = actions.real,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedBorderColor = Color(accent.toULong()),
            ),
        )
    }
}
