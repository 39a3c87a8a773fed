/*
 * Runnable that reports one event through the owner's collector when run. It builds an event time
 * from the collector's period queue, then passes it to collector.Y with a ql0 payload.
 */
package unnamed;

public final class PlaybackRunnable implements Runnable {

    public final sr owner;
    public final long endTime;
    public final int index;
    public final long durationMs;

    public PlaybackRunnable(sr owner, int index, long endTime, long durationMs) {
        this.owner = owner;
        this.index = index;
        this.endTime = endTime;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        rl0 collector = this.owner.b;
        di periodQueue = collector.p;

        // Uses the first queued period, if any, to build the event time
        p7 eventTime = collector.U(((java.util.List) periodQueue.b).isEmpty() ? null : (tp2) rh1.w((java.util.List) periodQueue.b));

        // Event code 1006 is sent with index, endTime and durationMs packed into ql0, together
        // with the same event time.
        collector.Y(eventTime, 1006, new ql0(eventTime, index, endTime, this.durationMs));
    }
}
