package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

suspend fun searchWithRetry(
    enabled: Boolean,
    items: List<Any?>,
    query: String?,
    pager: ListScroller,
    selector: (Any?) -> Any?,
    map: Map<Int, FocusTarget?>,
    primaryKey: String,
    secondaryKey: String
) {
    if (!enabled || items.isEmpty() || query.isNullOrEmpty()) return
    val idx = items.indexOfFirst { selector(it) == query }
    if (idx == -1) return
    pager.scrollToIndex(idx)
    // The short delay gives the scrolled-to row time to be composed before focus is tried.
    delay(100)
    // bis zu 30 Versuche, das Ziel zu fokussieren, solange es noch nicht geklappt hat
    var focused = false
    // Each attempt yields first, so a target that is still missing or unfocusable can appear;
    // attempts after success do nothing.
    repeat(30) {
        if (!focused) {
            yield()
            val target = map[idx]
            if (target != null) {
                try {
                    target.requestFocus()
                    focused = true
                } catch (e: Exception) {
                    // Ziel noch nicht fokussierbar, nächster Versuch
                }
            }
        }
    }
}
