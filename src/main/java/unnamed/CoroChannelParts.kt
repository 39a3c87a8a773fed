// SuspendLambda is internal to the stdlib; AbstractCoroutine is kotlinx' internal API.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

// The parts of the channel flow copy (ChannelFlow) and its producer (JobDelegate): kotlinx'
// internal FusibleFlow, ChannelCoroutine and buffered channel, and the blocks the flow starts.

/** kotlinx' FusibleFlow: a flow that merges a following buffer or context into itself. */
interface FusibleFlow : Flow<Any?> {
    /**
     * Returns the flow to use in place of this one, with the given context scope, capacity and
     * overflow policy merged in.
     */
    fun fuse(scope: Scope, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?>
}

/** ChannelFlow.collect's block: the collector takes every element the flow's producer sends. */
class CollectScopeLambda(
    private val collector: FlowCollector<Any?>,
    private val flow: ChannelFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * emitAll drains the produced channel until it closes, and cancels the channel if the
     * collector throws, so the producer stops along with the collection.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = collector.emitAll(flow.produceImpl(scope) as ReceiveChannel<Any?>)
}

/** ChannelFlow's collectToFun: the producer's block, the flow's collectTo into it. */
class ProducerBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val flow: ChannelFlow,
) : suspend (JobDelegate) -> Unit {
    /**
     * Every element the flow yields is sent into the producer's channel; the producer's coroutine
     * ends when collectTo returns.
     */
    override suspend fun invoke(producer: JobDelegate) {
        flow.collectTo(producer)
    }
}

/** coroutineScope with a suspend block (scope, continuation). */
object CoroutineHelpers {
    /**
     * The block must be a suspend CoroutineScope.() -> Any?. The scope returns only after every
     * child the block starts has finished.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}

/** The Channel factory: a buffered channel of [capacity] with the given overflow. */
object ChannelBuilders {
    /**
     * The capacity follows Channel's factory, so RENDEZVOUS, CONFLATED, UNLIMITED and BUFFERED
     * keep their meaning. The defaults mask is ignored, so every argument is taken as given.
     */
    @JvmStatic
    fun create(capacity: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, onBufferOverflow: BufferOverflow) =
        ChannelBuffer(Channel(capacity, onBufferOverflow))
}

object ContextUtils {
    /** CoroutineScope.newCoroutineContext: the scope's context with [context] added, as a coroutine starts in it. */
    @JvmStatic
    fun newCoroutineContext(scope: CoroutineScope, context: Scope): Scope = Scope.of(scope.newCoroutineContext(context))
}

/** Kotlin's collection functions (CollectionsKt): joinToString, with null arguments taking their defaults; take as limit. */
object ListUtils {
    /**
     * A count larger than the list gives the whole list; a negative count throws
     * IllegalArgumentException.
     */
    @JvmStatic fun <T> limit(count: Int, list: List<T>): List<T> = list.take(count)


    /**
     * A null prefix or postfix becomes "", and a null transform appends each item as the stdlib
     * does. The limit and truncation keep the stdlib defaults (no limit), whatever the defaults
     * mask says.
     */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}

/**
 * kotlinx' BufferedChannel (internal) over a real channel: the members the producer forwards to.
 * [getState] is its receive clause.
 */
class ChannelBuffer(@JvmField val real: Channel<Any?>) {
    /** close, or with [cancel] cancel; whether this call closed it. */
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean {
        // close returns false when the channel was already closed or cancelled.
        if (!cancel) return real.close(cause)
        // This is read before cancelling, because after cancel isClosedForSend is always true.
        val open = !real.isClosedForSend
        // cancel takes only a CancellationException. Any other cause is wrapped with its message
        // and kept as the wrapper's cause; a null cause gives a wrapper with no message and no
        // cause.
        real.cancel(cause as? CancellationException ?: CancellationException(cause?.message).apply { initCause(cause) })
        return open
    }

    fun getChannel(): Channel<Any?> = real

    fun getState(): Any? = real.onReceive

    /** send with an explicit continuation. */
    fun delegateAwait(continuation: Continuation<Any?>, value: Any?): Any? = callSuspending(continuation) { real.send(value) }

    fun closeCause(cause: Throwable?): Boolean = real.close(cause)

    fun trySend(value: Any?): Any? = real.trySend(value)

