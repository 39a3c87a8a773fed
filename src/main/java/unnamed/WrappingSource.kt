/*
 * Keeps the wrapped source's items and hands its collect a RetryingFlow that wraps the collector
 * and transform.
 */
package unnamed

class WrappingSource(
    private val source: SourceList,
    private val transform: BackendActionCoroutine
) : SourceContract {
    override val items: List<Any?> get() = source.items

    override suspend fun collect(collector: FlowCollector2<Any?>) {
        source.collect(RetryingFlow(collector, transform))
    }
}
