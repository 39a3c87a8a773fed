package unnamed

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.DebugReportRequest
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import com.example.jellyclient2025.api.PlaybackStartRequest
import com.example.jellyclient2025.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// The player view model's own steps: what it launches and the listeners it puts on its player.

/** Reads the audio language setting once, so the view model's getUserId need not block. */
class PreferencesTask(
    private val prefs: AppPreferences,
    private val viewModel: PlaybackViewModel,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes only the first emission, so a later change to the setting is not picked up by this
     * task.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // With no language stored, "de" is cached.
        viewModel.cachedUserId = prefs.languageFlow.first() ?: "de"
    }
}

/**
 * Tells the backend that playback of the item (from the given media source) starts at the resume point:
 * the report is BackendFetchLambda's variant 7.
 */
class PlaybackInfoLoader(
    private val itemId: String,
    private val mediaSourceId: String,
    private val viewModel: PlaybackViewModel,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The resume position is multiplied by 10,000 before it is sent, e.g. 1,500 becomes
            // 15,000,000.
            val request = PlaybackStartRequest(itemId, mediaSourceId, viewModel.resumePosition * 10_000L)
            (BackendFetchLambda(7, null, request) as suspend (Any?) -> Any?).invoke(scope)
        } catch (e: Exception) {
            // A failure only shows in lastError and is not rethrown, so the launching scope keeps
            // running.
            viewModel.lastError.value = e.message ?: e.toString()
        }
    }
}

/**
 * Loads the media segments (intro, credits...) the skip prompt offers: for the given media id, or
 * (the form the view model launches once its player is set up) for its current media id.
 */
class SegmentSkipTask private constructor(
    private val viewModel: PlaybackViewModel,
    private val mediaId: String?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlaybackViewModel, mediaId: String, continuation: Continuation<*>?, kind: Int) : this(viewModel, mediaId, kind)

    constructor(kind: Int, continuation: Continuation<*>?, viewModel: PlaybackViewModel) : this(viewModel, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // An explicit media id wins over the current one; with neither, the segments already shown
        // stay as they are.
        val id = mediaId ?: viewModel.currentItemIdInternal ?: return
        // A failed load writes an empty list, so segments of an earlier item are not offered for
        // this one.
        viewModel.mediaSegments.value = try {
            viewModel.apiHolder.getMediaSegments(id).items
        } catch (e: Exception) {
            emptyList<Any>()
        }
    }
}

/** Reports the playback position (milliseconds, sent as ticks) of the current media to the backend. */
class ProgressReportTask(
    private val viewModel: PlaybackViewModel,
    path: String,
    private val mediaId: String,
    private val positionMs: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing player counts as paused, just like one that is not playing.
        val paused = (viewModel.getPlayer() as ExoPlayerWrapper?)?.isPlaying != true
        try {
            // Falls back to the media id as the item id; the position is milliseconds times
            // 10,000, e.g. 2,500 ms is sent as 25,000,000.
            BackendRetrofitClient.api.reportPlaybackProgress(PlaybackProgressBackendRequest(
                viewModel.currentItemIdInternal ?: mediaId, mediaId, positionMs * 10_000L, "", paused))
        } catch (e: Exception) {
            // a missed progress report is sent again with the next one
        }
    }
}

/** Shows a playback error, counts it and sends it with the failed URL to the backend's debug report. */
class PlaybackErrorReporter(
    context: Context,
    private val codeName: String,
    private val code: Int,
    private val message: String,
    private val failedUrl: String,
    private val viewModel: PlaybackViewModel,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // lastError holds only the short form, e.g. "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
        // (2001)"; the full message goes to the error text.
        viewModel.lastError.value = "$codeName ($code)"
        // Counts from getRetryCount, so each reported error raises the count by exactly one.
        viewModel.retryCount.value = viewModel.getRetryCount() + 1
        // The error is shown before the report is sent, so the screen does not wait on the
        // network.
        viewModel.setErrorText("Wiedergabefehler: $message")
        try {
            // A missing user id or item id is sent as an empty string; the report text is "name
            // (code): message", then the failed URL on a new line.
            BackendRetrofitClient.api.sendDebugReport(DebugReportRequest(RetrofitClient.userId ?: "",
                viewModel.currentItemIdInternal ?: "", "$codeName ($code): $message\n$failedUrl"))
        } catch (e: Exception) {
            // the error is shown either way
        }
    }
}

/** Posts a progress report to the backend. */
class ProgressPostLambda(
    private val request: PlaybackProgressBackendRequest,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Exceptions are not caught here; they reach whoever awaits this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = BackendRetrofitClient.api.reportPlaybackProgress(request)
}

/**
 * The player's listener: on new tracks it picks the best audio track by the view model's scoring
 * (for the audio language setting, within the selector's channel cap) and applies it; shows loading
 * while buffering; sets the given speed once ready; and reports errors to the view model.
 */
class PlayerCallback(
    private val viewModel: PlaybackViewModel,
    private val player: ExoPlayerWrapper,
    private val speed: Float,
    useDolbyVision: Boolean,
    private val trackSelector: DefaultTrackSelector
) : Player.Listener {
    /**
     * The given speed is applied on the first ready state only, so it does not undo a speed change
     * made later or repeat after every rebuffer.
     */
    private var speedApplied = false

    override fun onTracksChanged(tracks: Tracks) {
        // A blank series name is taken as a movie; this cast fails if seriesName holds anything
        // but a String.
        val isMovie = (viewModel.seriesName.value as String).isBlank()
        val override = PlaybackViewModel.selectBestAudioOverride(tracks, isMovie, viewModel.getUserId(),
            trackSelector.parameters.maxAudioChannelCount, emptySet<String>(), false)
        // When no track is picked, the current selection stays.
        if (override != null) viewModel.applyTrackOverride(override)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Loading shows only while buffering; idle, ready and ended all hide it.
        viewModel.setLoading(playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_READY && !speedApplied) {
            speedApplied = true
            // A speed of zero or below is never passed to the player, and the call is skipped when
            // the player already runs at that speed.
            if (speed > 0f && player.playbackParameters.speed != speed) player.setPlaybackSpeed(speed)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModel.onPlaybackError(error)
    }
}

/** Shows which video decoder the player took as the view model's status. */
class PlayerListener(private val viewModel: PlaybackViewModel) : AnalyticsListener {
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        viewModel.lastStatus.value = "Decoder: $decoderName"
    }
}

/** A seek step the player settings card stores, in milliseconds; [default] while none is stored. */
object SeekSteps {
    /**
     * Blocks the calling thread until the store gives its first value; the default applies only
     * while the key is absent.
     */
    @JvmStatic
    fun read(prefs: AppPreferences, key: androidx.datastore.preferences.core.Preferences.Key<Long>, default: Long): Long =
        runBlocking { prefs.clientConfig.dataStore.data.first()[key] } ?: default
}
