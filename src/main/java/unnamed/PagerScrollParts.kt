// PagerState's first visible page and absolute offset, and the snapshot's non-observable switch, are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.currentAbsoluteScrollOffset
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.Remeasurement

// The pager facade of PagerState's scroll steps: ScrollAnimator (performScroll and the prefetch
// callback) and ScrollToIndexAnimator (animateScrollToPage's scroll).

/**
 * Compose's PagerState as its scroll steps read it. PagerState keeps the fields performScroll works
 * on private (its first visible page, scroll accumulator, offset bounds, last delta, scroll
 * direction states, layout infos, placement invalidator, scroll position and remeasurement), so
 * these are the facade's own.
 */
abstract class ListPositionState : bc3() {
    @JvmField var scrollPosition = 0
    @JvmField var fractionalOffset = 0f
    // The scroll offset bounds, in the order performScroll hands them to coerceIn (minimum, maximum).
    @JvmField var maxBound = 0L
    @JvmField var minBound = 0L
    @JvmField var lastConsumed = 0f
    @JvmField val isForward: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isBackward: MutableState<Boolean> = mutableStateOf(false)
    /**
     * neverEqualPolicy makes every write notify readers, even when the same layout object is set
     * again.
     */
    @JvmField val visibleItems: MutableState<LazyItem?> = mutableStateOf(null, neverEqualPolicy())
    @JvmField var pendingItem: LazyItem? = null
    @JvmField var animationAnchor = false
    /**
     * A pure signal: writing Unit under neverEqualPolicy only invalidates the readers.
     */
    @JvmField val isSettling: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())
    @JvmField val delegate = ScrollDelegate(this)
    @JvmField val pendingAnimation: MutableState<LayoutSession?> = mutableStateOf(null, neverEqualPolicy())

    /** The page the programmatic scroll heads for (PagerState's private programmaticScrollTargetPage). */
    @JvmField val positionTracker = PositionTracker()

    /** The first visible page (read on the PagerState type, as [bc3] reads its internals). */
    val firstVisibleItemIndex: Int
        get() {
            val state: PagerState = this
            return state.firstVisiblePage
        }

    /** applyMeasureResult: the layout becomes the visible one. */
    fun applyItem(item: LazyItem, @Suppress("UNUSED_PARAMETER") lookingAhead: Boolean, @Suppress("UNUSED_PARAMETER") sameItems: Boolean) {
        // lookingAhead and sameItems are ignored. Every result replaces the visible one and
        // notifies readers.
        visibleItems.value = item
    }

    /** pageSizeWithSpacing. */
    fun pageSize(): Int = n()

    /** coerceInPageRange. */
    fun index(page: Int): Int = j(page)
}

/** PagerState's measure result (PagerMeasureResult, internal): [findItem] is copyWithScrollDeltaWithoutRemeasure. */
abstract class LazyItem {
    /**
     * Null means the delta can't be applied by shifting the current result, so a remeasure is
     * needed.
     */
    abstract fun findItem(delta: Int): LazyItem?
}

/** PagerState's scroll position (PagerScrollPosition, internal): its pager and page offset fraction. */
class ScrollDelegate(@JvmField val state: ListPositionState) {
    @JvmField val offsetState = OffsetState()
}

/** Compose's Remeasurement: [dispose] forces a remeasure. */
interface LayoutSession : Remeasurement {
    fun dispose() = forceRemeasure()
}

/** The target page of a programmatic scroll; -1 when none. */
class PositionTracker {
    /**
     * -1 means no programmatic scroll target.
     */
    @JvmField var page = -1

    fun update(page: Int) {
        // Not range-checked: the caller passes a page index or -1.
        this.page = page
    }
}

internal fun absoluteOffsetOf(state: PagerState): Long = state.currentAbsoluteScrollOffset()

/** Compose's Snapshot (sealed, so held as [real]); [readObserver] its read observer. */
class StateSnapshot(@JvmField val real: Snapshot) {
    // Null when the snapshot has no read observer.
    fun readObserver(): ComposableBlock? = real.readObserver?.let { ReadObserver(it) }
}

private class ReadObserver(val real: (Any) -> Unit) : ComposableBlock {
    /**
     * The read observer takes a non-null object; a null value throws NullPointerException here.
     */
    override fun invoke(value: Any?): Any? = real(value!!)
}

internal fun currentStateSnapshot(): StateSnapshot? = Snapshot.currentThreadSnapshot?.let { StateSnapshot(it) }

/**
 * Returns the snapshot that was current before the switch. It must be handed back to
 * restoreNonObservable together with the read observer taken earlier.
 */
internal fun makeCurrentNonObservable(snapshot: StateSnapshot?) = StateSnapshot(Snapshot.makeCurrentNonObservable(snapshot?.real))

internal fun restoreNonObservable(snapshot: StateSnapshot?, previous: StateSnapshot, observer: ComposableBlock?) =
    Snapshot.restoreNonObservable(snapshot?.real, previous.real, (observer as ReadObserver?)?.real)

/** Compose's ScrollScope, as a scroll block receives it. */
interface ListScrollScope : ScrollScope

/** An animation spec of a float (Compose's AnimationSpec). */
interface ScrollAnimationSpec : AnimationSpec<Float>

/**
 * The pager's scroll scope (foundation's LazyLayoutScrollScope over the pager): [count] the last
 * visible page, [scrollTo] snapToItem, [offsetFor] calculateDistanceTo.
 */
class LazyItemsCache(scope: ListScrollScope, state: ListPositionState, @Suppress("UNUSED_PARAMETER") kind: Int) :
    LazyLayoutScrollScope by LazyLayoutScrollScope(state, scope) {
    fun count(): Int = lastVisibleItemIndex

    /**
     * Offset 0 aligns the start of the page with the start of the viewport.
     */
    fun scrollTo(index: Int) = snapToItem(index, 0)

    /**
     * The pixel distance to the page, widened from Int.
     */
    fun offsetFor(index: Int): Float = calculateDistanceTo(index, 0).toFloat()
}

/** The scroll animation's previous value (a Kotlin float ref). */
class ScrollAnimationState {
    @JvmField var value = 0f
}

/** The scroll animation's frame (kind 8): scrolls by the step since [state]'s value and adds what was consumed. */
class AnimationFrame(@Suppress("unused") private val kind: Int, private val state: ScrollAnimationState, private val scope: LazyItemsCache) :
    (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        // Adds what scrollBy consumed, not the step asked for, so a step cut short at a bound is
        // asked again next frame. From 0 toward 100, if 60 is consumed the value becomes 60, and a
        // frame at 150 then asks for 90.
        state.value += scope.scrollBy(value - state.value)
    }
}
