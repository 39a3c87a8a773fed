package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** Stores the session of a login: user name, access token and user id. */
class SaveLoginBlock(
    val username: String,
    val token: String,
    val userId: String,
    completion: Continuation<*>?
) : suspend (MutablePreferences) -> Unit {
    /**
     * Runs inside DataStore's edit, so the three values are committed together or not at all.
     */
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[AppPreferences.USER_NAME] = username
        prefs[AppPreferences.ACCESS_TOKEN] = token
        prefs[AppPreferences.USER_ID] = userId
    }
}
