// KotlinNothingValueException's constructor is internal to the stdlib (the compiler throws it).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import com.example.jellyclient2025.api.MediaServerApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException

// What ItemLoadingCoroutine's bodies call. Its own work: kind 6 a pager's timed auto-advance and
// kind 7 the item load into ItemRepository.itemsState. The rest are library bodies: Compose's
// animateValueAsState (1), kotlinx' scan and debounce steps (2, 3), stateIn/shareIn's sharing
// (4, 5), a frame loop (8), SeekableTransitionState.animateTo (9), paging's page event flow
// (10, 11), a single runner (12), a producer read through its iterator (13) and the window
// recomposer's run (14). Library parts under names no built file binds are plain declarations here.

/** The media server's items with an explicit continuation (kind 7's call). */
fun MediaServerApi.getItems(userId: String, parentId: String?, includeItemTypes: String?, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { getItems(userId, parentId, includeItemTypes) }

/** MutableStateFlow's update of its value: [expected] null sets it whatever it held. */
fun MutableStateFlow<*>.n(expected: Any?, value: Any?): Boolean =
    (this as MutableStateFlow<Any?>).let { if (expected == null) { it.value = value; true } else it.compareAndSet(expected, value) }

/** CoroutineContext.get. */
fun <E : CoroutineContext.Element> CoroutineContext.z(key: CoroutineContext.Key<E>): E? = get(key)

/** Job.isActive. */
fun Job.a(): Boolean = isActive

/** Job.cancel(cause). */
fun Job.d(cause: CancellationException?) = cancel(cause)

/** Job's key. */
val f70.y: CoroutineContext.Key<Job> get() = Job

/** delay(ms) with an explicit continuation. */
fun m90.u(millis: Long, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { delay(millis) }

/** coroutineScope(block) with an explicit continuation. */
fun o90.t(block: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } }

/** The scale factor of the window's animations (the recomposer's duration scale setting). */
fun o90.b(setting: Any?): Float = (setting as? Float) ?: 1f

/** Kotlin's failure after a call typed Nothing that returned (KotlinNothingValueException). */
object d80 {
    /**
     * Throwing keeps the caller's Nothing type. The stdlib compiler-generated code throws the same
     * exception.
     */
    @JvmStatic fun d(): Nothing = throw KotlinNothingValueException()
}

/** Compose's animation spec under its obfuscated name. */
typealias ug = AnimationSpec<Any?>

/** Animatable's target value, as state (animateValueAsState compares a new target to it). */
val hf.e: State<Any?>
    get() = object : State<Any?> { override val value: Any? get() = real.targetValue }

/** A Ref.ObjectRef's element. */
var Ref.ObjectRef<Any?>.m: Any?
    get() = element
    set(value) { element = value }

/** kotlin.jvm.internal.Ref.FloatRef's element as [m]. */
var Ref.FloatRef.m: Float
    get() = element
    set(value) { element = value }

/** kotlinx' ChannelResult in its boxed form: [a] its holder, a value or a [z30]. */
class a40(@JvmField val a: Any?)

/** kotlinx' internal ChannelResult.Failed. */
open class z30

/** kotlinx' internal ChannelResult.Closed: [a] its cause. */
class y30(@JvmField val a: Throwable?) : z30()

/** kotlinx' internal flow symbols NULL ([t], a null value held) and DONE ([v]). */
private object NullSymbol
/**
 * Each getter always returns the same single object, so a symbol can be tested by identity.
 */
private object DoneSymbol
val ml.t: Any get() = NullSymbol
val ml.v: Any get() = DoneSymbol

/** Channel(capacity) with the default overflow and no undelivered-element handler. */
fun ml.c(capacity: Int, default: Int, onUndelivered: Any?): Channel<Any?> = Channel(capacity)

/** A scan's operation: (accumulator, value) to the next accumulator. */
interface ja3 : suspend (Any?, Any?) -> Any?

/** kotlinx' scan collector (kind 2): each value folds into [accumulator] and the result is emitted. */
class gg(private val accumulator: Ref.ObjectRef<Any?>, private val operation: ja3, private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    // The accumulator is updated before the emit, so the next value folds onto what was just
    // emitted. For example, starting at 0 with addition, values 1 and 2 emit 1 and then 3.
    override suspend fun emit(value: Any?) {
        accumulator.element = operation(accumulator.element, value)
        downstream.emit(accumulator.element)
    }
}

/** shareIn/stateIn's marker of no initial value (kotlinx' NO_VALUE). */
private object NoValueSymbol
/**
 * Always the same object, so "no value" is told apart by identity even from a null value.
 */
val wz1.h: Any get() = NoValueSymbol

/** MutableSharedFlow.resetReplayCache. */
fun MutableSharedFlow<Any?>.e() = resetReplayCache()

/** MutableSharedFlow.tryEmit. */
fun MutableSharedFlow<Any?>.g(value: Any?): Boolean = tryEmit(value)

/** The lazy start's wait: a subscription count above zero. */
class n91(private val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    // A count of 0 keeps waiting and 1 or more starts. A non-Int count throws ClassCastException.
    override suspend fun invoke(count: Any?): Boolean = (count as Int) > 0
}

/** The frame clock of a context ([CoroutineUtils.frameClock]). */
fun ta0.R(context: CoroutineContext): MonotonicFrameClock = CoroutineUtils.frameClock(context)

/** MonotonicFrameClock.withFrameNanos with an explicit continuation ([withFrame]). */
fun MonotonicFrameClock.b(onFrame: Any, continuation: Continuation<Any?>): Any? = withFrame(onFrame as (Long) -> Any?, continuation)

/** The key of Compose's infinite animation policy. */
val tx.M: CoroutineContext.Key<InfiniteAnimationPolicy> get() = InfiniteAnimationPolicy

/** An infinite frame loop under an infinite animation policy (a test's) ends as cancelled. */
object w22 {
    /**
     * Ending as a CancellationException makes the loop's coroutine count as cancelled rather than
     * failed.
     */
    @JvmStatic fun b(): Nothing = throw CancellationException("infinite animations are not run under this policy")
}

/** snapshotFlow(block). */
fun y85.H(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

/** The frame loop's read of the duration scale of its scope's context (1 without one). */
class zi(private val kind: Int, private val scope: CoroutineScope?) : () -> Any? {
    // A null scope, or a context without a MotionDurationScale, reads 1, which is normal speed.
    override fun invoke(): Any? = scope?.coroutineContext?.get(MotionDurationScale)?.scaleFactor ?: 1f
}

/** The frame loop's wait: a duration scale above zero. */
class sw1 : suspend (Any?) -> Boolean {
    /**
     * A scale of 0 means animations are off, so the loop keeps waiting until the scale rises above
     * 0.
     */
    override suspend fun invoke(scale: Any?): Boolean = (scale as Float) > 0f
}

/** What the frame loop's frame reads besides its state (in no other file). */
interface tw1

/**
 * The frame loop's frame (first, second, the duration scale ref, the scope): its body is in no
 * file, so a frame does nothing.
 */
class ef(first: tx2<*>, second: tw1, scale: Ref.FloatRef?, scope: CoroutineScope?, kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

/**
 * SeekableTransitionState, whose members the library keeps private: [c] its current state, [i]
 * the seek fraction, [e] the running seek animation, [l] its mutator mutex.
 */
interface s64 {
    val c: State<Any?>
    val i: FloatReader
    val e: Any?
    val l: MutatorMutex
}

/** A float state read as [g]. */
interface FloatReader {
    fun g(): Float
}

/** The seeking Transition: [l] its total duration in nanoseconds, as state. */
interface qy4 {
    val l: State<Any?>
}

/** MutatorMutex.mutate(block) with an explicit continuation. */
object fy2 {
    /**
     * Under MutatorMutex, a new mutate at the default priority cancels the block running before
     * it. A block that is not suspend () -> Any? throws ClassCastException.
     */
    @JvmStatic fun a(mutex: MutatorMutex, block: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { mutex.mutate { (block as suspend () -> Any?)() } }
}

/** SeekableTransitionState's move to a new target under its mutex; its body is in no file, so it does nothing. */
class l64(completion: Any?, state: s64, animation: Any?, target: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Unit
}

/** SeekableTransitionState's frame of the fraction's animation; its body is in no file, so it does nothing. */
class vg0(scope: CoroutineScope, state: s64, target: Any?) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) = Unit
}

/** Mutex's lock ([e]) and unlock ([h]). */
fun Mutex.e(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { lock() }
/**
 * unlock throws IllegalStateException when the mutex is not locked, or is locked by an owner other
 * than the one given.
 */
fun Mutex.h(owner: Any?) = unlock(owner)

/** Paging's internal source load states: [j] one load type's, [I] the snapshot. */
interface PageLoadStates {
    // Gives the state of one load type: REFRESH, PREPEND or APPEND.
    fun j(type: LoadType): LoadState
    fun I(): LoadStates
}

/** Paging's internal fetcher state: [m] its source load states; [a] is the state's consumer hand-over. */
interface PageFetcherState {
    val m: PageLoadStates
    fun a(value: Any?)
}

/** Paging's internal state holder: [a] its lock, [b] the state. */
class ab3(@JvmField val a: Mutex, @JvmField val b: PageFetcherState)

/**
 * Paging's internal PageFetcherSnapshot: [g] whether its page event flow was collected, [f] the
 * initial load, [i_2] the state holder, [d] the start of the hint collection.
 */
abstract class za3 {
    /**
     * Starts false, meaning not yet collected. It is atomic so every coroutine sees the change
     * once it is set.
     */
    @JvmField val g = java.util.concurrent.atomic.AtomicBoolean(false)
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var i_2: ab3

    abstract fun f(continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic fun d(snapshot: za3, scope: CoroutineScope) = Unit
    }
}

/** Paging's internal PageEvent.LoadStateUpdate: the source and mediator load states. */
class ba3(@JvmField val source: LoadStates, @JvmField val mediator: LoadStates?)

/** launch(scope, context, start, block) (CoroutineLaunchers.launch): bit 1 of [mask] takes the empty context, bit 2 the default start. */
fun yu.z0(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int): Job =
    CoroutineLaunchers.launch(scope, context, start as CoroutineStart?, block, mask)

/**
 * CoroutineLambda (pending) under another name: its kinds 17 and 18 collect the page event flow's
 * channels, 23 runs a producer's block on a channel. Its bodies are not in the build, so it does
 * nothing.
 */
class lb(first: Any?, second: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The page event flow's hint collection (kind 17); its body is in no file, so it does nothing. */
class hg(channel: Any?, owner: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** A single runner's entry: [a] its job, [b] the value its block runs on. */
class sb4(@JvmField val a: Job, @JvmField val b: Any?)

/** A channel read through its iterator: [b] hasNext, [c] next. */
class gx(channel: Channel<Any?>) {
    /**
     * One iterator serves all reads. As ChannelIterator requires, b must return true before each
     * call to c.
     */
    private val iterator: ChannelIterator<Any?> = channel.iterator()
    fun b(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { iterator.hasNext() }
    fun c(): Any? = iterator.next()
}

/** The duration scale the window recomposer's animations run with: [n] its factor. */
class us2 {
    /**
     * Starts at 1, which is normal speed.
     */
    @JvmField var n: Float = 1f
}

/** The window recomposer, whose members Compose keeps internal: [a] its context, [x] its duration scale setting. */
interface av3 {
    val a: CoroutineContext
    val x: Any?
}

/** The recomposer's run (runRecomposeAndApplyChanges); its body is in no file, so it does nothing. */
class zu3(owner: av3, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** The lifecycle of a [ob2]. */
fun ob2.g(): Lifecycle = lifecycle

/** Lifecycle.removeObserver. */
fun Lifecycle.k(observer: LifecycleObserver) = removeObserver(observer)

/**
 * kind 0's block (a receiver and three captures) and kind 14's recompose run (the recomposer, its
 * work, the frame clock): their bodies are in no file, so they do nothing.
 */
class nb private constructor(private val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(receiver: kc, onEvent: gf1, first: pb, second: pa2, completion: Any?, kind: Int) : this(kind)
    // This form always carries kind 14. The other constructor keeps only the kind passed to it.
    constructor(owner: av3, work: zu3, clock: MonotonicFrameClock, completion: Any?) : this(14)

    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** kind 0's receiver and captures (in no other built file). */
interface kc
interface pb
interface pa2
