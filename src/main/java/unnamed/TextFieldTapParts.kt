// The legacy text field's state, handle state, text delegate and selection manager are foundation internals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requestAutofill
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job

// The names of the legacy text field's tap-to-focus (SelectionAction2), its preview-highlight clear
// (CancelListener) and its semantics actions (ScreenActionLambda).

/**
 * foundation's LegacyTextFieldState as the text field's handlers read it (the same state as [wa2]):
 * focus, keyboard, handle state, layout, value and text, preview highlights; [controller] is the
 * selection manager it was reached from, [tracks] runs its IME actions.
 */
class InputSession(real: LegacyTextFieldState, @JvmField val controller: PlayerController) : wa2(real) {
    /**
     * Null when the field state has no keyboard controller; [pendingTask] is the same object under
     * a second name.
     */
    @JvmField val pending: PendingTask? = real.keyboardController?.let { PendingTaskImpl(it) }
    @JvmField val pendingTask: PendingTask? = pending
    @JvmField val style = FieldEditor(real.processor)
    @JvmField val onValueChange: (TextFieldValue) -> Unit = real.onValueChange
    /**
     * The text is read once, at construction, so later edits to the field are not reflected here.
     */
    @JvmField val state = FieldText(InputText(real.textDelegate.text.text))
    @JvmField val cursorMode: MutableState<SelectionMode> = HandleModeState(real)
    @JvmField val tracks = ImeActionRunner(real)

    fun hasFocus() = real.hasFocus

    fun isActive() = real.hasFocus

    /**
     * Converted by enum name, so SelectionMode's constants must keep the same names as
     * HandleState's or valueOf throws.
     */
    fun getMode() = SelectionMode.valueOf(real.handleState.name)

    fun getLayout(): rt4? = d()

    /** Sets the deletion preview highlight (a packed TextRange). */
    fun finish(range: Long) {
        // Passing [CancelReason.CANCEL] clears the highlight.
        real.deletionPreviewHighlightRange = Updater.textRange(range)
    }

    /** Sets the selection preview highlight (a packed TextRange). */
    fun fail(range: Long) {
        real.selectionPreviewHighlightRange = Updater.textRange(range)
    }
}

/** foundation's HandleState (internal): no handle, selection handles or the cursor handle. */
enum class SelectionMode { None, Selection, Cursor }

/** The field's handle state as a MutableState of [SelectionMode]. */
private class HandleModeState(private val real: LegacyTextFieldState) : MutableState<SelectionMode> {
    /**
     * Every read and write goes straight to the field's handle state; nothing is cached here.
     */
    override var value: SelectionMode
        get() = SelectionMode.valueOf(real.handleState.name)
        set(mode) {
            // Same name mapping as [InputSession.getMode], in the other direction.
            real.handleState = HandleState.valueOf(mode.name)
        }

    override fun component1() = value

    override fun component2(): (SelectionMode) -> Unit = { value = it }
}

/** The field's EditProcessor: [value] its value as the session was built (EditProcessor.toTextFieldValue). */
class FieldEditor(real: EditProcessor) {
    /**
     * A snapshot taken when the session is built; it does not follow later edits.
     */
    @JvmField val value = TextInputValue(real.toTextFieldValue())
}

/** The field's TextDelegate (internal): [annotated] the text it lays out. */
class FieldText(@JvmField val annotated: InputText)

/** The field's keyboard action runner: [select] performs the IME action of that code. */
class ImeActionRunner(private val real: LegacyTextFieldState) {
    /**
     * A code that matches none of the listed actions is ignored, and no action is invoked.
     */
    fun select(action: Int) {
        // An ImeAction's hash is its code.
        val imeAction = imeActions.firstOrNull { it.hashCode() == action } ?: return
        real.onImeActionPerformed.invoke(imeAction)
    }
}

/**
 * Every ImeAction must be listed; one missing from this list can never be run by
 * [ImeActionRunner.select].
 */
private val imeActions = listOf(
    ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search,
    ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done
)

/** Compose's SoftwareKeyboardController as the field's state holds it. */
interface PendingTask : SoftwareKeyboardController

/** The keyboard controller as a tap on a focused field uses it: [cancel] shows the keyboard. */
interface Cancelable : PendingTask {
    fun cancel() = show()
}

/**
 * Every keyboard call goes to the wrapped controller; only cancel is added on top.
 */
class PendingTaskImpl(real: SoftwareKeyboardController) : Cancelable, SoftwareKeyboardController by real

/** TextRange.Zero, packed: what clearing a preview highlight sets. */
object CancelReason {
    /**
     * The packed value of the empty range at 0. Passing it to finish or fail clears that preview
     * highlight.
     */
    @JvmField val CANCEL = TextRange.Zero.packedValue
}

/** A kotlinx Job under another name (what a cancelled handwriting gesture cancels). */
interface CancellableTask : Job

/**
 * SelectionAction2's case 0 target: takes a layout result with the extend flag and [Extras]
 * (a foundation selection step whose body is in no file).
 */
fun interface Applier {
    fun apply(layout: Layout2, extend: Boolean, extras: Extras)
}

/** What case 0 hands on with the layout result. */
class Extras

/**
 * foundation's TextFieldSelectionManager as the field's semantics actions call it (the same
 * manager as [ns4]): [seekForward] copy, [seekBackward] enterSelectionMode, [togglePause] cut,
 * [restart] paste; [session] is its field state.
 */
class PlayerController(real: TextFieldSelectionManager) : ns4(real) {
    /**
     * Built with this manager as its controller, so session.controller points back here. Null when
     * the manager has no field state.
     */
    @JvmField val session: InputSession? = real.state?.let { InputSession(it, this) }

    fun seekForward(cancelSelection: Boolean) {
        real.copy(cancelSelection)
    }

    fun seekBackward(showFloatingToolbar: Boolean) = real.enterSelectionMode(showFloatingToolbar)

    fun togglePause() {
        real.cut()
    }

    fun restart() {
        real.paste()
    }
}

/**
 * foundation's CoreTextFieldSemanticsModifierNode (internal): the node whose semantics actions
 * ScreenActionLambda runs, with the field's manager, state, focus requester and IME options.
 */
class PlayerScreenModel(
    @JvmField val controller: PlayerController,
    @JvmField val inputSession: InputSession,
    @JvmField val focusHandle: ActionCallback2,
    @JvmField val selection: ImeChoice
) : ModifierNode()

/** The field's ImeOptions (final, so held as [real]): [index] its IME action's code. */
class ImeChoice(@JvmField val real: ImeOptions) {
    /**
     * Uses the same hash-as-code rule as ImeActionRunner.select, so this index can be passed
     * straight to it.
     */
    @JvmField val index = real.imeAction.hashCode()
}

/** Asks the autofill service to fill the node's field. */
internal fun requestAutofillOf(node: DelegatableNode) = node.requestAutofill()
