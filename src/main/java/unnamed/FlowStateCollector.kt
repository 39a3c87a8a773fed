/*
 * Reacts to each emitted value in one of three ways chosen by mode, and each mode reads the four
 * constructor values as different types. Mode 0 keeps a job in a Ref. For each value it hands the
 * previous job an f50 built from a cancellation message and calls previousJob.D, returning if that
 * suspends. It then starts a new job in the scope with CoroutineStart.UNDISPATCHED, running a t30
 * block over the value and the target collector. Mode 1 calls ta0.h0 with the text input service,
 * session and request when the value is true and session.b() holds, and ta0.F otherwise. Mode 2
 * counts interactions and copies whether each count is positive onto an lm0 node.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// Several flow collectors share this class; mode selects which body runs.
class FlowStateCollector(holder: Any?, scope: Any?, extra: Any?, target: Any?, mode: Int) : ContinuationCollector {
    /**
     * All five values are untyped and cast per mode; in mode 2, holder, scope and extra are the
     * counters changed by press, hover and focus interactions, and target is the node.
     */
    @JvmField
    val mode: Int = mode

    @JvmField
    val holder: Any? = holder

    @JvmField
    val scope: Any? = scope

    @JvmField
    val extra: Any? = extra

    @JvmField
    val target: Any? = target

    override fun f(value: Any?, continuation: Continuation<Any?>): Any? {
        val mode = this.mode
        val unit = Unit
        val target = this.target
        val holder = this.holder
        val scope = this.scope
        val extra = this.extra
        when (mode) {
            0 -> {
                // The Ref carries the job started for the previous value between calls, so each
                // new value sees the one before it.
                val jobRef = holder as Ref.ObjectRef<Any?>
                val cont: u30
                // Reuses the caller's continuation when it was created for this collector.
                if (continuation is u30 && (continuation.p and Int.MIN_VALUE) != 0) {
                    cont = continuation
                    cont.p = continuation.p - Int.MIN_VALUE
                } else {
                    cont = u30(this, continuation)
                }
                var emitted = value
                val pendingResult = cont.n
                val label = cont.p
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume at label 1, the value comes back from cont.m because f is
                    // re-entered with the continuation, not with the original value.
                    emitted = cont.m
                    iv3.D(pendingResult)
                } else {
                    iv3.D(pendingResult)
                    val previousJob = jobRef.m as Job?
                    if (previousJob != null) {
                        previousJob.d(f50("Child of the scoped flow was cancelled"))
                        // The value and label are saved before previousJob.D so that, if it
                        // suspends, the resumed call can still start the new job with the same
                        // value.
                        cont.m = emitted
                        cont.p = 1
                        val joined = previousJob.D(cont)
                        val suspended = COROUTINE_SUSPENDED
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached on a first call with no previous job, when previousJob.D returns without
                // suspending, or on resume at label 1; in each case the new job replaces the old
                // one in the Ref.
                val coroutineScope = scope as CoroutineScope
                val block = t30(extra as w30, target as FlowCollector<Any?>, emitted, null)
                jobRef.m = yu.z0(coroutineScope, null, CoroutineStart.UNDISPATCHED, block, 1)
                return unit
            }
            1 -> {
                val enabled = value as Boolean
                val request = extra as ns4
                val session = holder as wa2
                // A false value, or a true one while session.b() is false, takes the ta0.F branch,
                // so ta0.h0 runs only when both hold.
                if (enabled && session.b()) {
                    ta0.h0(scope as androidx.compose.ui.text.input.TextInputService, session, request.n(), target as androidx.compose.ui.text.input.ImeOptions, request.b)
                } else {
                    ta0.F(session)
                }
                return unit
            }
            else -> {
                val interaction = value as Interaction
                val thirdCounter = extra as lw3
                val secondCounter = scope as lw3
                val firstCounter = holder as lw3
                // Each start interaction raises its counter and each matching end lowers it, so
                // two wn3 values followed by one Release leave the first counter at 1 and its flag
                // true. Interactions of any other type change no counter but still go through the
                // comparison below.
                if (interaction is wn3) {
                    firstCounter.m++
                } else if (interaction is PressInteraction.Release) {
                    firstCounter.m--
                } else if (interaction is PressInteraction.Cancel) {
                    firstCounter.m--
                } else if (interaction is HoverInteraction.Enter) {
                    secondCounter.m++
                } else if (interaction is HoverInteraction.Exit) {
                    secondCounter.m--
                } else if (interaction is FocusInteraction.Focus) {
                    thirdCounter.m++
                } else if (interaction is FocusInteraction.Unfocus) {
                    thirdCounter.m--
                }
                // A flag is true only while its counter is above zero, so a counter pushed below
                // zero by an end without a start also reads as inactive.
                val firstActive = firstCounter.m > 0
                val secondActive = secondCounter.m > 0
                val thirdActive = thirdCounter.m > 0
                val node = target as lm0
                var changed = false
                if (node.n != firstActive) {
                    node.n = firstActive
                    changed = true
                }
                if (node.o != secondActive) {
                    node.o = secondActive
                    changed = true
                }
                if (node.p != thirdActive) {
                    node.p = thirdActive
                    changed = true
                }
                // ta0.U runs only when at least one of n, o or p actually changed, so repeating a
                // state leaves the node alone.
                if (changed) {
                    ta0.U(node)
                }
                return unit
            }
        }
    }
}
