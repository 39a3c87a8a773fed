@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

// Kotlin and kotlinx-coroutines classes under their obfuscated names. The steps written as
// (arguments..., continuation) call suspend functions with an explicit continuation: they return
// COROUTINE_SUSPENDED when the call suspends and resume that continuation later.

/** CoroutineScope.coroutineContext. */
fun CoroutineScope.w(): CoroutineContext = coroutineContext

/** Flow.collect. */
fun Flow<Any?>.b(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { collect(collector) }

/**
 * The suspend overload compiles to the same JVM parameters as the continuation-taking b above, so
 * it needs its own JVM name to avoid a signature clash.
 */
@JvmName("collect")
suspend fun Flow<Any?>.b(collector: FlowCollector<Any?>) = collect(collector)

/** MutableSharedFlow.subscriptionCount. */
fun MutableSharedFlow<Any?>.k(): StateFlow<Int> = subscriptionCount

/** SharingStarted.command. */
fun SharingStarted.b(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = command(subscriptionCount)

/** SharingStarted.Eagerly and SharingStarted.Lazily. */
object yc4 {
    // Starts sharing at once and never stops.
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    // Starts sharing at the first subscriber and never stops.
    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}

/** COROUTINE_SUSPENDED. */
object zh0 {
    /**
     * A marker compared by identity. A returned value is a result only when it is not this object.
     */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Unit. */
object a45 {
    @JvmField
    val a: Unit = Unit
}

/** Result's throwOnFailure on a raw coroutine result. */
object iv3 {
    /** stringResource(id). */
    @JvmStatic fun C(composer: androidx.compose.runtime.Composer, id: Int): String =
        valueOn(composer) { androidx.compose.ui.res.stringResource(id) }
    /**
     * Called on the raw value a continuation resumes with, before that value is used.
     */
    @JvmStatic
    fun D(result: Any?) = ResultUtils.throwIfFailed(result)

    /** Spacer(modifier). */
    @JvmStatic
    fun d(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        runOn(composer) { androidx.compose.foundation.layout.Spacer(modifier.unwrap()) }

    /** The poster card (PosterCardHelper.MovieCard), its click as a Function0. */
    @JvmStatic
    fun e(
        posterUrl: String?, title: String, accentColor: Long, modifier: Modifier, fillWidth: Boolean, extra: String?,
        progress: Int, is4k: Boolean, is3d: Boolean, isCinema: Boolean, locked: Boolean, count: Int?, type: String?,
        favorite: Boolean, rating: Double, ratingLabel: String?, onClick: ef1, itemIndex: Int, columnCount: Int,
        onKey: ComposableBlock?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = PosterCardHelper.MovieCard(
        posterUrl, title, accentColor, modifier, fillWidth, extra, progress, is4k, is3d, isCinema, locked, count, type,
        favorite, rating, ratingLabel, onClick as? ActionCallback ?: object : ActionCallback { override fun invoke() = onClick() },
        itemIndex, columnCount, onKey, composer, changed, changed1, defaults,
    )
}

/** kotlinx-coroutines' flow and context functions; [d0] a Java body as a composable lambda (rememberComposableLambda). */
object ta0 {
    /** Icons.Filled.Person. */
    @JvmStatic fun T(): iu1 = PersonIcon.icon
    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement,
     * horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content); null or
     * defaulted ([default] bit 128 for userScrollEnabled) ones take the library's defaults.
     */
    @JvmStatic
    fun g(
        columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: androidx.compose.ui.Modifier, state: k72,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect?, content: gf1, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // The fifth argument is reverseLayout, always false. Bit 128 in default forces scrolling
        // on whatever userScrollEnabled says, e.g. default 0x80 with false still scrolls. The null
        // fallbacks are composable calls, so they must stay inside runOn.
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns, modifier.unwrap(), state.real, contentPadding, false, verticalArrangement, horizontalArrangement,
            flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            default and 128 != 0 || userScrollEnabled,
            overscrollEffect ?: androidx.compose.foundation.rememberOverscrollEffect(),
        ) { content(this) }
    }

    /** An Int boxed. */
    @JvmStatic fun t(value: Int): Int? = value
    @JvmStatic
    fun d0(key: Int, block: Any, @Suppress("UNUSED_PARAMETER") composer: androidx.compose.runtime.Composer) = ComposableContent(key, true, block)

    /**
     * Drops a value only when it equals the one just before it; equal values that are not adjacent
     * still pass.
     */
    @JvmStatic
    fun C(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    /**
     * Emits a value only after timeoutMillis pass with no newer one. With values at 0 ms and 100
     * ms and a 300 ms timeout, only the second is emitted, at 400 ms. The last value still arrives
     * when the flow completes.
     */
    @JvmStatic
    fun B(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> = flow.debounce(timeoutMillis)

    /** collectLatest with a suspend lambda (value, continuation) as the action. */
    @JvmStatic
    fun y(flow: Flow<Any?>, action: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { flow.collectLatest(action as suspend (Any?) -> Unit) }

    /** first(predicate) with a suspend lambda (value, continuation) as the predicate. */
    @JvmStatic
    fun K(flow: Flow<Any?>, predicate: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { flow.first(predicate as suspend (Any?) -> Boolean) }

    /** withContext with a suspend lambda (scope, continuation) as the block. */
    @JvmStatic
    fun D(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    /**
     * As with collect, this suspend K has the same JVM parameters as the static K that takes a
     * continuation, so it gets a separate JVM name.
     */
    @JvmName("first")
    suspend fun K(flow: Flow<Any?>, predicate: Any): Any? = flow.first(predicate as suspend (Any?) -> Boolean)

    /**
     * True for a context with no Job; otherwise the Job's isActive.
     */
    @JvmStatic
    fun W(context: CoroutineContext): Boolean = context.isActive

    /** Two PointerIds equal. */
    @JvmStatic fun I(first: Long, second: Long) = first == second

    /**
     * Throws CancellationException once the context's Job is cancelled. Without a Job it does
     * nothing.
     */
    @JvmStatic
    fun G(context: CoroutineContext) = context.ensureActive()

    /**
     * Throws IllegalStateException when the context holds no Job.
     */
    @JvmStatic
    fun P(context: CoroutineContext): Job = context.job

    /**
     * Throws IllegalArgumentException when minimum is greater than maximum.
     */
    @JvmStatic
    fun v(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}

/** kotlinx-coroutines' builders: launch, async, withContext and isActive. */
object CoroutineLaunchers {
    /** Foundation's BasicText under this name (the library heading's label). */
    @JvmStatic
    fun launch(
        text: String, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle, onTextLayout: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = label(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, default)

    /** launch with defaults: bit 1 of mask takes the empty context, bit 2 the DEFAULT start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit
        )

    /** async with the DEFAULT start; bit 1 of mask takes the empty context. */
    @JvmStatic
    fun launchAsync(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Any?)

    /** The same for a typed block, whose result type the Deferred keeps. */
    fun <T> launchAsync(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)

    /**
     * The scope's own context and an immediate start. A failure is kept in the Deferred and also
     * cancels the parent scope.
     */
    @JvmStatic
    fun async(scope: CoroutineScope, block: Any): Deferred<Any?> =
        scope.async(block = block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * Same rule as ta0.W: a context without a Job counts as active.
     */
    @JvmStatic
    fun isAlive(context: CoroutineContext): Boolean = context.isActive
}

/** kotlinx-coroutines' withContext and first. */
object Coroutines {
    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * Same as runIn: both hand the call to ta0.D unchanged.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        ta0.D(context, block, continuation)

    @JvmStatic
    fun runIn(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        ta0.D(context, block, continuation)

    /**
     * Throws NoSuchElementException if the flow completes without emitting.
     */
    @JvmStatic
    suspend fun firstValue(flow: Flow<Any?>): Any? = flow.first()
}

/** The settings readers' name for [Coroutines]. */
typealias FlowReads = Coroutines

/** Runs a suspend block with the given continuation as its completion: COROUTINE_SUSPENDED or its result. */
@Suppress("UNCHECKED_CAST")
internal fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<*>, Any?>).invoke(continuation)

/** The same for a block on [receiver] (a restricted scope's steps: pointer events, a sequence's yield). */
@Suppress("UNCHECKED_CAST")
internal fun <R> callSuspending(receiver: R, continuation: Continuation<*>, block: suspend R.() -> Any?): Any? =
    (block as Function2<R, Continuation<*>, Any?>).invoke(receiver, continuation)

