package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The names of PlayerSettingsScreen, the player settings card, and its handlers.

/** The buttons' width in dp. */
class WidthSpec(width: Float) : RowWidth(width) {
    companion object {
        @JvmStatic fun of(width: Float) = WidthSpec(width)
    }
}

/** The card's option buttons: the settings cards' status row (Button.statusRow). */
object OptionButtons {
    @JvmStatic
    fun button(
        label: String, selected: Boolean, color: Long, modifier: androidx.compose.ui.Modifier?, height: Float, width: RowWidth?, fontSize: Long,
        onClick: ActionCallback, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Button.statusRow(label, selected, color, modifier?.wrap(), height, width, fontSize, onClick, ComposerHandle.of(composer), changed, defaults)
}

object UiBits {
    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        Spacers.spacer(composer, modifier)

    @JvmStatic fun string(composer: androidx.compose.runtime.Composer, id: Int): String = valueOn(composer) { stringResource(id) }
}

object ComposeUtil {
    /** A text size in sp, packed as the Java bodies hold it. */
    @JvmStatic fun sp(value: Int): Long = ComposeHelpers.sp(value)

    /** The flow's latest value as state, from a state flow's current value (else null until it gives one). */
    @JvmStatic fun collect(flow: Flow<*>, composer: androidx.compose.runtime.Composer): CollectedState =
        CollectedState(ComposeHelpers.collectAsState(flow, composer))
}

/** Alignments of the card's column and rows. */
object LayoutToken {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_VERTICAL: Alignment.Vertical = Alignment.CenterVertically
}

object ComposerEmpty {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object CompositionUtils {
    @JvmStatic fun keyHash(composer: androidx.compose.runtime.Composer): Long = fb0.j0(composer)
}

object RowScopeModifiers {
    /** RowScope.weight(weight, fill = true). */
    @JvmStatic fun weight(modifier: androidx.compose.ui.Modifier, weight: Float) =
        InfoColor.weight(modifier, weight)
}

object Backgrounds {
    @JvmStatic fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        ModifierDecorations.background(modifier, color, shape)
}

/** The spaced row's alignment of its children: at the start. */
class SharedLambda(@Suppress("unused") private val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection) = 0
}

/** A language of the audio and subtitle choices: its code and the label shown. */
class AudioTrack(@JvmField val code: String, @JvmField val label: String)

/** The choice of player: kind 1 the internal player (ExoPlayer), kind 0 an external one (PlayerSettingsContent 0). */
class PlayerTypeHandler(private val prefs: PlayerPreferences, private val host: ActionCallback2, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        // Kind 1 passes 0 and any other kind passes 1. The work runs in the view model's scope, so
        // leaving the screen does not cancel the write.
        prefs.viewModelScope.launch { ServiceWarmupCoroutine(prefs, if (kind == 1) 0 else 1, 0).run() }
        return Unit
    }
}

/**
 * The subtitle mode (kind 0: personalised on or off, what the player reads as its saved level) and
 * the remember-last-choice switch (kind 1).
 */
class PrefToggleHandler(private val prefs: PlayerPreferences, private val state: androidx.compose.runtime.State<*>, private val kind: Int) :
    ActionCallback {
    override fun invoke(): Any? {
        prefs.viewModelScope.launch {
            // A stored 1 turns into 0, and anything else (0, 2 or null) turns into 1. The switch
            // stores true when the state is false or null.
            if (kind == 0) ServiceWarmupCoroutine(prefs, if ((state.value as Number?)?.toInt() == 1) 0 else 1, 2).run()
            else prefs.appPreferences.clientConfig.dataStore.edit { it[PlayerSwitches.REMEMBER_LAST_CHOICE] = state.value != true }
        }
        return Unit
    }
}

/**
 * A step of the card's choices, from the entry at [index] of [entries] to the one before (kinds 1,
 * 3, 5, 7) or after it (2, 4, 6, 0), wrapping round: the audio language (1, 2) and the subtitle
 * language (3, 4), [AudioTrack]s by their code, and the forward (5, 6) and backward (7, 0) seek
 * steps, seconds stored in milliseconds.
 */
