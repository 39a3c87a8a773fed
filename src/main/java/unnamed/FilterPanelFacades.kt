package unnamed

import androidx.compose.ui.focus.FocusState
import com.example.jellyclient2025.api.MovieItem

// The filter panel's item actions (MovieRowLambda's sort and year rows, the option lists of
// FilterOptionsContent) and MovieRowLambda's movie card handlers.

/** A sort choice as MovieRowLambda's sort row reads it: [title] its label, [id] the server's sort key ([bh4]). */
open class HomeCategory(@JvmField val id: String, @JvmField val title: String)

/**
 * A click on a sort choice: the chosen one flips its order ([order], "asc"/"desc"); another one
 * becomes the sort key ([selected]), keeping the order.
 */
class CategorySelectAction(
    private val category: HomeCategory, private val selected: ReadableState<Any?>, private val order: ReadableState<Any?>,
    @Suppress("unused") private val mode: Int,
) : ActionCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Clicking the current key only flips direction: "asc" becomes "desc", and any other
        // value, null included, becomes "asc".
        if (selected.value == category.id) {
            (order as MutableState2<Any?>).value = if (order.value == "asc") "desc" else "asc"
        } else {
            (selected as MutableState2<Any?>).value = category.id
        }
        return Unit
    }
}

/** A year toggle: [value] becomes the first (mode 0) or last (mode 1) year in [state]; clicked again, it is cleared. */
class SelectValueAction(private val value: Int, private val state: MutableState2<Any?>, @Suppress("unused") private val mode: Int) :
    ActionCallback {
    override fun invoke(): Any? {
        // A second click on the same year clears it; comparison is by equals on the boxed Int.
        state.value = if (state.value == value) null else value
        return Unit
    }
}

/** A one-choice option: [value] goes to [state] (rating, quality). */
class FilterValueSelect(private val state: MutableState2<Any?>, private val value: Any?) : ActionCallback {
    override fun invoke(): Any? {
        state.value = value
        return Unit
    }
}

/** A many-choice option: [value] is added to or taken out of the set in [state] (age ratings, genres, countries). */
class FilterSetToggle(private val state: MutableState2<Any?>, private val value: String) : ActionCallback {
    override fun invoke(): Any? {
        val chosen = state.value as Set<*>
        // Builds a new set rather than changing the old one, so the state sees a new value. A
        // state not holding a Set throws ClassCastException.
        state.value = if (value in chosen) chosen - value else chosen + value
        return Unit
    }
}

/** A card's focus observer: the focused card's [id] (a movie's id, an actor card's label) is remembered in [selected]. */
class ActorLabelEffect(private val id: String?, private val selected: MutableState2<Any?>, @Suppress("unused") private val mode: Int) :
    ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Only gaining focus writes; losing it keeps the last id, so the selection outlives focus
        // leaving the row.
        if ((p1 as FocusState).isFocused) selected.value = id
        return Unit
    }
}

/** A movie card's click: its details (a series episode opens the series). */
class OpenMovieAction(
    private val item: MovieItem, private val navigation: NavigationHost, @Suppress("unused") private val id: String?,
    @Suppress("unused") private val is4k: Boolean,
) : ActionCallback {
    override fun invoke(): Any? {
        openDetails(navigation, item)
        return Unit
    }
}
