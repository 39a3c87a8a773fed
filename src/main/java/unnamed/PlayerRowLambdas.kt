package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.CastCrew
import java.util.Locale

// The row composables' lambdas of PlayerUiKt: the info panel's content, the rows' contents,
// their focus and key handlers, the audio and subtitle menu, and the transitions of the screen's panels.

private fun Long.color() = Color(toULong())

/** A player-screen callback where a part takes an [ActionCallback]. */
internal fun ef1.asAction(): ActionCallback = this as? ActionCallback ?: object : ActionCallback {
    // An existing ActionCallback is returned as it is, so wrapping twice adds no extra layer.
    override fun invoke(): Any? = this@asAction()
}

/** The player's MutableState as the info panel's tab state. */
private class TabState(real: tx2<Any?>) : MutableValue, androidx.compose.runtime.MutableState<Any?> by real

/**
 * The info panel's content (renderMovieInfo): MediaDetailsContent with the panel's values (accent,
 * first tab's focus, tab key, selected tab, quality tags, runtime, cast, view model, image, title,
 * genres, badges, description).
 */
class bc5(
    accentColor: Long, focus: fb1, onTabKey: ef1, selectedTab: tx2<Any?>, qualityTags: String?, runtimeMs: Long,
    castCrew: CastCrew?, viewModel: PlaybackViewModel, imageUrl: String?, title: String?, genres: List<*>?,
    primaryBadge: String?, secondaryBadge: String?, description: String?,
) : TwoArgFunction {
    /**
     * Built once per bc5 instance. A selectedTab that is already a MutableValue is used directly;
     * any other is wrapped, and writes go through to the same state.
     */
    private val content = MediaDetailsContent(
        accentColor, focus, onTabKey.asAction(), selectedTab as? MutableValue ?: TabState(selectedTab), qualityTags, runtimeMs,
        castCrew, viewModel, imageUrl, title, genres, primaryBadge, secondaryBadge, description,
    )

    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, changed)
}

/** The info panel's effect: its first tab takes focus once the panel shows. */
class m4(focus: fb1, completion: Any?, kind: Int) : EffectTask(focus, completion, kind)

/** A row's focus listener (renderToggleRow 29, renderChipRow 28): keeps whether the row holds focus. */
class ce(focused: tx2<Any?>, kind: Int) : Toggle(focused, kind)

/** renderToggleRow's keys: select (center or enter, on key up) clicks. */
class h20(onClick: ef1, kind: Int) : ClickHandler(onClick, kind)

/** renderFlagRow's keys: with [keepDown] (the list's last row) down stays on the row; other keys go on. */
class mc5(private val keepDown: Boolean) : gf1 {
    /**
     * True only for Down on the list's last row, so focus cannot leave the list downward. Every
     * other key, and every key on other rows, gives false.
     */
    override fun invoke(p1: Any?): Any? = keepDown && (p1 as KeyEvent).key == Key.DirectionDown
}

/**
 * Handlers without captures: 24 the video AndroidView's reset (the view keeps its player), 26 the
 * panels' slide offset (the full size: the skip and next buttons and the info panel come from below,
 * the episode list and the settings from the right), 27 renderPairRow's focus listener (the row's
 * highlight follows its interaction source).
 */
class da4(private val kind: Int) : gf1 {
    /**
     * Kind 26 passes the full size through as the offset, so a panel slides exactly its own
     * length. p1 must then be an Int. Other kinds return Unit.
     */
    override fun invoke(p1: Any?): Any? = if (kind == 26) p1 as Int else Unit
}

/**
 * A selectable row's content: the episode's name (renderSelectableRow) with a dot while it plays,
 * or a track option (renderFlagRow): the country code, the option's label and a stereo badge.
 */
