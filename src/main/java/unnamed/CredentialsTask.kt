package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the credentials of a login first in the saved accounts, replacing an older entry of the
 * same user, and keeps at most maxAccounts of them.
 */
class CredentialsTask(
    val maxAccounts: Int,
    completion: Continuation<*>?,
    val credentials: LoginCredentials
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StoreDispatchers.storeOf(scope.coroutineContext).edit { prefs ->
            val others = AppPreferences.decodeAccounts(prefs[AppPreferences.SAVED_ACCOUNTS])
                .filter { it.username != credentials.username }
            // The new login goes first, so take(maxAccounts) drops the oldest entries. With 3
            // saved and maxAccounts 3, a new user pushes out the third. edit applies this
            // read-modify-write atomically.
            prefs[AppPreferences.SAVED_ACCOUNTS] = AppPreferences.encodeAccounts((listOf(credentials) + others).take(maxAccounts))
        }
    }
}
