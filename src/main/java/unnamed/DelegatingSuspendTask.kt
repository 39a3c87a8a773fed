/*
 * Runs one of two owner operations chosen by caseIndex and ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Delegating suspend task.
 */
class DelegatingSuspendTask(
    private val owner: SuspendOwner,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only index 0 runs performWork; any other value, including negatives, runs
        // performRefresh.
        when (caseIndex) {
            0 -> owner.performWork()
            else -> owner.performRefresh()
        }
    }
}
