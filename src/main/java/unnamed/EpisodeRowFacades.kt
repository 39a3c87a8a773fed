package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import com.example.jellyclient2025.api.NewestItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The newest items row's names (EpisodeRowComposable).

/** The items a row shows by index; null where an item is not loaded yet. */
interface ItemProvider {
    /**
     * Null marks an item that is not loaded; the row shows a placeholder for it.
     */
    fun get(index: Int): Any?
    fun a(index: Int): Any? = get(index)

    /**
     * Bounds navigation: PosterParams refuses targets outside 0 until count().
     */
    fun count(): Int
}

/** A launched effect's body: (scope, continuation). */
interface EffectBlock : Function2<Any?, Any?, Any?>

/** Gives [focus] focus once its node is attached, then sets [done]: the remembered item has its focus back. */
class ActorSelectionEffect(
    private val focus: ActionCallback2, private val done: MutableState2<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val id: Int,
) : EffectBlock {
    /**
     * Sets done only after focus was requested, so the flag means focus is back.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        requestFocusWhenReady(focus.real)
        done.value = true
    }

    /**
     * Runs the suspend body with p2 as its continuation; the result may be the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

/** A focused item card: its index becomes the row's current one, the item the focused one, and [focusSet] is set. */
class ItemAction(
    private val index: Int, @Suppress("unused") private val id: Int, private val focusedItem: MutableState2<Any?>,
    private val item: NewestItem, private val focusSet: MutableState2<Any?>, private val current: IntStateHolder,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Only gaining focus counts; losing it leaves the row's state as it is.
        if ((p1 as FocusState).isFocused) {
            current.intValue = index
            focusedItem.value = item
            focusSet.value = true
        }
        return Unit
    }
}

/** A focused placeholder (an item not loaded yet): its index becomes the row's current one and [focusSet] is set. */
class SeasonSelectAction(private val index: Int, private val focusSet: MutableState2<Any?>, private val current: IntStateHolder) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Unlike ItemAction, focusedItem is left unchanged, because there is no item yet.
        if ((p1 as FocusState).isFocused) {
            current.intValue = index
            focusSet.value = true
        }
        return Unit
    }
}

/** Left and right on a card move to the neighbouring card: the row scrolls to it and gives it focus. */
class PosterParams(
    @Suppress("unused") private val rowIndex: Int, private val index: Int, private val items: ItemProvider,
    private val scope: CoroutineScope, private val list: ListScrollState, private val focus: Map<Any?, Any?>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // neighbourIndex gives null for other keys; false lets the event go on.
        val target = neighbourIndex(p1, index) ?: return false
        // The row does not wrap: at either end the key is not handled.
        if (target !in 0 until items.count()) return false
        // Scrolls first so the target card is composed and its focus handle attached before focus
        // is asked for.
        scope.launch {
            list.scrollToItem(target)
            (focus[target] as? ActionCallback2)?.let { requestFocusWhenReady(it.real) }
        }
        // Consumed at once, although focus moves later in the coroutine.
        return true
    }
}

/** A click on a card opens the item: an episode its series, anything else its movie page. */
class EpisodeClickParams(
    private val navigation: NavigationHost, private val item: NewestItem, @Suppress("unused") private val is4k: Boolean,
) : ActionCallback {
    override fun invoke(): Any? {
        val seriesId = item.series_id
        // A blank series id counts as none, so the item falls through to the movie route.
        if (!seriesId.isNullOrBlank()) openRoute(navigation, "series/$seriesId")
        else if (item.jellyfin_id != null) openRoute(navigation, "movie/${item.jellyfin_id}")
        // With neither id the click does nothing.
        return Unit
    }
}

/** Kotlin's String.toDoubleOrNull. */
object StringNumberKt {
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
}

/** Kotlin's CharSequence.contains(other, ignoreCase). */
object StringMatching {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** Packed colours: the theme's content colour on surfaces, and a colour with another alpha. */
object ColorValues {
    /**
     * Color.value is the packed ULong; toLong keeps its bits, and withAlpha turns them back into a
     * Color.
     */
    @JvmField val darkColor: Long = Color.DarkGray.value.toLong()
    @JvmField val lightColor: Long = Color.LightGray.value.toLong()
    @JvmField val grayColor: Long = Color.Gray.value.toLong()
    @JvmField val borderColor: Long = Color.Transparent.value.toLong()
    @JvmField val onSurface: Long = Color.White.value.toLong()

    /**
     * Only alpha changes: onSurface with 0.5 stays white at half opacity.
     */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
