/*
 * Contract for a playable media period built on MediaSourceLoader. It is prepared with a callback
 * and a start position, exposes its track groups, binds TrackSelections to SampleStreams, and
 * handles seeking, buffer discard and discontinuity reads, with positions in microseconds.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelection;

public interface MediaPeriodHandle extends MediaSourceLoader {
   long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

   long seekTo(long positionUs, SeekParameters seekParameters);

   void maybeThrowPrepareError();

   long adjustSeekPosition(long positionUs);

   void discardBuffer(long positionUs);

   long readDiscontinuity();

   void prepare(MediaPeriodCallback callback, long positionUs);

   TrackGroupArray getTrackGroups();
}
