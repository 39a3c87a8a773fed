package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// The effects and handlers of PlayerUiKt.renderPlayerScreen.

private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}

/**
 * Throws if the state holds null or a non-Boolean, so every state read here must hold a Boolean.
 */
private fun flag(state: androidx.compose.runtime.State<Any?>) = state.value as Boolean

/**
 * Kind 1: DisposableEffect on the screen's context, keeping the screen on while the player is
 * shown. Kind 2: setControlsVisible, the view model's controls visibility.
 */
class wq4(private val kind: Int, private val target: Any?) : gf1 {
    override fun invoke(p1: Any?): Any? {
        // Kind 2 only forwards the flag. Every other kind takes the screen-on path.
        if (kind == 2) {
            (target as PlaybackViewModel).setPlayerVisible(p1 as Boolean)
            return Unit
        }
        // Walks ContextWrapper bases up to the Activity. With no Activity, the flag is neither set
        // nor cleared.
        val window = (target as Context).activity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clearing on dispose lets the screen sleep again once the player leaves composition.
        return (p1 as DisposableEffectScope).onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Kind 5: the shown title follows a new mediaTitle. Kind 6: while the player plays, its position
 * goes to the server every ten seconds.
 */
class j20(private val first: Any?, private val second: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 5 copies the title into the state and ends.
        if (kind == 5) {
            (second as tx2<Any?>).value = first
            return
        }
        val viewModel = first as PlaybackViewModel
        val player = second as ExoPlayer
        // Stops when the scope is cancelled. delay also throws CancellationException then.
        while (scope.isActive) {
            // The first report comes 10 seconds after start. While paused, ticks pass without a
            // report.
            delay(10_000L)
            if (player.isPlaying) viewModel.reportProgress()
        }
    }
}

/**
 * Kind 5: play next (the player's next playlist item, the preview box hidden, the controls too).
 * The other form: the protection dialog's dismiss; the controls come back with the focus.
 */
class pj private constructor(
    private val viewModel: PlaybackViewModel, private val player: ExoPlayer?, private val scope: CoroutineScope?,
    private val setControlsVisible: gf1?, private val visible: tx2<Any?>, private val focus: fb1?,
) : ef1 {
    constructor(player: ExoPlayer, viewModel: PlaybackViewModel, setControlsVisible: gf1, nextEpisodeVisible: tx2<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(viewModel, player, null, setControlsVisible, nextEpisodeVisible, null)

    constructor(viewModel: PlaybackViewModel, scope: CoroutineScope, dialogVisible: tx2<Any?>, controlsFocus: fb1) :
        this(viewModel, null, scope, null, dialogVisible, controlsFocus)

    override fun invoke(): Any? {
        // The box or dialog is hidden before anything else runs.
        visible.value = false
        if (player != null) {
            // A pending seek belongs to the episode being left.
            viewModel.cancelSeekJob()
            // On the last item there is no seek, and play continues the current item.
            if (player.hasNextMediaItem()) player.seekToNextMediaItem()
            player.play()
            setControlsVisible?.invoke(false)
        } else {
            viewModel.setPlayerVisible(true)
            // Only the dialog constructor reaches here, and it always sets focus, so the assertion
            // holds.
            scope?.launch { requestFocusWhenReady(focus!!.real) }
        }
        return Unit
    }
}

/**
 * Back: closes what is open, innermost first (settings submenu, settings, info panel, episode
 * list, audio and subtitle menus, the next-episode box, then the controls); with nothing open, a
 * second back within two seconds leaves the player.
 */
class qb5(
    private val context: Context, @Suppress("unused") private val viewModel: PlaybackViewModel, private val rootFocus: fb1,
    private val controlsShown: Boolean, private val setControlsVisible: gf1,
    private val settingsOpen: tx2<Any?>, private val settingsSubmenuOpen: tx2<Any?>, private val infoPanelOpen: tx2<Any?>,
    private val episodeListOpen: tx2<Any?>, private val audioMenuOpen: tx2<Any?>, private val subtitleMenuOpen: tx2<Any?>,
    private val nextEpisodeVisible: tx2<Any?>, private val previewDismissed: tx2<Any?>,
    private val lastBack: zd3, private val lastInteraction: zd3,
) : ef1 {
    override fun invoke(): Any? {
        // One timestamp serves both the interaction time and the double-back test.
        val now = System.currentTimeMillis()
        lastInteraction.h(now)
        // Listed innermost first. A press closes only the first open one.
        val open = listOf(settingsSubmenuOpen, settingsOpen, infoPanelOpen, episodeListOpen, audioMenuOpen, subtitleMenuOpen)
            .firstOrNull { flag(it) }
        when {
            open != null -> open.value = false
            flag(nextEpisodeVisible) -> {
                // The poller keeps the box hidden until the end stretch is left.
                previewDismissed.value = true
                nextEpisodeVisible.value = false
            }
            controlsShown -> {
                setControlsVisible(false)
                rootFocus.requestFocus()
            }
            // Example: last back at 10_000 ms, now 11_500 ms, gives a difference of 1_500 < 2_000,
            // so the activity finishes.
            now - lastBack.g() < 2_000L -> context.activity()?.finish()
            else -> {
                // Stored only when the hint is shown, so the next back within two seconds leaves
                // the player.
                lastBack.h(now)
                Toast.makeText(context, "Zum Beenden erneut Zur\u00fcck dr\u00fccken", Toast.LENGTH_SHORT).show()
            }
        }
        return Unit
    }
}

/** The system back (BackHandler) hands on to the screen's back handling. */
class f20(private val handleBack: ef1, @Suppress("unused") private val kind: Int) : ef1 {
    override fun invoke(): Any? = handleBack()
}

/**
 * The OLED protection ("Player-Schutz"): while the video is paused and nothing is open, after the
 * set delay in seconds without input the protection dialog shows. Any input restarts the wait.
 */
class bd5(
    private val settingsOpen: tx2<Any?>, private val episodeListOpen: tx2<Any?>, private val audioMenuOpen: tx2<Any?>,
    private val subtitleMenuOpen: tx2<Any?>, private val infoPanelOpen: tx2<Any?>, private val enabled: tx2<Any?>,
    private val playing: tx2<Any?>, private val dialogVisible: tx2<Any?>, private val delaySeconds: tx2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every condition must hold. An open menu or the dialog already showing blocks the wait.
     */
    private fun idle() = flag(enabled) && !flag(playing) && !flag(dialogVisible) &&
        listOf(settingsOpen, episodeListOpen, audioMenuOpen, subtitleMenuOpen, infoPanelOpen).none { flag(it) }

    override suspend fun invoke(scope: CoroutineScope) {
        // Checked before waiting and again after, because state can change during the delay.
        if (!idle()) return
        // Seconds to milliseconds, e.g. 30 gives 30_000. Number accepts an Int or a Long.
        delay((delaySeconds.value as Number).toLong() * 1000L)
        if (idle()) dialogVisible.value = true
    }
}

/**
 * The player listener (DisposableEffect on the player): playing, buffering, duration, the
 * previous/next buttons, the current item's id and title with the view model's ids, the info
 * lines; at the end it plays the next episode or leaves the player ([onEnd]). Autoplay stop
 * (mode 1) pauses an episode the playlist moved to by itself.
 */
class rb5(
    private val onEnd: ef1, private val playNext: ef1, private val loading: tx2<Any?>,
    private val nextEnabled: tx2<Any?>, private val nextMode: tx2<Any?>, private val nextEpisode: tx2<Any?>,
    private val nextCancelled: tx2<Any?>, private val playing: tx2<Any?>, private val hasNext: tx2<Any?>,
    private val hasPrevious: tx2<Any?>, private val cancelled: tx2<Any?>, private val nextEpisodeVisible: tx2<Any?>,
    private val mediaId: tx2<Any?>, private val title: tx2<Any?>, private val infoLine: tx2<Any?>,
    private val detailLine: tx2<Any?>, private val duration: zd3, private val viewModel: PlaybackViewModel,
    @Suppress("unused") private val context: Context, private val player: ExoPlayer,
) : gf1 {
    private fun updateItem() {
        hasNext.value = player.hasNextMediaItem()
        hasPrevious.value = player.hasPreviousMediaItem()
        val count = player.mediaItemCount
        // Index 2 of 5 shows "Folge 3 von 5". A single item shows an empty line.
        detailLine.value = if (count > 1) "Folge ${player.currentMediaItemIndex + 1} von $count" else ""
    }

    private fun quality(): String {
        val height = player.videoSize.height
        val codec = viewModel.videoCodec()
        // An unknown height (0) is left out. 1080 with codec "HEVC" gives "1080p · HEVC"; with
        // both empty the result is "".
        return listOf(if (height > 0) "${height}p" else "", codec).filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
    }

    override fun invoke(p1: Any?): Any? {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // True only while buffering, so ready, idle and ended all clear it.
                loading.value = playbackState == Player.STATE_BUFFERING
                when (playbackState) {
                    Player.STATE_READY -> {
                        // The duration is C.TIME_UNSET, a negative value, while unknown; it is
                        // stored as 0 then.
                        duration.h(player.duration.coerceAtLeast(0L))
                        infoLine.value = quality()
                    }
                    Player.STATE_BUFFERING -> infoLine.value = "L\u00e4dt..."
                    // The next episode plays only if autoplay is on, a next episode exists, it was
                    // not cancelled and the playlist has a next item. Otherwise onEnd runs.
                    Player.STATE_ENDED ->
                        if (flag(nextEnabled) && nextEpisode.value != null && !flag(nextCancelled) && player.hasNextMediaItem()) playNext()
                        else onEnd()
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val id = mediaItem?.mediaId
                mediaId.value = id
                // Without a metadata title, the previous title stays.
                mediaItem?.mediaMetadata?.title?.let { title.value = it.toString() }
                if (!id.isNullOrEmpty()) {
                    // Progress and stop go to the episode now playing.
                    viewModel.currentItemIdInternal = id
                    viewModel.currentMediaSourceId = id
                }
                // Each new item starts with cancel and preview reset.
                cancelled.value = false
                nextEpisodeVisible.value = false
                updateItem()
                // Only automatic transitions pause, so a user's skip keeps playing.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && (nextMode.value as Number).toInt() == 1) player.pause()
            }

            // Items added or removed change the buttons and the episode count.
            override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) = updateItem()
        }
        player.addListener(listener)
        // The listener reports changes only, so the current state is read once here.
        updateItem()
        playing.value = player.isPlaying
        // Removing the listener on dispose stops updates to states that are gone.
        return (p1 as DisposableEffectScope).onDispose { player.removeListener(listener) }
    }
}

