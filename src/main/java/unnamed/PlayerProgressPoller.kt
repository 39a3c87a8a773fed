package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the player while the scope is active and mirrors its state (buffering, position,
// duration, buffered position) into UI state. Near the end of playback it either drives the
// overlay progress or waits briefly and reports through onProgressTick.
class PlayerProgressPoller(
    private val player: ExoPlayer,
    private val adController: AdController?,
    private val onProgressTick: () -> Unit,
    private val isBuffering: tx2<Boolean>,
    private val isSeeking: tx2<Boolean>,
    private val position: zd3,
    private val duration: zd3,
    private val bufferedPosition: zd3,
    private val isPlaying: tx2<Boolean>,
    private val isEnabled: tx2<Boolean>,
    private val isLocked: tx2<Boolean>,
    private val progressFraction: xd3,
    private val isFading: tx2<Boolean>,
    private val isOverlayVisible: tx2<Boolean>
) {
    /**
     * Loops until the scope is cancelled; each pass suspends in delay, so cancellation also ends
     * the loop there.
     */
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        while (scope.isActive) {
            val playerImpl = player as o31
            // Get the true player state
            val state = playerImpl.e0()

            // Conditions for showing the loading spinner:
            // state == BUFFERING: the standard "please wait" state.
            // state == IDLE while the player is not playing: also shown as loading.
            isBuffering.value =
                state == Player.STATE_BUFFERING || (state == Player.STATE_IDLE && !playerImpl.j0())

            // While a seek is in progress, the polled position is not written, so polling never
            // overwrites the position being sought to.
            if (!isSeeking.value) {
                position.h(playerImpl.T0())
            }

            // A non-positive duration is stored as 0, which makes the end-of-playback branch below
            // skip this pass.
            duration.h(playerImpl.duration.takeIf { it > 0 } ?: 0L)
            bufferedPosition.h(playerImpl.b0())

            val currentDuration = duration.g()
            if (currentDuration > 0 && isPlaying.value) {
                val remaining = currentDuration - position.g()
                // The final stretch is 6% of the duration but at least 30 s: 600000 ms gives 36000
                // ms, while 300000 ms gives 18000 ms, which is raised to 30000 ms.
                val triggerDuration = (duration.g() * 0.06f).toLong().coerceAtLeast(30_000L)

                if (isEnabled.value && adController != null && !isLocked.value) {
                    // Fraction runs from 0 to 1 across the stretch: 15000 ms remaining of a 30000
                    // ms stretch gives 0.5.
                    if (remaining <= triggerDuration) {
                        // Within the final stretch: advance the fraction and show the overlay
                        progressFraction.h(
                            1f - (remaining.toFloat() / triggerDuration.toFloat()).coerceIn(
                                0f,
                                1f
                            )
                        )

                        if (!isFading.value) {
                            isOverlayVisible.value = true
                        } else {
                            // While fading, the overlay stays hidden.
                            isOverlayVisible.value = false
                        }
                    } else {
                        // Outside the final stretch: hide the overlay and reset its state
                        isOverlayVisible.value = false
                        progressFraction.h(0f)
                        // Leaving the stretch (for example by seeking back) clears the fading
                        // flag, so the overlay can show again next time.
                        isFading.value = false
                    }
                } else {
                    // Disabled, locked or without a controller: keep the overlay hidden
                    // and reset the fraction.
                    isOverlayVisible.value = false
                    progressFraction.h(0f)

                    // Near or at the end, wait briefly and then report the tick.
                    if (remaining <= 500L || playerImpl.e0() == Player.STATE_ENDED) {
                        // This branch runs again on every pass while the condition holds, so the
                        // tick can fire repeatedly after the end.
                        delay(500)
                        onProgressTick()
                    }
                }
            }

            // Poll often while playing, rarely otherwise.
            delay(if (isPlaying.value) 50L else 1000L)
        }
    }
}
