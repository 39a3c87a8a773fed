/*
 * Builds the player screen's three side panels as composable content objects that the screen
 * invokes with a composer. The info panel gathers the view model's item data and passes it to
 * PlayerUiKt.renderMovieInfo. The episode list draws each entry through one remembered
 * CarouselItemLambda inside a LazyColumn. The settings panel draws PlayerUiKt rows whose actions
 * write the client's preference DataStore through store and never set the shown states themselves,
 * apart from the submenu flag. All panels share the panelColor backdrop and the action and handle
 * helpers.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.CastCrew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vnext.app.R

// The player screen's side panels (PlayerUiKt.renderPlayerScreen): the info panel, the episode list
// and the settings. They draw PlayerUiKt's own rows, so this file comes in with PlayerUiKt.java.

private fun action(block: () -> Unit): ActionCallback = object : ActionCallback {
    // Returns whatever the block returns, Unit for every block here, so a plain Kotlin lambda fits
    // ActionCallback's Any? result.
    override fun invoke(): Any? = block()
}

/**
 * Wraps the current composer for the PlayerUiKt renderers, which take a ComposerHandle; it may
 * only be called during composition.
 */
@Composable
private fun handle() = ComposerHandle.of(currentComposer)

/**
 * ARGB with alpha 0xF2, so the backdrop is a nearly opaque near-black over the video.
 */
private val panelColor = Color(0xF20D0D0D)

/**
 * The info panel's content: PlayerUiKt.renderMovieInfo with the item's description ([description])
 * and poster ([posterUrl]), the cast, the title, the stream's quality line, the studio and
 * dynamic-range badges, the genres and the duration; its action closes the panel.
 */
class kn1(
    private val viewModel: PlaybackViewModel, private val description: String?, private val posterUrl: String?,
    private val castList: CastCrew?, private val accentColor: Long, private val currentTitle: tx2<Any?>,
    private val infoText: tx2<Any?>, private val duration: zd3, private val infoPanelOpen: tx2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    // Built once per instance, so every recomposition passes the same callback object.
    private val close = action { infoPanelOpen.value = false }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A missing codec is passed to the checks as an empty string.
        val codec = viewModel.videoCodec() ?: ""
        // Dolby Vision is tested first, so a codec that passes both checks is labelled Dolby
        // Vision; when neither matches, the badge text is empty.
        val range = when {
            PlaybackViewModel.isDolbyVisionCodec(codec) -> "Dolby Vision"
            PlaybackViewModel.isHdr10PlusCodec(codec) -> "HDR10+"
            else -> ""
        }
        // Each nullable value is replaced by an empty string or an empty list before the call.
        PlayerUiKt.renderMovieInfo(
            viewModel, description ?: "", posterUrl ?: "", castList, accentColor, currentTitle.value as String? ?: "",
            infoText.value as String? ?: "", range, viewModel.studio.value as String? ?: "",
            viewModel.genres.value as List<*>? ?: emptyList<Any>(), duration.longValue, close, composer as jc0, 0,
        )
        return Unit
    }
}

/**
 * The episode list's content: the seasons' headers and the episodes, each drawn by the episode
 * picker (CarouselItemLambda form 2: PlayerUiKt's section header and selectable row), the playing
 * one marked; opening it scrolls to that one and focuses it. OK on an episode plays it
 * (EpisodeClickLambda: its place in the player's playlist, the order of [seasons]) and closes the list.
 */
