@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import com.example.jellyclient2025.api.MovieItem

// Compose focus, list and number states under the names the coroutine steps hold them by.

/** Compose's FocusRequester (final, so held as [real]); the steps request focus through it. */
open class ActionCallback2(@JvmField val real: FocusRequester = FocusRequester()) {
    /**
     * Throws if the requester is not yet attached to a focusable node.
     */
    fun requestFocus() = real.requestFocus()

    companion object {
        @JvmStatic fun requestFocus(callback: ActionCallback2) = callback.real.requestFocus()
        @JvmStatic fun execute(callback: ActionCallback2) = callback.real.requestFocus()
        @JvmStatic fun onAction(callback: ActionCallback2) = callback.real.requestFocus()
        @JvmStatic fun trigger(callback: ActionCallback2) = callback.real.requestFocus()
        @JvmStatic fun fire(callback: ActionCallback2) = callback.real.requestFocus()
        @JvmStatic fun dismiss(callback: ActionCallback2) { callback.real.freeFocus() }
    }
}

/** The search field's focus requester. */
class FocusTarget : ActionCallback2()

/** Requests focus and tells whether it was granted. */
object PosterCardHelperHolder {
    /**
     * The FocusDirection overload reports whether focus moved; the plain call returns nothing.
     */
    @JvmStatic fun attempt(callback: ActionCallback2): Boolean = callback.real.requestFocus(FocusDirection.Enter)
}

/** A flag a step sets once its work is done (Kotlin's boolean ref). */
class CompletableHolder {
    /**
     * Starts false; once set it is never cleared here.
     */
    @JvmField var done = false
}

/** Compose's LazyListState (final, so held as [real]). */
open class ListScrollState(@JvmField val real: LazyListState = LazyListState()) {
    fun canScrollForward() = real.canScrollForward
    fun canScrollBackward() = real.canScrollBackward
    /**
     * Every scroll name here jumps at once, without animation, to put the item at the top.
     */
    suspend fun scrollToItem(index: Int) = real.scrollToItem(index)
    suspend fun scrollToIndex(index: Int) = real.scrollToItem(index)
    open suspend fun scrollTo(index: Int) = real.scrollToItem(index)

    companion object {
        @JvmStatic suspend fun scrollTo(state: ListScrollState, index: Int) = state.real.scrollToItem(index)
    }
}

/** The search results' list state. */
open class ListScroller(real: LazyListState = LazyListState()) : ListScrollState(real)

/** The episode row's list state; a poster row's is handed in. */
class ContentSlot @JvmOverloads constructor(real: LazyListState = LazyListState()) : ListScrollState(real) {
    companion object {
        suspend fun scrollTo(slot: ContentSlot, index: Int) = slot.real.scrollToItem(index)
    }
}

/** The movie carousel's list state; playAt brings a movie into view. */
class MovieRemote : ListScrollState() {
    suspend fun playAt(index: Int) = real.scrollToItem(index)
}

/** A float state holding a progress fraction. */
class ProgressState(@JvmField val real: MutableFloatState = mutableFloatStateOf(0f)) : MutableFloatState by real {
    /**
     * Both names write the same float state.
     */
    fun setProgress(progress: Float) { real.floatValue = progress }
    fun applyProgress(progress: Float) { real.floatValue = progress }
}

/** An int state: g reads it, h sets it. */
class rw2(@JvmField val real: MutableIntState = mutableIntStateOf(0)) : MutableIntState by real, yd3, IntState {
    constructor(value: Int) : this(mutableIntStateOf(value))

    /**
     * g and h read and write the same wrapped int as intValue.
     */
    override fun g(): Int = real.intValue
    fun h(value: Int) { real.intValue = value }
}

typealias State2 = androidx.compose.runtime.State<List<MovieItem>>
typealias SelectedCardState = androidx.compose.runtime.MutableState<String?>
typealias Backend = MovieRepository

/** Marks [movie] watched for [userId] on the media server. */
suspend fun MovieRepository.updateMovie(userId: String, movie: MovieItem): Result<Unit> =
    runCatching { setWatched(userId, movie.jellyfin_id!!, true) }

/** A state the loaders read and replace a list through. */
typealias StateHolder<T> = androidx.compose.runtime.MutableState<T>

/** Orders items by their index number (season or episode number); [kind] names the loader's ordering. */
class ItemComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<com.example.jellyclient2025.api.JellyfinItem> {
    // compareValues puts a null index number before any number, so items without one sort first.
    override fun compare(a: com.example.jellyclient2025.api.JellyfinItem, b: com.example.jellyclient2025.api.JellyfinItem): Int =
        compareValues(a.indexNumber, b.indexNumber)
}

/** Compose's fling velocity. */
typealias VelocityValue = androidx.compose.ui.unit.Velocity

/** Compose's NestedScrollDispatcher (final, so held as [real]): the parents' share of a fling. */
class FlingDispatcher(@JvmField val real: androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher) {
    /**
     * The parents may take part of the velocity before the child flings.
     */
    suspend fun preFling(available: VelocityValue): VelocityValue = real.dispatchPreFling(available)
    /**
     * What the child left is offered to the parents after its fling.
     */
    suspend fun postFling(consumed: VelocityValue, available: VelocityValue): VelocityValue = real.dispatchPostFling(consumed, available)
}

/** A scrollable's fling: the parents are offered the velocity first and last; [fling] returns what it left. */
interface FlingHandler {
    /**
     * Each fling goes through this dispatcher, so parents see both phases.
     */
    val dispatcher: FlingDispatcher
    suspend fun fling(available: VelocityValue): VelocityValue
}
