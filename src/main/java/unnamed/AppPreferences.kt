/*
 * Reads the app's settings and session from one Preferences DataStore, reached through
 * ClientConfig from DataStoreProvider's playbackSettings. Each value is exposed as a Flow mapped
 * from the store's data, usually with a fixed default for when nothing is stored. Keys live in the
 * companion, and values for a single profile use keys built by appending the profile id. Saved
 * accounts are kept as one JSON string handled with Gson. This class only reads; writes go through
 * clientConfig.dataStore with these same keys.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.example.jellyclient2025.api.Config
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's settings and session, kept in the settings DataStore. Each flow falls back to the
 * default its readers expect while nothing is stored.
 */
open class AppPreferences(val context: Context) {
    /**
     * The config is built once per instance; every flow below depends on its dataStore.
     */
    val clientConfig = ClientConfig(DataStoreProvider.get(context).playbackSettings)

    /**
     * The mapped flows below emit on every new snapshot of the store, not only when their own key
     * changes, because map runs once per upstream emission.
     */
    private val data: Flow<Preferences> get() = clientConfig.dataStore.data

    /**
     * A user name that is not stored yields null, not an empty string.
     */
    @JvmField val userNameFlow: Flow<String?> = data.map { it[USER_NAME] }
    /**
     * Auto-login is off until it is stored, while the expiry warning below is on, with a default
     * of 7 days.
     */
    @JvmField val autoLoginFlow: Flow<Boolean> = data.map { it[AUTO_LOGIN] ?: false }
    @JvmField val expiryWarningFlow: Flow<Boolean> = data.map { it[EXPIRY_WARNING] ?: true }
    @JvmField val warningDaysFlow: Flow<Int> = data.map { it[WARNING_DAYS] ?: 7 }
    /**
     * The JSON is decoded again on each snapshot, so each emission is a fresh list.
     */
    @JvmField val savedAccountsFlow: Flow<List<LoginCredentials>> = data.map { decodeAccounts(it[SAVED_ACCOUNTS]) }
    @JvmField val activeProfileId: Flow<String?> = data.map { it[ACTIVE_PROFILE_ID] }
    @JvmField val compactLayout: Flow<Boolean> = data.map { it[COMPACT_LAYOUT] ?: false }
    @JvmField val userId: Flow<String?> = data.map { it[USER_ID] }
    /** The media server's address; the configured one until another is stored. */
    val serverAddress: Flow<String?> = data.map { it[SERVER_ADDRESS] ?: Config.serverUrl }

    /**
     * Glass defaults to on and is wrapped in PreferenceFlow rather than exposed as a plain Flow.
     */
    @JvmField val glassEnabled = PreferenceFlow(data.map { it[GLASS_ENABLED] ?: true })
    /**
     * The UI mode falls back to 5 when unset.
     */
    @JvmField val uiMode: Flow<Int> = data.map { it[UI_MODE] ?: 5 }
    @JvmField val amoledEnabled: Flow<Boolean> = data.map { it[AMOLED_ENABLED] ?: true }
    /**
     * Player protection defaults to on, with a delay of 15; the protection card's chips label this
     * delay in seconds.
     */
    @JvmField val playerProtection: Flow<Boolean> = data.map { it[PLAYER_PROTECTION] ?: true }
    @JvmField val playerProtectionDelay: Flow<Int> = data.map { it[PLAYER_PROTECTION_DELAY] ?: 15 }
    // The profile's expiry warning card (ProfileSectionsLambda): its switch and days are the auto-login's.
    @JvmField val historyEnabledFlow: Flow<Boolean> = expiryWarningFlow
    /**
     * This is the same object as warningDaysFlow, so the history limit and the warning days are
     * one stored value.
     */
    @JvmField val historyLimitFlow: Flow<Int> = warningDaysFlow