/**
 * Focus effects. Kind 16 (the player): when the info panel closes, the controls take the focus
 * back. The poster rows' kinds (PosterRowContent's 2, 3, 6, 9, 13): the selected card takes the focus once, then the flag is set.
 */
class s5(
    private val focus: ActionCallback2, private val flag: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 16) {
            // Kind 16 refocuses only while the flag is not true.
            if (flag.value != true) requestFocusWhenReady(focus.real)
            return
        }
        // The flag is set only after focus succeeded, so a failed attempt is retried on the next
        // run.
        if (requestFocusWhenReady(focus.real)) flag.value = true
    }
}

/** The next-episode effect: [PlayerProgressPoller]'s loop, the preview shown while there is a next episode. */
class nc5(
    private val player: ExoPlayer, private val nextEpisode: Any?, private val onEnd: ef1, private val loading: tx2<Any?>,
    private val seeking: tx2<Any?>, private val position: zd3, private val duration: zd3, private val buffered: zd3,
    private val playing: tx2<Any?>, private val enabled: tx2<Any?>, private val cancelled: tx2<Any?>,
    private val progress: xd3, private val dismissed: tx2<Any?>, private val visible: tx2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // A null next episode passes a null controller. Any other value that is not an
        // AdController gets an empty one.
        val controller = nextEpisode?.let { it as? AdController ?: object : AdController {} }
        // These casts are unchecked because of erasure. A state holding a non-Boolean fails only
        // where it is read.
        PlayerProgressPoller(player, controller, { onEnd() }, loading as tx2<Boolean>, seeking as tx2<Boolean>,
            position, duration, buffered, playing as tx2<Boolean>, enabled as tx2<Boolean>, cancelled as tx2<Boolean>,
            progress, dismissed as tx2<Boolean>, visible as tx2<Boolean>).run(scope)
    }
}

