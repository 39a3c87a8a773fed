package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.example.jellyclient2025.api.UserAccountResponse
import kotlinx.coroutines.CoroutineScope

// The names of the profile screen's account header (ProfileSectionsLambda): its state, the
// badge and slot contents, the key and click handlers.

/**
 * The account header's state: the backend's account (null until loaded), the user's name and the
 * names of the profiles linked to the account (its family).
 */
class ProfileState(
    @JvmField val account: UserAccountResponse?,
    @JvmField val userName: String,
    @JvmField val linkedProfiles: List<String>,
) {
    companion object {
        /** From BackendRepository's state (LoadUserDataTask fills it); the stored login name until the account is loaded. */
        fun of(state: ProfileUiState, storedName: String?) = ProfileState(
            state.account, state.account?.username ?: storedName.orEmpty(),
            state.family.orEmpty().map { it.username ?: it.userid },
        )
    }
}

/** A Surface's content (composer, changed) whose body is [Content]. */
abstract class SurfaceBody : BiCallback {
    /**
     * p1 must be the Composer, and p2 (the changed flags) is ignored. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runOn(p1 as androidx.compose.runtime.Composer) { Content() }
        return Unit
    }

    @Composable abstract fun Content()
}

@Composable
private fun BadgeText(text: String, color: Long) =
    Text(text, Modifier.padding(8.dp, 2.dp), Color(color.toULong()), fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp)

/** The profile tag: whether the account's subscription runs ("ABO AKTIV") or has ended. */
class AccountBadgeContent(private val account: UserAccountResponse, private val glow: Long) : SurfaceBody() {
    // Zero or negative days_left shows the ended label.
    @Composable
    override fun Content() = BadgeText(if (account.abonnement.days_left > 0) "ABO AKTIV" else "ABO ABGELAUFEN", glow)
}

/** The proxy badge: whether the account streams through the proxy (settings.global.useProxy 1). */
class ProxyBadgeContent(@Suppress("unused") private val kind: Int, private val glow: Long, private val enabled: Boolean) : SurfaceBody() {
    @Composable
    override fun Content() = BadgeText(if (enabled) "PROXY AKTIV" else "PROXY AUS", glow)
}

/** One of the five linked profile slots: the profile's name (the active one in the accent), or "Frei". */
class ProfileSlotContent(
    private val occupied: Boolean, private val active: Boolean, private val glow: Long, private val name: String?,
) : SurfaceBody() {
    @Composable
    override fun Content() {
        // Active takes precedence over occupied. A free slot is drawn at 30% white.
        val color = when {
            active -> Color(glow.toULong())
            occupied -> Color.White
            else -> Color.White.copy(alpha = 0.3f)
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A null name shows "Frei". Long names stay on one line and end in an ellipsis.
            Text(name ?: "Frei", Modifier.padding(horizontal = 4.dp), color, fontSize = 11.sp,
                fontWeight = if (active) FontWeight.Bold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The expiry warning's options under its switch: the days stepper of the reminder card
 * (ReminderSettingsContent's second body, the same lambda), on the warning days.
 */
class HistoryOptionsContent(accent: Long, days: tx2<*>, scope: CoroutineScope, prefs: AppPreferences) :
    TriFunction by ReminderSettingsContent(accent, days, object : Navigator, CoroutineScope by scope {}, prefs)

/** The header card's keys: OK on the remote shows one of [messages] with the user's name as a toast. */
class ProfileKeyHandler(
    private val messages: List<*>, private val context: Context, private val state: nj4<*>, @Suppress("unused") private val kind: Int,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // Other keys return false so they pass on, which keeps D-pad focus moves working.
        if (event.key != Key.DirectionCenter && event.key != Key.Enter && event.key != Key.NumPadEnter) return false
        // Both KeyDown and KeyUp of OK are consumed, but only KeyUp shows the toast, so one press
        // gives one toast.
        if (event.type == KeyEventType.KeyUp) {
            val name = (state.value as ProfileState).userName
            // messages must be non-empty, or random() throws NoSuchElementException. Each entry
            // must be a String, and its format placeholder takes the user name.
            Toast.makeText(context, (messages.random() as String).format(name), Toast.LENGTH_SHORT).show()
        }
        return true
    }
}

/** The expiry warning switch's click: stores the other state (AppPreferences.EXPIRY_WARNING, read by the auto-login). */
class ToggleClickHandler(
    private val scope: CoroutineScope, private val prefs: AppPreferences, private val enabled: nj4<*>,
    @Suppress("unused") private val kind: Int,
) : ef1 {
    override fun invoke(): Any? {
        // This stores the negation of the value read at click time.
        val on = !(enabled.value as Boolean)
        Screensaver.set(scope, prefs) { it[AppPreferences.EXPIRY_WARNING] = on }
        return Unit
    }
}

/** The subscription bar's progress: the days left over the total. */
class ProgressProvider(@Suppress("unused") private val kind: Int, private val fraction: Float) : ef1 {
    /**
     * The fraction is fixed when the provider is built; a new one is needed for new days.
     */
    override fun invoke(): Any? = fraction
}

/** The avatar's load: a failed image shows the placeholder icon ([onError]), a loaded one hides it ([onSuccess]). */
class PlaceholderImageListener(private val onError: nj4<*>, private val onSuccess: nj4<*>) : ImageRequest.Listener {
    /**
     * The unchecked cast requires onError to be a MutableState that accepts a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onError(request: ImageRequest, result: ErrorResult) {
        (onError as androidx.compose.runtime.MutableState<Any?>).value = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        (onSuccess as androidx.compose.runtime.MutableState<Any?>).value = false
    }
}