    // Player settings; their readers supply the defaults. Java reads the flows as fields.
    @JvmField val languageFlow: Flow<String?> = data.map { it[AUDIO_LANGUAGE] }
    /**
     * These player flows have no defaults; null means nothing is stored. The names differ from the
     * keys: fallbackLanguageFlow reads SUBTITLE_LANGUAGE, savedLevelFlow reads SUBTITLE_MODE,
     * primaryToggleFlow reads AUDIO_PASSTHROUGH, and secondaryToggleFlow reads WAKE_LOCK.
     */
    @JvmField val fallbackLanguageFlow: Flow<String?> = data.map { it[SUBTITLE_LANGUAGE] }
    @JvmField val savedLevelFlow: Flow<Int?> = data.map { it[SUBTITLE_MODE] }
    @JvmField val savedIndexFlow: Flow<Int?> = data.map { it[SAVED_INDEX] }
    @JvmField val primaryToggleFlow: Flow<Boolean?> = data.map { it[AUDIO_PASSTHROUGH] }
    @JvmField val secondaryToggleFlow: Flow<Boolean?> = data.map { it[WAKE_LOCK] }
    @JvmField val extraToggleFlow: Flow<Boolean?> = data.map { it[EXTRA_TOGGLE] }
    /**
     * toggleStateFlow reads NO_PASSTHROUGH and defaultOnToggleFlow reads DOLBY_VISION.
     */
    @JvmField val toggleStateFlow: Flow<Boolean?> = data.map { it[NO_PASSTHROUGH] }
    @JvmField val defaultOnToggleFlow: Flow<Boolean?> = data.map { it[DOLBY_VISION] }

    /**
     * A one-shot read: it suspends until the store yields its first snapshot and does not follow
     * later changes.
     */
    suspend fun userId(): String? = data.first()[USER_ID]

    // The player screen's options, as it reads them (its defaults are the ones it starts with).
    fun autoHideControls(): l85 = FlowFace(playerProtection)
    /**
     * This uses the same flow as the player protection delay, so the protection card's seconds
     * chips also set this value.
     */
    fun autoHideDelay(): ue0 = FlowFace(playerProtectionDelay)
    /**
     * Each call wraps a newly mapped flow in a new FlowFace. The defaults are true, 2, false,
     * false and false, in that order.
     */
    fun nextEpisodeEnabled(): ue0 = FlowFace(data.map { it[NEXT_EPISODE_ENABLED] ?: true })
    fun nextEpisodeMode(): ue0 = FlowFace(data.map { it[NEXT_EPISODE_MODE] ?: 2 })
    fun skipButtonEnabled(): ue0 = FlowFace(data.map { it[SKIP_BUTTON_ENABLED] ?: false })
    fun overlayOption(): ue0 = FlowFace(data.map { it[PLAYER_OVERLAY] ?: false })
    fun settingsOption(): ue0 = FlowFace(data.map { it[PLAYER_SETTINGS_OPTION] ?: false })

    /** The accent colour of a profile; the first colour of the palette until it picks one. */
    fun accentColor(profileId: String): Flow<String> =
        flow { data.collect(FlowMapCollector(this as FlowCollector<Any?>, this@AppPreferences, profileId)) }

    /** The home sections shown for a profile; all of them until the profile saves its own. */
    fun enabledSections(profileId: String): Flow<Set<String>> = data.map { readSet(this, it, profileId) }

    /** The order of the home sections for a profile; the default order until it saves its own. */
    fun sectionOrder(profileId: String): Flow<List<String>> = data.map { readList(this, it, profileId) }

