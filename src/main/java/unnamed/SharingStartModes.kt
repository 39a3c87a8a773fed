package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

/** kotlinx-coroutines' sharing command (start, stop, stop and reset the replay cache). */
typealias CycleCommand = SharingCommand

/**
 * Sharing that runs while someone subscribes: it starts with the first subscriber and, after the
 * last one leaves, stops once [delayMillis] have passed and resets the replay cache once
 * [resetDelayMillis] more have passed. [TimedStateCycler] works out the commands for each count.
 */
class CycleSettings(val delayMillis: Long, val resetDelayMillis: Long) : SharingStarted {
    /**
     * transformLatest drops the previous count's cycle when the count changes. Commands before the
     * first START are dropped, so nothing stops an idle share, and repeats of a command are
     * collapsed.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        subscriptionCount
            .transformLatest { count -> TimedStateCycler().cycle(this, count, this@CycleSettings) }
            .dropWhile { it != SharingCommand.START }
            .distinctUntilChanged()
}
