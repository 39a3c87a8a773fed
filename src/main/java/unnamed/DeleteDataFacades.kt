package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The local reset after a deletion and the proxy card's loader of the profile route (issue 12), until
// BackendTaskContinuation compiles.

/** What the proxy loader asks for: the media server's address and the session's token. */
data class ProxyRequest(val url: String = "", val token: String = "")

/**
 * After a deletion (BackendTaskContinuation's action 25): clears the local store, then both
 * clients' sessions, then runs [onDone]; after 500 ms the proxy request goes back to its default.
 */
class LocalDataReset(private val model: PlayerPreferences, private val onDone: () -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.resetting = true
        withContext(StoreDispatchers.of(model.appPreferences.clientConfig.dataStore)) {
            StoreDispatchers.storeOf(coroutineContext).edit { it.clear() }
        }
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
        onDone()
        delay(500L)
        model.proxyRequest.value = ProxyRequest()
        model.resetting = false
    }
}

/** The proxy card's loader (BackendTaskContinuation's action 24): the proxy mode of [request] from the backend. */
class ProxyStatusLoad(private val model: PlayerPreferences, private val request: ProxyRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loading = model.loading
        loading.value = true
        try {
            val response = BackendRetrofitClient.api.getProxySettings(request.url, request.token)
            model.proxyMode.value = response.settings.mode
        } catch (e: Exception) {
            // on failure the current proxy mode stays as it is
        } finally {
            loading.value = false
        }
    }
}

/** Loads the proxy card's status for this session's media server. */
fun PlayerPreferences.loadProxyStatus() {
    proxyRequest.value = ProxyRequest(Config.serverUrl, RetrofitClient.token.orEmpty())
    viewModelScope.launch(block = ProxyStatusLoad(this, proxyRequest.value))
}
