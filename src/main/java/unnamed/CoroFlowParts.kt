// ContinuationImpl and Result's raw value are internal to the stdlib.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// The parts of the flow operator copies: FlowStateCollector (transformLatest's collector, the debug
// indication's interaction counter), ParallelLookupRunner (combine's internal loop, a list's scroll to
// a key) and StateFlowCollector.kt's collectors.

// ---- transformLatest's collector (FlowStateCollector mode 0) ----

/** The frame of FlowStateCollector's emit: [m] the value kept across the join, [n] the result, [p] the label. */
class u30(private val owner: FlowStateCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmField var p = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is Result's raw value, so a failure stays wrapped in its holder instead of
        // being thrown here.
        n = result.value
        // Setting the sign bit leaves the step in the low bits. f is then called with this frame
        // and a null value, so it takes its state from the frame.
        p = p or Int.MIN_VALUE
        return owner.f(null, this)
    }
}

/** kotlinx' internal ChildCancelledException: the cancellation of the previous value's block. */
class f50(message: String) : CancellationException(message)

/** kotlinx' internal ChannelFlowTransformLatest: its [transform] of each value. */
class w30(@JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)

/** The block transformLatest launches for a value: [owner]'s transform of [value] into [collector]. */
class t30(
    private val owner: w30,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.transform(collector, value)
}

// ---- The debug indication's interaction counter (FlowStateCollector mode 2) ----

/** A count (Kotlin's Ref.IntRef). */
class lw3 {
    @JvmField var m = 0
}

/**
 * Foundation's private DefaultDebugIndicationInstance: [n] pressed, [o] hovered, [p] focused; its content
 * is drawn under a darker veil while pressed and a light one while hovered or focused.
 */
class lm0 : Modifier.Node(), DrawModifierNode {
    @JvmField var n = false
    @JvmField var o = false
    @JvmField var p = false

    /**
     * The content is drawn first so the veil covers it. Pressed wins over hovered or focused: 0.3
     * black instead of 0.1.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
        if (n) drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        else if (o || p) drawRect(Color.Black.copy(alpha = 0.1f), size = size)
    }
}

/** invalidateDraw. */
fun ta0.U(node: DrawModifierNode) = node.invalidateDraw()

// ---- combine's loop and the scroll to a key (ParallelLookupRunner) ----

/** The collector a flow step emits into. */
typealias ValueCollector = FlowCollector<Any?>

/** A value of one of the combined flows with its flow's index (the stdlib's IndexedValue). */
typealias IndexedUpdate = IndexedValue<Any?>

/** The list's layout info. */
val y92.layoutInfo: LazyListLayoutInfo get() = real.layoutInfo

/** The items laid out (visibleItemsInfo). */
val LazyListLayoutInfo.visibleItems get() = visibleItemsInfo

/** kotlinx' flow internals that combine uses. */
object FlowInternals {
    /** kotlinx' internal UNINITIALIZED marker: a slot no value has reached yet. */
    @JvmField val UNSET = Symbol("UNINITIALIZED")

    /** Arrays.fill of [array]'s slots [from] until [to]. */
    fun fill(from: Int, to: Int, value: Any?, array: Array<Any?>) = array.fill(value, from, to)

    /** Channel(capacity), with the default overflow and the given undelivered element handler. */
    fun createChannel(capacity: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, onUndelivered: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(capacity, onUndeliveredElement = onUndelivered)
}

/** receiveCatching. */
suspend fun <E> ReceiveChannel<E>.receiveResult(): ChannelResult<E> = receiveCatching()

/** tryReceive. */
fun <E> ReceiveChannel<E>.pollResult(): ChannelResult<E> = tryReceive()

object ReceiveResult {
    // A closed or failed result and a null element both give null, so callers cannot tell them
    // apart from this alone.
    fun valueOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/**
 * combine's forwarder of flow [index]: each value goes to [channel] with its index; the last flow to end
 * closes the channel.
 */
class FlowForwarder(
    private val flows: Array<ValueSource>,
    private val index: Int,
    private val open: AtomicInteger,
    private val channel: Channel<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The open counter must start at the number of forwarders, so that only the last one to finish
     * closes the channel.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value ->
                channel.send(IndexedUpdate(index, value))
                // Yielding after each send lets the other forwarders run, so one fast flow cannot
                // fill the channel while the others wait.
                yield()
            }
        } finally {
            // This sits in finally, so a forwarder that fails or is cancelled still counts down;
            // otherwise the channel would never close.
            if (open.decrementAndGet() == 0) channel.close()
        }
    }
}

// ---- StateFlowCollector.kt's collectors ----

/** kotlinx' internal NULL marker: no value yet. */
object NoValue {
    @JvmField val MARKER = Symbol("NULL")
}

/** The boolean state ConditionCollector sets. */
class ResultState(@JvmField val real: androidx.compose.runtime.MutableState<Boolean>) {
    fun setValue(value: Boolean) {
        real.value = value
    }
}

/** The two states ConditionCollector's condition reads. */
class PairedState(@JvmField val primary: StateValue<Any?>, @JvmField val secondary: StateValue<Any?>)

/**
 * Unlike snapshot, this read is recorded, so a composition or derived state reading it is updated
 * on change.
 */
fun <T> StateValue<T>.getValue(): T = value

/** The state's current value, read without observing it. */
fun <T> StateValue<T>.snapshot(): T = Snapshot.withoutReadObservation { value }
