package unnamed

import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.launch

// What the profile route's proxy card loads (BackendTaskContinuation's case 24).

/** What the proxy loader asks for: the media server's address and the session's token. */
data class ProxyRequest(val url: String = "", val token: String = "")

/** Loads the proxy card's status for this session's media server. */
fun PlayerPreferences.loadProxyStatus() {
    /**
     * Set before launching, so the task gets the current request. A null token becomes an empty
     * string.
     */
    proxyRequest.value = ProxyRequest(Config.serverUrl, RetrofitClient.token.orEmpty())
    /**
     * Launched on viewModelScope, so loading stops when the view model is cleared.
     */
    viewModelScope.launch { BackendTaskContinuation(this@loadProxyStatus, proxyRequest.value, 24).invoke(this) }
}
