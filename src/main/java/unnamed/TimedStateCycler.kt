/*
 * Emits commands into a flow collector from a cycle count: a positive count starts at once;
 * otherwise it stops after a delay, with an interim STOP when a reset delay is set.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimedStateCycler {

    suspend fun cycle(
        flow: FlowCollector<CycleCommand>,
        cycle: Int,
        settings: CycleSettings
    ) {
        val duration = settings.delayMillis
        val resetDuration = settings.resetDelayMillis

        // Zero and negative cycles take the stop path.
        if (cycle > 0) {
            flow.emit(CycleCommand.START)
        } else {
            delay(duration)

            // Sans délai de réinitialisation, on passe directement à l'arrêt complet.
            if (resetDuration <= 0) {
                flow.emit(CycleCommand.STOP_AND_RESET_REPLAY_CACHE)
                return
            }

            flow.emit(CycleCommand.STOP)
            delay(resetDuration)
            flow.emit(CycleCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
