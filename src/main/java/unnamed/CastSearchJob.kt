/*
 * Scrolls a cast list to the first member whose name equals the given title, then tries to run the
 * callback stored for that position. Nothing happens unless the boolean state is true and both the
 * list and the title are non-empty.
 */
package unnamed

import com.example.jellyclient2025.api.CastMember

class CastSearchJob(
    private val value: List<CastMember>,
    private val title: String?,
    private val owner: ListScrollState,
    private val tag: StateValue<Any?>,
    private val course: Map<Int, ActionCallback2>,
) {
    suspend fun run() {
        if (!(tag.value as Boolean)) return
        if (value.isEmpty()) return

        val index = title ?: return
        if (index.isEmpty()) return

        // Matching is exact, and with duplicate names the lowest index wins, e.g. matches at 2 and
        // 5 give 2.
        val position = value.indexOfFirst {
            it.name == index
        }

        if (position == -1) return

        ListScrollState.scrollTo(owner, position)

        // Up to 15 attempts, stopping once the callback has run without failing
        var i = 0
        var done = false
        while (i < 15) {
            if (!done) {
                awaitNext()
                val callback = course[position]
                if (callback != null) {
                    try {
                        ActionCallback2.onAction(callback)
                        done = true
                    } catch (ignored: Exception) {
                    }
                }
            }
            i++
        }
    }
}
