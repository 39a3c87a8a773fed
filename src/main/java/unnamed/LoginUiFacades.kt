/*
 * Builds the login screen shown while nobody is logged in: Decorations.inactiveToggle runs
 * LoginForm on the given composer. The form reads the error, loading and success flows from the
 * AuthRepository view model, keeps the typed name and password across recreation, and launches
 * LoginCoroutine from a remembered scope when the button is pressed. Once the repository reports
 * success, the form resets that flag and calls the callback. Decorations also holds background and
 * border modifiers that take colours packed into longs.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import vnext.app.R

/** The click callback ToggleSwitch hands to the login and home screens. */
interface ClickCallback : ActionCallback

object Decorations {
    /**
     * The login screen ToggleSwitch shows while nobody is logged in. Its body is not in the first
     * commit: a name and password form that runs LoginCoroutine on the login view model, shows its
     * message, and calls [onClick] (ToggleSwitch's switch to home) once the login succeeds.
     */
    @JvmStatic
    fun inactiveToggle(uiState: AppPreferences, onClick: ClickCallback, composer: androidx.compose.runtime.Composer, changed: Int) =
        runOn(composer) { LoginForm(uiState, onClick) }

    /**
     * color is a packed 64-bit colour; toULong keeps its bits, so Color rebuilds the colour the
     * long was made from.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) =
        modifier.unwrap().background(Color(color.toULong()), shape).wrap()

    /**
     * width is read as dp, and the colour unpacks as in background.
     */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) =
        modifier.unwrap().border(width.dp, Color(color.toULong()), shape).wrap()
}

@Composable
private fun LoginForm(prefs: AppPreferences, onLoggedIn: ClickCallback) {
    // viewModel() returns the AuthRepository scoped to the nearest ViewModelStoreOwner, so its
    // state outlives recomposition.
    val auth: AuthRepository = viewModel()
    val scope = rememberCoroutineScope()
    val error by auth.errorMessage.collectAsState()
    val loading by auth.isLoading.collectAsState()
    val success by auth.loginSuccess.collectAsState()
    // Reads false until the preference flow emits its first value.
    val storedAutoLogin by prefs.autoLoginFlow.collectAsState(false)
    var user by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Keyed on storedAutoLogin, so when the stored value arrives or changes the state is rebuilt
    // from it, dropping any unsaved toggle; unlike user and password it is not saveable.
    var rememberMe by remember(storedAutoLogin) { mutableStateOf(storedAutoLogin) }
    // Handed on once, so a later logout shows this form again.
    LaunchedEffect(success) { if (success) { auth.loginSuccess.value = false; onLoggedIn() } }

    Box(Modifier.fillMaxSize().background(Color(0xFF111111)), contentAlignment = Alignment.Center) {
        Column(Modifier.width(420.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.app_name), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            OutlinedTextField(user, { user = it }, label = { Text("Benutzername") }, singleLine = true)
            OutlinedTextField(
                password, { password = it }, label = { Text("Passwort") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            // The checkbox takes a ValueCallback, so the update is wrapped in an object; the cast
            // throws if the value is not a Boolean.
            val onRememberMe = object : ValueCallback {
                override fun invoke(checked: Any?): Any? { rememberMe = checked as Boolean; return Unit }
            }
            // Receives the theme's primary colour as a packed long and the current composer
            // wrapped in a ComposerHandle.
            UiHelpers.AutoLoginCheckbox(
                rememberMe, onRememberMe, MaterialTheme.colorScheme.primary.value.toLong(), null,
                ComposerHandle.of(currentComposer), 0,
            )
            // Shown only while the repository holds an error message.
            error?.let { Text(it, color = Color(0xFFFF6B6B)) }
            // While isLoading is true the button is replaced by the spinner, so no second login
            // can be started from this form.
            if (loading) {
                CircularProgressIndicator()
            } else {
                // Launched in the form's remembered scope, so the attempt is cancelled if the form
                // leaves the composition; user, password and rememberMe are taken as they stand at
                // press time.
                Button({ scope.launch { LoginCoroutine(user, password, auth, rememberMe).invoke(this) } }) {
                    Text("Anmelden")
                }
            }
        }
    }
}
