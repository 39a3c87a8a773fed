package unnamed

import android.content.Context
import android.os.Build
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.unit.IntRect
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The types and members the backend steps (SuspendTaskRunner) call.

/** The navigation's back stack: the controller itself, whose current entry is the top. */
val NavigationHost.backStack: NavigationHost get() = this

fun NavigationHost.currentEntry(): NavBackStackEntry? = currentBackStackEntry

/** The settings store of the app's one DataStore. */
val DataStoreProvider.store: DataStore<Preferences> get() = playbackSettings

fun DataStore<Preferences>.data(): Flow<Preferences> = data

/** An item's two playback marks: the start (an index) and the end (a position in ms). */
class TimestampHolder {
    val startMark: MutableIntState = mutableIntStateOf(0)
    val endMark: MutableLongState = mutableLongStateOf(0L)
}

/** One stored value of an item by [kind]: 3 its start mark, 4 its end mark. */
class ItemValueFlow(data: Flow<Preferences>, itemId: String, kind: Int) : Flow<Any?> by data.map({ prefs ->
    when (kind) {
        3 -> prefs[intPreferencesKey("item_start_$itemId")]
        4 -> prefs[longPreferencesKey("item_end_$itemId")]
        else -> null
    }
})

/** One line of a run of checks: its status, progress and error. */
data class MarkerEntry(val name: String = "", val status: String? = null, val progress: Float = 0f, val error: String? = null)

/** The IO part of a run of checks; the run is over when it ends. */
class MarkerSyncTask(
    private val markers: MutableList<MarkerEntry>,
    private val state: MutableState<Boolean>,
    private val flagged: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flagged.value = false
        state.value = true
    }
}

/** The state a queued-event loop hands to its host with each event. */
interface LoopState

/** The host of a queued-event loop: its state, its events and the job running it. */
interface EventLoopHost {
    val state: Any?
    val events: ReceiveChannel<Any?>
    var loopJob: Job?
    suspend fun process(state: LoopState, event: Any?)
}

/** The player's view model as the debug report reads it. */
interface PlayerViewModel2 {
    val userId: String?
    val itemId: String?
    val selectedQuality: State<Any?>
    val hdrMode: State<Any?>
}

/** The device lines at the head of a debug report. */
object DeviceInfoCollector {
    @JvmStatic
    fun collect(context: Context): String {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return "Gerät: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\nApp-Version: ${version ?: "?"}"
    }
}

/** A scroll capture's source: the image of [captureArea] in the session, and the area drawn. */
interface CaptureSource {
    suspend fun requestImage(session: ScrollCaptureSession, captureArea: IntRect): IntRect
}

typealias CaptureRect = IntRect

/**
 * The password check SearchQueryAction launches (its mode 6): SuspendTaskRunner.deleteAccount,
 * whose message goes to [onError]; [onSuccess] runs once the password is verified.
 */
class PasswordCheckTask(
    private val model: PlayerPreferences,
    private val password: String,
    private val onSuccess: () -> Any?,
    private val onError: (Any?) -> Any?,
    completion: Any?,
    mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SuspendTaskRunner().deleteAccount(model, password) { onError(it) }
        if (model.passwordVerified.value) onSuccess()
    }
}

/** A state flow's value as a step sets it. */
class StoredValue<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) {
    fun set(value: T) { flow.value = value }
}
