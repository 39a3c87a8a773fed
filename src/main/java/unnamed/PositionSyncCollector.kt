/*
 * Launches a press task with the position, waits for the guard's cancellation result, then
 * launches a release task with that result; both tasks share state and sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class PositionSyncCollector(
    private val scope: CoroutineScope,
    private val state: MutableState2<Any?>,
    private val sink: PressTarget
) {
    suspend fun collect(guard: GuardedDensity, position: Long) {
        CoroutineLaunchers.launch(this.scope, null, null, PressTask(this.state, position, this.sink, null, 5), 3)
        val finished = guard.awaitCancel()
        CoroutineLaunchers.launch(this.scope, null, null, PressReleaseTask(this.state, finished, this.sink, null), 3)
    }
}
