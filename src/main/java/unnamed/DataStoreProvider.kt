package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Holds the one DataStore of the settings file for an app; DataStore allows only one active
 * instance per file, so every reader and writer gets it from here.
 */
class DataStoreProvider private constructor(context: Context) {
    val playbackSettings: DataStore<Preferences> =
        SettingsStore(qk0(context.preferencesDataStoreFile("settings")))

    companion object {
        private val providers = HashMap<String, DataStoreProvider>()

        @JvmStatic
        fun get(context: Context): DataStoreProvider {
            // Keying by the application's files directory makes every context of one app share one
            // provider and one store.
            val app = context.applicationContext ?: context
            // HashMap is not thread-safe. The lock keeps getOrPut atomic, so two threads never
            // create two stores for one file.
            return synchronized(providers) {
                providers.getOrPut(app.filesDir.absolutePath) { DataStoreProvider(app) }
            }
        }
    }
}
