/*
 * Collectors that turn each incoming value into a downstream result: a boolean gate on a stored
 * condition, a running reduce, a running fold and a drop-while. The reduce, fold and drop-while
 * keep their state in holders passed in, so that state carries across emissions.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ConditionCollector(
    private val result: ResultState,
    private val source: PairedState,
    private val condition: StateValue<(Any?, Any?) -> Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false input writes false without calling the condition; a true input evaluates the
        // condition on the primary's snapshot and the secondary's value.
        result.setValue(
            if (value) condition.getValue().invoke(source.primary.snapshot(), source.secondary.getValue()) else false
        )
    }
}

internal class ReducingCollector(
    private val accumulator: ValueHolder,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The first value is taken as it is, later ones are combined with the accumulator
        val current = accumulator.value
        // With addition as the operation and the holder starting at the marker, inputs 2, 3, 4
        // emit 2, 5, 9.
        accumulator.value = if (current === NoValue.MARKER) value else operation(current, value)
        downstream.emit(accumulator.value)
    }
}

internal class FoldingCollector(
    private val accumulator: ValueHolder,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Unlike the reducer, the holder's starting value serves as the seed for the first input.
        accumulator.value = operation(accumulator.value, value)
        downstream.emit(accumulator.value)
    }
}

internal class StateFlowCollector(
    private val stateHolder: CompletableHolder,
    private val collector: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    /**
     * Skips values while the predicate holds; from the first value that fails it,
     * every value is passed downstream.
     */
    override suspend fun emit(value: Any?) {
        if (stateHolder.done) {
            collector.emit(value)
        } else if (!predicate(value)) {
            stateHolder.done = true
            collector.emit(value)
        }
    }
}
