package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The special lists' view models: each loads its list from the backend as it is made, through
// MovieCategoryContinuation's loader of its kind (0 anime, 2 christmas, 8 horror, 9 kids, 10 magic, 14 superhero).

/**
 * A special list's view model: [movies] the backend's titles of the list (empty after an error), [isLoading] while
 * they load (the christmas loader leaves it alone).
 */
abstract class SpecialListModel(kind: Int) : ViewModel() {
    /**
     * Starts empty, so the screen has a list to show before the load ends.
     */
    val movies = MutableStateFlow<List<MovieItem>>(emptyList())
    val isLoading = MutableStateFlow(false)

    /**
     * The load starts as the model is made, in viewModelScope, so it is cancelled when the model
     * is cleared.
     */
    init {
        // The loader object stands in for the launch block; the cast only changes its static type.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = MovieCategoryContinuation(kind, null, this) as suspend CoroutineScope.() -> Unit)
    }
}

class AnimeViewModel : SpecialListModel(0)

class ChristmasViewModel : SpecialListModel(2)

class HorrorViewModel : SpecialListModel(8)

class KidsViewModel : SpecialListModel(9)

/** The magic list's view model is HintViewModel; its loader reads its list and flag by these names. */
typealias MagicViewModel = HintViewModel

/**
 * Unchecked: a value of another type fails only where an element is used, not here.
 */
@Suppress("UNCHECKED_CAST")
val HintViewModel.movies: MutableStateFlow<List<MovieItem>> get() = state as MutableStateFlow<List<MovieItem>>

/**
 * Unchecked as well: the flag must hold a Boolean.
 */
@Suppress("UNCHECKED_CAST")
val HintViewModel.isLoading: MutableStateFlow<Boolean> get() = flag as MutableStateFlow<Boolean>

/** MutableStateFlow under the name HintViewModel keeps its states by (CoreUtils.mutableStateOf makes one). */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
interface SnapshotMutableStateImpl : MutableStateFlow<Any?>

/** Kotlin's empty list (EmptyList.INSTANCE), the magic list's first value. */
object StateDefaults {
    @JvmField val INITIAL: List<Any?> = emptyList()
}