class jd private constructor(
    private val label: String, private val code: String?, private val marked: Boolean, private val accentColor: Long,
    private val focused: tx2<Any?>?, private val episode: Boolean,
) : TwoArgFunction {
    /** The playlist's episode (PlayerUiKt's EpisodeItem is an EpisodeInfo, its title the name). */
    constructor(row: EpisodeInfo, isSelected: Boolean, accentColor: Long, focused: tx2<Any?>) :
        this(row.title, null, isSelected, accentColor, focused, true)

    /**
     * A null label becomes empty text. The stereo flag travels in the marked slot.
     */
    constructor(isStereo: Boolean, accentColor: Long, countryCode: String?, optionLabel: String?) :
        this(optionLabel ?: "", countryCode, isStereo, accentColor, null, false)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            // Episode rows always come from the constructor that sets focused, so the non-null
            // assertion holds for them.
            if (episode) EpisodeRow(label, marked, accentColor, focused!!.value == true) else FlagRow(code, label, marked, accentColor)
        }
        return Unit
    }
}

@Composable
private fun EpisodeRow(name: String, selected: Boolean, accentColor: Long, focused: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        if (selected) {
            // Only the playing episode gets the dot and its spacing.
            Box(Modifier.size(8.dp).background(accentColor.color(), CircleShape))
            Spacer(Modifier.width(10.dp))
        }
        // The accent colour shows only on the playing row while it lacks focus. A focused row
        // stays white.
        Text(
            name, color = if (focused || !selected) Color.White else accentColor.color(), fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun FlagRow(countryCode: String?, label: String, stereo: Boolean, accentColor: Long) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null or blank code shows no badge.
        if (!countryCode.isNullOrBlank()) {
            Text(
                countryCode.uppercase(Locale.ROOT), Modifier.background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold,
            )
        }
        // The weight takes the remaining width, so the stereo badge stays at the end and a long
        // label ellipsizes.
        Text(label, Modifier.weight(1f), color = Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (stereo) Text("Stereo", color = accentColor.color(), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

/** renderToggleRow's content: the title, bold while the row holds focus. */
class zh2(private val title: String, private val focused: tx2<Any?>, @Suppress("unused") private val kind: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            Text(
                title, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), color = Color.White, fontSize = 15.sp,
                fontWeight = if (focused.value == true) FontWeight.Bold else FontWeight.Medium,
            )
        }
        return Unit
    }
}

/** renderPairRow's content: the title, then the value between buttons to the previous and the next one. */
class eq3(
    private val title: String?, private val onNext: ef1, private val highlighted: Boolean, private val value: String,
    private val onPrevious: ef1, private val accentColor: Long,
) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weight pushes the value and both buttons to the right edge.
                Text(title ?: "", Modifier.weight(1f), color = Color.White, fontSize = 15.sp)
                StepButton("‹", accentColor, onPrevious)
                Text(
                    value, Modifier.padding(horizontal = 12.dp), color = if (highlighted) accentColor.color() else Color.White,
                    fontSize = 15.sp, fontWeight = FontWeight.Bold,
                )
                StepButton("›", accentColor, onNext)
            }
        }
        return Unit
    }
}

/** A step button of the pair row: the accent colour while it holds focus. */
@Composable
private fun StepButton(symbol: String, accentColor: Long, onClick: ef1) {
    // Each button keeps its own focus flag across recompositions. The flag resets if the button
    // leaves composition.
    var focused by remember { mutableStateOf(false) }
    // clip comes before background so the fill gets the rounded corners. onFocusChanged precedes
    // clickable so it sees the focus that clickable's focusable receives.
    Text(
        symbol,
        Modifier.clip(RoundedCornerShape(8.dp)).background(if (focused) accentColor.color() else Color.White.copy(alpha = 0.1f))
            .onFocusChanged { focused = it.isFocused }.clickable { onClick() }.width(40.dp).padding(vertical = 6.dp),
        color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center,
    )
}

/** renderChipRow's content: a language's name and code, a check mark while it is chosen. */
class kp3(private val isEnabled: Boolean, private val focused: tx2<Any?>, private val title: String, private val locale: String?) :
    TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    title, Modifier.weight(1f), color = Color.White, fontSize = 15.sp,
                    fontWeight = if (isEnabled || focused.value == true) FontWeight.Bold else FontWeight.Normal,
                )
                if (!locale.isNullOrBlank()) Text(locale.uppercase(Locale.ROOT), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                if (isEnabled) Text("✓", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        return Unit
    }
}