/**
 * The lifecycle observer (DisposableEffect on the lifecycle owner): the player pauses when the
 * screen goes to the background (not in picture-in-picture) and plays again on return if it did.
 */
class ft2(
    private val owner: ob2, private val context: Context, private val player: ExoPlayer,
    private val pausedInBackground: tx2<Any?>, @Suppress("unused") private val kind: Int,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE ->
                    if (player.isPlaying && context.activity()?.isInPictureInPictureMode != true) {
                        player.pause()
                        // Marks that this observer paused, so resume does not restart a pause the
                        // user chose.
                        pausedInBackground.value = true
                    }
                Lifecycle.Event.ON_RESUME ->
                    if (flag(pausedInBackground)) {
                        pausedInBackground.value = false
                        player.play()
                    }
                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        // Removed on dispose so a replaced owner does not keep the observer.
        return (p1 as DisposableEffectScope).onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * The loading watchdog: the first commit's playbackWatchdog on the player's view model (20 seconds still loading,
 * and not paused in the background, send the timeout report, show a message and leave the player through [onFailure]).
 */
class gk(
    private val viewModel: PlaybackViewModel, private val context: Context, private val onFailure: ef1,
    private val loading: tx2<Any?>, private val pausedInBackground: tx2<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = playbackWatchdog(
        SkipSegmentTarget(viewModel), context, loading as androidx.compose.runtime.MutableState<Boolean>,
        pausedInBackground as androidx.compose.runtime.MutableState<Boolean>,
    ) { onFailure() }
}
