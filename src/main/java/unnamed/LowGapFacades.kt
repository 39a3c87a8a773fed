package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The interaction source a press is reported to. */
interface PressTarget : MutableInteractionSource

/** Reports a press at the packed [position] and keeps it in [state] until it ends. */
class PressTask(
    private val state: MutableState2<Any?>,
    private val position: Long,
    private val sink: PressTarget,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Offset(position) unpacks x and y from the long. The press is stored only after emit returns,
     * so a release before then finds nothing to end. completion and kind are not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val press = PressInteraction.Press(Offset(position))
        sink.emit(press)
        state.value = press
    }
}

/** Ends the press kept in [state]: cancelled when the gesture was, else released. */
class PressReleaseTask(
    private val state: MutableState2<Any?>,
    private val cancelled: Boolean,
    private val sink: PressTarget,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When no press is stored, nothing is emitted; the state is always cleared, so a second
     * release emits nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (state.value as PressInteraction.Press?)?.let {
            sink.emit(if (cancelled) PressInteraction.Cancel(it) else PressInteraction.Release(it))
        }
        state.value = null
    }
}

/** Where a profile's data is loaded from; [load] with mask 0 loads it. */
interface ProfileApi {
    suspend fun load()

    companion object {
        // mask is ignored; every call loads.
        suspend fun load(api: ProfileApi, mask: Int) = api.load()
    }
}

/** The signed-in user's session; [refreshUser] loads the user again (forced when [forceRefresh] is true). */
interface SessionRepository {
    /**
     * A null forceRefresh is allowed; its meaning is up to the implementation.
     */
    suspend fun refreshUser(userId: String, forceRefresh: Boolean?)
}

/** The node a selection modifier runs on. */
abstract class SelectionModifierNode : ModifierNode()

/** The scope a node is measured in. */
interface MeasureScope : androidx.compose.ui.layout.MeasureScope

/** The density a button's content measures its size with. */
interface DrawScope : androidx.compose.ui.unit.Density

/** A button's content padding. */
interface ButtonShape : androidx.compose.foundation.layout.PaddingValues

/** The scope of a surface's content (tv-material3 lays it out in a box). */
interface ContentScope : androidx.compose.foundation.layout.BoxScope
