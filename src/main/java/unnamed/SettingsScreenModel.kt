package unnamed

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The settings screen's flows (MenuAndAudioCompat.renderSettingsScreen collects them): each the settings store's value
 * under its key, with its default until one is stored. The panel captures them; the cards it shows read their own.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class SettingsScreenModel(application: Application) : hr3(application) {
    /** The app's settings store. */
    val appPreferences = AppPreferences(application)

    private fun <T> stored(default: T, read: (Preferences) -> T?): StateFlow<T> =
        appPreferences.clientConfig.dataStore.data.map { read(it) ?: default }.stateIn(viewModelScope, SharingStarted.Eagerly, default)

    private fun flag(key: String) = stored(false) { it[booleanPreferencesKey(key)] }

    @JvmField val tvSeriesEnabled = flag("tv_series_enabled")
    @JvmField val autofillEnabled = flag("autofill_enabled")
    @JvmField val qualityPref = stored<String?>(null) { it[stringPreferencesKey("quality_pref")] }
    @JvmField val mediaTypeFilter = stored(0) { it[intPreferencesKey("media_type_filter")] }
    @JvmField val nsfwContent = flag("nsfw_content")
    @JvmField val enableAnimations = flag("enable_animations")
    @JvmField val minimalEffects = flag("minimal_effects")
    @JvmField val highPrecision = flag("high_precision")
    @JvmField val disableGlass = flag("disable_glass")
    @JvmField val tooltips = flag("tooltips")
    @JvmField val externalPlayer = stored(false) { it[PlayerSwitches.EXTERNAL_PLAYER] }
    @JvmField val autoFullscreen = flag("auto_fullscreen")
    @JvmField val backgroundPlay = flag("background_play")
    @JvmField val castEnabled = flag("cast_enabled")
    @JvmField val equalizer10Band = flag("equalizer_10_band")
    @JvmField val tmdbEnabled = flag("tmdb_enabled")
    /** The player's seek steps (PlayerSwitches), in seconds. */
    @JvmField val backwardSeconds = stored(15) { it[PlayerSwitches.SEEK_BACKWARD_MS]?.div(1000)?.toInt() }
    @JvmField val forwardSeconds = stored(30) { it[PlayerSwitches.SEEK_FORWARD_MS]?.div(1000)?.toInt() }
    @JvmField val exportDatabaseToJson = flag("export_database_to_json")
    @JvmField val downloadOnlyWifi = flag("download_only_wifi")
    @JvmField val cacheHashContent = flag("cache_hash_content")
    @JvmField val initialized = flag("initialized")
    @JvmField val selectedStream = stored<String?>(null) { it[stringPreferencesKey("selected_stream")] }

    /** The active profile's home sections that are on. */
    @JvmField val homeSections: StateFlow<Set<String>> = appPreferences.activeProfileId
        .flatMapLatest { appPreferences.enabledSections(it.orEmpty()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomeSections.defaultEnabled())
}
