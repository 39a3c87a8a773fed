/*
 * Tests three timeline pieces built on media3. ClippedTimeline shows a range of a single-window
 * timeline as its own window and throws IllegalClippingException for ranges it cannot clip.
 * PeriodOverrideTimeline marks periods as placeholders and drops the ads of placeholder windows.
 * ForwardingWrapper prepares a child source and passes each child timeline to onWrite for
 * republishing. The single helper builds the inner timelines, seekable and static by default.
 */
package unnamed

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ClippingMediaSource.IllegalClippingException
import androidx.media3.exoplayer.source.ForwardingTimeline
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import androidx.media3.exoplayer.upstream.Allocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelinesTest {
    private fun single(durationUs: Long, seekable: Boolean = true, dynamic: Boolean = false) =
        SinglePeriodTimeline(durationUs, seekable, dynamic, false, null, MediaItem.EMPTY)

    @Test
    fun clippedTimelineShowsTheRangeAsItsWindowAndShiftsThePeriod() {
        // Clips 2 s to 6 s of a 10 s timeline. The window lasts 6,000,000 − 2,000,000 = 4,000,000
        // µs and starts 2,000,000 µs into the period, with its default position at 0.
        val clipped: Timeline = ClippedTimeline(single(10_000_000), 2_000_000, 6_000_000, false)
        val window = clipped.getWindow(0, Timeline.Window())
        assertEquals(4_000_000, window.durationUs)
        assertEquals(2_000_000, window.positionInFirstPeriodUs)
        assertEquals(0, window.defaultPositionUs)
        // The period is shifted so the window begins at its 2 s mark, giving a position in the
        // window of −2,000,000. Its duration ends at the clip end, 6,000,000.
        val period = clipped.getPeriod(0, Timeline.Period())
        assertEquals(-2_000_000, period.positionInWindowUs)
        assertEquals(6_000_000, period.durationUs)

        // Bounds beyond the duration are clamped into it; no end clip keeps a live window dynamic.
        val beyond = ClippedTimeline(single(10_000_000), 12_000_000, 15_000_000, false)
        // Both bounds become 10,000,000, so the clipped span is 10,000,000 − 10,000,000 = 0.
        assertEquals(10_000_000, beyond.startPositionUs)
        assertEquals(0, beyond.durationUs)
        // Long.MIN_VALUE as the end means no end clip. Any real end, such as 5 s, turns isDynamic
        // off.
        assertTrue(ClippedTimeline(single(10_000_000, dynamic = true), 0, Long.MIN_VALUE, false).isDynamic)
        assertFalse(ClippedTimeline(single(10_000_000, dynamic = true), 0, 5_000_000, false).isDynamic)
    }

    @Test
    fun clippedTimelineRejectsWhatCannotBeClipped() {
        // Returns the exception's reason code, or -1 when construction succeeds.
        fun reason(block: () -> Unit) =
            try { block(); -1 } catch (e: IllegalClippingException) { e.reason }
        // A start after the end gives reason 2 (start exceeds end), and an empty timeline gives 0
        // (invalid period count). A nonzero start on an unseekable window gives 1 (not seekable to
        // start). With the last argument true, that same clip is accepted.
        assertEquals(2, reason { ClippedTimeline(single(10_000_000), 5_000_000, 1_000_000, false) })
        assertEquals(0, reason { ClippedTimeline(Timeline.EMPTY, 0, Long.MIN_VALUE, false) })
        assertEquals(1, reason { ClippedTimeline(single(10_000_000, seekable = false), 1_000_000, Long.MIN_VALUE, false) })
        assertEquals(-1, reason { ClippedTimeline(single(10_000_000, seekable = false), 1_000_000, Long.MIN_VALUE, true) })
    }

    @Test
    fun periodOverrideTimelineMarksPeriodsAsPlaceholdersAndDropsAdsOfPlaceholderWindows() {
        // An ad state with id "ads" and one ad group at 1,000,000 µs.
        val ads = AdPlaybackState("ads", 1_000_000)
        // The inner timeline reports the given placeholder flag on its window and attaches the
        // same ads to every period.
        fun inner(placeholderWindow: Boolean) = object : ForwardingTimeline(single(10_000_000)) {
            override fun getWindow(i: Int, w: Timeline.Window, p: Long) =
                super.getWindow(i, w, p).also { it.isPlaceholder = placeholderWindow }
            override fun getPeriod(i: Int, p: Timeline.Period, ids: Boolean) =
                super.getPeriod(i, p, ids).also { it.adPlaybackState = ads }
        }
        // With a real window, the period becomes a placeholder but keeps the same ads instance.
        val real = PeriodOverrideTimeline(inner(false)).getPeriod(0, Timeline.Period(), true)
        assertTrue(real.isPlaceholder)
        assertSame(ads, real.adPlaybackState)
        // With a placeholder window, the ads become AdPlaybackState.NONE while the duration stays
        // at 10,000,000 µs.
        val placeholder = PeriodOverrideTimeline(inner(true)).getPeriod(0, Timeline.Period(), true)
        assertTrue(placeholder.isPlaceholder)
        assertSame(AdPlaybackState.NONE, placeholder.adPlaybackState)
        assertEquals(10_000_000, placeholder.durationUs)
    }

    /** A wrapping source that publishes its child's timeline clipped, as a clipping source does. */
    private class Clipping(child: SilenceMediaSource) : ForwardingWrapper(PlaybackSource(child)) {
        /**
         * Receives the child's timeline and publishes it clipped to 200,000–700,000 µs through
         * refreshSourceInfo.
         */
        override fun onWrite(timeline: Timeline) = refreshSourceInfo(ClippedTimeline(timeline, 200_000, 700_000, false))
        /**
         * Periods are created and released directly on delegate, the wrapped PlaybackSource.
         */
        override fun createPeriod(id: MediaPeriodId, allocator: Allocator, startPositionUs: Long) =
            delegate.createPeriod(id, allocator, startPositionUs)
        override fun releasePeriod(period: MediaPeriod) = delegate.releasePeriod(period)
    }

    @Test
    fun forwardingWrapperPreparesItsChildAndHandsItsTimelineOn() {
        var published: Timeline? = null
        // The caller only records the published timeline. The assertions read it right after
        // prepareSource, so this silent source publishes during preparation.
        Clipping(SilenceMediaSource(1_000_000)).prepareSource({ _, timeline -> published = timeline }, null, PlayerId.UNSET)
        // The window lasts 700,000 − 200,000 = 500,000 µs, and the period is shifted back by the
        // clip start.
        assertEquals(500_000, published!!.getWindow(0, Timeline.Window()).durationUs)
        assertEquals(-200_000, published!!.getPeriod(0, Timeline.Period()).positionInWindowUs)
    }
}
