package unnamed

import android.content.Context

/** The settings as the activity holds them. */
class PrefsStore(context: Context) : AppPreferences(context) {
    /** The settings DataStore, under the name the login stores the session in. */
    val database get() = clientConfig.dataStore
}