class nb5(
    private val selectedIndex: Int, private val accentColor: Long, private val listFocus: fb1, private val listState: y92,
    private val currentTitle: tx2<Any?>, private val currentMediaId: tx2<Any?>, private val episodeListOpen: tx2<Any?>,
    private val viewModel: PlaybackViewModel, private val player: ExoPlayer, private val entries: List<*>,
    private val entryFocus: List<*>, private val seasons: List<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Runs the composable Panel on the composer that the caller hands in.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) { Panel() }
        return Unit
    }

    /**
     * Falls back to the list's own focus requester when the index lies outside entryFocus or the
     * entry there is not an fb1; for example, a selectedIndex of -1 yields listFocus.
     */
    private fun focusOf(index: Int) = entryFocus.getOrNull(index) as? fb1 ?: listFocus

    @Composable
    private fun Panel() {
        // The first commit's episode picker draws each entry (CarouselItemLambda, form 2).
        val content = remember(this) {
            CarouselItemLambda(
                entries, selectedIndex, accentColor, entryFocus, viewModel, seasons, player, listFocus,
                currentTitle, episodeListOpen, currentMediaId,
            )
        }
        // The title, the list and its width, backdrop and padding match the settings panel.
        Column(Modifier.fillMaxHeight().width(420.dp).background(panelColor).padding(16.dp)) {
            Text(stringResource(R.string.video_player_button_episodes), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            LazyColumn(
                Modifier.padding(top = 12.dp).focusRequester(listFocus.real), listState.real,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // LazyColumn needs each EpisodeListEntry key to be unique; the keys keep each
                // row's remembered scope with its entry when the list changes.
                itemsIndexed(entries, key = { _, entry -> (entry as EpisodeListEntry).key }) { index, _ ->
                    content.invoke(remember(this) { EpisodePickerScope(this) }, index, handle(), 0)
                }
            }
        }
        // Runs once, when the panel enters composition; the index check keeps an invalid selection
        // from reaching the list state, and focus still goes to focusOf's fallback.
        LaunchedEffect(Unit) {
            if (selectedIndex in entries.indices) listState.f(selectedIndex)
            requestFocusWhenReady(focusOf(selectedIndex).real)
        }
    }
}

/**
 * The settings panel's content: the next-episode switch and what follows an episode's end, the
 * skip button, the speed button, the settings option, the OLED protection and its delay, stored in
 * the player's settings; "Audiosprache" opens the language choice (a submenu, [submenuOpen]). The
 * panel takes the focus as it opens.
 */
