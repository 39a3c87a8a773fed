package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

// The types and members BackendActionCoroutine's actions read, by action.

/** Compose's State, as the actions read a value through it. */
typealias StateCell<T> = State<T>

/** Compose's FloatState (action 11's offset). */
typealias FloatStateCell = FloatState

/** Whether a state holds true (action 4). */
object StateChecks {
    /**
     * Only a Boolean true counts. Null, false or any non-Boolean value, such as the string "true",
     * gives false.
     */
    @JvmStatic fun isTrue(cell: State<*>): Boolean = cell.value == true
}

// Action 0: an event handed to its holder, then a handle released; nothing builds it.

interface SwitchEvent

interface SwitchHolder {
    suspend fun emit(event: SwitchEvent)
}

interface ReleasableHandle {
    fun dispose()
}

// Action 2: an image loaded into the loader's caches (PosterPrefetchJob's loads).

/** Coil's ImageRequest.Builder with the two settings the action sets. */
class DownloadRequestBuilder(private val context: Context) {
    var data: Any? = null
    /**
     * This stays true unless set, as in Coil's own builder.
     */
    var allowHardware = true

    /**
     * Each build makes a new Coil builder, so every request takes data and allowHardware as they
     * are at that moment.
     */
    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).allowHardware(allowHardware).build()
}

/** Coil's ImageLoader, which executes the request. */
typealias ImageDownloader = coil3.ImageLoader

// Action 3: a flow block emitting the loaded items after starting a task; nothing builds it.

/** The flow block's collector. */
typealias ItemCollector = FlowCollector<Any?>

interface ActionData {
    val loader: Any?
    val task: Any?
}

interface ItemLoader {
    suspend fun loadItems(): Any?
}

interface StartableTask {
    fun start()
}

// Action 5: a repository's updates collected into a slot and a state; neither has a body in any file.

/** The repository's update stream: no file shows what it carries, so it emits nothing. */
val MovieRepository.updates: Flow<Any?> get() = emptyFlow()

/** The collector of those updates ([id] 0); no file shows its work, so it does nothing. */
class ContentRequest(
    @Suppress("UNUSED_PARAMETER") id: Int,
    @Suppress("UNUSED_PARAMETER") slot: ContentSlot,
    @Suppress("UNUSED_PARAMETER") cell: State<*>,
) : FlowCollector<Any?> {
    // Every value is dropped, so collecting the updates through this only runs the flow to its
    // end.
    override suspend fun emit(value: Any?) {}
}

// Actions 6, 7, 14, 15 and 17: settings writes, run on the settings store's context (StoreDispatchers).

/** Stores a string set under [key] (kind 0 from the store, 1 from a settings model). */
class FetchTask(
    private val key: String,
    private val value: Set<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The store comes from the coroutine context, so this must run in a context that carries
        // one. edit replaces any set already under key.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[stringSetPreferencesKey(key)] = value }
    }
}

/** Stores an index under [key]. */
class IndexFetchTask(
    private val index: Int,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Preferences keys compare by name only, so key must not also name a string or string-set
        // entry elsewhere.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[intPreferencesKey(key)] = index }
    }
}

/** Stores a string under [key]. */
class ApiFetchTask(
    @Suppress("UNUSED_PARAMETER") store: ApiClientHolder,
    private val key: String,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same context rule applies as for the other store writes, and an existing value under
        // key is overwritten.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[stringPreferencesKey(key)] = value }
    }
}

/** An index chosen in a list (action 7 stores it). */
class MutableIndexState(initial: Int = 0) {
    /**
     * This is Compose state, so a write recomposes its readers. The index starts at 0 unless
     * another is given.
     */
    var currentIndex by mutableStateOf(initial)
    /** How many detail syncs ran (MovieSelectCoroutine.syncAndCount counts them). */
    var count by mutableStateOf(0)
}

/** A model holding the settings store (actions 14 and 15), null before it is set up. */
interface SettingsModel {
    /**
     * This is null until the store is set up, and a write made then has no store to go to.
     */
    val store: ApiClientHolder?
}

/** Stores a switch under [key]. */
suspend fun AppPreferences.setFlag(key: String, value: Boolean) {
    // This writes through clientConfig's dataStore rather than a store taken from the context, so
    // no StoreDispatchers context is needed.
    clientConfig.dataStore.edit { it[booleanPreferencesKey(key)] = value }
}

// Actions 9 and 22: a grid scrolled to its last item.

/** Compose's LazyGridState (final, so held as [real]). */
class GridScrollState(@JvmField val real: LazyGridState = LazyGridState()) {
    /**
     * scrollToItem jumps to index without animation.
     */
    suspend fun scrollToIndex(index: Int) = real.scrollToItem(index)
}

// Action 10: a progress animated back to 0, its frames handed to a callback; nothing builds it.

