/*
 * Adapts a Long flow collector to a String one by formatting each value before forwarding it
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LongToStringCollector(
    private val downstream: FlowCollector<String>,
    private val formatter: LongFormatter
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        downstream.emit(formatter.format(value))
    }
}