class ob5(
    private val handleBack: ef1, private val accentColor: Long, private val settingsFocus: fb1,
    private val scope: CoroutineScope, private val preferences: AppPreferences, private val nextEpisodeEnabled: tx2<Any?>,
    private val skipButtonEnabled: tx2<Any?>, private val languages: List<*>, private val overlayOption: tx2<Any?>,
    private val settingsOption: tx2<Any?>, private val protection: tx2<Any?>, @Suppress("unused") private val viewModel: PlaybackViewModel,
    private val nextEpisodeMode: tx2<Any?>, private val submenuOpen: tx2<Any?>, private val protectionDelay: tx2<Any?>,
    @Suppress("unused") private val settingsOpen: tx2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) { Panel() }
        return Unit
    }

    /**
     * Launches the edit on the given scope and returns at once; the caller gets no result or error
     * from the write.
     */
    private fun store(edit: (MutablePreferences) -> Unit) {
        scope.launch { preferences.clientConfig.dataStore.edit { edit(it) } }
    }

    /**
     * Only a Boolean true counts; null or any other value reads as off.
     */
    private fun flag(state: tx2<Any?>) = state.value == true

    @Composable
    private fun Panel() {
        // "de" serves both as the initial value before the first emission and when no language is
        // stored; the mapped flow is built once per composition of the panel.
        val language by remember { preferences.clientConfig.dataStore.data.map { it[AppPreferences.AUDIO_LANGUAGE] ?: "de" } }
            .collectAsState("de")
        Column(
            Modifier.fillMaxHeight().width(420.dp).background(panelColor).padding(16.dp).focusRequester(settingsFocus.real)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(stringResource(R.string.video_player_button_settings), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // With the submenu open, only the language choices and a back row are drawn;
            // return@Column ends the column early, while the LaunchedEffect below still runs.
            if (flag(submenuOpen)) {
                PlayerUiKt.renderSectionHeader("Audiosprache", handle(), 0)
                for (entry in languages) {
                    val pair = entry as cd3
                    val code = pair.m as String
                    // One callback per language code; choosing stores the code and closes the
                    // submenu, which changes the LaunchedEffect key and requests the focus again.
                    PlayerUiKt.renderChipRow(pair.n as String, code, code == language, accentColor, remember(code) {
                        action {
                            store { it[AppPreferences.AUDIO_LANGUAGE] = code }
                            submenuOpen.value = false
                        }
                    }, handle(), 0)
                }
                PlayerUiKt.renderToggleRow("Zur\u00fcck", false, accentColor, Modifier.wrap(), action { handleBack() }, handle(), 0)
                return@Column
            }
            PlayerUiKt.renderSectionHeader("Wiedergabe", handle(), 0)
            // Writes the opposite of the state's current value, not a value read from the stored
            // preferences.
            toggle("N\u00e4chste Folge anzeigen", nextEpisodeEnabled) { it[AppPreferences.NEXT_EPISODE_ENABLED] = !flag(nextEpisodeEnabled) }
            // The label index is clamped, but the cycling uses the raw mode: from 0, the previous
            // arrow stores (0+3-1)%3 = 2 and the next arrow stores 1.
            val mode = (nextEpisodeMode.value as Number).toInt()
            PlayerUiKt.renderPairRow(
                Modifier.wrap(), "Nach Folgenende", END_MODES[mode.coerceIn(0, END_MODES.size - 1)],
                action { store { it[AppPreferences.NEXT_EPISODE_MODE] = (mode + END_MODES.size - 1) % END_MODES.size } },
                action { store { it[AppPreferences.NEXT_EPISODE_MODE] = (mode + 1) % END_MODES.size } }, accentColor, handle(), 0, 0,
            )
            toggle("Vorspann-\u00dcberspringen anzeigen", skipButtonEnabled) { it[AppPreferences.SKIP_BUTTON_ENABLED] = !flag(skipButtonEnabled) }
            PlayerUiKt.renderSectionHeader("Steuerung", handle(), 0)
            toggle("Tempo-Taste ausblenden", overlayOption) { it[AppPreferences.PLAYER_OVERLAY] = !flag(overlayOption) }
            toggle("Erweiterte Einstellungen", settingsOption) { it[AppPreferences.PLAYER_SETTINGS_OPTION] = !flag(settingsOption) }
            PlayerUiKt.renderToggleRow("Audiosprache: " + languageName(language), false, accentColor, Modifier.wrap(),
                action { submenuOpen.value = true }, handle(), 0)
            PlayerUiKt.renderSectionHeader("OLED-Schutz", handle(), 0)
            toggle("Schutz bei Pause", protection) { it[AppPreferences.PLAYER_PROTECTION] = !flag(protection) }
            // A stored delay missing from DELAYS gives indexOf -1, clamped to 0: a 45 is shown as
            // "45 s", next stores DELAYS[1] = 30 and previous stores DELAYS[4] = 300.
            val delay = (protectionDelay.value as Number).toInt()
            val at = DELAYS.indexOf(delay).coerceAtLeast(0)
            PlayerUiKt.renderPairRow(
                Modifier.wrap(), "Schutz nach", "$delay s",
                action { store { it[AppPreferences.PLAYER_PROTECTION_DELAY] = DELAYS[(at + DELAYS.size - 1) % DELAYS.size] } },
                action { store { it[AppPreferences.PLAYER_PROTECTION_DELAY] = DELAYS[(at + 1) % DELAYS.size] } }, accentColor, handle(), 0, 0,
            )
            PlayerUiKt.renderResetLabel("Zur\u00fcck schlie\u00dft die Einstellungen.", handle(), 0)
        }
        // Keyed on the submenu flag, so the panel requests the focus when it opens and again each
        // time the submenu opens or closes.
        LaunchedEffect(flag(submenuOpen)) { requestFocusWhenReady(settingsFocus.real) }
    }

    @Composable
    private fun toggle(title: String, state: tx2<Any?>, edit: (MutablePreferences) -> Unit) {
        // The callback is kept per state; since edit reads the state when it runs, each press
        // writes the opposite of the value current at that moment.
        PlayerUiKt.renderToggleRow(title, flag(state), accentColor, Modifier.wrap(), remember(state) { action { store(edit) } }, handle(), 0)
    }

    /**
     * Shows the raw code when no language pair has a matching code.
     */
    private fun languageName(code: String) = languages.firstOrNull { (it as cd3).m == code }?.let { (it as cd3).n as String } ?: code

    /**
     * The array sizes drive the wrap-around arithmetic in the mode and delay rows, so adding an
     * entry needs no other change.
     */
    private companion object {
        // What follows an episode's end (AppPreferences.NEXT_EPISODE_MODE), named as the player settings card names it.
        val END_MODES = arrayOf("Standard", "Autoplay-Stopp", "Video beenden")

        // The protection delays in seconds that the settings screen offers (SettingsSectionContent).
        val DELAYS = intArrayOf(15, 30, 60, 120, 300)
    }
}
