/*
 * Runs one of six suspend bodies, chosen by mode, each written as steps that resume at the point
 * stored in label. create copies the captured fields into a fresh instance for the same mode, and
 * invoke builds that instance and starts it with a Unit result. Mode 0 calls job.D, then emits a
 * wn3 at the position and its Release to an interaction source. Mode 5 cancels any wn3 held in a
 * tx2 before emitting and storing a new one. Mode 1 moves a b82 animation, mode 2 gets two strings
 * and sends a PlaybackProgressBackendRequest through yu.Q0, mode 3 calls uu3.i over a
 * ScrollingLogic, and mode 4 may run an hh step before passing an item to a consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.IntOffset
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Several suspend lambdas share this class; mode selects which body runs.
class PlaybackProgressLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * The resume point of the running body: 0 on first entry, then the number of the step whose
     * suspension is pending.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val mode: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val position: Long

    /**
     * Holds what a suspended step needs back on resume, such as the Release in mode 0, the spec in
     * mode 1 or the first string in mode 2. In mode 4 it holds the rq4 owner from construction,
     * and in mode 3 the NestedScrollScope passed to create.
     */
    @JvmField
    var state: Any? = null

    /**
     * Only the mode 4 constructor keeps its owner in state instead of in a final field, so create
     * reads it back from state for mode 4.
     */
    constructor(owner: rq4, position: Long, consumer: xq4, item: qq4, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 4
        state = owner
        this.position = position
        firstArg = consumer
        secondArg = item
    }

    /**
     * Mode 1 form: firstArg is the b82 owner, secondArg is the animation spec, and position is the
     * packed offset.
     */
    constructor(animationOwner: b82, spec: FiniteAnimationSpec<Any?>, position: Long, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        firstArg = animationOwner
        secondArg = spec
        this.position = position
    }

    /**
     * Shared form for modes 0, 2, 3 and 5; mode is passed in, and the two arguments stay untyped
     * until create and invokeSuspend cast them.
     */
    constructor(firstArg: Any?, position: Long, secondArg: Any?, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        this.firstArg = firstArg
        this.position = position
        this.secondArg = secondArg
    }

    /**
     * Returns a new instance with the same mode, arguments and position, so each run starts at
     * label 0 with its own state.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        val mode = this.mode
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        when (mode) {
            0 -> {
                val job = firstArg as Job?
                val source = secondArg as sw2?
                return PlaybackProgressLambda(job, position, source, completion, 0)
            }
            1 -> return PlaybackProgressLambda(firstArg as b82, secondArg as FiniteAnimationSpec<Any?>, position, completion)
            2 -> {
                val requestArg = firstArg as String?
                val activity = secondArg as MainActivity?
                return PlaybackProgressLambda(requestArg, position, activity, completion, 2)
            }
            // Only mode 3 keeps the value passed to create, storing it in state so its body can
            // read it as the NestedScrollScope.
            3 -> {
                val target = firstArg as ScrollingLogic?
                val ref = secondArg as Ref.FloatRef?
                val lambda = PlaybackProgressLambda(target, position, ref, completion, 3)
                lambda.state = value
                return lambda
            }
            4 -> {
                val owner = state as rq4
                val consumer = firstArg as xq4
                val item = secondArg as qq4
                return PlaybackProgressLambda(owner, position, consumer, item, completion)
            }
            else -> {
                val current = firstArg as tx2<Any?>?
                val source = secondArg as sw2?
                return PlaybackProgressLambda(current, position, source, completion, 5)
            }
        }
    }

    /**
     * Every branch builds a fresh instance through create and starts it at once with a Unit
     * result, so the receiver serves only as a template. Mode 3 casts the first argument to
     * NestedScrollScope and the others cast it to CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        return when (mode) {
            0 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
            1 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
            2 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
            3 -> (create(p1 as NestedScrollScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
            4 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
            else -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as PlaybackProgressLambda).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Each branch resumes from label: 0 begins the body, every other known label continues after
     * the step that suspended, and an unknown label goes to ErrorUtils.throwIllegalState, with
     * null returned if that call returns.
     */
    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val mode = this.mode
        val position = this.position
        var unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        when (mode) {
            0 -> {
                val source = secondArg as sw2
                val label = this.label
                val finished: PressInteraction.Release
                // Label 2 means the wn3 emit has finished, so only the saved Release remains to
                // send.
                if (label == 2) {
                    finished = state as PressInteraction.Release
                    iv3.D(result)
                } else {
                    if (label == 0) {
                        iv3.D(result)
                        val job = firstArg as Job
                        // If job.D suspends, the resume comes back at label 1 and falls through to
                        // the emits below.
                        this.label = 1
                        if (job.D(this) === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        iv3.D(result)
                    } else if (label == 3) {
                        iv3.D(result)
                        return unit
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The Release is built from the same wn3 before that emit and kept in state so
                    // a resume at label 2 can still send it.
                    val started = wn3(position)
                    finished = PressInteraction.Release(started)
                    state = finished
                    this.label = 2
                    if ((source as MutableInteractionSource).a(started, this) === suspended) {
                        return suspended
                    }
                }
                // state is cleared before the last emit because label 3 only checks the result and
                // returns Unit.
                state = null
                this.label = 3
                if ((source as MutableInteractionSource).a(finished, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                val owner = firstArg as b82
                val animation = owner.o
                val label = this.label
                // Label 2 is the resume after hf.b. That path and the normal path both end at
                // owner.f(false) and owner.g = false, while a CancellationException during the
                // earlier setup steps returns Unit without them.
                if (label != 2) {
                    var spec: FiniteAnimationSpec<Any?>
                    // Set when the animation is already running, so the snap and the callback are skipped.
                    var alreadyRunning = false
                    if (label != 0) {
                        if (label != 1) {
                            ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        spec = state as FiniteAnimationSpec<Any?>
                        try {
                            iv3.D(result)
                        } catch (e: CancellationException) {
                            return unit
                        }
                    } else {
                        iv3.D(result)
                        val running = try {
                            animation.d.value as Boolean
                        } catch (e: CancellationException) {
                            return unit
                        }
                        spec = secondArg as FiniteAnimationSpec<Any?>
                        try {
                            if (running) {
                                // When the animation already reads as running, any spec that is
                                // not a ki4 is replaced by c82.a before the animation runs.
                                spec = if (spec is ki4<*>) spec else c82.a
                            }
                            if (animation.d.value as Boolean) {
                                alreadyRunning = true
                            } else {
                                // IntOffset(position) unpacks the Long into the starting offset,
                                // and the spec is saved in state so the resume at label 1 can use
                                // it.
                                val start = IntOffset(position)
                                state = spec
                                this.label = 1
                                if (animation.e(this, start) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: CancellationException) {
                            return unit
                        }
                    }
                    if (!alreadyRunning) {
                        try {
                            // owner.c runs after animation.e returns or resumes at label 1, and is
                            // skipped when alreadyRunning is set.
                            owner.c.invoke()
                        } catch (e: CancellationException) {
                            return unit
                        }
                    }
                    try {
                        // The animation runs from its current value toward the offset given by
                        // IntOffset.c of that value and position.
                        val offset = IntOffset.c((animation.d() as IntOffset).a, position)
                        val sameAnimation = owner.o
                        val target = IntOffset(offset)
                        val onFrame = a82(0, offset, owner)
                        // state is cleared before hf.b because the label 2 resume needs no saved
                        // value.
                        state = null
                        this.label = 2
                        if (hf.b(sameAnimation, target, spec, onFrame, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                    }
                } else {
                    try {
                        iv3.D(result)
                    } catch (e: CancellationException) {
                    }
                }
                try {
                    // Reached after hf.b finishes or is cancelled, and on resume at label 2, so
                    // the owner is reset whichever way the animation ends.
                    owner.f(false)
                    owner.g = false
                } catch (e: CancellationException) {
                }
                return unit
            }
            2 -> {
                val activity = secondArg as MainActivity
                val label = this.label
                // firstValue is set on every path that reaches the request: from state at label 2,
                // or from the first task's result otherwise.
                lateinit var firstValue: String
                when (label) {
                    0 -> iv3.D(result)
                    // Label 1 needs no work here; its result is checked inside the try below,
                    // where it becomes firstResult.
                    1 -> {
                    }
                    2 -> firstValue = state as String
                    // Label 3 is the resume after the report task; an Exception from its result is
                    // dropped and the body returns Unit.
                    3 -> {
                        try {
                            iv3.D(result)
                        } catch (e: Exception) {
                        }
                        return unit
                    }
                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An Exception from either lookup or from the report ends the body with Unit, so a
                // failed lookup means no request is built.
                try {
                    val secondResult: Any?
                    if (label == 2) {
                        iv3.D(result)
                        secondResult = result
                    } else {
                        val firstResult: Any?
                        if (label == 0) {
                            at0.a
                            val io = pn0.o
                            // ActivityValueTask gets 0 here and 1 for the second call; each result
                            // is cast to String.
                            val task = ActivityValueTask(activity, null, 0)
                            this.label = 1
                            firstResult = yu.Q0(io, task, this)
                            if (firstResult === suspended) {
                                return suspended
                            }
                        } else {
                            iv3.D(result)
                            firstResult = result
                        }
                        firstValue = firstResult as String
                        at0.a
                        val io = pn0.o
                        val task = ActivityValueTask(activity, null, 1)
                        // The first string is saved in state because the second call may suspend,
                        // and label 2 restores it from there.
                        state = firstValue
                        this.label = 2
                        secondResult = yu.Q0(io, task, this)
                        if (secondResult === suspended) {
                            return suspended
                        }
                    }
                    val secondValue = secondResult as String
                    // The request gets the second string, the firstArg string, the position and
                    // the first string, in that order.
                    val request = PlaybackProgressBackendRequest(
                        secondValue,
                        firstArg as String,
                        this.position,
                        firstValue
                    )
                    at0.a
                    val io = pn0.o
                    val reportTask = BackendRequestTask(request, null, 1)
                    // state is cleared before the report because the label 3 resume needs nothing
                    // saved.
                    state = null
                    this.label = 3
                    if (yu.Q0(io, reportTask, this) !== suspended) {
                        return unit
                    }
                } catch (e: Exception) {
                    return unit
                }
                return suspended
            }
            3 -> {
                val target = firstArg as ScrollingLogic
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        iv3.D(result)
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    iv3.D(result)
                    val scope = state as NestedScrollScope
                    // target.g(position) gives the end value, and uu3.i receives 0.0f, that value
                    // and a be block over the Ref, the ScrollingLogic and the scope; the resume at
                    // label 1 only checks the result.
                    val targetValue = target.g(position)
                    val ref = secondArg as Ref.FloatRef
                    val block = be(ref, target, scope, 6)
                    this.label = 1
                    if (uu3.i(0.0f, targetValue, null, block, this, 12) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            iv3.D(result)
                            return unit
                        }
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    // The hh step runs only when the owner's o field is non-null, and its own o is
                    // passed as an ns4; otherwise the body goes straight to the consumer.
                    val pending = (state as rq4).o
                    if (pending != null) {
                        this.label = 1
                        if (hh(16, this, pending.o as ns4).invokeSuspend(unit) === suspended) {
                            return suspended
                        }
                    }
                }
                val consumer = firstArg as xq4
                val item = secondArg as qq4
                // Label 2 is set before consumer.a so that a resume only checks the result and
                // returns Unit.
                this.label = 2
                if (consumer.a(item, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                // A null source means nothing is emitted, but current is still cleared and then
                // given the new wn3.
                val source = secondArg as sw2?
                val current = firstArg as tx2<Any?>
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val started = state as wn3
                            iv3.D(result)
                            current.value = started
                            return unit
                        }
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resumes after the Cancel emit; the holder saved in state is the same
                    // current and is cleared just as on the non-suspending path.
                    val cleared = state as tx2<Any?>
                    iv3.D(result)
                    cleared.value = null
                } else {
                    iv3.D(result)
                    val previous = current.value as wn3?
                    if (previous != null) {
                        // With one wn3 already stored, a call emits Cancel for it, clears the
                        // holder, then emits and stores wn3(position).
                        val cancel = PressInteraction.Cancel(previous)
                        if (source != null) {
                            state = current
                            this.label = 1
                            if ((source as MutableInteractionSource).a(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        current.value = null
                    }
                }
                val started = wn3(position)
                if (source != null) {
                    // The new wn3 is kept in state so the label 2 resume can still store it in
                    // current after the emit.
                    state = started
                    this.label = 2
                    if ((source as MutableInteractionSource).a(started, this) === suspended) {
                        return suspended
                    }
                }
                current.value = started
                return unit
            }
        }
    }
}
