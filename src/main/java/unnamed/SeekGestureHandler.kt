/*
 * Handles one seek gesture. It clears the enabled flag and runs a progress task while the guard
 * waits. It then calls onMax or onMin based on the final progress, and finally resets progress and
 * the flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class SeekGestureHandler(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val onMax: () -> Unit,
    private val onMin: () -> Unit,
    private val enabled: MutableState2<Boolean>,
    private val flag: Boolean,
    private val progress: XdState
) {
    suspend fun handle(guard: GuardedDensity) {
        // Mode 0 writes through GestureStates and any other mode through CoroutineLaunchers; the
        // reset at the end follows the same split.
        if (this.mode == 0) {
            GestureStates.setFlag(this.enabled, false)
        } else {
            CoroutineLaunchers.setFlag(this.enabled, false)
        }
        val job = CoroutineLaunchers.launch(
            this.scope,
            null,
            null,
            SeekProgressTask(this.flag, this.onMax, this.progress, this.enabled, null, if (this.mode == 0) 0 else 1),
            3
        )
        val finished = !guard.awaitCancel()
        val progressValue = this.progress.floatValue
        job.cancel()
        if (finished && !this.enabled.value) {
            // For example, 0.97 calls onMax, 0.10 calls onMin, and 0.5 calls neither. Both calls
            // need awaitCancel to have returned false and enabled to still be false.
            if (progressValue >= 0.95f) {
                this.onMax()
            } else if (progressValue < 0.15f) {
                this.onMin()
            }
        }
        if (this.mode == 0) {
            GestureStates.setFloat(this.progress, 0.0f)
            GestureStates.setFlag(this.enabled, false)
        } else {
            CoroutineLaunchers.setFloat(this.progress, 0.0f)
            CoroutineLaunchers.setFlag(this.enabled, false)
        }
    }
}
