/*
 * Routes pre-fling and post-fling velocity to the node found through parentNode, and exposes a
 * coroutine scope that it gets from scopeProvider.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class NestedFlingDispatcher {

    val scopeProvider: ActionCallback = ScopeProvider(9, this)
    var parentNode: NestedScrollHost? = null

    /** Fallback target for [dispatchPreFling] when the parent has no node to dispatch to. */
    var childNode: NestedScrollHost? = null
    var scope: CoroutineScope? = null

    suspend fun dispatchPreFling(available: Long, source: Long): PackedVelocity {
        // Pre-fling falls back to childNode only when the parent's lookup gives null; with no
        // target at all it reports PackedVelocity(0L).
        return if (parentNode?.findNode() == null) {
            childNode?.dispatchPreFling(available, source) ?: PackedVelocity(0L)
        } else {
            parentNode?.findNode()?.dispatchPreFling(available, source) ?: PackedVelocity(0L)
        }
    }

    /**
     * Unlike pre-fling, there is no childNode fallback here.
     */
    suspend fun dispatchPostFling(available: Long): PackedVelocity {
        return parentNode?.findNode()?.dispatchPostFling(available)
            ?: PackedVelocity(0L)
    }

    /**
     * When scopeProvider yields null, this reports an illegal-state error before returning null.
     */
    public fun getNestedScope(): CoroutineScope? = scopeProvider() as CoroutineScope? ?: run {
        ErrorReporter.throwIllegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        null
    }
}