/** Compose's AnimationSpec of a float. */
typealias TransitionSpec = AnimationSpec<Float>

/** What action 10 runs on: the animation, whether it reached its end, and its active flag. */
interface ProgressAnimation {
    val animation: Animatable<Float, AnimationVector1D>
    val finished: MutableState<Boolean>
    fun setActive(active: Boolean)
}

/** Told the animated value on each frame. */
interface ProgressCallback {
    fun onProgress(value: Float)
}

/** The frame block of action 10's animateTo: the animation's value to [callback]. */
class ProgressFrame(
    private val callback: ProgressCallback,
    @Suppress("UNUSED_PARAMETER") handler: ProgressAnimation,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    /**
     * The value is read on every frame that animateTo reports, so the callback sees each step and
     * not just the end.
     */
    override fun invoke(animation: Animatable<Float, AnimationVector1D>) = callback.onProgress(animation.value)
}

// Action 11: a back animation to the entry under the top one; nothing builds it.

interface StackEntry

interface NavigationAnimator {
    suspend fun animateBack(offset: Float, entry: StackEntry)
}

// Action 12: a hold-to-confirm fill.

/** tween(durationMillis) with Compose's default easing, or the one given. */
fun AnimationSpecs.tween(durationMillis: Int, easing: Easing = FastOutSlowInEasing): TweenSpec<Float> =
    TweenSpec(durationMillis, 0, easing)

/** The fill's easing: no file shows another than linear. */
object EasingCurves {
    // The easing is linear, so the fill grows evenly with hold time: after half the duration, half
    // is filled.
    @JvmField val progress: Easing = LinearEasing
}

// Action 13: a title dropped from the "for you" feed.

/** A model of the "for you" feed. */
interface FeedModel {
    /**
     * A StateFlow skips a value equal to its current one, so a title is dropped by assigning a new
     * list, not by mutating the old one.
     */
    val feedItems: MutableStateFlow<List<MovieItem>>
}

// Action 18: the account deletion; on success the local reset (BackendTaskContinuation 25) runs.

/** What runs once the account is gone: the settings screen's logout. */
typealias AccountCallbacks = () -> Any?

/** The reset's follow-up ([kind] 17): the logout. */
class DeleteHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val callbacks: AccountCallbacks) : ActionCallback {
    // kind is ignored, and the logout's result is returned as it is.
    override fun invoke(): Any? = callbacks()
}

// Action 19: the maintenance poll.

/** The signed-in account as the backend steps read it: its user id, "" while none is stored. */
data class AccountState(val userId: String = "")

// Action 20: as StateCollectorContinuation builds it (block, target) for a scrollable state's mutate, the drag's
// collector block run in the scroll scope with the relay of the target's scrolling; the relay has no body in any file.

typealias EventScope = ScrollScope

typealias EventTarget = ScrollableState

/** The drag's collector block (StateCollectorContinuation case 0), handed the relay. */
typealias EventRunner = suspend (EventRelay) -> Unit

/** The relay ([kind] 15) of [target]'s events in [scope]; no file shows its work. */
class EventRelay(@Suppress("UNUSED_PARAMETER") kind: Int, val scope: EventScope, val target: EventTarget)

// Action 21: a list by key scrolled to the top and focused, else focus moved on.

object PlayerPreferencesHelper {
    /** The list state of [key]; no file keeps one, so it is a fresh state. */
    @JvmStatic fun stateFor(@Suppress("UNUSED_PARAMETER") key: String): ListScrollState = ListScrollState()
}

interface FocusNavigator {
    /**
     * This returns whether focus moved.
     */
    fun moveFocus(direction: Int, wrap: Boolean): Boolean
}

// Action 23: a pointer handler called with a tracker and a position (PointerTracker, MovieSelectParts.kt).

interface PositionSample {
    val position: Long
}

// Action 24: a block run once a job is done.

/** kotlinx' Job, as the action waits for it. */
typealias SegmentSource = Job

/**
 * join waits until the job completes by any path, cancellation included, and does not rethrow the
 * job's own failure.
 */
suspend fun Job.awaitReady() = join()

// Action 25: a task run between its start and finish callbacks.

interface ScopedTask {
    // Either callback may be null, in which case nothing runs at that point.
    val onStart: (() -> Any?)?
    val onFinish: (() -> Any?)?
}

interface ScopedTaskRunner {
    suspend fun run(task: ScopedTask)
}

// The default action: the store's mode switched, and an item loaded in mode 1.

/** A boolean the action reads (Kotlin's BooleanRef). */
class FlagRef(@JvmField var value: Boolean = false)

/** The store's mode (0 or 1): no file shows what it changes, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
fun AppPreferences.updateMode(mode: Int) {}

/** The store's load of an item: no file shows its work, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
suspend fun AppPreferences.loadItem(itemId: String) {}
