/*
 * Debounces an upstream flow: a producer coroutine copies every upstream value into a channel, and
 * the loop forwards a value downstream only once no newer value arrives within the timeout. Nulls
 * are boxed as a sentinel so that null in lastValue can mean nothing pending, and a separate done
 * sentinel ends the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

@OptIn(ExperimentalCoroutinesApi::class)
class DebounceCoroutine(
    private val timeout: Long,
    private val upstream: Flow<Any?>
) {
    suspend fun debounce(scope: CoroutineScope, downstream: FlowCollector<Any?>) {
        // Nulls travel through the channel boxed as a sentinel value.
        val values = scope.produce<Any?> {
            upstream.collect { value -> send(value ?: FlowSymbols.nullValue) }
        }
        var lastValue: Any? = null
        // With timeout 100, A at 0 ms then B at 50 ms replaces A unsent, and B is emitted at 150
        // ms if nothing newer arrives.
        while (lastValue !== FlowSymbols.done) {
            var timeoutMillis = 0L
            if (lastValue != null) {
                timeoutMillis = timeout
                require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                // A zero timeout emits each value as soon as the next pass starts, skipping the
                // wait.
                if (timeoutMillis == 0L) {
                    downstream.emit(lastValue.takeUnless { it === FlowSymbols.nullValue })
                    lastValue = null
                }
            }

            select<Unit> {
                // With nothing pending the timeout clause is left out, so select waits only on the
                // channel.
                if (lastValue != null) {
                    onTimeout(timeoutMillis) {
                        downstream.emit(lastValue.takeUnless { it === FlowSymbols.nullValue })
                        lastValue = null
                    }
                }
                values.onReceiveCatching { result ->
                    result
                        .onSuccess { lastValue = it }
                        .onFailure {
                            // A failed upstream rethrows here, dropping any pending value; a
                            // normal close flushes it first.
                            it?.let { cause -> throw cause }
                            if (lastValue != null) {
                                downstream.emit(lastValue.takeUnless { v -> v === FlowSymbols.nullValue })
                            }
                            lastValue = FlowSymbols.done
                        }
                }
            }
        }
    }
}