class TrackSelectHandler(private val index: Int, private val entries: List<*>, private val prefs: PlayerPreferences, private val kind: Int) :
    ActionCallback {
    override fun invoke(): Any? {
        // Only odd kinds step back. Kind 0 is even, so it steps forward through its list.
        val step = if (kind % 2 == 1) -1 else 1
        // Adding the size before the modulo keeps a step back from index 0 in range: (0 - 1 + 5) %
        // 5 = 4. With no entries the modulo divides by zero and throws.
        val entry = entries[(index + step + entries.size) % entries.size]
        // The entry is picked before the launch, so the write uses the choice made at click time.
        prefs.viewModelScope.launch {
            prefs.appPreferences.clientConfig.dataStore.edit {
                when (kind) {
                    1, 2 -> it[AppPreferences.AUDIO_LANGUAGE] = (entry as AudioTrack).code
                    3, 4 -> it[AppPreferences.SUBTITLE_LANGUAGE] = (entry as AudioTrack).code
                    // Multiplying by a Long keeps the product a Long: entry 10 stores 10_000 ms.
                    5, 6 -> it[PlayerSwitches.SEEK_FORWARD_MS] = (entry as Int) * 1000L
                    else -> it[PlayerSwitches.SEEK_BACKWARD_MS] = (entry as Int) * 1000L
                }
            }
        }
        return Unit
    }
}

/** The languages of the card's audio and subtitle choices. */
private val cardLanguages = listOf(
    AudioTrack("de", "Deutsch"), AudioTrack("en", "Englisch"), AudioTrack("fr", "Französisch"),
    AudioTrack("es", "Spanisch"), AudioTrack("it", "Italienisch"),
)

/**
 * The player settings card (PlayerSettingsScreen), the external player card (PlayerSettingsContent 0) and the
 * reload-on-return and OLED protection cards (SettingsSectionContent) with their states read from the settings
 * store, under the keys their handlers write (ToggleHandler's switches by their TaskConfig code).
 */
@Composable
fun PlayerSettingsCard(model: PlayerPreferences, accent: Long, scope: ColumnScope) {
    // Every card below reads this one store flow, so the states here all see the same writes.
    val data = model.appPreferences.clientConfig.dataStore.data
    // The mapped flow is remembered per store flow. Without that, each recomposition would build a
    // new flow and restart collection, falling back to the initial value.
    @Composable fun <T> stored(initial: T, read: (Preferences) -> T) =
        StateHandle(remember(data) { data.map(read) }.collectAsState(initial))
    // A switch that was never written reads as off.
    fun switch(code: Int) = { it: Preferences -> it[PlayerSwitches.keyOf(code)] ?: false }
    // The same 30_000 and 15_000 ms serve as the initial value and the fallback, so the first
    // frame matches an empty store.
    val forward = stored(30_000L) { it[PlayerSwitches.SEEK_FORWARD_MS] ?: 30_000L }
    val backward = stored(15_000L) { it[PlayerSwitches.SEEK_BACKWARD_MS] ?: 15_000L }
    // Each host is kept across recompositions, so the screen and the external card each hold one
    // host object for their lifetime.
    val host = remember { ActionCallback2() }
    val externalHost = remember { ActionCallback2() }
    PlayerSettingsScreen(
        host, accent, model, cardLanguages, stored(false, switch(0)), stored(false, switch(1)), stored(false, switch(4)),
        stored(true) { it[AppPreferences.NEXT_EPISODE_ENABLED] ?: true }, stored(2) { it[AppPreferences.NEXT_EPISODE_MODE] ?: 2 },
        stored(false, switch(3)), stored(false) { it[PlayerSwitches.EXTERNAL_PLAYER] ?: false },
        stored("de") { it[AppPreferences.AUDIO_LANGUAGE] ?: "de" },
        forward, StateHandle(derivedStateOf { PlaybackViewModel.formatSeekAmount(forward.value, forward.value) }),
        backward, StateHandle(derivedStateOf { PlaybackViewModel.formatSeekAmount(backward.value, backward.value) }),
        stored(0) { it[PlayerSwitches.PIP_MODE] ?: 0 },
    ).invoke(scope, ComposerHandle.of(currentComposer), 0)
    // The external player card (PlayerSettingsContent 0).
    val external = stored(false) { it[PlayerSwitches.EXTERNAL_PLAYER] ?: false }
    // The Box supplies the BoxScope that the content scope delegates to.
    Box {
        PlayerSettingsContent(externalHost, accent, model, external, 0)
            .invoke(object : ContentScope, BoxScope by this {}, ComposerHandle.of(currentComposer), 0)
    }
    // The reload-on-return card and the OLED protection card (SettingsSectionContent 3 and its default body).
    val reload = stored(false, switch(6))
    // This scope belongs to the composition, so work the OLED card launches on it is cancelled
    // when the card leaves.
    val storeScope = rememberCoroutineScope()
    val cards = remember(model, accent, storeScope) { listOf(
        ComposableContent(-1218453420, true, SettingsSectionContent(model, reload, accent, 3)),
        ComposableContent(-1218453421, true,
            SettingsSectionContent(model.appPreferences, object : TaskScope, CoroutineScope by storeScope {}, accent, 4)),
    ) }
    // Cards render in list order: reload on return first, then OLED protection.
    cards.forEach { it.render(ColumnItemScope, currentComposer, 0) }
}