/** One track of the audio or subtitle menu. */
private class TrackOption(val group: Tracks.Group, val index: Int, val label: String, val hint: String, val selected: Boolean)

/**
 * The audio and subtitle menu's dialog (renderAudioMenu): its title, for subtitles the "off" row
 * (PlayerSettingsContent 2), then a row for each supported track of the type's groups, named by the
 * label at its position (else the track's own label or language). Choosing one selects it on the
 * player and closes the menu.
 */
class sb5(
    private val title: String?, private val trackType: Int, private val tracks: Tracks, private val accentColor: Long,
    private val player: ExoPlayer, private val onDismiss: ef1, private val groups: List<*>, private val labels: List<*>,
    @Suppress("unused") private val kind: Int,
) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) { TrackMenu() }
        return Unit
    }

    /**
     * Rebuilt on every call from the player's current selection state.
     */
    private fun options(): List<TrackOption> {
        val options = ArrayList<TrackOption>()
        for (group in groups) {
            group as Tracks.Group
            // Unsupported tracks are skipped, and labels are indexed by options.size, the count of
            // supported tracks so far. Example: group A has two tracks with only the second
            // supported, group B one track; they take labels[0] and labels[1].
            for (i in 0 until group.length) {
                if (!group.isTrackSupported(i)) continue
                val format = group.getTrackFormat(i)
                // Fallback order: the given label if not blank, then the format's label, then the
                // German language name, then "Spur n" with n counted from 1.
                val label = (labels.getOrNull(options.size) as? String)?.takeIf { it.isNotBlank() }
                    ?: format.label ?: languageName(format) ?: "Spur ${options.size + 1}"
                options.add(TrackOption(group, i, label, hint(format), group.isTrackSelected(i)))
            }
        }
        return options
    }

    private fun languageName(format: Format): String? =
        format.language?.takeIf { it.isNotBlank() && it != C.LANGUAGE_UNDETERMINED }?.let { Locale(it).getDisplayLanguage(Locale.GERMAN) }

    /**
     * Null parts are dropped and the rest joined with " · ". A sample MIME type "audio/eac3" adds
     * "EAC3".
     */
    private fun hint(format: Format): String = listOfNotNull(
        languageName(format),
        channelsLabel(format),
        format.sampleMimeType?.substringAfter('/')?.uppercase(Locale.ROOT),
        "Erzwungen".takeIf { format.selectionFlags and C.SELECTION_FLAG_FORCED != 0 },
    ).joinToString(" · ")

    private fun select(option: TrackOption) {
        // Clearing this type's overrides first leaves exactly one override for it. Re-enabling the
        // type turns subtitles back on if "off" was chosen before.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().clearOverridesOfType(trackType)
            .addOverride(TrackSelectionOverride(option.group.mediaTrackGroup, option.index)).setTrackTypeDisabled(trackType, false).build()
        // The menu closes only after the new parameters are set.
        onDismiss()
    }

    @Composable
    private fun TrackMenu() {
        // Keyed on onDismiss, so the wrapper is rebuilt only when the callback changes.
        val dismiss = remember(onDismiss) { onDismiss.asAction() }
        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF1A1A1A)) {
            Column(Modifier.widthIn(min = 320.dp, max = 480.dp).padding(20.dp)) {
                Text(title ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                // Capped at 400 dp, so long track lists scroll inside the dialog.
                LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Only the subtitle menu gets the "off" row, placed before the tracks.
                    if (trackType == C.TRACK_TYPE_TEXT) item {
                        Box {
                            PlayerSettingsContent(tracks, accentColor, player, dismiss, 2)
                                .invoke(object : ContentScope, BoxScope by this {}, ComposerHandle.of(currentComposer), 0)
                        }
                    }
                    // Options are computed during composition, so the check marks reflect the
                    // selection at that recomposition.
                    items(options()) { option ->
                        TrackOptionRows.optionRow(
                            option.label, option.hint, option.selected, accentColor,
                            object : ActionCallback { override fun invoke(): Any? = select(option) }, currentComposer, 0,
                        )
                    }
                }
            }
        }
    }
}
