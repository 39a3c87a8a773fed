/*
 * Wraps a single-window timeline so that its window and its one period look cut to a start and end
 * position in microseconds. The constructor validates the inputs, clamps them against the window
 * duration once and stores the results. getWindow and getPeriod then rewrite the wrapped window 0
 * and period 0 from those stored values on every call.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.exoplayer.source.ClippingMediaSource.IllegalClippingException;
import androidx.media3.exoplayer.source.ForwardingTimeline;

/** A {@link Timeline} that wraps another {@code Timeline}, exposing a sub-range of its window. */
public final class ClippedTimeline extends ForwardingTimeline {

    // Marker for a time value that is not set.
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long startPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isDynamic;

    public ClippedTimeline(Timeline timeline, long startPositionUs, long endPositionUs, boolean allowUnseekable)  throws IllegalClippingException
    {
        super(timeline);

        // Reason code 2: the end lies before the start.
        if (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs) {
            throw new IllegalClippingException(2, startPositionUs, endPositionUs);
        }
        // Reason code 0: the wrapped timeline must have exactly one window.
        if (timeline.getWindowCount() != 1) {
            throw new IllegalClippingException(0);
        }

        Window window = timeline.getWindow(/* windowIndex= */ 0, new Window(), 0L);
        long startPositionUs2 = Math.max(0L, startPositionUs);
        // Reason code 1: a non-zero start needs a seekable window, unless unseekable clipping is
        // allowed or the window is a placeholder.
        if (!allowUnseekable && !window.isPlaceholder && startPositionUs2 != 0 && !window.isSeekable) {
            throw new IllegalClippingException(1);
        }
        // Long.MIN_VALUE means the window is not clipped at the end.
        long endUs = endPositionUs == Long.MIN_VALUE ? window.durationUs : Math.max(0L, endPositionUs);
        // When the duration is known, the end is capped at it and the start is capped at the end.
        // For example, duration 10 s, start 12 s and no end give end 10 s, start 10 s and a
        // clipped duration of 0.
        if (window.durationUs != TIME_UNSET) {
            endUs = Math.min(endUs, window.durationUs);
            startPositionUs2 = Math.min(startPositionUs2, endUs);
        }
        this.startPositionUs = startPositionUs2;
        this.endPositionUs = endUs;
        // This is unset only when no end is given and the window duration is unset.
        durationUs = this.endPositionUs != TIME_UNSET ? (endUs - startPositionUs2) : TIME_UNSET;
        // The clip stays dynamic only when it runs to the end of the dynamic window.
        isDynamic = window.isDynamic
                && (this.endPositionUs == TIME_UNSET || (window.durationUs != TIME_UNSET && this.endPositionUs == window.durationUs));

    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        timeline.getPeriod(0, period, setIds);
        long positionInClippedWindowUs = period.positionInWindowUs - startPositionUs;
        long periodDurationUs =
                durationUs != TIME_UNSET ? (durationUs - positionInClippedWindowUs) : TIME_UNSET;
        period.set(
                period.id,
                period.uid,
                /* windowIndex= */ 0,
                periodDurationUs,
                positionInClippedWindowUs,
                AdPlaybackInfo.NONE,
                false);
        return period;
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Always reads window 0 with projection 0, ignoring the index and projection it is given.
        timeline.getWindow(/* windowIndex= */ 0, window, 0L);
        window.positionInFirstPeriodUs += startPositionUs;
        window.durationUs = durationUs;
        window.isDynamic = isDynamic;
        // Clamps the default position into the clip and then makes it relative to the start. For
        // example, default 1 s with start 3 s and end 8 s becomes 3 s, then 0.
        if (window.defaultPositionUs != TIME_UNSET) {
            window.defaultPositionUs = Math.max(window.defaultPositionUs, startPositionUs);
            window.defaultPositionUs =
                    endPositionUs == TIME_UNSET ? window.defaultPositionUs : Math.min(window.defaultPositionUs, endPositionUs);
            window.defaultPositionUs -= startPositionUs;
        }
        // These times are in milliseconds, so the start offset is converted once before it is
        // added to each set value.
        long windowOffsetMs = TimeUtil.usToMs(startPositionUs);
        if (window.presentationStartTimeMs != TIME_UNSET) {
            window.presentationStartTimeMs += windowOffsetMs;
        }
        if (window.windowStartTimeMs != TIME_UNSET) {
            window.windowStartTimeMs += windowOffsetMs;
        }
        return window;
    }

}
