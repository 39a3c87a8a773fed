package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Passes frameMillis as the second argument when not paused, otherwise as the first.
 */
class PeriodicTicker(
    private val paused: Boolean,
    private val density: xe,
    private val frameMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!paused) {
            // Not paused puts frameMillis second and 0 first; paused swaps them.
            density.m.a(0L, frameMillis)
        } else {
            density.m.a(frameMillis, 0L)
        }
    }
}
