package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's settings and session, kept in the settings DataStore. Each flow falls back to the
 * default its readers expect while nothing is stored.
 */
open class AppPreferences(context: Context) {
    val clientConfig = ClientConfig(DataStoreProvider.get(context).playbackSettings)

    private val data: Flow<Preferences> get() = clientConfig.dataStore.data

    val userNameFlow: Flow<String?> = data.map { it[USER_NAME] }
    val autoLoginFlow: Flow<Boolean> = data.map { it[AUTO_LOGIN] ?: false }
    val expiryWarningFlow: Flow<Boolean> = data.map { it[EXPIRY_WARNING] ?: true }
    val warningDaysFlow: Flow<Int> = data.map { it[WARNING_DAYS] ?: 7 }
    val savedAccountsFlow: Flow<List<LoginCredentials>> = data.map { decodeAccounts(it[SAVED_ACCOUNTS]) }
    val activeProfileId: Flow<String?> = data.map { it[ACTIVE_PROFILE_ID] }
    val compactLayout: Flow<Boolean> = data.map { it[COMPACT_LAYOUT] ?: false }

    suspend fun userId(): String? = data.first()[USER_ID]

    /** The home sections shown for a profile; all of them until the profile saves its own. */
    fun enabledSections(profileId: String): Flow<Set<String>> =
        data.map { it[enabledSectionsKey(profileId)] ?: HomeSections.defaultEnabled() }

    /** The order of the home sections for a profile; the default order until it saves its own. */
    fun sectionOrder(profileId: String): Flow<List<String>> =
        data.map { prefs -> prefs[sectionOrderKey(profileId)]?.split(',')?.filter { it.isNotEmpty() } ?: HomeSections.defaultOrder() }

    companion object {
        val USER_NAME = stringPreferencesKey("user_name")
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val USER_ID = stringPreferencesKey("user_id")
        val AUTO_LOGIN = booleanPreferencesKey("auto_login")
        val EXPIRY_WARNING = booleanPreferencesKey("expiry_warning")
        val WARNING_DAYS = intPreferencesKey("warning_days")
        val SAVED_ACCOUNTS = stringPreferencesKey("saved_accounts")
        val ACTIVE_PROFILE_ID = stringPreferencesKey("active_profile_id")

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

        fun enabledSectionsKey(profileId: String) = stringSetPreferencesKey("home_sections_enabled_$profileId")
        fun sectionOrderKey(profileId: String) = stringPreferencesKey("home_sections_order_$profileId")

        fun decodeAccounts(json: String?): List<LoginCredentials> =
            if (json.isNullOrBlank()) emptyList() else Gson().fromJson(json, Array<LoginCredentials>::class.java).toList()

        fun encodeAccounts(accounts: List<LoginCredentials>): String = Gson().toJson(accounts)
    }
}
