/*
 * Emit helpers that pass one value, or the first two or four elements of an array, through a
 * suspend transform and emit the result; the array must hold at least that many elements.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitTransformed(value: Any?, transform: suspend (Any?) -> Any?) {
    emit(transform(value))
}

internal suspend fun FlowCollector<Any?>.emitCombined4(
    values: Array<Any?>,
    transform: suspend (Any?, Any?, Any?, Any?) -> Any?
) {
    emit(transform(values[0], values[1], values[2], values[3]))
}

internal suspend fun FlowCollector<Any?>.emitCombined2(values: Array<Any?>, transform: suspend (Any?, Any?) -> Any?) {
    emit(transform(values[0], values[1]))
}