    /**
     * The strings are the names stored on disk, so renaming a key leaves values saved under the
     * old name unread.
     */
    companion object {
        val USER_NAME = stringPreferencesKey("user_name")
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val USER_ID = stringPreferencesKey("user_id")
        val AUTO_LOGIN = booleanPreferencesKey("auto_login")
        val EXPIRY_WARNING = booleanPreferencesKey("expiry_warning")
        val WARNING_DAYS = intPreferencesKey("warning_days")
        val SAVED_ACCOUNTS = stringPreferencesKey("saved_accounts")
        val ACTIVE_PROFILE_ID = stringPreferencesKey("active_profile_id")
        val SERVER_ADDRESS = stringPreferencesKey("server_address")

        val AUTO_REFRESH = booleanPreferencesKey("auto_refresh")
        val REFRESH_INTERVAL_DAYS = intPreferencesKey("refresh_interval_days")
        val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        val DARK_MODE = booleanPreferencesKey("dark_mode")
        val COMPACT_LAYOUT = booleanPreferencesKey("compact_layout")
        val LANGUAGE = stringPreferencesKey("language")
        val SHOW_IMAGES = booleanPreferencesKey("show_images")
        val ONBOARDING_DONE = booleanPreferencesKey("onboarding_done")
        val SORT_ORDER = intPreferencesKey("sort_order")
        val TIMEOUT_SECONDS = intPreferencesKey("timeout_seconds")
        val PAGE_SIZE = intPreferencesKey("page_size")
        val COLUMN_COUNT = intPreferencesKey("column_count")
        val THEME_MODE = intPreferencesKey("theme_mode")
        val CONTENT_LANGUAGE = stringPreferencesKey("content_language")
        val ANALYTICS_ENABLED = booleanPreferencesKey("analytics_enabled")
        val START_TAB = intPreferencesKey("start_tab")
        val FONT_SCALE = floatPreferencesKey("font_scale")
        val VIBRATION_ENABLED = booleanPreferencesKey("vibration_enabled")
        val REMINDER_MINUTES = intPreferencesKey("reminder_minutes")
        val DEVELOPER_MODE = booleanPreferencesKey("developer_mode")

        val GLASS_ENABLED = booleanPreferencesKey("glass_enabled")
        val UI_MODE = intPreferencesKey("ui_mode")
        val AMOLED_ENABLED = booleanPreferencesKey("amoled_enabled")
        val PLAYER_PROTECTION = booleanPreferencesKey("player_protection")
        val PLAYER_PROTECTION_DELAY = intPreferencesKey("player_protection_delay")
        val NEXT_EPISODE_ENABLED = booleanPreferencesKey("next_episode_enabled")
        val NEXT_EPISODE_MODE = intPreferencesKey("next_episode_mode")
        val SKIP_BUTTON_ENABLED = booleanPreferencesKey("skip_button_enabled")
        val PLAYER_OVERLAY = booleanPreferencesKey("player_overlay")
        val PLAYER_SETTINGS_OPTION = booleanPreferencesKey("player_settings_option")

        val AUDIO_LANGUAGE = stringPreferencesKey("audio_language")
        val SUBTITLE_LANGUAGE = stringPreferencesKey("subtitle_language")
        val SUBTITLE_MODE = intPreferencesKey("subtitle_mode")
        val SAVED_INDEX = intPreferencesKey("saved_index")
        val AUDIO_PASSTHROUGH = booleanPreferencesKey("audio_passthrough")
        val WAKE_LOCK = booleanPreferencesKey("wake_lock")
        val EXTRA_TOGGLE = booleanPreferencesKey("extra_toggle")
        val NO_PASSTHROUGH = booleanPreferencesKey("no_passthrough")
        val DOLBY_VISION = booleanPreferencesKey("dolby_vision")

        /**
         * A key for one profile; for example, profile "abc" gives "accent_color_abc".
         */
        fun accentColorKey(profileId: String) = stringPreferencesKey("accent_color_$profileId")
        fun enabledSectionsKey(profileId: String) = stringSetPreferencesKey("home_sections_enabled_$profileId")
        fun sectionOrderKey(profileId: String) = stringPreferencesKey("home_sections_order_$profileId")

        /**
         * The defaults apply only when no set is stored. A stored empty set stays empty, so that
         * profile shows no sections.
         */
        fun readSet(prefs: AppPreferences, snapshot: Preferences, profileId: String): Set<String> =
            snapshot[enabledSectionsKey(profileId)] ?: HomeSections.defaultEnabled()

        /** A profile's accent colour in a snapshot of the store. */
        fun convert(prefs: AppPreferences, snapshot: Preferences?, profileId: String): String =
            snapshot?.get(accentColorKey(profileId)) ?: "#E0A545"

        /**
         * For example, "a,,b" gives ["a", "b"]. A stored "" splits to one empty item, which the
         * filter removes, so the result is an empty list rather than the default order.
         */
        fun readList(prefs: AppPreferences, snapshot: Preferences, profileId: String): List<String> =
            snapshot[sectionOrderKey(profileId)]?.split(',')?.filter { it.isNotEmpty() } ?: HomeSections.defaultOrder()

        /**
         * A null or blank string gives an empty list. Any other string is parsed as a JSON array
         * of credentials, and malformed JSON makes Gson throw inside the collecting flow.
         */
        fun decodeAccounts(json: String?): List<LoginCredentials> =
            if (json.isNullOrBlank()) emptyList() else Gson().fromJson(json, Array<LoginCredentials>::class.java).toList()

        /**
         * This is the inverse of decodeAccounts: an empty list encodes to "[]", which decodes back
         * to an empty list.
         */
        fun encodeAccounts(accounts: List<LoginCredentials>): String = Gson().toJson(accounts)
    }
}
