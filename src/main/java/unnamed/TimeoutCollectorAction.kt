/*
 * Wraps an upstream Flow and chooses one of three collection strategies by mode. Mode 0 runs the
 * scope function on a checked collector, then collects the upstream directly. Mode 1 collects
 * through a ForwardingCollector. Any other mode collects through a ConditionalCollector that may
 * end collection early by throwing AbortFlowException.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeoutCollectorAction<T>(
    val action: Flow<T>,
    val scope: suspend (Any?) -> Any?,
    val mode: Int
) : Flow<T> {

    /**
     * Arguments are swapped relative to the primary constructor, and mode defaults to 0.
     */
    constructor(scope: suspend (Any?) -> Any?, action: Flow<T>) : this(action, scope, 0)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                // Runs the start action on a checked collector before the upstream is collected
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    scope(safeCollector)
                } finally {
                    // Release runs even if the start action throws. The upstream is then not
                    // collected.
                    safeCollector.releaseIntercepted()
                }
                action.collect(collector)
            }
            1 -> action.collect(ForwardingCollector(CollectorState(), collector, scope, 3))
            else -> {
                val conditionalCollector = ConditionalCollector(1, scope, collector)
                try {
                    action.collect(conditionalCollector)
                } catch (e: AbortFlowException) {
                    // Only aborts raised by this collector end the collection quietly
                    if (e.owner !== conditionalCollector) {
                        throw e
                    }
                    // An owned abort ends quietly, but if the coroutine was cancelled meanwhile
                    // the cancellation is still rethrown.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

}
