package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Reads the stored access token, null when none is stored. */
class TokenReadBlock(val prefs: AppPreferences, completion: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    /**
     * first() takes one emission and returns, so later writes to the store are not observed.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        prefs.clientConfig.dataStore.data.map { it[AppPreferences.ACCESS_TOKEN] }.first()
}
