package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.example.jellyclient2025.api.MediaServerApi
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The login screen's view model: the state of the form (loading, error message, success) and what
 * LoginCoroutine logs in with: the media server's API and the settings store the session goes to.
 */
class AuthRepository(application: Application) : AndroidViewModel(application) {
    /**
     * This is a getter, so every read calls RetrofitClient.api() afresh and nothing is cached
     * here.
     */
    val api: MediaServerApi get() = RetrofitClient.api()
    val store = PrefsStore(application)
    /**
     * The form starts idle: no success, no error, not loading.
     */
    val loginSuccess = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
}
