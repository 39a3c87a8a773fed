@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

// The player screen's overlays (PlayerUiKt.renderPlayerScreen, second part): the video view, its
// handlers and effects, the seek indicators and the contents that hand on to the built parts.

/**
 * The focus effect: while the controls are hidden and no menu, panel, skip button or next-episode
 * box is shown (those take the focus themselves), the screen's root takes the focus, so the
 * remote's keys reach its key handler ([qc5]).
 */
class oc5(
    private val viewModel: PlaybackViewModel, private val controlsShown: Boolean,
    @Suppress("unused") private val setControlsVisible: gf1, private val rootFocus: fb1, private val settingsOpen: tx2<Any?>,
    private val skipButtonEnabled: tx2<Any?>, private val nextEpisodeVisible: tx2<Any?>,
    private val nextEpisodeEnabled: tx2<Any?>, @Suppress("unused") private val playing: tx2<Any?>,
    private val audioMenuOpen: tx2<Any?>, private val subtitleMenuOpen: tx2<Any?>, private val episodeListOpen: tx2<Any?>,
    @Suppress("unused") private val seeking: tx2<Any?>, private val infoPanelOpen: tx2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : EffectBlock {
    /**
     * Each of the five panels, the skip button and the next-episode box requests focus for itself,
     * so the root asks only when none is up; otherwise it would pull the focus away from them.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        val menuOpen = listOf(settingsOpen, audioMenuOpen, subtitleMenuOpen, episodeListOpen, infoPanelOpen).any { it.value == true }
        val skipShown = viewModel.isSkipEnabled() && skipButtonEnabled.value == true
        val nextShown = nextEpisodeEnabled.value == true && nextEpisodeVisible.value == true
        if (!controlsShown && !menuOpen && !skipShown && !nextShown) requestFocusWhenReady(rootFocus.real)
    }

    /**
     * The suspend body is called as a plain function of two arguments, the scope and the
     * continuation, passed on here in that order.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

/**
 * The screen's pointer input. The drag form: a swipe up opens the info panel over the controls (they
 * stay on, so the panel keeps the keys and closing it returns to them), a swipe down closes it. The
 * tap form: a tap shows or hides the controls.
 */
class pc5 private constructor(
    private val setControlsVisible: gf1, private val dragOffset: xd3?, private val infoPanelOpen: tx2<Any?>?,
    private val controlsVisible: tx2<Any?>?, private val lastInteraction: zd3?,
) : PointerInputEventHandler {
    /**
     * Drag form: the tap-form fields stay null, and invoke picks the form by that.
     */
    constructor(setControlsVisible: gf1, dragOffset: xd3, infoPanelOpen: tx2<Any?>) :
        this(setControlsVisible, dragOffset, infoPanelOpen, null, null)
    /**
     * Tap form: dragOffset stays null, which selects the tap branch; the drag fields are never
     * read there.
     */
    constructor(setControlsVisible: gf1, controlsVisible: tx2<Any?>, lastInteraction: zd3) :
        this(setControlsVisible, null, null, controlsVisible, lastInteraction)

    override suspend fun PointerInputScope.invoke() {
        // The !! below rely on the constructor pairs: a non-null dragOffset always comes with
        // infoPanelOpen.
        if (dragOffset != null) {
            // Drag amounts add up in pixels, negative upwards; drags of -40 and -70 end at -110
            // and open the panel. Anything from -100 to 100 changes nothing, and every end or
            // cancel resets the offset to 0.
            detectVerticalDragGestures(
                onDragStart = { dragOffset.floatValue = 0f },
                onDragEnd = {
                    val offset = dragOffset.floatValue
                    if (offset < -SWIPE) {
                        infoPanelOpen!!.value = true
                        setControlsVisible(true)
                    } else if (offset > SWIPE) {
                        infoPanelOpen!!.value = false
                    }
                    dragOffset.floatValue = 0f
                },
                onDragCancel = { dragOffset.floatValue = 0f },
            ) { _, amount -> dragOffset.floatValue += amount }
        } else {
            detectTapGestures {
                // A null state counts as hidden, so the first tap shows the controls.
                setControlsVisible(controlsVisible!!.value != true)
                lastInteraction!!.longValue = System.currentTimeMillis()
            }
        }
    }

    private companion object {
        /**
         * In pixels, as detectVerticalDragGestures reports them, so the swipe length does not
         * scale with density.
         */
        const val SWIPE = 100f
    }
}

/**
 * The remote's keys while the controls are hidden (the overlay and the panels handle their own):
 * play/pause, left and right seek by the seek steps, OK skips a shown segment or shows the
 * controls, up and down show them, the menu key opens the settings panel. Every key counts as an
 * interaction.
 */
class qc5(
    private val viewModel: PlaybackViewModel, private val controlsShown: Boolean, private val setControlsVisible: gf1,
    @Suppress("unused") private val controlsFocus: fb1, private val skipButtonEnabled: tx2<Any?>,
    private val nextEpisodeVisible: tx2<Any?>, private val nextEpisodeEnabled: tx2<Any?>,
    private val episodeListOpen: tx2<Any?>, private val settingsOpen: tx2<Any?>, private val lastInteraction: zd3,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        val event = (p1 as KeyEvent).nativeKeyEvent
        // This is recorded before the early return, so keys that are left to the overlay or a
        // panel also count as interaction.
        lastInteraction.longValue = System.currentTimeMillis()
        // Returning false leaves the event unconsumed, so the shown controls, the episode list or
        // the settings get it.
        if (controlsShown || episodeListOpen.value == true || settingsOpen.value == true) return false
        // Actions run on ACTION_DOWN only. The ACTION_UP of a handled key still reaches the return
        // true below, so both halves are consumed.
        val down = event.action == NativeKeyEvent.ACTION_DOWN
        val player = viewModel.player
        when (event.keyCode) {
            // Without a player, play/pause is swallowed and does nothing.
            NativeKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, NativeKeyEvent.KEYCODE_SPACE ->
                if (down && player != null) { if (player.isPlaying) player.pause() else player.play() }
            NativeKeyEvent.KEYCODE_MEDIA_PLAY -> if (down) player?.play()
            NativeKeyEvent.KEYCODE_MEDIA_PAUSE -> if (down) player?.pause()
            // seekBackwardMs is held as a positive step and negated here; seekBy takes a signed
            // amount.
            NativeKeyEvent.KEYCODE_DPAD_LEFT, NativeKeyEvent.KEYCODE_MEDIA_REWIND ->
                if (down) viewModel.seekBy(-viewModel.seekBackwardMs.longValue)
            NativeKeyEvent.KEYCODE_DPAD_RIGHT, NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD ->
                if (down) viewModel.seekBy(viewModel.seekForwardMs.longValue)
            NativeKeyEvent.KEYCODE_DPAD_CENTER, NativeKeyEvent.KEYCODE_ENTER -> {
                // The next-episode box takes OK itself.
                if (nextEpisodeEnabled.value == true && nextEpisodeVisible.value == true) return false
                // A shown skip button wins over showing the controls.
                if (down) {
                    if (viewModel.isSkipEnabled() && skipButtonEnabled.value == true) viewModel.skipCurrentSegment()
                    else setControlsVisible(true)
                }
            }
            NativeKeyEvent.KEYCODE_DPAD_UP, NativeKeyEvent.KEYCODE_DPAD_DOWN -> if (down) setControlsVisible(true)
            NativeKeyEvent.KEYCODE_MENU -> if (down) settingsOpen.value = true
            else -> return false
        }
        return true
    }
}

/** The video's AndroidView: kind 0 makes media3's PlayerView for [player] (its own controller off), kind 1 updates it. */
class yb5(private val player: ExoPlayer, private val viewModel: PlaybackViewModel, private val kind: Int) : gf1 {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 is the factory and returns the new view; any other kind treats p1 as the existing
        // PlayerView.
        if (kind == 0) {
            return PlayerView(p1 as Context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                useController = false
                // The Compose screen keeps the remote's focus.
                isFocusable = false
                // Blocking its descendants as well keeps PlayerView's inner views from taking the
                // remote's focus.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                this.player = this@yb5.player
                resizeMode = viewModel.getFormatMode()
            }
        }
        val view = p1 as PlayerView
        // The player is set again only when a different instance arrives, not on every update.
        if (view.player !== player) view.player = player
        // Read on each update, so a changed format mode reaches the view without recreating it.
        view.resizeMode = viewModel.getFormatMode()
        return Unit
    }
}

