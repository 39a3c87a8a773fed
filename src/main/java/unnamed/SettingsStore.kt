package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app's settings file, a DataStore of preferences. */
class SettingsStore(val real: DataStore<Preferences>) : DataStore<Preferences> by real {
    /**
     * Exposes the same flow as real.data.
     */
    fun dataFlow(): Flow<Preferences> = real.data
}
