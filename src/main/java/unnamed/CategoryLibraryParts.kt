@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

// What MovieCategoryContinuation's bodies other than the list loaders use: copies of library internals (kotlinx flow
// operators and their lambdas, a Compose frame loop, an Animatable snap, paging's first refresh request, a text
// selection action, a popup's delayed hide) and the once-a-minute clock's state. Nothing creates their states, so
// none of these bodies runs; the lambdas whose bodies are in no file do nothing.

/** A flow the bodies collect with their continuation (kotlinx' Flow). */
interface SourceFlow : Flow<Any?>

/**
 * Collecting delegates to [real], so each collector gets [real]'s own emissions.
 */
class FlowSource(val real: Flow<Any?>) : SourceFlow, Flow<Any?> by real

/** A flow collector the bodies emit to with their continuation (kotlinx' FlowCollector). */
interface EventSink : FlowCollector<Any?>

/** FlowCollector.emit with the caller's continuation. */
fun EventSink.emit(value: Any?, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { emit(value) }

/** A merged library lambda on [owner] used as a flow collector; its bodies are in no file, so it takes each value and does nothing. */
open class OwnedCollector(private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {
    /**
     * Takes each value and drops it, so any flow collected into it is drained and nothing else
     * happens.
     */
    override suspend fun emit(value: Any?) {}
}

/** Kind 1's collector. */
class ObserverCollector(kind: Int, observer: StateObserver) : OwnedCollector(kind, observer)

/** Kinds 7 and 13's collector. */
class InputCollector(kind: Int, owner: Any?) : OwnedCollector(kind, owner)

/**
 * The collector of an [EventSource]'s events: kind 2 (MovieCategoryContinuation kind 3) with the three values it
 * holds between events, kind 3 (collectTransitions) with its scope, target, spec and sink.
 */
class EventCollector private constructor(kind: Int, owner: Any?) : OwnedCollector(kind, owner) {
    /**
     * Only the kind and the listener are kept; the three refs are not stored.
     */
    constructor(first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, listener: EventListener, kind: Int) :
        this(kind, listener)

    /**
     * Only the kind and [target] are kept; the scope, spec, sink and completion are dropped.
     */
    constructor(scope: CoroutineScope, target: TargetHolder, spec: ValueHolder, sink: UpdateSink, completion: Continuation<*>?, kind: Int) :
        this(kind, target)
}

/** Kotlin's Ref.ObjectRef: a value a lambda shares with its caller. */
typealias ValueRef = Ref.ObjectRef<Any?>

/** Kind 1's state: the library node whose snapshot reads kind 1 collects. */
interface StateObserver

/** Kind 1's snapshot reader (a library lambda on [observer]); its body is in no file, so it reads nothing. */
class StateReader(kind: Int, observer: StateObserver) : () -> Any? {
    /**
     * Always returns null and reads no state, so snapshotFlow over it emits a single null and
     * nothing after that.
     */
    override fun invoke(): Any? = null
}

object FlowFactory {
    /** snapshotFlow over [reader]. */
    fun fromReader(reader: () -> Any?): SourceFlow = FlowSource(snapshotFlow(reader))
}

/** A flow operator's transform step (a library lambda); its bodies are in no file, so it gives Unit. */
open class TransformLambda(private val kind: Int, private val owner: Any?) : suspend (Any?) -> Any? {
    /**
     * Always gives Unit, so a flow mapped through it emits Unit for every input.
     */
    override suspend fun invoke(value: Any?): Any? = Unit
}

/** Kind 1's transform, on [observer]. */
class TransformStep(kind: Int, completion: Continuation<*>?, observer: StateObserver) : TransformLambda(kind, observer)

/** Kind 13's combine transform, on [combined]. */
class CombineStep(combined: CombinedState, completion: Continuation<*>?) : TransformLambda(0, combined)

/** kotlinx' operator lambda around a transform [step]: mapLatest's (step, completion) and combine's (completion, step). */
class FlowTransform(val step: suspend (Any?) -> Any?, completion: Continuation<*>?, kind: Int) {
    /**
     * Takes combine's argument order (completion, then step) and fixes kind to 0.
     */
    constructor(completion: Continuation<*>?, step: suspend (Any?) -> Any?) : this(step, completion, 0)
}

/**
 * mapLatest cancels a step that is still running when a newer value arrives, so only the latest
 * value's result is emitted.
 */
object CoroutineUtils {
    /** Flow.mapLatest with the transform's step. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun applyTransform(flow: Flow<Any?>, transform: FlowTransform): SourceFlow = FlowSource(flow.mapLatest { transform.step(it) })

    /** The coroutine context's MonotonicFrameClock. */
    @OptIn(ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

/** MonotonicFrameClock.withFrameNanos with the caller's continuation. */
fun MonotonicFrameClock.withFrame(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { withFrameNanos(onFrame) }

/** withFrameMillis' frame lambda: hands [callback] the frame time in milliseconds. */
class FrameAction(private val callback: (Long) -> Any?, kind: Int) : (Long) -> Any? {
    /**
     * Integer division truncates: a frame at 16_666_667 ns is handed 16 ms.
     */
    override fun invoke(frameTimeNanos: Long): Any? = callback(frameTimeNanos / 1_000_000L)
}

/** Kind 11's frame callback (a library lambda); its body is in no file, so it does nothing. */
class FrameCallback(kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeMillis: Long): Any? = Unit
}

/** Kotlin's flow combine of the [sources] through the transform's step, collected into [collector]. */
object FlowCombiner {
    /**
     * combine emits only after every source has emitted once, and then passes the step an array of
     * each source's latest value.
     */
    fun combine(continuation: Continuation<Any?>, collector: FlowCollector<Any?>, transform: FlowTransform, sources: Array<SourceFlow>): Any? =
        callSuspending(continuation) { combine(sources.toList()) { values -> transform.step(values) }.collect(collector) }
}

/** Kind 3's state: a library node listening to an [EventSource] ([source]). */
interface EventListener {
    val source: Any?
}

/** What hands out events (an interaction source's flow). */
interface EventSource {
    val events: SourceFlow
}

/** Kinds 7 and 13's inputs: two state flows and two event flows. */
interface FlowInputs {
    val primaryState: SourceFlow
    val primaryEvents: SourceFlow
    val secondaryState: SourceFlow
    val secondaryEvents: SourceFlow
}

/** Kind 7's state: it collects the inputs' secondary events. */
interface InputWatcher {
    val inputs: FlowInputs
}

/** Kind 13's state: it combines all four inputs. */
interface CombinedState {
    val inputs: FlowInputs
}

/** Kind 4's state: a library action run once ([PendingActions.execute]). */
interface PendingAction {
    fun run(argument: Any?, continuation: Continuation<Any?>): Any?
}

object PendingActions {
    /**
     * Runs the action every time it is called; nothing here stops a second run.
     */
    fun execute(action: PendingAction, argument: Any?, continuation: Continuation<Any?>): Any? = action.run(argument, continuation)
}

/** Kind 5's clock: the time it shows, set once a minute. */
class ClockState {
    /**
     * Reads 0 until the first setTime.
     */
    val time = mutableLongStateOf(0L)

    fun setTime(millis: Long) {
        // A long state holds the value unboxed, and readers recompose when it changes.
        time.longValue = millis
    }
}

/** Kind 6's state: Compose's Animatable of a Float. */
typealias AnimatedValue = Animatable<Float, AnimationVector1D>

/** Animatable.snapTo with the caller's continuation. */
fun Animatable<Float, AnimationVector1D>.snapTo(continuation: Continuation<Any?>, target: Float): Any? =
    callSuspending(continuation) { snapTo(target) }

/** Kind 11's state: a blinking [indicator], toggled a frame after each [signal]. */
interface BlinkController {
    val indicator: Any?
    val signal: ReceiveChannel<Any?>?
}

interface IndicatorState {
    fun toggle()
}

object Signal {
    /** Waits for the next signal. */
    fun await(signal: ReceiveChannel<Any?>, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { signal.receive() }
}

/** Kind 12's first-refresh answer: paging's RemoteMediator.InitializeAction. */
@OptIn(ExperimentalPagingApi::class)
typealias StartupAction = RemoteMediator.InitializeAction

/** A paging refresh request: whether it is the first refresh, and where it comes from (kind 12 sends it). */
class RefreshRequest(val initialRefresh: Boolean, val origin: RefreshOrigin)

enum class RefreshOrigin { DEFAULT }

/** Kind 15's state: library work run in its own coroutine scope. */
interface ScopedWork

/** Kind 15's block (a library lambda on [work]); its body is in no file, so it does nothing. */
class ScopedBlock(kind: Int, completion: Continuation<*>?, work: ScopedWork) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing, so the scope it is given ends at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

/**
 * coroutineScope returns only once all children of the block are done; a failing child cancels the
 * rest and its exception is rethrown.
 */
object ScopeRunner {
    /** coroutineScope(block). */
    fun runScoped(block: suspend (CoroutineScope) -> Unit, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { coroutineScope { block(this) } }
}

/** Kind 16's state: a text selection whose action runs once it is ready. */
interface TextActionState {
    /** The selected text and its range ([SelectionRange]), or null. */
    val selection: Pair<Any?, Any?>?
    val handler: Any?

    fun awaitReady(continuation: Continuation<Any?>): Any?

    companion object {
        fun currentSelection(state: TextActionState): Pair<Any?, Any?>? = state.selection
    }
}

/** A text range packed as Compose's TextRange (start in the high 32 bits, end in the low). */
class SelectionRange(val packedValue: Long) {
    companion object {
        /**
         * A range is collapsed when its start equals its end, for example start 5 and end 5.
         */
        fun isCollapsed(packedValue: Long): Boolean = Updater.textRange(packedValue).collapsed
    }
}

/** What runs kind 16's action: the coroutine context it runs in. */
interface TextActionHandler {
    val context: CoroutineContext
}

/** Kind 16's action on the selected [text] in [range]. */
class TextAction(val range: Long, completion: Continuation<*>?, val handler: TextActionHandler, val text: String)

/** Kind 16's task running [action] (a library lambda); its body is in no file, so it does nothing. */
class TextActionTask(handler: TextActionHandler, action: TextAction, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** withContext, as kind 16 calls it. */
typealias ContextRunner = Coroutines

/** Kind 17's state: a popup hidden 50 ms later. */
interface PopupHandle

interface PopupHandleImpl : PopupHandle {
    fun hide()
}
