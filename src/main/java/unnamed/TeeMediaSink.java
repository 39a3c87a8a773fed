/*
 * Sends each output format change to two sinks in turn, primary first and secondary after it. An
 * exception from the primary sink stops the call before the secondary sees it.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public final class TeeMediaSink implements MediaSink {

    public final SecondaryMediaSink secondary;

    public final MediaSink primary;

    public TeeMediaSink(final SecondaryMediaSink secondaryMediaSink, final MediaSink mediaSink) {
        this.secondary = secondaryMediaSink;
        this.primary = mediaSink;
    }

    @Override
    public final void onOutputFormatChanged(final long presentationTime, final long releaseTime, final Format format, final MediaFormat mediaFormat) {
        this.primary.onOutputFormatChanged(presentationTime, releaseTime, format, mediaFormat);
        this.secondary.onOutputFormatChanged(presentationTime, releaseTime, format, mediaFormat);
    }
}
