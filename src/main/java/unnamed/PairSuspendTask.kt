package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Pair suspend task.
 * Case 0 disposes the first step and returns the second; other cases emit the paged flow built for the key.
 */
class PairSuspendTask(
    private val caseIndex: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val previous = first as Step
                val next = second as Step
                // The previous step is disposed before returning, so the returned step is the only
                // one left in use.
                previous.dispose()
                return next
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = first as FlowCollector<Any?>
                // Builds a new pager each call for the key in second, then emits all its values
                // into the collector.
                val config = gc3(30, 32, true)
                val factory = SourceFactory(2, second as PagingKey)
                val pager = la3(fb3(0, null, factory), config)
                collector.emitAll(pager.e)
                return Unit
            }
        }
    }
}
