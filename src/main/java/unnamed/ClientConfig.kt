package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Where the client keeps its session and settings. */
class ClientConfig(val dataStore: DataStore<Preferences>)
