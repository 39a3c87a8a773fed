package unnamed

import android.content.Context
import android.media.AudioManager
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The settings screen's own names (MenuAndAudioCompat: renderSettingsScreen and the home sections' rows), from their calls.

/** The settings screen's tabs, in the tab column's order; [label] is the tab's text (the personalisation tab's is a string). */
enum class ProfileTab(@JvmField val label: String) {
    /**
     * The tab column shows the tabs in the order of these constants, so moving a constant moves
     * its tab. The labels are shown as written and are not looked up as resources.
     */
    ACCOUNT("Account"),
    START("Start"),
    NOTIFICATIONS("Benachrichtigungen"),
    PERSONALIZATION("Personalisierung"),
    HOME_SECTIONS("Startseite"),
    PLAYER("Player"),
    MAINTENANCE("Wartung"),
    UPDATE("Update"),
    DIAGNOSE("Diagnose");

    /**
     * Wrapped once here because every values() call builds a fresh array. The wrapped list keeps
     * declaration order.
     */
    companion object {
        /** The entries as the tab column walks them. */
        @JvmField val entries = EntryList(values().asList())
    }
}

/** A language of the settings screen's language list: its code and German name. */
data class LanguageOption(val code: String, val name: String)

/** The update state as the tab column reads it: whether a newer release is offered ([UpdateState] is one). */
open class UpdateStatus(@JvmField val available: Boolean)

/** "Abmelden": the stored session (token and user id) and both clients' sessions cleared, then [onLogout], home's way back to the login. */
fun PlayerPreferences.logOut(onLogout: ActionCallback) = viewModelScope.launch {
    /**
     * Token and user id are removed in one DataStore edit, so a reader of the store never sees one
     * without the other.
     */
    appPreferences.clientConfig.dataStore.edit {
        it.remove(AppPreferences.ACCESS_TOKEN)
        it.remove(AppPreferences.USER_ID)
    }
    /**
     * This only runs after the edit has been written. If the edit throws, the coroutine fails here
     * and onLogout is never called.
     */
    RetrofitClient.clear()
    BackendRetrofitClient.clear()
    /**
     * Called last, so the login screen starts with no stored session and neither client holds one.
     */
    onLogout()
}

// ---- The home sections' rows (renderSectionList, renderSectionRow, renderMoveButton) ----

/**
 * A home section's on/off. A row's ([onToggle], its section and the enabled keys; kind 7) hands [onToggle] the
 * section's key and its new state; the home sections card's ([model]; kind 0) is that step: the section shown or
 * hidden on the active profile's home.
 */
