/*
 * Runs one of three suspend tasks, chosen by which constructor set kind. Kind 0 posts playback
 * progress for the repository's session on the IO dispatcher and drops any exception. Kind 1
 * animates a position to a target and calls a finish callback. Any other kind polls the player
 * every 500 ms until the scope is cancelled, turning a skip control on or off for the media
 * segment under the playhead. The receiver and argument fields hold different types per kind, and
 * invoke casts them back.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.MediaSegment
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * receiver and argument are untyped, and invoke casts them according to kind, so kind must match
 * the constructor that filled them.
 */
class PlaybackReportingLambda private constructor(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
    val positionTicks: Long
) : suspend (CoroutineScope) -> Unit {

    constructor(repository: ItemRepository, username: String, positionTicks: Long) :
        this(0, repository, username, positionTicks)

    /**
     * The parameters are stored in swapped order: the position goes into receiver and the args go
     * into argument.
     */
    constructor(position: PlayerPosition, positionTicks: Long, args: ExoPlayerWrapperArgs) :
        this(1, position, args, positionTicks)

    /**
     * Kind 2 keeps only the view model, in argument, with no receiver and zero ticks.
     */
    constructor(viewModel: PlaybackViewModel) : this(2, null, viewModel, 0L)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = receiver as ItemRepository
                val username = argument as String
                try {
                    val sessionId = repository.sessionId()
                    val store = repository.sessionStore
                    // Blocks until the store returns the user id, and a null id is replaced before
                    // the request is built.
                    val storedUserId = runBlocking(EmptyCoroutineContext) { store.getUserId() }
                    val userId = storedUserId ?: ""
                    val request = PlaybackProgressBackendRequest(sessionId, username, positionTicks, userId, false)
                    // Any exception from the session lookup, the store read or the post is caught
                    // below, so the caller never sees a reporting failure.
                    withContext(Dispatchers.IO, ProgressPostLambda(request, null, 0))
                } catch (e: Exception) {
                    // reporting failures are ignored
                }
            }
            1 -> {
                val args = argument as ExoPlayerWrapperArgs
                val position = receiver as PlayerPosition
                // Suspends until the animation ends, and the result carries why it ended and its
                // final state.
                val result = position.animator.animateTo(PositionValue(positionTicks), args.animationSpec)
                // The callback runs only when the animation finished normally, not when it ended
                // for any other reason.
                if (result.endReason == EndReason.Finished) {
                    val callback = args.onFinished
                    if (callback != null) {
                        callback(PositionValue(position.currentPosition), result.endState.value)
                    }
                }
            }
            else -> {
                val viewModel = argument as PlaybackViewModel
                val segments = viewModel.mediaSegments
                var lastPosition = 0L
                // Each pass ends with a 500 ms delay, so the skip state can lag playback by up to
                // half a second.
                while (scope.isActive) {
                    val player: ExoPlayer? = viewModel.getPlayer()
                    // With no player or no segments, skip is disabled and lastPosition is left
                    // unchanged.
                    if (player != null && (segments.value as List<*>).isNotEmpty()) {
                        val wrapper = player as ExoPlayerWrapper
                        // player position in milliseconds, converted to ticks
                        val position = wrapper.currentPositionMs() * 10000L
                        // 15000000 ticks is 1500 ms. For example, if the last sample was 100 s
                        // (1,000,000,000 ticks) and a seek lands at 98 s (980,000,000), that is
                        // below 985,000,000, so skipToTicks is cleared.
                        if (position < lastPosition - 15000000L) {
                            viewModel.skipToTicks = null
                        }
                        if (wrapper.isPlaybackActive()) {
                            var current: MediaSegment? = null
                            for (segment in segments.value as List<MediaSegment>) {
                                // Both bounds are inclusive, and the first matching segment in
                                // list order wins.
                                if (position <= segment.endTicks && segment.startTicks <= position) {
                                    current = segment
                                    break
                                }
                            }
                            if (current != null) {
                                val start = current.startTicks
                                val prompted = viewModel.skipToTicks
                                // Skip stays off only when skipToTicks already equals this
                                // segment's start.
                                viewModel.setSkipEnabled(prompted == null || start != prompted)
                            } else {
                                viewModel.setSkipEnabled(false)
                                viewModel.skipToTicks = null
                            }
                        } else {
                            // Paused playback disables skip but keeps skipToTicks.
                            viewModel.setSkipEnabled(false)
                        }
                        lastPosition = position
                    } else {
                        viewModel.setSkipEnabled(false)
                    }
                    delay(500L)
                }
            }
        }
    }
}
