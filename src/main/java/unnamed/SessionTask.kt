package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the session of a login in the store of the StoreDispatchers context it runs in. */
class SessionTask(
    val username: String,
    val token: String,
    val userId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The store comes from the coroutine context, so this must run in a context that carries
        // StoreDispatchers' store.
        StoreDispatchers.storeOf(scope.coroutineContext).edit(SaveLoginBlock(username, token, userId, null))
    }
}
