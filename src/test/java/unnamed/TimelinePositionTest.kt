/*
 * Tests TimelinePosition against hand-built media3 EventTimes on a one-period, ten-second
 * timeline. shouldDiscard tells whether an event has moved past the stored window and period, and
 * updateWindowIndex finds the stored period again in a new timeline. The helpers build content ids
 * from the period uid, window sequence number and next ad group. They build ad ids from ad group,
 * ad index and sequence.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelinePositionTest {
    /**
     * The timeline lasts 10,000,000 µs, is seekable, and is neither dynamic nor live. Every id
     * below reuses its only period's uid.
     */
    private val timeline = SinglePeriodTimeline(10_000_000, true, false, false, null, MediaItem.EMPTY)
    private val uid = timeline.getUidOfPeriod(0)

    private fun event(windowIndex: Int, id: MediaPeriodId?) =
        p7(EventTime(0, timeline, windowIndex, id, 0, timeline, windowIndex, id, 0, 0))

    /**
     * MediaPeriodId takes uid, window sequence number and next ad group index; -1 is
     * C.INDEX_UNSET, meaning no next ad group.
     */
    private fun content(sequence: Long, nextAdGroup: Int = -1) = MediaPeriodId(uid, sequence, nextAdGroup)

    /**
     * MediaPeriodId takes uid, ad group index, ad index within the group and window sequence
     * number.
     */
    private fun ad(group: Int, index: Int, sequence: Long) = MediaPeriodId(uid, group, index, sequence)

    /**
     * The position is in window 0. A null id leaves it without a period.
     */
    private fun position(id: MediaPeriodId?) = TimelinePosition(so0(), "session", 0, id?.let(::tp2))

    @Test
    fun shouldDiscardOnceTheEventHasMovedPastThePosition() {
        assertFalse(position(null).shouldDiscard(event(0, null)))
        // With no period stored, only a change of window (0 to 1) discards. Content with sequence
        // 5 in window 0 does not.
        assertTrue(position(null).shouldDiscard(event(1, null)))
        assertFalse(position(null).shouldDiscard(event(0, content(5))))
        // A content position is passed by a higher window sequence (2 over 1) but not by its own.
        assertTrue(position(content(1)).shouldDiscard(event(0, content(2))))
        assertFalse(position(content(1)).shouldDiscard(event(0, content(1))))
        // An ad position is passed by a later ad of its group, a later group, or content after it.
        val adPosition = position(ad(1, 0, 3))
        assertFalse(adPosition.shouldDiscard(event(0, ad(1, 0, 3))))
        assertTrue(adPosition.shouldDiscard(event(0, ad(1, 1, 3))))
        assertTrue(adPosition.shouldDiscard(event(0, ad(2, 0, 3))))
        // Content whose next ad group is 1, the position's own group, still lies before that ad. A
        // next group of 2, or none, lies after it.
        assertFalse(adPosition.shouldDiscard(event(0, content(3, nextAdGroup = 1))))
        assertTrue(adPosition.shouldDiscard(event(0, content(3, nextAdGroup = 2))))
        assertTrue(adPosition.shouldDiscard(event(0, content(3))))
    }

    @Test
    fun updateWindowIndexFollowsThePeriodIntoTheNewTimeline() {
        // Both single-period timelines share their period uid, so the stored period is found in
        // the 5 s timeline and the index stays 0. Timeline.EMPTY has no such period, so the call
        // returns false and sets -1.
        val old = qv4(timeline)
        val position = position(ad(0, 0, 1))
        assertTrue(position.updateWindowIndex(old, qv4(SinglePeriodTimeline(5_000_000, true, false, false, null, MediaItem.EMPTY))))
        assertEquals(0, position.windowIndex)
        assertFalse(position.updateWindowIndex(old, qv4(Timeline.EMPTY)))
        assertEquals(-1, position.windowIndex)
    }
}
