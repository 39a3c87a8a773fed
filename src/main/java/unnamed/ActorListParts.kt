package unnamed

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.example.jellyclient2025.api.BackendActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The actor list's handlers (ActorListComposable: mode 0 rows of ActorItems, mode 1 the search's actor row).

/** A click on an actor card opens the actor's page: mode 0 an [ActorItem] (its title), mode 3 a [BackendActor]. */
class ActorPressAction(private val mode: Int, private val host: NavigationHost, private val actor: Any) : ActionCallback {
    /**
     * Mode 3 holds a BackendActor and every other mode an ActorItem, so a wrong mode fails at the
     * cast.
     */
    override fun invoke(): Any? {
        val name = if (mode == 3) (actor as BackendActor).name else (actor as ActorItem).title
        // Uri.encode keeps the name one route segment: "A B" gives "actor/A%20B". A null or empty
        // name leaves the screen unchanged.
        if (!name.isNullOrEmpty()) host.navigate("actor/" + Uri.encode(name))
        return Unit
    }
}

/** While the row at [index] is composed, its focus handle stands in [handles] under its index (IndexSelector's lookup). */
class SelectionAction(
    private val handles: Map<Any?, Any?>, private val index: Int, private val focus: ActionCallback2,
    @Suppress("unused") private val id: Int,
) : ComposableBlock {
    /**
     * Registers this row's focus handle under its index for the length of the effect.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = handles as MutableMap<Any?, Any?>
        map[index] = focus
        // Removes the entry only if it is still this row's handle, since a newer row at the same
        // index may already have replaced it.
        return (p1 as DisposableEffectScope).onDispose { if (map[index] === focus) map.remove(index) }
    }
}

/** A focused row of the list: it holds only its item and index, and notes them in the log. */
class ActorClickAction(private val item: ActorItem, private val index: Int) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as FocusState).isFocused) Log.d("ActorList", "focused $index: ${item.title}")
        return Unit
    }
}

/** Left and right on a row move focus to the neighbouring row's handle in [handles], launched in [scope]. */
class ActorListAction(
    private val index: Int, @Suppress("unused") private val filters: List<*>, private val scope: CoroutineScope,
    @Suppress("unused") private val handler: ActionHandler?, private val handles: Map<*, *>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // Only KeyDown is handled; false lets the key up pass on.
        if (event.type != KeyEventType.KeyDown) return false
        val next = when (event.key) {
            Key.DirectionLeft -> index - 1
            Key.DirectionRight -> index + 1
            else -> return false
        }
        // Past either end (-1 or one beyond the last) there is no handle, so the key is not
        // consumed and the default focus search moves focus.
        val target = handles[next] as? ActionCallback2 ?: return false
        // The key counts as consumed at once; focus moves later, once the target row can take it.
        scope.launch { requestFocusWhenReady(target.real) }
        return true
    }
}
