/*
 * Exposes kotlinx-coroutines entry points as plain top-level functions in the LaunchHelper
 * multifile facade. launch resolves its defaults from a bitmask and wraps the resulting Job in
 * StartableDeferred, and createStateFlow goes through that same path. The dispatcher calls reach
 * the library's internal safe variants, which the suppressed visibility errors make callable.
 */
@file:JvmName("LaunchHelper")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.internal.safeDispatch
import kotlinx.coroutines.internal.safeIsDispatchNeeded

// LaunchHelper's coroutine members: kotlinx-coroutines' launch and runBlocking, and the
// dispatcher calls that wrap a dispatcher's failure.

/** launch with defaults: bit 1 of mask takes the empty context, bit 2 the DEFAULT start. */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Any?,
    mask: Int
): StartableDeferred = StartableDeferred(
    scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!
    ) { block() }
)

/**
 * Forwards straight to launch, so the same mask bits pick the empty context and the DEFAULT start;
 * a Unit-returning block fits where launch expects an Any? result.
 */
fun createStateFlow(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int
): StartableDeferred = launch(scope, context, start, block, mask)

/**
 * Blocks the calling thread until block completes, then returns the block's result.
 */
fun runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
    kotlinx.coroutines.runBlocking(context, block)

fun isDispatchNeeded(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean =
    dispatcher.safeIsDispatchNeeded(context)

/**
 * dispatch and dispatchSafely make the identical safeDispatch call, so the two names behave the
 * same.
 */
fun dispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) =
    dispatcher.safeDispatch(context, block)

fun dispatchSafely(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) =
    dispatcher.safeDispatch(context, block)
