/*
 * Two coroutine jobs share one constructor. lookup scrolls a list to the item whose key matches
 * and triggers that item's cached callback. awaitAll combines several value sources and calls
 * transform with the latest value from each one. Each job reads only its own fields, and those
 * fields must be non-null for that job.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class ParallelLookupRunner(
    private val scope: CoroutineScope,
    private val cache: Map<Int, ActionCallback2>? = null,
    private val key: String? = null,
    private val items: List<Any?>? = null,
    private val action: ((Any?) -> Any?)? = null,
    private val source: y92? = null,
    private val flows: Array<ValueSource>? = null,
    private val transform: (suspend (ValueCollector?, Array<Any?>) -> Any?)? = null,
    private val collector: ValueCollector? = null
) {
    suspend fun lookup() {
        val targetKey = this.key ?: return
        // Each item is mapped through action and compared with the key. The first match wins, and
        // if nothing matches the method returns without scrolling.
        val matchIndex = this.items!!.indexOfFirst { action!!(it) == targetKey }
        if (matchIndex == -1) return
        try {
            // It scrolls only when the matched index is not already visible, then waits 40 ms
            // before triggering.
            if (!source!!.layoutInfo.visibleItems.any { it.index == matchIndex }) {
                y92.scrollTo(source, matchIndex)
                delay(40L)
            }
            cache!![matchIndex]?.let { ActionCallback2.trigger(it) }
        } catch (e: Throwable) {
            // a failed scroll or trigger is ignored
        }
    }

    suspend fun awaitAll() {
        val size = this.flows!!.size
        if (size == 0) return
        val latest = arrayOfNulls<Any?>(size)
        // Every slot starts as UNSET, so the first real value from each source can be counted down
        // from missing.
        FlowInternals.fill(0, size, FlowInternals.UNSET, latest)
        val channel = FlowInternals.createChannel(size, 6, null)
        val remainingOpen = AtomicInteger(size)
        for (i in 0 until size) {
            CoroutineLaunchers.launch(this.scope, null, null, FlowForwarder(this.flows, i, remainingOpen, channel, null), 3)
        }
        // lastEpoch records the round in which each slot last changed, so a second update to the
        // same slot ends the round.
        val lastEpoch = ByteArray(size)
        var missing = size
        var epoch: Byte = 0
        while (true) {
            epoch++
            var update = ReceiveResult.valueOrNull(channel.receiveResult()) as IndexedUpdate? ?: break
            // drain queued updates until a slot repeats within the same round
            while (true) {
                val slot = update.index
                val previous = latest[slot]
                latest[slot] = update.value
                if (previous === FlowInternals.UNSET) {
                    missing--
                }
                if (lastEpoch[slot] == epoch) break
                lastEpoch[slot] = epoch
                update = ReceiveResult.valueOrNull(channel.pollResult()) as IndexedUpdate? ?: break
            }
            // emit only once every source has produced a value
            if (missing == 0) {
                // With three sources, for example, the first two updates leave missing at 1, so
                // transform runs only once the third source reports.
                transform!!(collector, latest)
            }
        }
    }
}
