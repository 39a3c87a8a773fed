@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import androidx.compose.foundation.pager.animateToPreviousPage
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

// ResultLambda's two kinds: navigation-compose's visible-entries effect (its dialog host's
// PopulateVisibleList) and foundation's pager page actions (pagerSemantics).

/** navigation's NavBackStackEntry (final, so held as [real]); [t] its state. */
class xy2(@JvmField val real: NavBackStackEntry) {
    @JvmField val t = NavEntryState(real)
}

/** navigation's NavBackStackEntryImpl (internal) as the entry's [xy2.t]: [j] its lifecycle. */
class NavEntryState(entry: NavBackStackEntry) {
    @JvmField val j = EntryLifecycle(entry.lifecycle)
}

/** An entry's Lifecycle, handing on to [real]: [a] addObserver. */
class EntryLifecycle(@JvmField val real: Lifecycle) : Lifecycle() {
    override val currentState: State get() = real.currentState
    override val currentStateFlow get() = real.currentStateFlow

    /**
     * Observers go straight to the entry's own lifecycle; this object keeps no state of its own.
     */
    override fun addObserver(observer: LifecycleObserver) = real.addObserver(observer)

    override fun removeObserver(observer: LifecycleObserver) = real.removeObserver(observer)

    fun a(observer: LifecycleObserver) = addObserver(observer)
}

/** Compose's DisposableEffectScope (final, so held as [real]). */
class ht0(@JvmField val real: DisposableEffectScope)

/**
 * The visible-entries observer: the entry joins [visible] when started (at once while [inspecting])
 * and leaves it when stopped.
 */
class sr0(private val entry: xy2, private val visible: MutableList<Any?>, private val inspecting: Boolean) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // While inspecting, any event adds the entry, but an ON_STOP in the same call removes it
        // again below.
        if (inspecting && !visible.contains(entry.real)) visible.add(entry.real)
        // The contains check keeps the entry from being listed twice.
        if (event == Lifecycle.Event.ON_START && !visible.contains(entry.real)) visible.add(entry.real)
        if (event == Lifecycle.Event.ON_STOP) visible.remove(entry.real)
    }
}

/** The effect's disposal ([kind] 1): the observer leaves the entry's lifecycle. */
class jk(@Suppress("UNUSED_PARAMETER") kind: Int, private val entry: xy2, private val observer: LifecycleObserver) :
    DisposableEffectResult {
    /**
     * The observer is removed from the entry's own lifecycle, which is the one a adds to.
     */
    override fun dispose() = entry.real.lifecycle.removeObserver(observer)
}

/** Compose's SemanticsPropertyReceiver: [a] sets an accessibility action. */
interface o84 : SemanticsPropertyReceiver {
    fun a(key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, action: s2) = set(key, action.real)
}

/** Compose's SemanticsActions: the page actions. */
object a84 {
    @JvmField val y = SemanticsActions.PageUp
    @JvmField val z = SemanticsActions.PageLeft
    @JvmField val A = SemanticsActions.PageDown
    @JvmField val B = SemanticsActions.PageRight
}

/** Compose's AccessibilityAction (final, so held as [real]). */
class s2(label: String?, action: (() -> Boolean)?) {
    @JvmField val real = AccessibilityAction(label, action)
}

/** Kotlin's KProperty. */
interface p32 : KProperty<Any?>

/** Compose's semantics properties' delegated properties (private): read by the page actions, unused. */
object m84 {
    @JvmField val a: Array<p32> = emptyArray()
}

/**
 * A pager's page action ([code] 0 and 2 back, 1 and 3 forward): when the pager can scroll that way,
 * it animates to the neighbouring page in [scope] and tells that it acted.
 */
class nb3(private val state: PagerState, private val scope: CoroutineScope, private val code: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        // In Kotlin a negative odd code gives -1 for % 2, so it counts as back.
        val forward = code % 2 == 1
        // When the pager cannot scroll that way, false reports the action as not handled.
        if (!(if (forward) state.canScrollForward else state.canScrollBackward)) return false
        // launch returns at once, so true means the scroll has started, not that it has finished.
        scope.launch { if (forward) state.animateToNextPage() else state.animateToPreviousPage() }
        return true
    }
}
