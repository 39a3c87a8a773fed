/*
 * Logs a user in with name and password, checking the token and the current user before anything
 * is stored. Each failed check sets errorMessage and stops. On success it persists the
 * credentials, the remember-me flag and the session, then configures both HTTP clients and sets
 * loginSuccess. isLoading is true while the attempt runs and is reset in finally on every path
 * after validation. Any exception is reported as a network error and clears the backend token.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoginCoroutine(
    val usernameInput: String,
    val passwordInput: String,
    val authRepository: AuthRepository,
    val rememberMe: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = authRepository.api
        val success = authRepository.loginSuccess
        val store = authRepository.store
        val error = authRepository.errorMessage
        val loading = authRepository.isLoading
        // Both inputs are trimmed, so surrounding spaces in the password are dropped before
        // sending. Blank input only sets an error; the loading flag is never touched.
        val u = usernameInput.trim()
        val p = passwordInput.trim()
        if (u.isBlank() || p.isBlank()) {
            error.value = "Bitte alle Felder ausfüllen"
            return
        }
        loading.value = true
        // Clears the result of any previous attempt so observers see only this one.
        success.value = false
        error.value = null
        try {
            // The backend token is cleared before authenticating. A failure while clearing is
            // ignored so the login still proceeds.
            BackendRetrofitClient.setToken("")
        } catch (e: Exception) {
        }
        try {
            val response = api.authenticateByName(LoginRequest(u, p))
            if (!response.isSuccessful) {
                error.value = "Benutzername oder Passwort falsch"
                loading.value = false
                return
            }
            val login = response.body()
            // A successful HTTP status alone is not enough: a missing body or blank token counts
            // as failure.
            if (login == null || login.accessToken.isBlank()) {
                error.value = "Login fehlgeschlagen (kein Token)"
                loading.value = false
                return
            }
            val token = login.accessToken
            // The new token is checked by fetching the current user, whose id is needed for the
            // session.
            val meResponse = api.getCurrentUser(token)
            if (!meResponse.isSuccessful) {
                error.value = "Login fehlgeschlagen (User ungültig)"
                loading.value = false
                return
            }
            val user = meResponse.body()
            val uid = user?.id
            if (user == null || uid == null || uid.isBlank()) {
                error.value = "Login fehlgeschlagen (User-Daten ungültig)"
                loading.value = false
                return
            }
            // Falls back to the trimmed username when the server returns no display name.
            val resolvedName = user.name ?: u
            // The three store writes run in order on the store database dispatcher. If any of them
            // throws, the clients are never initialised and success stays false.
            withContext(StoreDispatchers.of(store.database), CredentialsTask(3, null, LoginCredentials(u, p)))
            withContext(StoreDispatchers.of(store.database), RememberMeTask(rememberMe, null))
            withContext(StoreDispatchers.of(store.database), SessionTask(resolvedName, token, uid, null))
            // Clients are configured only after the session is persisted.
            RetrofitClient.init(token, uid)
            BackendRetrofitClient.setToken(token)
            success.value = true
        } catch (e: Exception) {
            error.value = "Netzwerkfehler: ${e.localizedMessage ?: "Unbekannter Fehler"}"
            // Clears any token set earlier in this attempt, for instance when RetrofitClient.init
            // or a later step throws.
            BackendRetrofitClient.setToken("")
        } finally {
            loading.value = false
        }
        return
    }
}
