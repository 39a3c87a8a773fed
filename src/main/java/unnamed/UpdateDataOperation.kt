/*
 * Applies a transform to held state under a lock, permitted only before initialization completes.
 */
package unnamed

class UpdateDataOperation(
    val lock: DataLock, val initializer: CompletableHolder, val stateHolder: ResultHolder,
    val flowCollector: FlowCollector3
) {
    suspend fun updateData(transform: UpdateRequest): Any? {
        lock.lock()
        // the lock is released on every path, including failures
        try {
            // A completed initializer makes this throw IllegalStateException; the finally block
            // still unlocks.
            if (initializer.isComplete) error(
                "InitializerApi.updateData should not be called after initialization is complete."
            )
            val currentState = stateHolder.value
            val newState = transform(currentState)
            // The collector is notified before storing, and only when the new state differs by
            // equals, so unchanged results emit nothing.
            if (newState != stateHolder.value) {
                flowCollector.update(newState, false)
                stateHolder.value = newState
            }
            return stateHolder.value
        } finally {
            lock.unlock(null)
        }
    }
}
