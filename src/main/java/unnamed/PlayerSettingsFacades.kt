package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.MaintenanceStatusResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The view model of the profile and player settings: it writes the settings into the app's
 * settings store and holds the state of the account actions (maintenance run, account deletion).
 */
class PlayerPreferences(application: Application) : SettingsScreenModel(application) {
    /** The same store, under the name the player settings steps use. */
    val settings: AppPreferences get() = appPreferences

    /**
     * The view model's Application serves as the Context.
     */
    val context: Context get() = getApplication()

    /** The maintenance run shown on the profile, while one runs or has just finished. */
    val maintenanceStatus = MutableStateFlow<MaintenanceStatusResponse?>(null)
    var maintenanceStarted = false
    /**
     * Both names read and write the one field maintenanceStarted.
     */
    var maintenanceRunning by ::maintenanceStarted
    /** Which list the run resets: playedMovie, playedSeries, favMovie or favSeries. */
    var maintenanceTarget: String? = null
    /**
     * Both names read and write the one field maintenanceTarget.
     */
    var maintenanceType by ::maintenanceTarget
    var pollingJob: Job? = null

    @JvmField val loading = MutableStateFlow(false)

    /** The streaming proxy's location (0 off, 1 or 2), null until known. */
    @JvmField val proxyMode = MutableStateFlow<Int?>(null)
    /** What the proxy loader last asked for; the reset after a deletion sets it back. */
    val proxyRequest = MutableStateFlow(ProxyRequest())
    /** True while the local reset after a deletion runs. */
    var resetting = false
    /** The top bar's labels: 0 automatic, 1 always text, 2 icons only. */
    @JvmField val labelMode = MutableStateFlow(0)
    /** Whether a long click shows the action menu (true) or runs the action at once. */
    @JvmField val directExecution = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Only one snapshot is read, so later writes to these keys do not reach this view
            // model. Missing keys leave 0 and false in place.
            val stored = appPreferences.clientConfig.dataStore.data.first()
            stored[PlayerSwitches.LABEL_MODE]?.let { labelMode.value = it }
            stored[PlayerSwitches.LONG_CLICK_MENU]?.let { directExecution.value = it }
        }
    }
    // The player settings card's choices (PlayerSettingsScreen).
    @JvmField val subtitleModeFlow = appPreferences.savedLevelFlow.map { it ?: 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    @JvmField val preferredSubtitleLanguageFlow =
        appPreferences.fallbackLanguageFlow.map { it ?: "de" }.stateIn(viewModelScope, SharingStarted.Eagerly, "de")
    /**
     * A choice that was never stored reads as off.
     */
    @JvmField val rememberLastChoiceFlow = appPreferences.clientConfig.dataStore.data.map { it[PlayerSwitches.REMEMBER_LAST_CHOICE] ?: false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The update the backend offers (PlayerSettingsContent's update card), and its download in percent. */
    @JvmField val updateState = MutableStateFlow(UpdateState(null))
    @JvmField val updateProgress = MutableStateFlow<Int?>(null)

    /** The signed-in account (its stored user id), as the maintenance poll reads it. */
    val accountState: StateFlow<AccountState> =
        appPreferences.userId.map { AccountState(it.orEmpty()) }.stateIn(viewModelScope, SharingStarted.Eagerly, AccountState())

    val passwordVerified = MutableStateFlow(false)
    val deleteError = MutableStateFlow<String?>(null)
    /**
     * The settings screen's names: the security area's unlock (its panel's clearCaches, the maintenance tab's
     * maintenanceActive) and the deletion's message (iptvEnabled, which the confirm dialog's text shows).
     */
    @JvmField val clearCaches = passwordVerified
    val maintenanceActive get() = passwordVerified
    @JvmField val iptvEnabled = deleteError
    /** The maintenance tab's dialog flag: leaving the tab clears it; no file sets it. */
    val maintenanceDialog = MutableStateFlow(false)
    /** The deletion dialog's message, as its reset clears it. */
    @JvmField val cache = StoredValue(deleteError)
}

/** The settings view model under the name the settings cards hold it by: [PlayerPreferences]. */
abstract class hr3(application: Application) : AndroidViewModel(application)

/**
 * Switches of the settings screens by the code their steps pass; code 6 is reload on return, 2 the next episode
 * preview, 0 audio passthrough and 3 skipping intros (the keys the player reads).
 */
object PlayerSwitches {
    val RELOAD_ON_RETURN = booleanPreferencesKey("reload_on_return")
    val EXTERNAL_PLAYER = booleanPreferencesKey("external_player")
    val PIP_MODE = intPreferencesKey("pip_mode")
    val SELECTION = intPreferencesKey("player_selection")
    val LABEL_MODE = intPreferencesKey("top_bar_label_mode")
    val LONG_CLICK_MENU = booleanPreferencesKey("long_click_menu")
    val REMEMBER_LAST_CHOICE = booleanPreferencesKey("remember_last_choice")
    val SEEK_FORWARD_MS = longPreferencesKey("seek_forward_ms")
    val SEEK_BACKWARD_MS = longPreferencesKey("seek_backward_ms")

    /**
     * Codes other than 6, 2, 0 and 3 get a generated key: code 1 gives "player_switch_1". A code
     * always maps to the same key, so the card's reads match the tasks' writes.
     */
    fun keyOf(code: Int): Preferences.Key<Boolean> = when (code) {
        6 -> RELOAD_ON_RETURN
        2 -> AppPreferences.NEXT_EPISODE_ENABLED
        0 -> AppPreferences.AUDIO_PASSTHROUGH
        3 -> AppPreferences.SKIP_BUTTON_ENABLED
        else -> booleanPreferencesKey("player_switch_$code")
    }
}

/** The store task that sets one switch of the settings screens, chosen by its code. */
class TaskConfig(private val enabled: Boolean, completion: Any?, private val code: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The store is read from the scope's context, which asContext builds from a client's
        // store. The task therefore has to run in that context.
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[PlayerSwitches.keyOf(code)] = enabled }
    }
}

