// TextFieldCursorHandle and its manager are internal to foundation; ScatterSet's slot arrays are internal to collection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.CompletableDeferred

// The library lambdas of ComposeCallback (all cases but 7 and 8, see ProfileHeaderFacades.kt).

/** Case 0: the inclusion strategy the rect check captures ([mode] 12: the whole rect, else its centre). */
class RectConfig(@JvmField val mode: Int)

/** Case 1: foundation's TextFieldSelectionManager (as [ns4]). */
class HandwritingRequest(real: TextFieldSelectionManager) : ns4(real) {
    /** The manager's field state. */
    @JvmField val session: InputSession? = PlayerController(real).session

    /** A tap in selection mode: deselects at the tap's position. */
    fun handleTap(position: DragEvent) = real.deselect(androidx.compose.ui.geometry.Offset(position.offset))

    companion object {
        /** The manager's createTextFieldValue: [text] with [selection]. */
        fun withSelection(text: String, selection: androidx.compose.ui.text.TextRange) =
            androidx.compose.ui.text.input.TextFieldValue(text, selection)
    }
}

/** Case 1's restart: CoreTextField's TextFieldCursorHandle(manager). */
object HandwritingHelper {
    /** [value] within [minimum]..[maximum] (coerceIn). */
    @JvmStatic fun coerceIn(value: Long, minimum: Long, maximum: Long) = value.coerceIn(minimum, maximum)

    /**
     * changed is dropped, so only the manager in request reaches the handle on a restart.
     */
    @JvmStatic fun content(request: HandwritingRequest, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { TextFieldCursorHandle(request.real) }
}

/** Case 2: a text context menu item; [text] its label. */
class LabelSpec(@JvmField val real: TextContextMenuItem) {
    /**
     * The label is read once, when the spec is built; a later label on real is not reflected here.
     */
    @JvmField val text: String = real.label
}

/** Case 6: navigation's DialogNavigator. */
class ActionItem(@JvmField val real: DialogNavigator)

/** Case 6's restart: the program's DialogHost(dialogNavigator). */
object ActionRunner {
    @JvmStatic fun run(action: ActionItem, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { DialogHost(action.real) }
}

/** Case 9's restart: Box(modifier). */
object ContentHelpers {
    @JvmStatic fun render(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { androidx.compose.foundation.layout.Box(modifier.unwrap()) }

    /** The pager's absolute scroll offset (currentAbsoluteScrollOffset). */
    @JvmStatic fun currentOffset(state: ListPositionState): Long = absoluteOffsetOf(state)
}

/**
 * Cases 13 and 14: the text classification menu's labels (foundation's TextContextMenuHelperApi28),
 * each read in a replace group of the composer the Java body hands over.
 */
object TextClassifierHelper {
    /**
     * The group keys must stay fixed across compositions, so the composer matches this group's
     * slots each time; a new key is taken as a new group.
     */
    @JvmStatic fun classify(classification: TextClassification, composer: UiComposer): String {
        // Start and end must pair around the read, or every group after this one shifts.
        composer.startReplaceGroup(950061013)
        // String.valueOf turns a null label into the text "null" instead of throwing.
        val label = java.lang.String.valueOf(classification.label as Any?)
        composer.endReplaceGroup()
        return label
    }

    @JvmStatic fun actionFor(action: RemoteAction, composer: UiComposer): String {
        composer.startReplaceGroup(-1376593684)
        val title = action.title.toString()
        composer.endReplaceGroup()
        return title
    }
}

// Cases 4, 10 and 16: drag callbacks.

/** A pointer change; [reset] consumes it. */
class DragState(@JvmField val real: PointerInputChange) {
    /**
     * Consuming marks the change as handled, so later pointer handlers that check consumption skip
     * it.
     */
    fun reset() = real.consume()
}

/** A drag step: [offset] the packed Offset. */
class DragEvent(@JvmField val offset: Long)

/** Where case 10 keeps the last drag step (packed Offset). */
class OffsetHolder {
    /**
     * 0L unpacks to Offset(0f, 0f): both halves hold the bit pattern of 0f.
     */
    @JvmField var offset = 0L
}

fun interface OffsetCallback {
    fun onOffset(offset: Long)
}

/** The offset case 16 moves by each horizontal drag step. */
class OffsetState {
    var offset = 0f
}

/** Case 15: a restartable composable member, restarted with (composer, changed). */
fun interface Launcher {
    fun launch(composer: UiComposer, changed: Int)
}

// Case 5: an apply observer over observed scopes and jobs awaiting the next apply.

/** A job awaiting an apply: kotlinx' CompletableDeferred. */
interface PendingJob : CompletableDeferred<Unit>

/** A MutableScatterSet with the slot arrays the walk reads as fields (taken again after [clear]). */
open class ObservedSet(@JvmField val real: MutableScatterSet<Any?>) {
    /**
     * These are copies of the set's slot arrays, refreshed only by clear; any other call on real
     * that reallocates them leaves these stale.
     */
    @JvmField var elements: Array<Any?> = real.elements
    @JvmField var metadata: LongArray = real.metadata

    /**
     * Clear is routed through here, so the cached arrays are taken again after clearing.
     */
    fun clear() {
        real.clear()
        elements = real.elements
        metadata = real.metadata
    }
}

class ScopeSet(real: MutableScatterSet<Any?>) : ObservedSet(real)
class JobSet(real: MutableScatterSet<Any?>) : ObservedSet(real)

class SnapshotObserver {
    @JvmField val lock = Any()
    @JvmField val observedScopes = ScopeSet(MutableScatterSet())
    @JvmField val pendingJobs = JobSet(MutableScatterSet())
}

/** Hands the applied [changed] objects to one observed scope (a change listener). */
class DispatchAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val changed: Set<*>, @Suppress("UNUSED_PARAMETER") observer: SnapshotObserver) : (Any?) -> Unit {
    /**
     * The scope must be a (Set) -> Unit; any other type throws ClassCastException when invoked,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) = (scope as (Set<*>) -> Unit)(changed)
}
