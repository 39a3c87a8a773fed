@file:JvmName("Card")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.focus.FocusDirection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// IndexSelector's list scroll and focus steps (from Java: Card.scrollToItem, Card.runCallback),
// its actor row and the marker it reads.

/** Compose's LazyListState.scrollToItem(index, offset), resumed through [completion]. */
fun scrollToItem(state: y92, index: Int, offset: Int, completion: Continuation<Unit>): Any? =
    suspend { state.real.scrollToItem(index, offset) }.startCoroutineUninterceptedOrReturn(completion)

/** Requests focus on the row's FocusRequester; the result tells whether it was granted. */
fun runCallback(callback: ActionCallback2, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any =
    callback.real.requestFocus(FocusDirection.Enter)

/** An actor row of a search or details list: [key] identifies it, [title] and [subtitle] are shown. */
class ActorItem(
    @JvmField val key: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?
)

/** Read, and not used, by IndexSelector once focus was granted. */
object ActionCallbacks {
    // Nothing depends on it being Unit; any value would do for a read that is not used.
    @JvmField val DEFAULT: Any = Unit
}
