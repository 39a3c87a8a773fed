/*
 * Each class here stores the arguments of one PlayerUiKt composable call and, when invoked with a
 * composer, makes that same call again. The stored changed mask goes through flags and the
 * composer through handle. The incoming force argument is never read, so every restart reuses
 * exactly the captured values. Classes with a kind field serve two composables, and kind chooses
 * between them.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.CastCrew

// The restart lambdas of PlayerUiKt's composables; this file comes in with PlayerUiKt.java.

private fun handle(composer: RealComposer) = ComposerHandle.of(composer)
/**
 * Sets bit 0 of the captured changed mask before converting it; in Compose's changed masks that
 * bit tells the call to recompose instead of skipping. For changed 0b0110 the value passed on is
 * 0b0111.
 */
private fun flags(changed: Int) = ComposeFlags.computeFlags(changed or 1)

/** Restarts PlayerUiKt.renderMovieInfo (the info panel). */
class cc5(
    private val viewModel: PlaybackViewModel, private val title: String, private val item: String,
    private val castCrew: CastCrew?, private val mediaId: Long, private val trackType: String,
    private val moviePath: String, private val tmdbId: String?, private val appContext: String?,
    private val orientations: List<*>?, private val frameTime: Long, private val onAction: ef1, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    // Passes all twelve captured values back in their original order. Nothing is re-read from
    // state, so a restart rebuilds the info panel from the last call's arguments; only the
    // composer handle and the forced mask are new.
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderMovieInfo(
        viewModel, title, item, castCrew, mediaId, trackType, moviePath, tmdbId, appContext, orientations, frameTime,
        onAction, handle(composer), flags(changed),
    )
}

/** Restarts PlayerUiKt.renderTitleText. */
class xu2(
    private val title: String?, private val description: String?, private val modifier: is2, private val accentColor: Long,
    private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * accentColor stays a packed Long colour, and the nullable title and description are handed on
     * unchanged, null included.
     */
    override fun invoke(composer: RealComposer, force: Int) =
        PlayerUiKt.renderTitleText(title, description, modifier, accentColor, handle(composer), flags(changed))
}

/** Restarts PlayerUiKt.renderToggleRow ([kind] 1, [subject] the title) or renderSelectableRow (2, the episode). */
class hd(
    private val subject: Any, private val selected: Boolean, private val accentColor: Long, private val modifier: is2,
    private val onClick: ef1, private val changed: Int, private val kind: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * Only kind 1 picks renderToggleRow; every other kind, not just 2, goes to
     * renderSelectableRow. Because subject is cast unchecked, kind 1 paired with a non-String, or
     * another kind with a non-EpisodeItem, fails with ClassCastException on the first restart
     * rather than at construction.
     */
    override fun invoke(composer: RealComposer, force: Int) =
        if (kind == 1) PlayerUiKt.renderToggleRow(subject as String, selected, accentColor, modifier, onClick, handle(composer), flags(changed))
        else PlayerUiKt.renderSelectableRow(subject as EpisodeItem, selected, accentColor, modifier, onClick, handle(composer), flags(changed))
}

/** Restarts PlayerUiKt.renderResetLabel ([kind] 2) or renderSectionHeader (3). */
class kr0(private val title: String, private val changed: Int, private val kind: Int) : (RealComposer, Int) -> Unit {
    /**
     * kind 2 calls renderResetLabel. Every other value, 3 included, falls through to
     * renderSectionHeader, and both receive the same single title.
     */
    override fun invoke(composer: RealComposer, force: Int) =
        if (kind == 2) PlayerUiKt.renderResetLabel(title, handle(composer), flags(changed))
        else PlayerUiKt.renderSectionHeader(title, handle(composer), flags(changed))
}

/** Restarts PlayerUiKt.renderCarouselSection (an icon button with its label). */
class ic5(
    private val icon: iu1?, private val accentColor: Long, private val onClick: ef1, private val modifier: is2?,
    private val large: Boolean, private val iconSize: cu0?, private val width: cu0?, private val label: String?,
    private val changed: Int, private val defaults: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * defaults is forwarded as captured, without the forced bit. The restarted call therefore
     * makes the same default-parameter choices as the first one.
     */
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderCarouselSection(
        icon, accentColor, onClick, modifier, large, iconSize, width, label, handle(composer), flags(changed), defaults,
    )
}

/** Restarts PlayerUiKt.renderPairRow. */
class ve1(
    private val modifier: is2?, private val title: String?, private val description: String, private val onClickLeft: ef1,
    private val onClickRight: ef1, private val accentColor: Long, private val changed: Int, private val defaults: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * The two callbacks are restored in the order onClickLeft, then onClickRight. A builder that
     * swaps them swaps the two click targets.
     */
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderPairRow(
        modifier, title, description, onClickLeft, onClickRight, accentColor, handle(composer), flags(changed), defaults,
    )
}

/** Restarts PlayerUiKt.renderFlagRow (a language row with its flag). */
class kc5(
    private val modifier: is2?, private val countryCode: String?, private val optionLabel: String?,
    private val isStereo: Boolean, private val accentColor: Long, private val keyHandling: Boolean, private val onClick: ef1,
    private val changed: Int, private val defaults: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * Nine captured values plus the two masks go back. Only changed gets bit 0 added; defaults
     * goes through exactly as built.
     */
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderFlagRow(
        modifier, countryCode, optionLabel, isStereo, accentColor, keyHandling, onClick, handle(composer), flags(changed),
        defaults,
    )
}

/** Restarts PlayerUiKt.renderChipRow. */
class lp3(
    private val title: String, private val locale: String?, private val enabled: Boolean, private val accentColor: Long,
    private val onClick: ef1, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * locale may be null but title may not. enabled is replayed as captured, so toggling it needs
     * a new lp3.
     */
    override fun invoke(composer: RealComposer, force: Int) =
        PlayerUiKt.renderChipRow(title, locale, enabled, accentColor, onClick, handle(composer), flags(changed))
}

/** Restarts PlayerUiKt.renderAudioMenu (the audio or subtitle menu). */
class tb5(
    private val title: String?, private val player: ExoPlayer?, private val trackType: Int, private val onClose: ef1,
    private val accentColor: Long, private val labels: Map<*, *>?, private val changed: Int, private val defaults: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * The ExoPlayer reference is captured, so the restarted menu works with the same player
     * instance, or with null if none was given.
     */
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderAudioMenu(
        title, player, trackType, onClose, accentColor, labels, handle(composer), flags(changed), defaults,
    )
}

/** Restarts PlayerUiKt.renderPlayerScreen, the whole player screen. */
class pb5(
    private val player: ExoPlayer?, private val viewModel: PlaybackViewModel, private val preferences: AppPreferences,
    private val mediaTitle: String, private val mediaId: String?, private val videoId: String?,
    private val castList: CastCrew?, private val seasons: List<*>?, private val option: Boolean,
    private val controlsOption: Boolean, private val onBack: ef1?, private val onOpenPlaylist: ef1?, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * Re-enters renderPlayerScreen with the same player, view model and preferences objects.
     * onBack and onOpenPlaylist may be null and are passed on as null.
     */
    override fun invoke(composer: RealComposer, force: Int) = PlayerUiKt.renderPlayerScreen(
        player, viewModel, preferences, mediaTitle, mediaId, videoId, castList, seasons, option, controlsOption, onBack,
        onOpenPlaylist, handle(composer), flags(changed),
    )
}
