/*
 * Tracks one playback position against changing timelines. It holds a window index, a sequence
 * number taken from tp2.d, and optionally a tp2 period. shouldDiscard compares that position with
 * an event's period to decide whether the event belongs to a later position. updateWindowIndex
 * maps the window index from an old timeline to a new one, using playbackInfo's scratch window and
 * period objects.
 */
package unnamed;

public final class TimelinePosition
{
    public final so0 playbackInfo;
    public final String mediaId;
    public int windowIndex;
    public long contentPosition;
    public tp2 period;
    public boolean isFinished;
    public boolean isPending;

    public TimelinePosition(so0 playbackInfo, String mediaId, int windowIndex, tp2 mediaPeriodId)
    {
        this.playbackInfo = playbackInfo;
        this.mediaId = mediaId;
        this.windowIndex = windowIndex;
        // Holds the period's d value, or -1 when no period was given.
        this.contentPosition = mediaPeriodId == null ? -1L : mediaPeriodId.d;
        // The period itself is kept only when its b() check returns true.
        if (mediaPeriodId != null && mediaPeriodId.b()) {
            this.period = mediaPeriodId;
        }
    }

    public final boolean shouldDiscard(p7 periodInfo)
    {
        tp2 mediaPeriodId = periodInfo.d;
        qv4 timeline = periodInfo.b;
        // Without a period id, the event is discarded when its window index differs from this one.
        if (mediaPeriodId == null) {
            return this.windowIndex != periodInfo.c;
        }
        long sequence = this.contentPosition;
        // -1 means no sequence is known, and then nothing is discarded.
        if (sequence == -1L) {
            return false;
        }
        // An event with a later sequence number is always discarded.
        if (mediaPeriodId.d > sequence) {
            return true;
        }
        tp2 ownPeriod = this.period;
        if (ownPeriod == null) {
            return false;
        }
        int adGroupIndex = ownPeriod.b;
        int periodIndex = timeline.b(mediaPeriodId.a);
        int ownPeriodIndex = timeline.b(ownPeriod.a);
        // An earlier sequence, or a period earlier in the timeline, keeps the event.
        if (mediaPeriodId.d < ownPeriod.d || periodIndex < ownPeriodIndex) {
            return false;
        }
        if (periodIndex > ownPeriodIndex) {
            return true;
        }
        // Within the same period, a b() event is discarded when its b is larger, or equal with a
        // larger c. For example, own b=1 and c=0 against an event with b=1 and c=2 gives true.
        if (mediaPeriodId.b()) {
            return mediaPeriodId.b > adGroupIndex
                    || (mediaPeriodId.b == adGroupIndex && mediaPeriodId.c > ownPeriod.c);
        }
        // Otherwise the event is discarded when its e is -1 or greater than this position's b.
        return mediaPeriodId.e == -1 || mediaPeriodId.e > adGroupIndex;
    }

    /**
     * Returns false when no window is found for this position in the new timeline, or when the
     * stored period is absent from it.
     */
    public final boolean updateWindowIndex(qv4 oldTimeline, qv4 newTimeline)
    {
        int i = -1;
        int i2 = this.windowIndex;
        // While the index is valid in the old timeline, the window's periods m through n are
        // scanned. The first period that exists in the new timeline gives the new window through
        // f(...).c.
        if (i2 < oldTimeline.o()) {
            pv4 window = playbackInfo.a;
            oldTimeline.n(i2, window);
            int i3 = window.m;
            while (true) {
                if (i3 <= window.n) {
                    int periodIndex = newTimeline.b(oldTimeline.l(i3));
                    if (periodIndex != -1) {
                        i = newTimeline.f(periodIndex, playbackInfo.b, false).c;
                        break;
                    } else {
                        i3++;
                    }
                }
                else {
                    break;
                }
            }
        }
        else if (i2 < newTimeline.o()) {
            i = i2;
        }
        this.windowIndex = i;
        if (i == -1) {
            return false;
        }
        tp2 mediaPeriodId = this.period;
        // A position with no stored period only needs its window to be found.
        return mediaPeriodId == null || newTimeline.b(mediaPeriodId.a) != -1;
    }
}
