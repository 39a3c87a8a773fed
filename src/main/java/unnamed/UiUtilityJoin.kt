// The part of UiHelpers' second half that needs UiHelpers itself or what ToggleUiFacades.kt
// declares (SharedHelpers, RuntimeSupport, CompositionLocals, FacedLocal, StyledText): listed in
// pending-sources.txt with UiHelpers.kt, and brought in with it. Result's raw value and
// kotlinx-coroutines' undispatched start are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout

/** Result's throwOnFailure on a raw coroutine result. */
fun SharedHelpers.throwOnFailure(result: Any?) = ResultUtils.throwIfFailed(result)

/**
 * Runs [block] on [receiver] in this thread until it first suspends; [alwaysRethrow] false lets the
 * coroutine's own timeout through as its result (withTimeout's start).
 */
fun SharedHelpers.startUndispatched(coroutine: TimeoutTask, alwaysRethrow: Boolean, receiver: CoroutineScope, block: TimeoutBlock?): Any? =
    if (alwaysRethrow) coroutine.startUndispatchedOrReturn(receiver, block!!)
    else coroutine.startUndispatchedOrReturnIgnoreTimeout(receiver, block!!)

/** The rect between two packed corners. */
fun SharedHelpers.rectOf(topLeft: Long, bottomRight: Long): Rect = Rect(Offset(topLeft), Offset(bottomRight))

/** The context's Delay: its dispatcher's own, else the default one. */
fun RuntimeSupport.delayOf(context: CoroutineContext): DelaySource = DelaySource(context.delay)

/**
 * Built once. The mapping passes the Density through unchanged.
 */
private val densityLocal = FacedLocal(LocalDensity) { it }

/** LocalDensity; its value is the real Density ([DensityProvider]). */
val CompositionLocals.density: FacedLocal<*> get() = densityLocal

/** A text field's value (Compose's TextFieldValue): its styled [text] and [selection]. */
class TextFieldState(@JvmField val real: TextFieldValue) {
    /**
     * A new StyledText is made on each read.
     */
    val text: StyledText get() = StyledText(real.annotatedString)
    val selection: TextRange get() = real.selection
}

/** The frame of UiHelpers.runWithDelay: [label] is its resume point, [timeoutRef] the timeout's cell. */
class TimeoutContinuation(completion: Continuation<Any?>?) : ContinuationFrame(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var timeoutRef: ImmediateDispatcher2

    /**
     * Called each time the suspended call completes. It stores the outcome before re-entering.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This is Result's raw value, so a failure stays boxed until throwOnFailure raises it.
        this.result = result.value
        // The sign bit marks a resume. runWithDelay is re-entered with this frame, and its first
        // two arguments are 0L and null on every resume.
        label = label or Int.MIN_VALUE
        return UiHelpers.runWithDelay(0L, null, this)
    }
}
