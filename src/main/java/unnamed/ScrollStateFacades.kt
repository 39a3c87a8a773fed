package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose's ScrollableState as DeltaDragState implements it: [isDraggingNow] is isScrollInProgress,
 * [dragWithPriority] the scroll (priority, block, completion) that scroll hands on to.
 */
interface SharedScope : ScrollableState {
    fun isDraggingNow(): Boolean

    fun dragWithPriority(priority: DragPriority, block: Function2<*, *, *>, continuation: Continuation<*>): Any?

    override val isScrollInProgress: Boolean get() = isDraggingNow()

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        // dragWithPriority must return either the result or COROUTINE_SUSPENDED. If it suspends,
        // it must resume the continuation later. The block cast is unchecked.
        suspendCoroutineUninterceptedOrReturn<Any?> { dragWithPriority(DragPriority.of(scrollPriority), block as Function2<*, *, *>, it) }
    }
}

/** Compose's MutatePriority (an enum, so held as [real]). */
class DragPriority private constructor(@JvmField val real: MutatePriority) {
    companion object {
        /**
         * Holds one wrapper per MutatePriority, built once. The map covers every entry, so
         * getValue never misses and the same priority always gives the same wrapper.
         */
        private val all = MutatePriority.entries.associateWith { DragPriority(it) }

        @JvmStatic fun of(priority: MutatePriority): DragPriority = all.getValue(priority)
    }
}

/** Compose's MutatorMutex (final, so held as [real]): one drag at a time, by priority. */
class DragMutex(@JvmField val real: MutatorMutex = MutatorMutex())

/**
 * The scope a drag scrolls in: each delta goes to the state's consumer, and the sign of what it
 * consumed marks the last drag forward (isRefreshing) or backward (isPreventing).
 */
class DragHandlerImpl(private val state: DeltaDragState) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        // NaN consumes nothing and leaves both direction flags as they were.
        if (pixels.isNaN()) return 0f
        val delta = state.dispatchRawDelta(pixels)
        // Nothing consumed clears both flags. Only a positive or negative result sets one.
        state.isRefreshing.value = delta > 0f
        state.isPreventing.value = delta < 0f
        return delta
    }
}
