/*
 * Abstract base for a sample extractor that keeps read progress, a position, a timestamp, a packet
 * buffer and a setup payload. Subclasses supply size peeking and sample reading. reset chooses
 * between a full reset and a partial one that keeps earlier setup data.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public abstract class ExtractorSession {
    public long bytesRead;
    public int state;
    public long position;
    public long timeUs;
    public SetupData payloadBuffer;
    public final PacketBuffer buffer;
    public long lastOffset;
    public int targetState;
    public boolean endOfStream;
    public boolean hasOutputFormat;
    public SourceHandle dataSource;
    public TrackSink trackOutput;
    public PacketInput input;

    public ExtractorSession() {
        this.buffer = new PacketBuffer();
        this.payloadBuffer = new SetupData();
    }

    public abstract long peekSize(ParsableByteArray buffer);
    public abstract boolean readSample(ParsableByteArray buffer, long position, SetupData payload) throws ParserException;

    /**
     * True replaces the payload and zeroes bytesRead and state; false keeps them and sets state to
     * 1. Both paths reset position to -1 and timeUs to 0.
     */
    public void reset(boolean resetEthreal) {
        if (resetEthreal) {
            payloadBuffer = new SetupData();
            bytesRead = 0;
            state = 0;
        } else {
            state = 1;
        }
        position = -1L;
        timeUs = 0L;
    }

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }
}