class SectionToggle private constructor(
    private val onToggle: UpdateFn?, private val section: ProfileSection?, private val enabledKeys: Set<*>?, private val model: hr3?,
) : ActionCallback, UpdateFn {
    /**
     * kind is ignored; the constructor used decides which invoke works. This form leaves model
     * null, so only the no-argument invoke may be called on it.
     */
    constructor(onToggle: UpdateFn, section: ProfileSection, enabledKeys: Set<*>, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(onToggle, section, enabledKeys, null)

    /**
     * This form leaves onToggle, section and enabledKeys null, so only the two-argument invoke may
     * be called on it.
     */
    constructor(model: hr3, @Suppress("UNUSED_PARAMETER") kind: Int) : this(null, null, null, model)

    /**
     * The new state is the opposite of the current one: a key found in enabledKeys sends false
     * (hide), a missing key sends true (show).
     */
    override fun invoke(): Any? = onToggle!!.invoke(section!!.key, !enabledKeys!!.contains(section.key))

    /**
     * The active profile id is read once, when the call is made, rather than followed as a live
     * value.
     */
    override fun invoke(id: Any?, on: Any?): Any? = (model as PlayerPreferences).viewModelScope.launch {
        val prefs = model.appPreferences
        prefs.setSectionEnabled(prefs.activeProfileId.first().orEmpty(), id as String, on as Boolean)
    }
}

/**
 * A home section moved. A row's up (0) or down (1) button hands [onMove] the section's key and -1 or 1; the home
 * sections card's ([model]; kind 1) is that step: the section moved in the active profile's order.
 */
class SectionMoveAction private constructor(
    private val onMove: UpdateFn?, private val section: ProfileSection?, private val down: Boolean, private val model: hr3?,
) : ActionCallback, UpdateFn {
    /**
     * Only direction 1 means down. Any other value, including 0 and -1, is taken as up.
     */
    constructor(onMove: UpdateFn, section: ProfileSection, direction: Int) : this(onMove, section, direction == 1, null)

    constructor(model: hr3, @Suppress("UNUSED_PARAMETER") kind: Int) : this(null, null, false, model)

    /**
     * The step is -1 for up and 1 for down; moveSection gets it unchanged as by.
     */
    override fun invoke(): Any? = onMove!!.invoke(section!!.key, if (down) 1 else -1)

    override fun invoke(id: Any?, by: Any?): Any? = (model as PlayerPreferences).viewModelScope.launch {
        val prefs = model.appPreferences
        prefs.moveSection(prefs.activeProfileId.first().orEmpty(), id as String, by as Int)
    }
}

/** A move button's click: runs [onClick] while the button can move its section ([enabled], what the row passes). */
class MoveClickAction(private val enabled: Boolean, private val onClick: ActionCallback, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ActionCallback {
    /**
     * While the button is disabled, the click is swallowed and Unit is returned.
     */
    override fun invoke(): Any? = if (enabled) onClick() else Unit
}

/** A move button's pointer handler: [pressed] is true while a pointer is down on it. */
class PressTracker(private val pressed: MutableState2<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (PointerInputScope) -> Unit {
    /**
     * awaitEachGesture waits for a new gesture after each one ends. requireUnconsumed = false
     * still counts a down that the click handler already consumed.
     */
    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        pressed.value = true
        // Returns on release and also on cancellation, so pressed is reset either way.
        waitForUpOrCancellation()
        pressed.value = false
    }
}

/** A move button's content: its arrow, dimmed while the section can't move, dark on the accent while pressed. */
class ButtonLambda(
    private val icon: NavigationAction, private val description: String, private val enabled: Boolean, private val pressed: MutableState2<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = runOn(composer as Composer) {
        // Disabled is checked first, so a disabled button stays dimmed even while it is pressed.
        val tint = when {
            !enabled -> Color.White.copy(alpha = 0.3f)
            // The state holds Any?, so a null or non-Boolean value counts as not pressed.
            pressed.value == true -> Color.Black
            else -> Color.White
        }
        // The 40 dp box centres the 24 dp icon, leaving 8 dp on each side.
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(icon.real, description, Modifier.size(24.dp), tint = tint)
        }
    }
}

/** A section's on/off pill: the settings cards' status row (Button.statusRow), [label] selected while [enabled]. */
object SliderRow {
    /**
     * When modifier is null, default bit 8 is passed so StatusRow uses its own default modifier.
     * icon and flag are dropped, and height goes before width.
     */
    @JvmStatic
    fun slider(
        label: String, enabled: Boolean, accentColor: Long, modifier: Modifier?, width: RowWidth, height: Float, fontSize: Long,
        @Suppress("UNUSED_PARAMETER") icon: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean, onClick: ActionCallback,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = SettingsButtons.StatusRow(label, enabled, accentColor, modifier?.unwrap(), height, width, fontSize, onClick, composer, 0,
        if (modifier == null) 8 else 0)
}

// ---- Restarts ----

private fun handle(composer: Composer) = ComposerHandle.of(composer)
/**
 * OR-ing in bit 0 sets the force flag of Compose's changed bits, so the restarted call recomposes
 * its body instead of skipping it.
 */
private fun flags(changed: Int) = ComposeFlags.computeFlags(changed or 1)

/** Restarts MenuAndAudioCompat.renderSectionRow. */
class SectionRowRestart(
    private val section: ProfileSection, private val enabled: Boolean, private val canMoveUp: Boolean, private val canMoveDown: Boolean,
    private val accentColor: Long, private val onToggle: ActionCallback, private val onMoveUp: ActionCallback,
    private val onMoveDown: ActionCallback, private val changed: Int,
) : (Composer, Int) -> Unit {
    // The captured arguments are replayed unchanged; only the composer and the flags are new.
    override fun invoke(composer: Composer, flags: Int) = MenuAndAudioCompat.renderSectionRow(
        section, enabled, canMoveUp, canMoveDown, accentColor, onToggle, onMoveUp, onMoveDown, handle(composer), flags(changed),
    )
}

/** Restarts MenuAndAudioCompat.renderMoveButton. */
class MoveButtonRestart(
    private val icon: NavigationAction, private val description: String, private val enabled: Boolean, private val accentColor: Long,
    private val onClick: ActionCallback, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MenuAndAudioCompat.renderMoveButton(icon, description, enabled, accentColor, onClick, handle(composer), flags(changed))
}

/** Restarts MenuAndAudioCompat.renderSectionHeader. */
class SectionHeaderRestart(
    private val title: String, private val subtitle: String?, private val modifier: UiModifier, private val accentColor: Long,
    private val content: ComposableContent, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MenuAndAudioCompat.renderSectionHeader(title, subtitle, modifier, accentColor, content, handle(composer), flags(changed))
}

/** Restarts MenuAndAudioCompat.renderSectionList ([kind] 1). */
class SectionListLambda(
    private val sectionIds: List<*>, private val enabledKeys: Set<*>, private val accentColor: Long, private val onToggle: UpdateFn,
    private val onMove: UpdateFn, private val changed: Int, @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MenuAndAudioCompat.renderSectionList(sectionIds, enabledKeys, accentColor, onToggle, onMove, handle(composer), flags(changed))
}

/** Restarts MenuAndAudioCompat.renderSettingsScreen ([kind] 5). */
class SettingsScreenLambda(
    private val prefs: PlayerPreferences, private val appPrefs: AppPreferences, private val onLogout: ActionCallback,
    private val changed: Int, @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MenuAndAudioCompat.renderSettingsScreen(prefs, appPrefs, onLogout, handle(composer), flags(changed))
}

// ---- The settings screen's effects and parts whose work is in no file ----

/**
 * The screen's effects LoadProfileAction 3 (as it opens, with the model and the context) and 4 (on each tab change):
 * their work is in no file, so they do nothing.
 */
class LoadProfileAction(
    @Suppress("UNUSED_PARAMETER") prefs: PlayerPreferences, @Suppress("UNUSED_PARAMETER") value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : UpdateFn {
    /**
     * Returns at once, so the effect finishes as soon as it is launched.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

/** The screen's effect ActionSelectionEffect 10 (on each tab change, with a focus handle): its work is in no file, so it does nothing. */
class ActionSelectionEffect(
    @Suppress("UNUSED_PARAMETER") handle: ActionCallback2, @Suppress("UNUSED_PARAMETER") selectedTab: MutableState2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : UpdateFn {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

/** The account tab's modifier element: its work is in no file, so it is the empty modifier. */
object AccountTabModifier {
    /**
     * Modifier.then with the bare Modifier companion returns the other modifier unchanged.
     */
    @JvmField val element: Modifier = Modifier
}

/** The dialog shown by the panel's showQrLogin flag: its body is in no file, so it draws nothing. */
object ConfirmationButton {
    @JvmStatic
    fun show(
        @Suppress("UNUSED_PARAMETER") accentColor: Long, @Suppress("UNUSED_PARAMETER") onDismiss: ActionCallback,
        @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {}
}

/** The autofill helpers' step for a value the tree already holds: its work is in no file, so it does nothing. */
object AutofillUnsupported {
    @JvmStatic fun fail() {}
}

/** The confirm dialog's title: the first commit's "Account löschen?" (LambdaDispatcher 23). */
object ComposeGlobals {
    @JvmField val dialogIcon = ComposableContent(-1839622331, false, LambdaDispatcher(23))
}

/** The audio manager fetched on the background executor ([kind] 2): stored for MenuAndAudioCompat, then [waiter] opened. */
class ExecuteRunnable(@Suppress("unused") private val kind: Int, private val context: Context, private val waiter: ResultWaiter) : Runnable {
    override fun run() {
        // The manager is stored before open(), so anyone released by the waiter finds it already
        // set.
        MenuAndAudioCompat.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        waiter.open()
    }
}
