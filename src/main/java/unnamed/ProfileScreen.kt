package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.jellyclient2025.api.RetrofitClient

// The profile route: the first commit's settings screen.

/**
 * The `profile` route, which home's menu key opens: MenuAndAudioCompat.renderSettingsScreen, its tabs' cards in its
 * panel (SettingsContentBlock). As it opens, the loads its cards read run: the backend's account and its family
 * (LoadUserDataTask, the account tab), the update check (the update tab) and the proxy card's status.
 */
@Composable
fun ProfileScreen(prefs: AppPreferences, onLogout: ClickCallback? = null) {
    val model: PlayerPreferences = viewModel()
    val backend: BackendRepository = viewModel { BackendRepository() }
    // The effect is keyed on the model instance, so it runs when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(backend) {
        val userId = RetrofitClient.userId
        val token = RetrofitClient.token
        // Without both a user id and a token, nothing is loaded and the account cards keep their
        // empty state.
        if (userId != null && token != null) {
            // These are two different tasks, told apart only by argument order.
            LoadUserDataTask(backend, userId, token).run()
            LoadUserDataTask(userId, token, backend).run()
        }
    }
    // Each LaunchedEffect runs in its own coroutine, so the update check and the proxy status load
    // independently.
    LaunchedEffect(model) { model.checkForUpdate() }
    LaunchedEffect(model) { model.loadProxyStatus() }
    // Without a handler, logout does nothing.
    val logout = onLogout ?: object : ClickCallback { override fun invoke(): Any? = Unit }
    MenuAndAudioCompat.renderSettingsScreen(model, prefs, logout, ComposerHandle.of(currentComposer), 0)
}
