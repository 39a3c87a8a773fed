/*
 * Runs one of two playback actions chosen by caseIndex. Index 0 reports a stop at positionTicks
 * through the backend API, swallowing any exception, then notifies the owner. Every other index
 * releases the player, pauses one second, requests garbage collection and restarts playback at the
 * same position.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Case 0: report playback stop, then tell the owner that playback stopped.
 * Other cases: release the player, wait a second and start playback again with the owner's current state.
 */
class PlaybackStopReporter2(private val owner: PlaybackViewModel, private val itemId: String, private val mediaSourceId: String, private val positionTicks: Long, private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                try {
                    // The report carries an empty playSessionId rather than the owner's session
                    // id.
                    val payload = PlaybackProgressBackendRequest(
                        itemId = itemId,
                        mediaSourceId = mediaSourceId,
                        positionTicks = positionTicks,
                        playSessionId = ""
                    ); BackendRetrofitClient.api.reportPlaybackStop(payload)
                } catch (e: Exception) {
                    // A failed report is ignored; the stop is applied below either way.
                }
                owner.onPlaybackStopped(true)
            }

            else -> {
                owner.releasePlayer()
                delay(1000L)
                System.gc()
                // itemId, mediaSourceId and positionTicks come from this task, while every other
                // argument is read from owner after the delay, so it reflects the owner's state at
                // restart; a null playSessionId becomes an empty string.
                owner.startPlayback(
                    itemId,
                    owner.streamUrl.value,
                    owner.title.value,
                    owner.overview.value,
                    mediaSourceId,
                    owner.playSessionId ?: "",
                    positionTicks,
                    owner.audioTracks(),
                    owner.posterUrl.value,
                    owner.castCrew.value,
                    owner.genres.value,
                    owner.runtimeTicks.longValue,
                    owner.subtitleUrl(),
                    owner.officialRating.value,
                    owner.communityRating.floatValue,
                    owner.seriesName.value,
                    owner.chapters.value
                )
            }
        }
    }
}
