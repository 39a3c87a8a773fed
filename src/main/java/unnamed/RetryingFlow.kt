/*
 * Wraps a FlowCollector so that runAction invokes the stored action on a ContextCollector bound to
 * the current coroutine context, releasing it afterwards even when the action throws; emitted
 * values pass straight to the upstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class RetryingFlow(
    val upstream: FlowCollector<Any?>,
    val shouldRetry: suspend FlowCollector<Any?>.() -> Unit
) : FlowCollector<Any?> {
    suspend fun runAction() {
        val collector = ContextCollector(upstream, coroutineContext)
        try {
            collector.shouldRetry()
        } finally {
            collector.releaseIntercepted()
        }
        // Chained instances run their own actions after this one
        if (upstream is RetryingFlow) {
            // Skipped if this action threw, since the exception leaves runAction first.
            upstream.runAction()
        }
    }

    override suspend fun emit(value: Any?) {
        this.upstream.emit(value)
    }
}