/** Closes the audio (23) or subtitle (24) menu. */
class ae(private val menuOpen: tx2<Any?>, @Suppress("unused") private val kind: Int) : ef1 {
    override fun invoke(): Any? {
        menuOpen.value = false
        return Unit
    }
}

/** The loading spinner's layer (kind 1): turned by the animated [rotation]. */
class yo4(private val rotation: rw1, @Suppress("unused") private val kind: Int) : gf1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as GraphicsLayerScope).rotationZ = rotation.value
        return Unit
    }
}

/** The seek indicator's content: the pending seek back (kind 0) or forward (kind 1), e.g. "-15s" or "+30s". */
class gc5(private val modifier: is2, private val viewModel: PlaybackViewModel, private val style: ju4, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            // For the back form the pending amount is negated before formatting, and the sign is
            // written in front here.
            val pending = viewModel.pendingSeekMs.longValue
            val text = if (kind == 0) "-" + PlaybackViewModel.formatSeekAmount(-pending, viewModel.seekBackwardMs.longValue)
            else "+" + PlaybackViewModel.formatSeekAmount(pending, viewModel.seekForwardMs.longValue)
            Box(modifier.unwrap(), contentAlignment = Alignment.Center) { Text(text, style = style.real) }
        }
        return Unit
    }
}

