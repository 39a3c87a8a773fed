package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Scrolls to the key, waits for layout, then focuses the entry mapped to that key if one exists.
 */
class DelayedMapRemoval(
    val key: Int,
    val caseIndex: Int,
    val store: ContentSlot,
    val map: Map<Int, ActionCallback2>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.scrollToItem(key)
        // Case 0 waits 50 ms, the others 16 ms, before acting on the entry for the key.
        delay(if (caseIndex == 0) 50L else 16L)
        // A missing key is skipped.
        HandleMap.lookup(key, map)?.let { ActionCallback2.requestFocus(it) }
    }
}
