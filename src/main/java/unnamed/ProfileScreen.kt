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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

// The profile and settings screen (issue 12, jobs 12 and 13): the first commit's settings bodies on one route.

/**
 * The settings cards of the first commit under its section headers (SettingsPageContent), top to bottom:
 * the screensaver card (ActorScreenContent 3) and the hero start switch (ReminderSettingsContent 0); the
 * expiry warning's days (ReminderSettingsContent 1); the proxy location, top-bar labels and long-click cards
 * (SettingsSectionContent2); the player settings card (PlayerSettingsScreen); the maintenance card (ActorScreenContent 4) and the password gate before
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
    val screensaver = remember(scope, prefs, accent) {
        ComposableContent(-1218453381, true, ActorScreenContent(scope, prefs, StateHandle(enabled), StateHandle(delay), accent))
    }
    // The start-with-hero switch and the expiry warning's days stepper (ReminderSettingsContent 0 and 1).
    val heroStart = remember(store) { store.data.map { it[Reminders.HERO_START] ?: true } }.collectAsState(true)
    val days = prefs.warningDaysFlow.collectAsState(7)
    val reminders = remember(scope, prefs, accent) { (object : Navigator, CoroutineScope by scope {}).let { host -> listOf(
        ComposableContent(-1218453391, true, ReminderSettingsContent(accent, host, prefs, StateHandle(heroStart))),
        ComposableContent(-1218453392, true, ReminderSettingsContent(accent, StateHandle(days), host, prefs))) } }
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
    LaunchedEffect(verified.value) { if (verified.value) AccountDeletion(model, password.value as String, onLogout ?: {})(this) }
    Column(
        Modifier.fillMaxSize().background(homeBackground()).verticalScroll(rememberScrollState()).padding(32.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SectionTitle("Profil & Einstellungen")
        heading(0)
        screensaver.render(null, currentComposer, 0)
        reminders[0].render(null, currentComposer, 0)
        heading(4)
        reminders[1].render(null, currentComposer, 0)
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
        Button.statusRow("Hardware-Test starten", false, accent, null, 40f, RowWidth(250f), ComposeHelpers.sp(14),
            object : ActionCallback { override fun invoke(): Any? { diagnose.value = true; return Unit } },
            ComposerHandle.of(currentComposer), 0, 8)
        if (diagnose.value == true) {
            Button.detailsPanel(accent, object : ActionCallback { override fun invoke(): Any? { diagnose.value = false; return Unit } },
                ComposerHandle.of(currentComposer), 0)
        }
        Button.statusRow("Speedtest starten", false, accent, null, 40f, RowWidth(250f), ComposeHelpers.sp(14),
            object : ActionCallback { override fun invoke(): Any? { speedTest.value = true; return Unit } },
            ComposerHandle.of(currentComposer), 0, 8)
        if (speedTest.value == true) {
            SpeedTestDialog.show(accent, object : ActionCallback { override fun invoke(): Any? { speedTest.value = false; return Unit } },
                currentComposer, 0)
        }
    }
}
