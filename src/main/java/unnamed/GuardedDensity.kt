/*
 * Wraps a Density and adds a mutex used as a one-shot signal: awaitFinish holds the lock until
 * markFinished or markCancelled releases it, and awaitCancel waits for that release.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/**
 * Guarded density wrapper.
 * awaitCancel does not suspend once the wrapper is finished or cancelled.
 */
internal class GuardedDensity(
    private val delegate: Density,
) : Density by delegate {
    private val signal = Mutex()
    private var finished = false
    private var cancelled = false

    fun markFinished() {
        finished = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    fun markCancelled() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    suspend fun awaitFinish() {
        signal.lock()
        // Flags are cleared only after the lock is taken, so a following awaitCancel suspends
        // until the next mark call.
        cancelled = false
        finished = false
    }

    suspend fun awaitCancel(): Boolean {
        if (!cancelled && !finished) {
            signal.lock()
            signal.unlock()
        }
        return cancelled
    }
}
