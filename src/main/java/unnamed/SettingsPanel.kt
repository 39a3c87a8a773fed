package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings screen's panel: the content of its list (SettingsList), built by renderSettingsScreen with the screen's
 * states. It shows the selected tab's heading (SettingsPageContent) and the first commit's cards of that tab: the account
 * header and subscription (ProfileSectionsLambda 0, 1); start and screensaver (ActorScreenContent 3, ReminderSettingsContent
 * 0); the subscription notices (ProfileSectionsLambda 2); personalisation (SettingsSectionContent2 0 to 2); the home sections
 * card (DeleteDataSectionContent 1, with renderSectionList's rows); the player settings (PlayerSettingsCard); data and
 * maintenance (ActorScreenContent 4, then the password gate, DeleteDataSectionContent 0, or once it is open the account
 * deletion's button, which opens the screen's confirm dialog); the update card (PlayerSettingsContent 1; a finished
 * download opens the screen's install dialog); diagnose and speed test (SwitchedComposable 1, 2). The screen's other
 * captures (the settings flows, the palette, the languages, the version, the flags of the dialogs whose bodies are in no
 * file) are what the first commit's panel read; the cards here read their own states.
 */
@Suppress("UNUSED_PARAMETER")
class SettingsContentBlock(
    private val selectedTab: MutableState2<Any?>, tvSeriesEnabled: MutableState2<Any?>, private val accent: Long,
    private val appPrefs: AppPreferences, accentColors: List<*>, appPrefsHandle: ActionCallback2, private val scope: ScopeHandle,
    activeProfileId: String, accentState: MutableState2<Any?>, private val model: PlayerPreferences,
    backgroundPlay: MutableState2<Any?>, castEnabled: MutableState2<Any?>, externalPlayer: MutableState2<Any?>,
    autoFullscreen: MutableState2<Any?>, fieldsHandle: ActionCallback2, languages: List<*>, nsfwContent: MutableState2<Any?>,
    enableAnimations: MutableState2<Any?>, selectedStream: MutableState2<Any?>, highPrecision: MutableState2<Any?>,
    initialized: MutableState2<Any?>, disableGlass: MutableState2<Any?>, mediaTypeFilter: MutableState2<Any?>,
    minimalEffects: MutableState2<Any?>, backwardSeconds: MutableState2<Any?>, equalizer10Band: MutableState2<Any?>,
    forwardSeconds: MutableState2<Any?>, tmdbEnabled: MutableState2<Any?>, tooltips: MutableState2<Any?>,
    prefsHandle: ActionCallback2, amoledEnabled: MutableState2<Any?>, exportDatabaseToJson: MutableState2<Any?>,
    glassEnabled: MutableState2<Any?>, uiMode: MutableState2<Any?>,
    /** The security area's unlock (PlayerPreferences.passwordVerified). */
    private val unlocked: MutableState2<Any?>,
    /** The gate's password field's focus, which the maintenance tab's effect asks for. */
    private val passwordFocus: ActionCallback2,
    /** The gate's typed password and its error. */
    private val password: MutableState2<Any?>, cacheHashContent: MutableState2<Any?>, private val passwordError: MutableState2<Any?>,
    /** The maintenance card's focus, which BackendActionCoroutine's action 16 asks for. */
    private val maintenanceFocus: ActionCallback2,
    private val context: Context, downloadOnlyWifi: MutableState2<Any?>, deletePassword: MutableState2<Any?>,
    /** The confirm dialog's (account deletion) and the install dialog's show flags. */
    private val showDeleteDialog: MutableState2<Any?>, installedVersion: String, homeSections: MutableState2<Any?>,
    qualityPref: MutableState2<Any?>, private val updateState: MutableState2<Any?>, autofillEnabled: MutableState2<Any?>,
    private val showInstallDialog: MutableState2<Any?>, showCastDialog: MutableState2<Any?>, showQrLogin: MutableState2<Any?>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val tab = selectedTab.value as ProfileTab
        (p1 as LazyListScope).item(key = tab) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) { Cards(tab, this) }
        }
        return Unit
    }

    @Composable
    private fun Cards(tab: ProfileTab, column: ColumnScope) {
        val cardScope = object : n72, ColumnScope2, ColumnScope by column {}
        when (tab) {
            ProfileTab.ACCOUNT -> Account(cardScope)
            ProfileTab.START -> Start()
            ProfileTab.NOTIFICATIONS -> {
                Heading(4)
                remember(accent) { ComposableContent(-1218453412, true, ProfileSectionsLambda(2, accent, appPrefs)) }
                    .render(cardScope, currentComposer, 0)
            }
            ProfileTab.PERSONALIZATION -> {
                Heading(5)
                remember(accent) { (0..2).map { ComposableContent(-1218453383 - it, true, SettingsSectionContent2(model, accent, it)) } }
                    .forEach { it.render(null, currentComposer, 0) }
            }
            ProfileTab.HOME_SECTIONS -> {
                Heading(7)
                HomeSectionsCard(appPrefs, accent, column)
            }
            ProfileTab.PLAYER -> {
                Heading(6)
                PlayerSettingsCard(model, accent, column)
            }
            ProfileTab.MAINTENANCE -> Maintenance(column)
            ProfileTab.UPDATE -> Update()
            ProfileTab.DIAGNOSE -> Diagnose()
        }
    }

    /** A section heading of the settings (SettingsPageContent [index]). */
    @Composable
    private fun Heading(index: Int) {
        val heading = remember(accent, index) { ComposableContent(-1218453400 - index, true, SettingsPageContent(accent, index)) }
        Box { heading.render(this, currentComposer, 0) }
    }

    /** The account header and the subscription card, from the backend's account that the route loads as it opens. */
    @Composable
    private fun Account(cardScope: ColumnScope2) {
        val backend: BackendRepository = viewModel { BackendRepository() }
        val uiState = backend.uiState.collectAsState()
        val storedName = appPrefs.userNameFlow.collectAsState(null)
        val profile = remember(backend) { ReadState(derivedStateOf { ProfileState.of(uiState.value, storedName.value) }) }
        remember(accent, profile) { ComposableContent(-1218453410, true, ProfileSectionsLambda(0, accent, profile)) }
            .render(cardScope, currentComposer, 0)
        uiState.value.account?.let {
            remember(accent, it) { ComposableContent(-1218453411, true, ProfileSectionsLambda(1, accent, it)) }.render(cardScope, currentComposer, 0)
        }
    }

    /** The screensaver card and the start-with-hero switch. */
    @Composable
    private fun Start() {
        Heading(0)
        val store = appPrefs.clientConfig.dataStore
        val enabled = remember(store) { store.data.map { it[Screensaver.ENABLED] ?: false } }.collectAsState(false)
        val delay = remember(store) { store.data.map { it[Screensaver.DELAY] } }.collectAsState(null)
        val heroStart = remember(store) { store.data.map { it[Reminders.HERO_START] ?: true } }.collectAsState(true)
        remember(accent) { ComposableContent(-1218453381, true, ActorScreenContent(scope, appPrefs, StateHandle(enabled), StateHandle(delay), accent)) }
            .render(null, currentComposer, 0)
        val host = remember(accent) { object : Navigator, CoroutineScope by scope {} }
        remember(accent) { ComposableContent(-1218453391, true, ReminderSettingsContent(accent, host, appPrefs, StateHandle(heroStart))) }
            .render(null, currentComposer, 0)
    }

    /** The maintenance card, then the password gate; once it is open, the account deletion's button. */
    @Composable
    private fun Maintenance(column: ColumnScope) {
        Heading(1)
        val status = model.maintenanceStatus.collectAsState()
        remember(accent) { ComposableContent(-1218453382, true, ActorScreenContent(accent, maintenanceFocus, model, context, StateHandle(status))) }
            .render(null, currentComposer, 0)
        if (unlocked.value == true) {
            val open = remember { object : ActionCallback { override fun invoke(): Any? { showDeleteDialog.value = true; return Unit } } }
            SettingsButtons.StatusRow("Account l\u00f6schen", false, Colors.accent, null, 40f, null, ComposeHelpers.sp(14), open,
                currentComposer, 1597440, 40)
        } else {
            val loading = model.loading.collectAsState()
            val gate = remember(accent) {
                @Suppress("UNCHECKED_CAST")
                DeleteDataSectionContent(accent, fb1(passwordFocus.real), model, TxState(password), ReadState(loading), TxState(passwordError))
            }
            gate.b(object : n72, ColumnScope by column {}, ComposerHandle.of(currentComposer), 0)
        }
    }

    /** The update card while the backend offers a newer release; its download, once done, opens the install dialog. */
    @Composable
    private fun Update() {
        Heading(2)
        val progress = model.updateProgress.collectAsState()
        val downloadRequested = remember { y85.C(false) }
        val card = remember(accent) { PlayerSettingsContent(accent, updateState, StateHandle(progress), downloadRequested) }
        LaunchedEffect(downloadRequested.value) {
            if (downloadRequested.value != true) return@LaunchedEffect
            model.viewModelScope.launch {
                if (runCatching { model.downloadUpdate() }.getOrNull() != null) showInstallDialog.value = true
                downloadRequested.value = false
            }
        }
        if ((updateState.value as UpdateState).info != null) Box { card(object : ContentScope, BoxScope by this {}, ComposerHandle.of(currentComposer), 0) }
    }

    /** The hardware test and the speed test: their buttons open the diagnose panel and the speed test dialog. */
    @Composable
    private fun Diagnose() {
        Heading(3)
        val diagnose = remember { y85.C(false) }
        val speedTest = remember { y85.C(false) }
        remember(accent) { ComposableContent(-1218453395, true, SwitchedComposable(accent, diagnose, 1)) }.render(null, currentComposer, 0)
        if (diagnose.value == true) {
            Button.detailsPanel(accent, object : ActionCallback { override fun invoke(): Any? { diagnose.value = false; return Unit } },
                ComposerHandle.of(currentComposer), 0)
        }
        remember(accent) { ComposableContent(-1218453396, true, SwitchedComposable(accent, speedTest, 2)) }.render(null, currentComposer, 0)
        if (speedTest.value == true) {
            SpeedTestDialog.show(accent, object : ActionCallback { override fun invoke(): Any? { speedTest.value = false; return Unit } },
                currentComposer, 0)
        }
    }
}
