/*
 * Decides at startup whether the stored session can log the user in. It writes the outcome into
 * loginResult, which is null while running and then true or false. It may also write a days-left
 * and end-date pair into expiryWarning. It reads the saved token, user id and settings, then
 * checks the token by requesting the current user; if that request is rejected, it logs in again
 * with the saved account matching the saved user name and stores the new token. The autoLoginDone
 * flag is set on every exit path.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

suspend fun autoLoginCoroutine(activity: MainActivity, loginResult: MutableState<Boolean?>, expiryWarning: MutableState<ValuePair<Int, String>?>) {
    // Null marks the check as unfinished and clears any earlier result or warning.
    loginResult.value = null
    expiryWarning.value = null
    try {
        val prefs = activity.prefs
        val token: String? = runBlocking(EmptyCoroutineContext, TokenReadBlock(prefs, null))
        val userId: String? = prefs.userId()
        val savedUserName = prefs.userNameFlow.first()
        val autoLogin = prefs.autoLoginFlow.first()
        val warningEnabled = prefs.expiryWarningFlow.first()
        val warningDays = prefs.warningDaysFlow.first()
        // A missing or blank token or user id, or auto login switched off, gives false without any
        // network call.
        if (token == null || token.isBlank() || userId == null || userId.isBlank() || !autoLogin) {
            loginResult.value = false
        } else {
            BackendRetrofitClient.setToken(token)
            RetrofitClient.init(token, userId)
            val user = RetrofitClient.api().getCurrentUser(token)
            if (user.isSuccessful) {
                loginResult.value = true
                try {
                    val info = BackendRetrofitClient.api.getUserAccountInfo(userId, token)
                    // With warningDays 7, a value of 5 days left sets the warning, while 8 does
                    // not.
                    if (warningEnabled && (info.abonnement.days_left <= warningDays)) {
                        expiryWarning.value = ValuePair(info.abonnement.days_left, info.abonnement.end.date)
                    }
                } catch (e: Exception) {
                    // Account info is optional; the login itself already succeeded
                }
            } else {
                // Stored token is no longer valid: log in again with the saved credentials
                val savedAccounts = prefs.savedAccountsFlow.first()
                // The result is false when no saved account has that username.
                val credentials = savedAccounts.firstOrNull { it.username == savedUserName }
                if (credentials == null) {
                    loginResult.value = false
                } else {
                    val login = RetrofitClient.api().authenticateByName(LoginRequest(credentials.username, credentials.password))
                    // An unsuccessful response and an empty body both count as a failed login.
                    val response = if (login.isSuccessful) login.body() else null
                    if (response == null) {
                        loginResult.value = false
                    } else {
                        val accessToken = response.accessToken
                        // A missing user id becomes an empty string, which is then saved and
                        // passed to both clients.
                        val newUserId = response.user.id ?: ""
                        // The new login is saved before either client switches to the new token.
                        prefs.clientConfig.dataStore.edit(SaveLoginBlock(credentials.username, accessToken, newUserId, null))
                        BackendRetrofitClient.setToken(accessToken)
                        RetrofitClient.init(accessToken, newUserId)
                        loginResult.value = true
                        try {
                            val info2 = BackendRetrofitClient.api.getUserAccountInfo(newUserId, accessToken)
                            if (warningEnabled && (info2.abonnement.days_left <= warningDays)) {
                                expiryWarning.value = ValuePair(info2.abonnement.days_left, info2.abonnement.end.date)
                            }
                        } catch (e: Exception) {
                            // Account info is optional; the login itself already succeeded
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from preferences or network calls yields false instead of propagating.
        loginResult.value = false
    } finally {
        // This runs after success, failure or an exception, so the flag is set even when
        // loginResult is false.
        MainActivity.autoLoginDone = true
    }
}
