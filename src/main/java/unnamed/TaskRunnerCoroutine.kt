/*
 * Runs one host task chosen by kind: 0 runs primaryTask, and any other value awaits secondaryTask.
 */
package unnamed

class TaskRunnerCoroutine(
    private val host: TaskHost,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> host.core.primaryTask.run()
            else -> host.core.secondaryTask.await()
        }
    }
}
