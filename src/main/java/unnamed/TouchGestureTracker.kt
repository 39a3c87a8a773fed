/*
 * Performs one of two pointer steps chosen by the constructor: the slop form classifies a press as
 * drag, cancel or up, and the down form waits for a later down event.
 */
package unnamed

class TouchGestureTracker private constructor(
    private val name: Int,
    private val pointerId: Long,
    private val fetcher: Any,
) {
    constructor(pointerId: Long, slop: OffsetHolder) : this(0, pointerId, slop)

    constructor(down: PointerChange) : this(1, 0L, down)

    suspend fun track(span: PointerAwaitScope): Any? {
        when (name) {
            0 -> {
                val btm = fetcher as OffsetHolder
                val change = SlopDetector.awaitSlop(span, pointerId, SlopCallback(10, btm)) as PointerChange?
                // An unspecified offset has NaN in both packed halves
                if (change != null && (btm.offset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return GestureOutcome.Drag
                }
                // Without a qualifying drag, the first change of the latest event decides: still
                // pressed gives Cancel, while released is consumed and gives Up.
                val tag = CollectionHelpers.firstItem(span.pointerState.lastEvent.changes) as PointerChange
                if (!PointerChecks.isReleased(tag)) {
                    return GestureOutcome.Cancel
                }
                tag.consume()
                return GestureOutcome.Up
            }
            else -> {
                val start = (fetcher as PointerChange).uptimeMillis
                span.viewConfig()
                // Only a down at least 40 ms after the first one counts
                val shutter = start + 40L
                while (true) {
                    val postId = PointerWaits.awaitDown(span) as PointerChange
                    // With a first down at 1000 ms, a down at 1030 ms is skipped and one at 1040
                    // ms is returned.
                    if (postId.uptimeMillis >= shutter) {
                        return postId
                    }
                }
            }
        }
    }
}