/** The controls overlay's content: [PlayerControlsView] with the screen's states, in a box (its scope). */
class mb5(
    settingsOpen: tx2<Any?>, lastInteraction: zd3, accentColor: Long, currentTitle: tx2<Any?>, infoText: tx2<Any?>,
    detailText: tx2<Any?>, seekPosition: zd3, lastPosition: zd3, viewModel: PlaybackViewModel, durationState: tx2<Any?>,
    player: ExoPlayer, controlsFocus: fb1, playing: tx2<Any?>, positionState: tx2<Any?>, seeking: tx2<Any?>,
    seekTarget: zd3, seekBarFocus: fb1, seasons: List<*>, controlsOption: Boolean, selectedControl: rw2,
    playPauseFocus: fb1, seekStartTime: zd3, seekDelta: zd3, resumePosition: zd3, overlayOption: tx2<Any?>,
    setControlsVisible: gf1, coroutineScope: CoroutineScope, preferences: AppPreferences, context: Context,
    formatModeLabel: String, onBackClick: ef1, menuFocus: fb1, infoPanelOpen: tx2<Any?>, audioMenuOpen: tx2<Any?>,
    subtitleMenuOpen: tx2<Any?>, episodeListOpen: tx2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Built once per mb5, so every recomposition reuses the same PlayerControlsView and its
     * arguments.
     */
    private val view = PlayerControlsView(
        settingsOpen, lastInteraction, accentColor, currentTitle, infoText, detailText, seekPosition, lastPosition,
        viewModel, durationState, player, controlsFocus, playing, positionState, seeking, seekTarget, seekBarFocus,
        seasons, controlsOption, selectedControl, playPauseFocus, seekStartTime, seekDelta, resumePosition, overlayOption,
        object : ComposableBlock { override fun invoke(p1: Any?): Any? = setControlsVisible(p1) },
        coroutineScope, preferences, context, formatModeLabel,
        onBackClick.asAction(),
        menuFocus, infoPanelOpen, audioMenuOpen, subtitleMenuOpen, episodeListOpen,
    )

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) {
            Box(androidx.compose.ui.Modifier.fillMaxSize()) {
                // The Compose BoxScope is wrapped so that PlayerControlsView receives the BoxScope
                // type it takes.
                view.invoke(OverlayBoxScope(this), ComposerHandle.of(currentComposer), 0)
            }
        }
        return Unit
    }
}

/**
 * All of Compose's BoxScope calls go straight to real.
 */
private class OverlayBoxScope(real: androidx.compose.foundation.layout.BoxScope) :
    BoxScope, androidx.compose.foundation.layout.BoxScope by real

/** The next-episode box's content: [NextEpisodeContent] case 2 with the screen's states (the next episode may be none). */
class in1(
    nextEpisode: EpisodeInfo?, nextEpisodeFocus: fb1, nextEpisodeMode: tx2<Any?>, playNext: ef1, onOpenPlaylist: ef1,
    player: ExoPlayer, context: Context, nextEpisodeProgress: xd3, accentColor: Long, nextEpisodeFlag: tx2<Any?>,
    nextEpisodeVisible: tx2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    private val content = NextEpisodeContent(
        nextEpisode, nextEpisodeFocus, nextEpisodeMode, playNext.asAction(), onOpenPlaylist.asAction(), player, context,
        nextEpisodeProgress, accentColor, nextEpisodeFlag, nextEpisodeVisible,
    )

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = content.invoke(scope, composer, changed)
}

/** The skip button's content: [PlayerSettingsContent] type 3; OK skips the segment, then the root takes the focus. */
class op3(accentColor: Long, skipFocus: fb1, viewModel: PlaybackViewModel, rootFocus: fb1) : (Any?, Any?, Any?) -> Any? {
    private val content = PlayerSettingsContent(accentColor, skipFocus, SkipSegmentTarget(viewModel), rootFocus)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = content.invoke(scope, composer, changed)
}

/** The player's view model as the skip button's key handler (KeyHandler kind 20) and the timeout report take it. */
class SkipSegmentTarget(@JvmField val viewModel: PlaybackViewModel) : PlayerViewModel2 {
    // the logged-in user (the view model's getUserId is the audio language)
    override val userId: String? get() = com.example.jellyclient2025.api.RetrofitClient.userId
    override val itemId: String? get() = viewModel.currentItemIdInternal
    // The timeout report's quality and HDR lines: the player screen keeps neither.
    override val selectedQuality: State<Any?> = mutableStateOf(null)
    override val hdrMode: State<Any?> = mutableStateOf(null)
    /**
     * This is the application context, so it stays valid after the player screen is gone.
     */
    override val context: Context get() = viewModel.application
    /**
     * Work launched here lives until the view model is cleared, not just for the screen's
     * lifetime.
     */
    override val viewModelScope: CoroutineScope get() = viewModel.viewModelScope

    override fun getPlayer(): ExoPlayer? = viewModel.getPlayer()
}
