/*
 * Passes each incoming value downstream in one of two ways, picked by the constructor through
 * mode. Mode 0 hands the value, the stored context, a value derived from that context and an oa4
 * wrapping the collector to wx.g0, then returns Unit unless that call suspends. Mode 1 casts the
 * value to FlowItem, converts it through ApiClientHolder.convert with the stored key, and emits
 * the result to the upstream collector. It keeps a MapEmitContinuation label so that a resumed
 * call skips the conversion. The shared fields mean different things in each mode, so the casts in
 * f must match the constructor that set mode.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

// Two flow collectors share this class; mode selects which body runs.
class FlowMapCollector : ContinuationCollector {
    /**
     * Fixed by the constructor: 0 for the context form and 1 for the ApiClientHolder form; f
     * branches on it for every value.
     */
    @JvmField
    val mode: Int

    @JvmField
    val upstream: Any?

    @JvmField
    val source: Any?

    @JvmField
    val key: Serializable

    /**
     * In mode 0, upstream holds the context rather than a collector, and key holds the oa4 built
     * around the collector, so f casts them that way.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        mode = 0
        upstream = context
        source = yj2.w0(context)
        key = oa4(4, null, collector)
    }

    constructor(upstream: FlowCollector<Any?>, holder: ApiClientHolder, key: String) {
        mode = 1
        this.upstream = upstream
        this.source = holder
        this.key = key
    }

    override fun f(value: Any?, continuation: Continuation<Any?>): Any? {
        val mode = this.mode
        var unit: Any? = Unit
        val key = this.key
        val source = this.source
        val upstream = this.upstream
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val outcome = wx.g0(upstream as CoroutineContext, value, source, key as oa4, continuation)
                return if (outcome === suspended) outcome else unit
            }
            else -> {
                val cont: MapEmitContinuation
                // Reuses the caller's continuation when it was created for this collector.
                if (continuation is MapEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    cont = continuation
                    // The sign bit marks a resumed call; subtracting Int.MIN_VALUE clears it and
                    // leaves the step number, so a label of Int.MIN_VALUE + 1 becomes 1.
                    cont.label = continuation.label - Int.MIN_VALUE
                } else {
                    cont = MapEmitContinuation(this, continuation)
                }
                val pendingResult = cont.result
                val label = cont.label
                if (label != 0) {
                    // Label 1 is the resume after the emit below suspended, so it only checks the
                    // result and returns Unit without converting again.
                    if (label == 1) {
                        iv3.D(pendingResult)
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    iv3.D(pendingResult)
                    val collector = upstream as FlowCollector<Any?>
                    val item = value as FlowItem?
                    val mapped = ApiClientHolder.convert(source as ApiClientHolder, item, key as String)
                    // The label is set before emitting so that a resume after suspension lands in
                    // the label 1 branch.
                    cont.label = 1
                    if (collector.f(mapped, cont) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