/** The settings store's client, which the store tasks' context carries. */
val AppPreferences.apiClient: ClientConfig get() = clientConfig
val AppPreferences.client: ClientConfig get() = clientConfig

fun asContext(client: ClientConfig): CoroutineContext = StoreDispatchers.of(client.dataStore)

private suspend fun AppPreferences.store(edit: (MutablePreferences) -> Unit) {
    // DataStore's edit applies the change as one read-modify-write and suspends until it is
    // written.
    clientConfig.dataStore.edit { edit(it) }
}

/** Whether the external player is used (the player choice's mode 1). */
suspend fun AppPreferences.setEnabled(enabled: Boolean) = store { it[PlayerSwitches.EXTERNAL_PLAYER] = enabled }

/** What follows an episode's end (0 standard, 1 autoplay stop, 2 end the video), as the player screen reads it. */
suspend fun AppPreferences.setMode(mode: Int) = store { it[AppPreferences.NEXT_EPISODE_MODE] = mode }

/** Subtitle mode, read back by the player as its saved level. */
suspend fun AppPreferences.setLevel(level: Int) = store { it[AppPreferences.SUBTITLE_MODE] = level }

suspend fun AppPreferences.setIndex(index: Int) = store { it[AppPreferences.SAVED_INDEX] = index }

suspend fun AppPreferences.setSelection(selection: Int) = store { it[PlayerSwitches.SELECTION] = selection }

/** The coroutine a settings switch runs as: stores the switch of [taskType]. */
class ScheduledTaskRunner(
    private val prefs: PlayerPreferences,
    private val enabled: Boolean,
    completion: Any?,
    private val taskType: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scheduledTaskas(taskType, enabled, prefs)
}

/** What the store tasks get their context from: the settings store's client, off the main thread. */
object ClientSupplier {
    @JvmStatic
    fun contextOf(client: ClientConfig): CoroutineContext = asContext(client)

    @JvmStatic
    fun contextFor(client: ClientConfig): CoroutineContext = asContext(client)

    @JvmStatic
    fun dispatcherOf(client: ClientConfig): CoroutineContext = asContext(client)

    @JvmStatic
    fun get(context: Context): DataStoreProvider = DataStoreProvider.get(context)
}

object TextUtils2 {
    /** The actor page's titles grid (ActorScreenFacades.kt). */
    @JvmStatic fun itemGrid(items: List<*>, prefs: AppPreferences, accent: Long, onRefresh: ActionCallback, content: ComposableBlock,
                            modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        itemGridOf(items, prefs, accent, onRefresh, content, modifier, composer, changed, default)

    /** A list section's title (home's [SectionTitle]). */
    @JvmStatic fun sectionTitle(text: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { SectionTitle(text) }

    @JvmStatic
    fun getViewModelScope(model: ViewModel): CoroutineScope = model.viewModelScope

    /** The NONE marker a claimed flow slot holds until it is freed. */
    @JvmField val noneMarker: Any = Symbol("NONE")

    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = CoreUtils.clip(modifier, shape)
    /** height(IntrinsicSize.Min): the row is as high as its content, so children filling its height stay within it. */
    @JvmStatic fun wrapContent(modifier: androidx.compose.ui.Modifier) = intrinsicMinHeight(modifier)

    /** Modifier.onFocusChanged: [handler] gets each new FocusState. */
    @JvmStatic fun onFocusChanged(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) = ComposeUtils.onFocusChanged(modifier, handler)
    @JvmStatic fun observe(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) = ComposeUtils.onFocusChanged(modifier, handler)
    @JvmStatic fun attachHandler(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = ComposeUtils.onFocusChanged(modifier, handler)
    @JvmStatic fun withDrawHandler(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = ComposeUtils.onFocusChanged(modifier, handler)
    /** A poster card's focus observer, Modifier.onFocusChanged (as wz1.S). */
    @JvmStatic fun S(modifier: androidx.compose.ui.Modifier, handler: gf1) = ComposeUtils.onFocusChanged(modifier, handler)

    /**
     * Kotlin's == treats two nulls as equal and never calls equals on a null.
     */
    @JvmStatic fun safeEquals(first: Any?, second: Any?) = first == second
    @JvmStatic fun areEqual(first: Any?, second: Any?) = first == second
    @JvmStatic fun semiBold() = FontWeight.semiBold
    @JvmStatic fun bold() = FontWeight.bold
}

/** A value a step hands back by setting it (Kotlin's Ref.ObjectRef). */
class ResultHolder {
    @JvmField var value: Any? = null
}
