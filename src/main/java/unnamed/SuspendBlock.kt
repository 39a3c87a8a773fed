/*
 * Holds four unrelated resumable coroutine bodies chosen by caseIndex, which share label, payload
 * and source to keep their locals across suspensions. Case 0 runs a gesture block against a
 * pointer scope again and again. Case 1 calls onDown on an ir4 with the c of the change that rp4.b
 * returns, waits on Main-pass events, then calls onUp. Case 2 passes the values of an ef1 to a
 * SequenceScope until it returns null, and case 3 stores a verdict on pointer events into an
 * ObjectRef. invoke builds a copy through create, which records the receiver, and each resume
 * re-enters at the state kept in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SuspendBlock : kotlin.coroutines.jvm.internal.RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current case. Each case uses its own values, and any other value
     * reports a resume before invoke and returns null.
     */
    @JvmField
    var label = 0

    /**
     * Kept across suspensions: the AwaitPointerEventScope in cases 0, 1 and 3, and the last value
     * handed to the SequenceScope in case 2.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Selects the body in both create and invokeSuspend: 0, 1 or 2, with any other value meaning
     * case 3.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Case-specific input: the gesture Function2 in case 0, an ir4 in case 1, an ef1 in case 2 and
     * the result ObjectRef in case 3.
     */
    @JvmField
    val block: Any?

    @JvmField
    var source: Any? = null

    /**
     * Used for cases 0 and 3, where source carries the CoroutineContext or the PointerEventPass to
     * wait in.
     */
    constructor(source: Any?, block: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.source = source
        this.block = block
    }

    /**
     * Used for cases 1 and 2, which leave source null until create fills it (case 2) or the first
     * event wait does (case 1).
     */
    constructor(caseIndex: Int, completion: Continuation<Any?>?, block: Any?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.block = block
    }

    /**
     * Case 2 stores the receiver in source because payload holds the value it hands over. The
     * other cases put the receiver in payload and keep source for their fixed input.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        val caseIndex = this.caseIndex
        val block = this.block
        when (caseIndex) {
            0 -> {
                val copy = SuspendBlock(source as CoroutineContext, block as Function2<Any?, Any?, Any?>, completion, 0)
                copy.payload = value
                return copy
            }
            1 -> {
                val copy = SuspendBlock(1, completion, block as ir4)
                copy.payload = value
                return copy
            }
            2 -> {
                val copy = SuspendBlock(2, completion, block as ef1)
                copy.source = value
                return copy
            }
            else -> {
                val copy = SuspendBlock(source as PointerEventPass, block as Ref.ObjectRef<Any?>, completion, 3)
                copy.payload = value
                return copy
            }
        }
    }

    /**
     * Case 2 receives a SequenceScope, every other case an AwaitPointerEventScope; the cast fails if the
     * wrong receiver type is passed.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = a45.a
        return when (caseIndex) {
            2 -> (create(receiver as kotlin.sequences.SequenceScope<Any?>, completion as Continuation<Any?>) as SuspendBlock).invokeSuspend(Result.success(unit))
            else -> (create(receiver as AwaitPointerEventScope, completion as Continuation<Any?>) as SuspendBlock).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val caseIndex = this.caseIndex
        val finalPass = PointerEventPass.Final
        var outcome: Any? = a45.a
        val suspended = zh0.COROUTINE_SUSPENDED
        val block = this.block
        when (caseIndex) {
            0 -> {
                val context = source as CoroutineContext
                val state = label
                val pointerScope: AwaitPointerEventScope
                var error: CancellationException? = null
                var step = 0
                // On resume, label 1 (gesture returned) leads to step 2, and label 2 (a final-pass
                // wait after a gesture) leads to step 1. In both, a CancellationException raised
                // by iv3.D(result) is caught and leads to step 0 with the error kept. Label 3
                // follows the wait after a cancellation and has no such catch.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                e8.j("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            pointerScope = payload as AwaitPointerEventScope
                            iv3.D(result)
                            step = 1
                        } else {
                            pointerScope = payload as AwaitPointerEventScope
                            try {
                                iv3.D(result)
                                step = 1
                            } catch (e: CancellationException) {
                                error = e
                                step = 0
                            }
                        }
                    } else {
                        pointerScope = payload as AwaitPointerEventScope
                        try {
                            iv3.D(result)
                            step = 2
                        } catch (e: CancellationException) {
                            error = e
                            step = 0
                        }
                    }
                } else {
                    iv3.D(result)
                    pointerScope = payload as AwaitPointerEventScope
                    step = 1
                }
                // Runs the gesture block while the context is active; after each run, or after a
                // cancellation while still active, waits in the final pass before starting again.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // error is set on every path that reaches step 0, so the !! holds. A
                            // caught cancellation is rethrown only once ta0.W(context) is false;
                            // otherwise the body waits through jd1.g in the final pass and tries
                            // the gesture again.
                            if (!ta0.W(context)) {
                                throw error!!
                            }
                            payload = pointerScope
                            label = 3
                            if (jd1.g(pointerScope, finalPass, this) === suspended) {
                                break@loop
                            }
                            step = 1
                        }
                        1 -> {
                            if (!ta0.W(context)) {
                                return outcome
                            }
                            try {
                                // payload and label are set before the call, so if the gesture
                                // suspends, the resume finds the scope and goes on to step 2.
                                val gesture = block as Function2<Any?, Any?, Any?>
                                payload = pointerScope
                                label = 1
                                if (gesture.invoke(pointerScope, this) === suspended) {
                                    break@loop
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                error = e
                                step = 0
                            }
                        }
                        else -> {
                            payload = pointerScope
                            try {
                                label = 2
                                if (jd1.g(pointerScope, finalPass, this) === suspended) {
                                    break@loop
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                error = e
                                step = 0
                            }
                        }
                    }
                }
                // Reached only through break@loop after a call returned COROUTINE_SUSPENDED. Apart
                // from that, the loop ends only by return or throw.
                return suspended
            }
            1 -> {
                val tracker = block as ir4
                val state = label
                val pointerScope: AwaitPointerEventScope
                val down: PointerChange
                var event: Any? = null
                var step: Int
                // Label 2 resumes with the awaited event in result and the first change in source.
                // Labels 0 and 1 get that change from rp4.b(pointerScope, this, 2) and call onDown
                // with its c before any event is read.
                if (state == 2) {
                    down = source as PointerChange
                    pointerScope = payload as AwaitPointerEventScope
                    iv3.D(result)
                    event = result
                    step = 1
                } else {
                    val first: Any?
                    if (state == 0) {
                        iv3.D(result)
                        pointerScope = payload as AwaitPointerEventScope
                        payload = pointerScope
                        label = 1
                        first = rp4.b(pointerScope, this, 2)
                        if (first === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        pointerScope = payload as AwaitPointerEventScope
                        iv3.D(result)
                        first = result
                    } else {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = first as PointerChange
                    val downTime = down.c
                    tracker.onDown(downTime)
                    step = 0
                }
                // Waits until no change with the first pointer's id is still pressed.
                loop@ while (true) {
                    // For each event, a single change whose a matches the first change's a under
                    // ta0.I and whose d is true sends the loop back to wait again. If no change
                    // qualifies, onUp is called once and the body ends.
                    if (step != 0) {
                        val changes = (event as lk3).a
                        val size = changes.size
                        for (i in 0 until size) {
                            val change = changes[i] as PointerChange
                            if (ta0.I(change.a, down.a) && change.d) {
                                step = 0
                                continue@loop
                            }
                        }
                        tracker.onUp()
                        return outcome
                    }
                    payload = pointerScope
                    // source holds the first change across the suspension, because the local down
                    // is lost when invokeSuspend returns.
                    source = down
                    label = 2
                    event = pointerScope.b(PointerEventPass.Main, this)
                    if (event === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
            2 -> {
                val state = label
                var yielded: Any? = null
                val sequenceScope: kotlin.sequences.SequenceScope<Any?>
                var step: Int
                // On resume, yielded is the value handed over last time. It is non-null, so step 1
                // falls through to step 0 and block is invoked again.
                if (state != 0) {
                    if (state != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    yielded = payload
                    sequenceScope = source as kotlin.sequences.SequenceScope<Any?>
                    iv3.D(result)
                    step = 1
                } else {
                    iv3.D(result)
                    sequenceScope = source as kotlin.sequences.SequenceScope<Any?>
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        if (yielded == null) {
                            break
                        }
                        step = 0
                    } else {
                        // A non-null result goes into payload and is passed to sequenceScope.d
                        // with this continuation, and the body returns COROUTINE_SUSPENDED. A null
                        // result sets step 1 with yielded null, which breaks out and returns
                        // outcome. Example: if block returns 4, then 7, then null, it hands over 4
                        // and then 7 across two resumes, and the third call ends the body.
                        val next = (block as ef1).invoke()
                        if (next != null) {
                            source = sequenceScope
                            payload = next
                            label = 1
                            sequenceScope.d(this, next)
                            outcome = suspended
                            break
                        }
                        yielded = null
                        step = 1
                    }
                }
                return outcome
            }
            else -> {
                val resultRef = block as Ref.ObjectRef<Any?>
                val state = label
                val canceled = gg2.a
                val pointerScope: AwaitPointerEventScope
                var confirmEvent: Any? = null
                var event: Any? = null
                var step: Int
                // Label 1 resumes with the event read in the pass held in source, and label 2 with
                // the confirming Final-pass event. Label 0 starts by reading such an event.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            e8.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        pointerScope = payload as AwaitPointerEventScope
                        iv3.D(result)
                        confirmEvent = result
                        step = 2
                    } else {
                        pointerScope = payload as AwaitPointerEventScope
                        iv3.D(result)
                        event = result
                        step = 1
                    }
                } else {
                    iv3.D(result)
                    pointerScope = payload as AwaitPointerEventScope
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = source as PointerEventPass
                            payload = pointerScope
                            label = 1
                            event = pointerScope.b(pass, this)
                            if (event === suspended) {
                                break@loop
                            }
                            step = 1
                        }
                        1 -> {
                            val pointerEvent = event as lk3
                            val changes = pointerEvent.a
                            val size = changes.size
                            // Only the first change for which o90.m is false is acted on: it
                            // either ends the body or leads to reading a Final-pass event, so
                            // o90.m is not checked on the remaining changes.
                            for (i in 0 until size) {
                                if (!o90.m(changes[i] as PointerChange)) {
                                    // An event whose c is 2 stores ig2.a in resultRef.m without
                                    // looking at any change further.
                                    if (pointerEvent.c == 2) {
                                        resultRef.m = ig2.a
                                        return outcome
                                    }
                                    val size1 = changes.size
                                    // Any change with b() true, or for which o90.G is true given
                                    // pointerScope.r.w and pointerScope.e(), stores gg2.a in
                                    // resultRef.m and ends the body.
                                    for (j in 0 until size1) {
                                        val change = changes[j] as PointerChange
                                        if (change.b() || o90.G(change, pointerScope.r.w, pointerScope.e())) {
                                            resultRef.m = canceled
                                            return outcome
                                        }
                                    }
                                    payload = pointerScope
                                    label = 2
                                    confirmEvent = pointerScope.b(finalPass, this)
                                    if (confirmEvent === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // Every change was released.
                            resultRef.m = hg2(changes[0] as PointerChange)
                            return outcome
                        }
                        else -> {
                            // The Final-pass event is a second check: any change with b() true
                            // stores gg2.a. Otherwise the loop reads another event in the pass
                            // from source, so the body only finishes by storing into resultRef.m.
                            val changes = (confirmEvent as lk3).a
                            val size = changes.size
                            for (i in 0 until size) {
                                if ((changes[i] as PointerChange).b()) {
                                    resultRef.m = canceled
                                    return outcome
                                }
                            }
                            step = 0
                        }
                    }
                }
                // Reached only after a wait returned COROUTINE_SUSPENDED; label and payload are
                // already set for the step the resume must take.
                return suspended
            }
        }
    }
}
