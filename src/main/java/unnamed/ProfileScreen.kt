package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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
 * The settings cards of the first commit, top to bottom: the screensaver card and the maintenance
 * card (ActorScreenContent's cases 3 and 4), the proxy location, top-bar labels and long-click cards
 * (SettingsSectionContent2), the hardware test that opens the diagnose panel (Button.detailsPanel),
 * and the password gate before deleting data (DeleteDataSectionContent's first body).
 */
@Composable
fun ProfileScreen(prefs: AppPreferences, accentColor: Color) {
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
    val gate = remember(model, accent) { DeleteDataSectionContent(accent, fb1(), model, password, ReadState(loading), error) }
    Column(
        Modifier.fillMaxSize().background(homeBackground()).verticalScroll(rememberScrollState()).padding(32.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SectionTitle("Profil & Einstellungen")
        screensaver.render(null, currentComposer, 0)
        reminders.forEach { it.render(null, currentComposer, 0) }
        maintenance.render(null, currentComposer, 0)
        cards.forEach { it.render(null, currentComposer, 0) }
        Button.statusRow("Hardware-Test starten", false, accent, null, 40f, RowWidth(250f), ComposeHelpers.sp(14),
            object : ActionCallback { override fun invoke(): Any? { diagnose.value = true; return Unit } },
            ComposerHandle.of(currentComposer), 0, 8)
        if (diagnose.value == true) {
            Button.detailsPanel(accent, object : ActionCallback { override fun invoke(): Any? { diagnose.value = false; return Unit } },
                ComposerHandle.of(currentComposer), 0)
        }
        gate.b(object : n72, ColumnScope by this {}, ComposerHandle.of(currentComposer), 0)
    }
}
