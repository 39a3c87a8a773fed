package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

// The profile and settings screen (issue 12, jobs 12 and 13): the first commit's settings bodies on one route.

/**
 * The settings cards of the first commit under its section headers (SettingsPageContent), top to bottom:
 * the account header and the subscription card (ProfileSectionsLambda 0 and 1); the screensaver card
 * (ActorScreenContent 3) and the hero start switch (ReminderSettingsContent 0); the expiry warning's switch
 * with its days (ProfileSectionsLambda's third body, ReminderSettingsContent 1 in it); the proxy location,
 * top-bar labels and long-click cards (SettingsSectionContent2); the player settings card (PlayerSettingsScreen); the maintenance card (ActorScreenContent 4) and the password gate before
 * deleting data (DeleteDataSectionContent's first body); the update card (PlayerSettingsContent 1) when the
 * backend offers a newer release; the hardware test that opens the diagnose panel
 * (Button.detailsPanel) and the speed test.
 */
@Composable
fun ProfileScreen(prefs: AppPreferences, accentColor: Color, onLogout: ClickCallback? = null) {
    val context = LocalContext.current
    val model: PlayerPreferences = viewModel()
    val scope = rememberCoroutineScope()
    val accent = accentColor.value.toLong()
    val store = prefs.clientConfig.dataStore
    val enabled = remember(store) { store.data.map { it[Screensaver.ENABLED] ?: false } }.collectAsState(false)
    val delay = remember(store) { store.data.map { it[Screensaver.DELAY] } }.collectAsState(null)
    val status = model.maintenanceStatus.collectAsState()
    val loading = model.loading.collectAsState()
    val password = remember { y85.C("") }
    val error = remember { y85.C(null) }
    val diagnose = remember { y85.C(false) }
    val speedTest = remember { y85.C(false) }
    val diagnoseCard = remember(accent) { ComposableContent(-1218453395, true, SwitchedComposable(accent, diagnose, 1)) }
    val speedTestCard = remember(accent) { ComposableContent(-1218453396, true, SwitchedComposable(accent, speedTest, 2)) }
    val screensaver = remember(scope, prefs, accent) {
        ComposableContent(-1218453381, true, ActorScreenContent(scope, prefs, StateHandle(enabled), StateHandle(delay), accent))
    }
    // The start-with-hero switch (ReminderSettingsContent 0).
    val heroStart = remember(store) { store.data.map { it[Reminders.HERO_START] ?: true } }.collectAsState(true)
    val reminders = remember(scope, prefs, accent) { (object : Navigator, CoroutineScope by scope {}).let { host -> listOf(
        ComposableContent(-1218453391, true, ReminderSettingsContent(accent, host, prefs, StateHandle(heroStart)))) } }
    // The account header and the subscription card (ProfileSectionsLambda 0 and 1): the backend's account and the
    // account's family (LoadUserDataTask), loaded as the screen opens; the expiry warning's switch with its days (its third body).
    val backend: BackendRepository = viewModel { BackendRepository() }
    val uiState = backend.uiState.collectAsState()
    val storedName = prefs.userNameFlow.collectAsState(null)
    val profile = remember(backend) { ReadState(derivedStateOf { ProfileState.of(uiState.value, storedName.value) }) }
    LaunchedEffect(backend) {
        val userId = RetrofitClient.userId
        val token = RetrofitClient.token
        if (userId != null && token != null) {
            LoadUserDataTask(backend, userId, token).run()
            LoadUserDataTask(userId, token, backend).run()
        }
    }
    val header = remember(accent, profile) { ComposableContent(-1218453410, true, ProfileSectionsLambda(0, accent, profile)) }
    val subscription = remember(accent, uiState.value.account) {
        uiState.value.account?.let { ComposableContent(-1218453411, true, ProfileSectionsLambda(1, accent, it)) }
    }
    val expiryWarning = remember(accent, prefs) { ComposableContent(-1218453412, true, ProfileSectionsLambda(2, accent, prefs)) }
    val maintenance = remember(model, context, accent) {
        ComposableContent(-1218453382, true, ActorScreenContent(accent, ActionCallback2(), model, context, StateHandle(status)))
    }
    val cards = remember(model, accent) {
        (0..2).map { ComposableContent(-1218453383 - it, true, SettingsSectionContent2(model, accent, it)) }
    }
    // The settings sections' headers (SettingsPageContent): 0 start, 4 subscription notices, 5 personalisation, 6 player, 1 data, 2 update, 3 diagnose.
    val headings = remember(accent) { (0..6).map { ComposableContent(-1218453400 - it, true, SettingsPageContent(accent, it)) } }
    val heading = @Composable { index: Int -> Box { headings[index].render(this, currentComposer, 0) } }
    val gate = remember(model, accent) { DeleteDataSectionContent(accent, fb1(), model, password, ReadState(loading), error) }
    val verified = model.passwordVerified.collectAsState()
    // The update check runs as the screen opens; the update card's download button asks for the download.
    val update = model.updateState.collectAsState()
    val progress = model.updateProgress.collectAsState()
    val downloadRequested = remember { y85.C(false) }
    val updateCard = remember(model, accent) {
        PlayerSettingsContent(accent, StateHandle(update), StateHandle(progress), downloadRequested)
    }
    LaunchedEffect(model) { model.checkForUpdate() }
    LaunchedEffect(downloadRequested.value) { if (downloadRequested.value == true) model.downloadUpdate() }
    // The proxy card's status loads as the screen opens; a verified password runs the deletion, then back to the login.
    LaunchedEffect(model) { model.loadProxyStatus() }
    LaunchedEffect(verified.value) { if (verified.value) BackendActionCoroutine(model, password.value as String, onLogout ?: {}, 18).invoke(this) }
    Column(
        Modifier.fillMaxSize().background(homeBackground()).verticalScroll(rememberScrollState()).padding(32.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SectionTitle("Profil & Einstellungen")
        val cardScope = object : n72, ColumnScope2, ColumnScope by this {}
        header.render(cardScope, currentComposer, 0)
        subscription?.render(cardScope, currentComposer, 0)
        heading(0)
        screensaver.render(null, currentComposer, 0)
        reminders[0].render(null, currentComposer, 0)
        heading(4)
        expiryWarning.render(cardScope, currentComposer, 0)
        heading(5)
        cards.forEach { it.render(null, currentComposer, 0) }
        heading(6)
        PlayerSettingsCard(model, accent, this)
        heading(1)
        maintenance.render(null, currentComposer, 0)
        gate.b(object : n72, ColumnScope by this {}, ComposerHandle.of(currentComposer), 0)
        heading(2)
        if (update.value.info != null) Box { updateCard(object : ContentScope, BoxScope by this {}, ComposerHandle.of(currentComposer), 0) }
        heading(3)
        // The diagnose and speed test cards (SwitchedComposable 1 and 2): their buttons open the panel and the dialog.
        diagnoseCard.render(null, currentComposer, 0)
        if (diagnose.value == true) {
            Button.detailsPanel(accent, object : ActionCallback { override fun invoke(): Any? { diagnose.value = false; return Unit } },
                ComposerHandle.of(currentComposer), 0)
        }
        speedTestCard.render(null, currentComposer, 0)
        if (speedTest.value == true) {
            SpeedTestDialog.show(accent, object : ActionCallback { override fun invoke(): Any? { speedTest.value = false; return Unit } },
                currentComposer, 0)
        }
    }
}
