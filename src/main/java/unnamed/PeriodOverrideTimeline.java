/*
 * Wraps another timeline and overrides only getPeriod, so every period it returns is flagged as a
 * placeholder; all other queries go through ForwardingTimeline.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PeriodOverrideTimeline extends ForwardingTimeline {

    /**
     * Scratch Window reused on every getPeriod call for the window lookup.
     */
    public final Window window = new Window();

    public PeriodOverrideTimeline(Timeline timeline) {
        super(timeline);
    }

    // Periods are always reported as placeholders; for matching windows the ad state is reset as well.
    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // The wrapped timeline fills the caller's period object and returns it.
        Period p = timeline.getPeriod(periodIndex, period, setIds);
        Window currentWindow = timeline.getWindow(p.windowIndex, window, 0L);
        // Placeholder windows refill the period from its own values with AdPlaybackState.NONE;
        // others only get the flag set, keeping their ad state.
        if (currentWindow.isPlaceholder) {
            p.set(period.id, period.uid, period.windowIndex, period.durationUs,
                    period.positionInWindowUs, AdPlaybackState.NONE, true);
        } else {
            p.isPlaceholder = true;
        }
        return p;
    }
}
