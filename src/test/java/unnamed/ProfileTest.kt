package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.pressKey
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlayedRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.api.Config as ServerConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen, opened from MainActivity's home with the menu key, each card on its tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h6000dp")
class ProfileTest : StandInScreenTest() {
    @OptIn(ExperimentalTestApi::class)
    private fun openProfile(user: String = "anna", password: String = "geheim") {
        logIn(user, password)
        rule.waitUntil(10_000) { shows("Nordlicht") }
        // The menu key goes to the root, so it is only sent once home's "Nordlicht" shows; waiting
        // for "Abmelden" holds every later step until the settings screen has opened.
        rule.onRoot().performKeyInput { pressKey(Key.Menu) }
        rule.waitUntil(5000) { shows("Abmelden") }
    }

    /** The tab of [label] (the tab column comes before the panel's headings). */
    private fun openTab(label: String) {
        rule.waitUntil(5000) { shows(label) }
        // Takes the first match rather than onNodeWithText, which fails as soon as the label is on
        // screen more than once.
        rule.onAllNodesWithText(label)[0].performClick()
    }

    /** The maintenance tab, once its password field takes input (it waits while the proxy card's status loads). */
    private fun openMaintenance() {
        openTab("Wartung")
        // Waits for an enabled text field, not just any field, because the tests then type into
        // the one field found by hasSetTextAction.
        rule.waitUntil(5000) { rule.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The header shows the account's name and its family's profiles, the subscription card its dates and days from the backend. */
    @Test
    fun headerShowsTheAccountAndItsSubscription() {
        openProfile()
        // The account and its family load as the screen opens.
        rule.waitUntil(5000) { shows("Gesamtlaufzeit: 365 Tage") && shows("2 / 5 belegt") }
        // anna's subscription started 300 days ago and runs 365 days.
        val start = java.time.LocalDate.now().minusDays(300)
        // The 65 days are the 365-day runtime minus the 300 days since the start.
        assertTrue(shows("anna") && shows("2 / 5 belegt") && shows("65 Tage"))
        // The dates are matched in LocalDate.toString() form (yyyy-MM-dd), and the end date is the
        // start plus the 365-day runtime.
        assertTrue(shows(start.toString()) && shows(start.plusDays(365).toString()))
    }

    /** "Abmelden" goes back to the login screen with the stored session and both clients' sessions cleared. */
    @Test
    fun logoutReturnsToTheLoginWithNoStoredSession() {
        openProfile()
        rule.onNodeWithText("Abmelden").performClick()
        waitFor("Benutzername")
        // This reads a snapshot of the stored preferences after the login screen is back, so the
        // logout's writes are already in it.
        val stored = runBlocking { AppPreferences(rule.activity).clientConfig.dataStore.data.first() }
        assertNull(stored[AppPreferences.ACCESS_TOKEN])
        assertNull(stored[AppPreferences.USER_ID])
        // The in-memory client's token is checked as well, because the stored keys alone would not
        // show that the running session ended.
        assertNull(RetrofitClient.token)
    }

    /** With one movie watched, the maintenance card's reset clears it on the backend, and the card shows the run's result. */
    @Test
    fun maintenanceResetsWatchedMoviesOnTheBackend() {
        openProfile()
        openTab("Wartung")
        runBlocking {
            // This marks exactly one movie played on the backend before the reset, which is why
            // the result reads "1 Einträge".
            BackendRetrofitClient.api.syncFavoritePlayedStatus(PlayedRequest("m-nordlicht", true, RetrofitClient.userId.orEmpty(), ""))
        }
        rule.onNodeWithText("Filme zur\u00fccksetzen").performClick()
        rule.waitUntil(5000) { shows("1 Eintr\u00e4ge zur\u00fcckgesetzt") }
    }

    /** The screensaver switched on with a delay is stored: after MainActivity starts again and logs in, it shows so. */
    @Test
    fun screensaverSettingPersists() {
        openProfile()
        openTab("Start")
        // The screensaver starts out off; switching it on shows the delay choices.
        rule.onNodeWithText("Status: \u25cb Deaktiviert").performClick()
        rule.waitUntil(5000) { shows("10 Min.") }
        rule.onNodeWithText("10 Min.").performClick()
        val data = AppPreferences(rule.activity).clientConfig.dataStore.data
        // Waits until the delay is stored before recreating, so the restart reads the new value
        // and not an earlier one.
        rule.waitUntil(5000) { runBlocking { data.first()[Screensaver.DELAY] } == 10 }
        // The recreated activity starts at login again, so openProfile logs in once more.
        rule.activityRule.scenario.recreate()
        openProfile()
        openTab("Start")
        rule.waitUntil(5000) { shows("Status: \u25cf Aktiviert") }
        val stored = runBlocking { AppPreferences(rule.activity).clientConfig.dataStore.data.first() }
        assertEquals(true, stored[Screensaver.ENABLED])
        assertEquals(10, stored[Screensaver.DELAY])
    }

    /**
     * The hero start switched off and the expiry warning's days stepped down to 4 are stored and show so
     * when the screen is opened again; the auto-login then no longer warns ben, whose subscription has 5 days left.
     */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun reminderSettingsPersistAndSetTheWarningDays() {
        openProfile("ben", "kino2025")
        openTab("Start")
        rule.onNodeWithText("Hero Homescreen: \u25cf Aktiviert").performClick()
        rule.waitUntil(5000) { shows("Hero Homescreen: \u25cb Deaktiviert") }
        openTab("Benachrichtigungen")
        // The key input goes to the focused parent of the "-" text, the node that handles the
        // press.
        val minus = rule.onNodeWithText("-").onParent().requestFocus()
        // The presses show 6, 5 and then 4, so the count started at 7. Each press waits for its
        // label, so no two presses are taken as one.
        for (days in 6 downTo 4) {
            minus.performKeyInput { pressKey(Key.DirectionCenter) }
            rule.waitUntil(5000) { shows("Warnung ($days Tage)") }
        }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // This waits until settings is closed and home shows, so the menu key below reopens the
        // screen instead of landing on it.
        rule.waitUntil(5000) { !shows("Abmelden") }
        rule.onRoot().performKeyInput { pressKey(Key.Menu) }
        openTab("Benachrichtigungen")
        rule.waitUntil(5000) { shows("Warnung (4 Tage)") }
        openTab("Start")
        rule.waitUntil(5000) { shows("Hero Homescreen: \u25cb Deaktiviert") }
        val stored = runBlocking { AppPreferences(rule.activity).clientConfig.dataStore.data.first() }
        assertEquals(4, stored[AppPreferences.WARNING_DAYS])
        assertEquals(false, stored[Reminders.HERO_START])
        val loggedIn = mutableStateOf<Boolean?>(null)
        val warning = mutableStateOf<ValuePair<Int, String>?>(null)
        runBlocking {
            // ben's session with auto-login in this activity's store, then the start's auto-login
            LoginCoroutine("ben", "kino2025", AuthRepository(rule.activity.application), true).invoke(this)
            autoLoginCoroutine(rule.activity, loggedIn, warning)
        }
        assertEquals(true, loggedIn.value)
        // No warning is expected, because ben's 5 days left are more than the stored 4 warning
        // days.
        assertNull(warning.value)
    }

    /** Deleting data asks for the password first; a wrong one gives its message. */
    @Test
    fun deletingDataAsksForThePassword() {
        openProfile()
        openMaintenance()
        // onNode requires exactly one match, so the maintenance tab has a single text field at
        // this point.
        rule.onNode(hasSetTextAction()).performTextInput("falsch")
        rule.onNodeWithText("Bereich freischalten").performClick()
        rule.waitUntil(5000) { shows("Passwort inkorrekt.") }
    }

    /**
     * The correct password opens the area; its confirm dialog deletes the account on the backend with the password typed
     * there, clears the local session and goes back to the login; the account is gone.
     */
    @Test
    fun correctPasswordDeletesTheAccount() {
        openProfile()
        openMaintenance()
        rule.onNode(hasSetTextAction()).performTextInput("geheim")
        rule.onNodeWithText("Bereich freischalten").performClick()
        rule.waitUntil(5000) { shows("Account l\u00f6schen") }
        rule.onNodeWithText("Account l\u00f6schen").performClick()
        rule.waitUntil(5000) { shows("Account l\u00f6schen?") }
        // The same single-match rule holds here: once the area opens, the dialog's password field
        // is the only text field left.
        rule.onNode(hasSetTextAction()).performTextInput("geheim")
        rule.onNodeWithText("L\u00f6schen").performClick()
        rule.waitUntil(10_000) { shows("Benutzername") }
        val stored = runBlocking { AppPreferences(rule.activity).clientConfig.dataStore.data.first() }
        assertNull(stored[AppPreferences.ACCESS_TOKEN])
        assertNull(RetrofitClient.token)
        // Logging in with the same credentials must now fail, which shows the account was removed
        // on the backend and not just logged out locally.
        logIn()
        waitFor("Benutzername oder Passwort falsch")
    }

    /** The proxy card shows the location the backend holds for the account instead of its loading text. */
    @Test
    fun proxyCardShowsTheLoadedStatus() {
        openProfile()
        openTab("Personalisierung")
        rule.waitUntil(5000) { shows("Aktuell: Optimierte Verbindung (Standort 2 aktiv).") }
    }

    /** The speed test downloads each film's media from the media server and shows its measured speed. */
    @Test
    fun speedTestMeasuresTheFilms() {
        openProfile()
        openTab("Diagnose")
        // The button lies below the visible part of the tab, so it is scrolled into view first.
        rule.onNodeWithText("Speedtest starten").performScrollTo().performClick()
        rule.waitUntil(5000) { shows("\u25b6 Test f\u00fcr Filme F1 starten") }
        rule.onNodeWithText("\u25b6 Test f\u00fcr Filme F1 starten").performClick()
        rule.waitUntil(10_000) { shows("Test wiederholen") }
        // A node's Text property is a list of AnnotatedString, so the lists are flattened before
        // their text is read.
        val speeds = rule.onAllNodes(hasText(" MB/s", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // A speed must have exactly two decimals to match, for example "12.34 MB/s"; the collected
        // texts are the failure message.
        assertTrue(speeds.toString(), speeds.any { Regex("\\d+\\.\\d\\d MB/s").matches(it) })
        assertTrue(shows("Nordlicht"))
    }

    /**
     * The player settings card's audio language and forward seek step, each moved one on, and passthrough
     * switched on are what the player then uses: the language its audio choice scores by, ExoPlayer's
     * seek-forward increment and its audio channel limit;
     * the external player card's choice hides the internal player's settings.
     */
    @Test
    fun playerSettingsChangeWhatThePlayerDoes() {
        openProfile()
        openTab("Player")
        // Index 0 is the audio language's "›" and index 1 is the seek step's, in the order the
        // card lists them.
        rule.onAllNodesWithText("\u203a")[0].performClick()
        rule.waitUntil(5000) { shows("Englisch") }
        rule.onAllNodesWithText("\u203a")[1].performClick()
        rule.waitUntil(5000) { shows("1 min") }
        rule.onNodeWithText("Passthrough (Atmos/DTS): \u25cb AUS").performClick()
        rule.waitUntil(5000) { shows("Passthrough (Atmos/DTS): \u25cf AN") }
        // The view model is built after the settings change, so it reads the values just stored.
        val player = PlaybackViewModel(rule.activity.application, ApiHolder(RetrofitClient.api()))
        rule.runOnUiThread {
            player.loadItem("${ServerConfig.serverUrl}Videos/m-nordlicht/stream?static=true", "Nordlicht", "", "", "m-nordlicht",
                "m-nordlicht", 0L, emptyList<Any>(), "", null, "", 0L, "", "", 1f, "", emptyList<Any>())
        }
        assertEquals("en", player.getUserId())
        // The seek step "1 min" reaches ExoPlayer as 60_000 ms.
        assertEquals(60_000L, player.getPlayer()!!.seekForwardIncrement)
        // Passthrough hands every audio channel on (without it the player caps them at two).
        assertEquals(Int.MAX_VALUE, player.getPlayer()!!.trackSelectionParameters.maxAudioChannelCount)
        // The player was built on the UI thread, so it is released there too.
        rule.runOnUiThread { player.releasePlayer() }
        // An external player chosen leaves the internal player's settings out.
        rule.onNodeWithText("\u25cb Externen Player nutzen").performClick()
        rule.waitUntil(5000) { shows("\u25cf Externer Player aktiv") && shows("\u25cb Interner Player nutzen") && !shows("Sprache w\u00e4hlen") }
    }

    /**
     * The reload-on-return card's switch, and the OLED protection card's switch and delay, are stored under the
     * keys the player reads (the activity's reload on return, the player screen's protection and its delay).
     */
    @Test
    fun reloadAndProtectionCardsStoreThePlayersSwitches() {
        openProfile()
        openTab("Player")
        rule.onNodeWithText("Neu laden: \u25cb Deaktiviert").performClick()
        rule.waitUntil(5000) { shows("Neu laden: \u25cf Aktiviert") }
        rule.onNodeWithText("Player-Schutz: \u25cf Aktiviert").performClick()
        // Switching protection off also hides the delay choices; switching it back on below brings
        // them back.
        rule.waitUntil(5000) { shows("Player-Schutz: \u25cb Deaktiviert") && !shows("30 Sek.") }
        rule.onNodeWithText("Player-Schutz: \u25cb Deaktiviert").performClick()
        rule.waitUntil(5000) { shows("30 Sek.") }
        rule.onNodeWithText("30 Sek.").performClick()
        val data = AppPreferences(rule.activity).clientConfig.dataStore.data
        // Waits until the delay is stored, so the single snapshot below also holds the switches
        // written before it.
        rule.waitUntil(5000) { runBlocking { data.first()[AppPreferences.PLAYER_PROTECTION_DELAY] } == 30 }
        val stored = runBlocking { data.first() }
        assertEquals(true, stored[PlayerSwitches.RELOAD_ON_RETURN])
        assertEquals(true, stored[AppPreferences.PLAYER_PROTECTION])
    }

    /** The backend's newer release shows in the update card, and its download lands in the app's cache. */
    @Test
    fun updateCheckOffersTheNewerRelease() {
        openProfile()
        // The tab is only found by this label, which carries the marker for an available update.
        openTab("Update verf\u00fcgbar! \ud83d\udd34")
        rule.waitUntil(5000) { shows("Version: 1.1") }
        rule.onNodeWithText("Update jetzt herunterladen").performClick()
        rule.waitUntil(10_000) { shows("Download l\u00e4uft: 100%") }
        // An APK is a zip archive, so finding the entry shows the download was stored complete.
        assertTrue(java.util.zip.ZipFile(java.io.File(rule.activity.cacheDir, "update.apk")).getEntry("release.txt") != null)
    }
}
