/*
 * Drives result handling for a drag gesture node by reading SyncResult values from its
 * resultChannel. The outer loop (case 1) creates a fresh holder per value. A StartedResult
 * triggers handleStarted and then an inner collector (case 0), which runs through the node's
 * mutationTarget at user-input priority until a stopped or failure value lands in the shared
 * holder. Afterwards the outer loop calls handleSuccess or handleFailure and waits for the next
 * value. Both cases keep their locals in collector, holderNode and resultHolder across suspensions
 * and use label as the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Two suspend lambdas over the results of a SyncViewModel.
 * Case 0 keeps reading results into a holder and reports progress until a success or failure arrives.
 * Case 1 loops while the scope is active: waits for a started result, runs case 0 under the
 * mutation target and then handles the final success, failure or cancellation.
 */
internal class StateCollectorContinuation : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Resume point: case 0 uses 0 and 1, and case 1 uses 0 to 6.
     */
    private var label = 0
    /**
     * Holds the create argument (the progress callback in case 0, the scope in case 1) and, before
     * each suspension, the value that must survive it.
     */
    private var collector: Any? = null
    /**
     * Holder saved across a suspension and restored on resume.
     */
    private var holderNode: ResultHolder? = null
    /**
     * In case 0 this is the holder being filled; in case 1 it is the fresh holder, kept only while
     * waiting on the channel and cleared before handleStarted.
     */
    private var resultHolder: ResultHolder? = null

    /**
     * Supplies resultChannel, mutationTarget and the start, success and failure handlers.
     */
    private val `$movieState`: DragGestureNode
    private val `case`: Int

    /** Case 0: collects results into the given holder. */
    constructor(
        repStateCell: ResultHolder,
        movieState: DragGestureNode,
        completion: Continuation<Unit>?,
    ) : super(2, completion as Continuation<Any?>?) {
        `case` = 0
        resultHolder = repStateCell
        `$movieState` = movieState
    }

    /** Case 1: the outer loop. */
    constructor(
        movieState: DragGestureNode,
        completion: Continuation<Unit>,
    ) : super(2, completion as Continuation<Any?>?) {
        `case` = 1
        `$movieState` = movieState
    }

    /**
     * The copy keeps the holder for case 0 and stores the argument in collector, where label 0
     * reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (`case`) {
            0 -> (StateCollectorContinuation(
                resultHolder!!,
                `$movieState`,
                completion as Continuation<Unit>
            ).also { it.collector = value })
            else -> (StateCollectorContinuation(
                `$movieState`,
                completion as Continuation<Unit>
            ).also { it.collector = value })
        }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? =
        when (`case`) {
            0 -> (create(p1, p2) as StateCollectorContinuation).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2) as StateCollectorContinuation).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        when (`case`) {
            0 -> {
                val holder = resultHolder
                var target: ResultHolder? = null
                val onProgress: Function1<Any?, Any?>
                var resumed: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailed(arg0)
                        // The create argument is taken to be the callback that receives each
                        // ProgressResult.
                        onProgress = collector as Function1<Any?, Any?>
                        resumed = false
                    }
                    1 -> {
                        target = holderNode
                        // Resumed from receive: the received value is stored into the saved holder
                        // on the first pass of the loop.
                        onProgress = collector as Function1<Any?, Any?>
                        ResultUtils.throwIfFailed(arg0)
                        resumed = true
                    }
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var received: Any? = arg0
                while (true) {
                    val next: SyncResult?
                    if (resumed) {
                        next = received as SyncResult?
                    } else {
                        val current = holder!!.value
                        // A stopped or failure value in the holder ends this collector with Unit.
                        if (current is StoppedResult || current is FailureResult) {
                            return Unit
                        }
                        // Progress is reported before waiting for the next value; other values are
                        // not reported.
                        val progress = current as? ProgressResult
                        if (progress != null) {
                            onProgress.invoke(progress)
                        }
                        val channel = `$movieState`.resultChannel
                        if (channel != null) {
                            collector = onProgress
                            holderNode = holder
                            label = 1
                            // The callback and holder are saved and label 1 is set before receive,
                            // so the resumed call re-enters the loop with resumed true.
                            received = ResultChannel.receive(channel, this)
                            if (received === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return received
                            }
                            target = holder
                            resumed = true
                            continue
                        }
                        // Without a channel the holder is set to null instead of waiting.
                        target = holder
                        next = null
                    }
                    // Each received value, null included, replaces the holder's content, and the
                    // next pass examines it.
                    target!!.value = next
                    resumed = false
                }
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var scope: CoroutineScope? = null
                var loopScope: CoroutineScope? = null
                var dragScope: CoroutineScope? = null
                var eventHolder: ResultHolder? = null
                var received: ResultHolder? = null
                var receivedHolder: ResultHolder? = null
                // Carries the received channel value into step 4, both when receive returns
                // directly and on resume.
                var result: Any? = arg0
                // Step 0 restarts the loop, 1 handles the last result, 2 and 6 handle a cancellation,
                // 3 waits for the next result, 4 stores it and 5 runs case 0 under the mutation target.
                var step: Int
                // Each label restores the locals saved before its suspension and picks the step
                // that follows that call. For labels 3 to 5, a CancellationException from the
                // resumed call is turned into a cancellation step instead of propagating.
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailed(arg0)
                        loopScope = collector as CoroutineScope
                        step = 3
                    }
                    1 -> {
                        received = resultHolder
                        receivedHolder = holderNode
                        loopScope = collector as CoroutineScope
                        ResultUtils.throwIfFailed(arg0)
                        step = 4
                    }
                    2 -> {
                        eventHolder = holderNode
                        dragScope = collector as CoroutineScope
                        ResultUtils.throwIfFailed(arg0)
                        step = 5
                    }
                    3 -> {
                        eventHolder = holderNode
                        dragScope = collector as CoroutineScope
                        // Label 3 is the return from mutate: normal completion goes on to inspect
                        // the final result, and cancellation goes to the failure path.
                        step = try {
                            ResultUtils.throwIfFailed(arg0)
                            1
                        } catch (e: CancellationException) {
                            2
                        }
                    }
                    4, 5 -> {
                        scope = collector as CoroutineScope
                        // Labels 4 and 5 return from handleSuccess or handleFailure and restart
                        // waiting in the saved scope.
                        step = try {
                            ResultUtils.throwIfFailed(arg0)
                            0
                        } catch (e: CancellationException) {
                            6
                        }
                    }
                    6 -> {
                        // Return from the failure handler called after a cancellation; any failure
                        // here propagates.
                        scope = collector as CoroutineScope
                        ResultUtils.throwIfFailed(arg0)
                        step = 0
                    }
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val event: SyncResult?
                    when (step) {
                        // Moves the saved scope into loopScope before waiting again.
                        0 -> {
                            loopScope = scope
                            step = 3
                            continue
                        }
                        1 -> {
                            loopScope = dragScope
                            try {
                                // Reads what the inner collector left: StoppedResult goes to
                                // handleSuccess, FailureResult to handleFailure, and anything else
                                // goes straight back to waiting.
                                val last = eventHolder!!.value
                                if (last is StoppedResult) {
                                    collector = loopScope
                                    holderNode = null
                                    label = 4
                                    // Only the scope is saved; labels 4 and 5 resume through step
                                    // 0 into step 3.
                                    if (DragGestureNode.handleSuccess(`$movieState`, last, this) === suspended) {
                                        return suspended
                                    }
                                } else if (last is FailureResult) {
                                    collector = loopScope
                                    holderNode = null
                                    label = 5
                                    if (DragGestureNode.handleFailure(`$movieState`, this) === suspended) {
                                        return suspended
                                    }
                                }
                                step = 3
                            } catch (e: CancellationException) {
                                // A cancellation while handling the result is routed to the
                                // failure handler at step 6.
                                scope = loopScope
                                step = 6
                            }
                            continue
                        }
                        2 -> {
                            // Cancellation of the inner collection also ends at the failure
                            // handler, in dragScope.
                            scope = dragScope
                            step = 6
                            continue
                        }
                        3 -> {
                            // The outer loop completes with Unit only here, once the scope is no
                            // longer active.
                            if (!ScopeUtils.isActive(loopScope)) {
                                return Unit
                            }
                            // Each received value gets a new holder, which also becomes the inner
                            // collector's holder when the stored value is a StartedResult.
                            received = ResultHolder()
                            val channel = `$movieState`.resultChannel
                            if (channel != null) {
                                collector = loopScope
                                holderNode = received
                                resultHolder = received
                                label = 1
                                // The new holder is saved in both holderNode and resultHolder so
                                // that label 1 can restore it as received and receivedHolder.
                                result = ResultChannel.receive(channel, this)
                                if (result === suspended) {
                                    return suspended
                                }
                                receivedHolder = received
                                step = 4
                                continue
                            }
                            // With no channel, null is stored and the loop goes back to step 3.
                            receivedHolder = received
                            event = null
                        }
                        4 -> event = result as SyncResult?
                        5 -> {
                            try {
                                // The inner collector is built with no completion and shares
                                // eventHolder, so the final value it leaves there is what step 1
                                // inspects.
                                val block = StateCollectorContinuation(eventHolder!!, `$movieState`, null)
                                collector = dragScope
                                holderNode = eventHolder
                                label = 3
                                val target = `$movieState`.mutationTarget
                                // Runs the collector through the mutation target at UserInput
                                // priority; label 3 brings the outcome back to step 1, or to step
                                // 2 on cancellation.
                                var outcome = target.mutate(MutatePriority.UserInput, BackendActionCoroutine(block, target, 20), this)
                                // Any non-suspended outcome is treated as Unit, and only the
                                // suspension marker is acted on.
                                if (outcome !== suspended) {
                                    outcome = Unit
                                }
                                if (outcome === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                step = 2
                            }
                            continue
                        }
                        else -> {
                            // Step 6 calls handleFailure after a cancellation and then restarts
                            // waiting via step 0; label 6 resumes the same way.
                            collector = scope
                            holderNode = null
                            label = 6
                            if (DragGestureNode.handleFailure(`$movieState`, this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue
                        }
                    }
                    // Example: a ProgressResult is stored and, not being a StartedResult, sends
                    // the loop back to step 3 to wait again.
                    received!!.value = event
                    val first = receivedHolder!!.value
                    // Only a StartedResult opens an inner collection; label 2 restores this holder
                    // and scope as eventHolder and dragScope.
                    if (first is StartedResult) {
                        collector = loopScope
                        holderNode = receivedHolder
                        resultHolder = null
                        label = 2
                        if (DragGestureNode.handleStarted(`$movieState`, first, this) === suspended) {
                            return suspended
                        }
                        eventHolder = receivedHolder
                        dragScope = loopScope
                        step = 5
                    } else {
                        step = 3
                    }
                }
            }
        }
    }
}