    /**
     * collectToImpl's receive throws ClosedReceiveChannelException once the channel is closed
     * normally. selectAwaitImpl's receiveCatching returns a closed result instead of throwing.
     */
    companion object {
        /** receive with an explicit continuation. */
        @JvmStatic
        fun collectToImpl(buffer: ChannelBuffer, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { buffer.real.receive() }

        /** receiveCatching with an explicit continuation. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun selectAwaitImpl(buffer: ChannelBuffer, continuation: SuspendLambda): Any? =
            callSuspending(continuation as Continuation<Any?>) { buffer.real.receiveCatching() }
    }
}

/** BufferedChannel's iterator (an inner class in the library): the real channel's. */
class ChannelElementIterator(buffer: ChannelBuffer) : ChannelIterator<Any?> by buffer.real.iterator()

/** kotlinx' CompletedExceptionally: a job that ended cancelled or failed. */
class FailedCompletion(@JvmField val cause: Throwable)

/** JobSupport's Finishing state: whether the job is being cancelled. */
class FinishingState(val isCancelling: Boolean)

/** kotlinx' JobCancellationException: a job's cancellation, naming the job. */
class JobCancelledException(message: String, cause: Throwable?, @JvmField val job: Job) : CancellationException(message) {
    /**
     * The super constructor gets only the message, so the cause is still unset and initCause may
     * be called this once. A null cause is left unset.
     */
    init {
        if (cause != null) initCause(cause)
    }
}

/** The channel members the producer copy implements under its own names. */
interface ChannelJob {
    fun getState(): Any?

    /** send. */
    fun delegateAwait(continuation: Continuation<Any?>, value: Any?): Any?

    /** close. */
    fun closeCause(cause: Throwable?): Boolean

    /** receiveCatching. */
    fun selectAwait(lambda: SuspendLambda): Any?

    fun trySend(value: Any?): Any?
}

/**
 * kotlinx' ChannelCoroutine (internal) as the producer copy extends it: a coroutine that is a channel,
 * built from its context and whether it starts active. Its receive side is the channel's, receive
 * going through [collectTo]; cancelling or completing the coroutine reaches the copy's handlers.
 */
abstract class ChannelCoroutine(context: Scope, active: Boolean) : AbstractCoroutine<Unit>(context, true, active), ReceiveChannel<Any?> {
    abstract fun getChannel(): Channel<Any?>

    /** receive with an explicit continuation. */
    abstract fun collectTo(continuation: Continuation<Any?>): Any?

    abstract fun cancelInternal(cause: CancellationException)

    /** onCancelled. */
    abstract fun handleFailure(cause: Throwable, handled: Boolean)

    /** onCompleted. */
    abstract fun clearResult(value: Any?)

    abstract override fun cancel(cause: CancellationException?)

    /** JobSupport's state as the copy reads it: [FailedCompletion] once cancelled and done, else a [FinishingState]. */
    fun currentState(): Any = if (isCancelled && isCompleted) FailedCompletion(getCancellationException()) else FinishingState(isCancelled)

    fun cancellationMessage(): String = cancellationExceptionMessage()

    /**
     * Non-cancellation causes are wrapped as at closeOrCancel, keeping the original as the cause.
     */
    override fun cancelInternal(cause: Throwable) =
        cancelInternal(cause as? CancellationException ?: CancellationException(cause.message).apply { initCause(cause) })

    override fun onCancelled(cause: Throwable, handled: Boolean) = handleFailure(cause, handled)

    override fun onCompleted(value: Unit) = clearResult(value)

    override val isClosedForReceive: Boolean get() = getChannel().isClosedForReceive

    override val isEmpty: Boolean get() = getChannel().isEmpty

    override val onReceive get() = getChannel().onReceive

    override val onReceiveCatching get() = getChannel().onReceiveCatching

    /**
     * collectTo gets the uninterceptred continuation. It must either return the element or return
     * COROUTINE_SUSPENDED and resume the continuation later.
     */
    override suspend fun receive(): Any? = suspendCoroutineUninterceptedOrReturn { collectTo(it) }

    override suspend fun receiveCatching(): ChannelResult<Any?> = getChannel().receiveCatching()

    override fun tryReceive(): ChannelResult<Any?> = getChannel().tryReceive()

    /**
     * The hidden overloads exist only for binary compatibility. Both cancel with the default
     * cancellation exception.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel() = cancel(null as CancellationException?)

    /**
     * The given cause is not passed on, and true is returned whether or not the job was already
     * cancelled.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel(cause: Throwable?): Boolean {
        cancel(null as CancellationException?)
        return true
    }
}
