package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the remember-me choice, which turns auto-login at the next start on or off. */
class RememberMeTask(val rememberMe: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is never read. The write goes to the store chosen by the scope's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        StoreDispatchers.storeOf(scope.coroutineContext).edit { it[AppPreferences.AUTO_LOGIN] = rememberMe }
    }
}
