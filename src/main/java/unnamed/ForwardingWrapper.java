/*
 * Composite media source that wraps one delegate. prepare stores the transfer listener, creates an
 * event handler and then prepares the delegate as the only child. Period ids, media times and
 * window indices pass through unchanged, and each timeline the child reports goes to the subclass
 * through onWrite.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public abstract class ForwardingWrapper extends CompositeSource {

  public final PlaybackSource delegate;

  public ForwardingWrapper(PlaybackSource delegatePlayer) {
    delegate = delegatePlayer;
  }

  @Override
  public final void prepare(TransferObserver playerId) {
    // The listener and handler are stored before onReset runs, so they are in place when the
    // delegate is prepared.
    this.transferListener = playerId;
    eventHandler = CrcUtil.createHandler(null);
    onReset();
  }

  public void onReset() {
    resetInternal();
  }

  public abstract void onWrite(Timeline timeline);

  /**
   * Hands the id to passThrough, which subclasses may override; the default returns it as is.
   */
  @Override
  public final MediaPeriodId mapPeriodId(Object childId, MediaPeriodId mediaPeriodId) {
    return passThrough(mediaPeriodId);
  }

  @Override
  public final long mapMediaTime(long eventTime, Object childId) {
    return eventTime;
  }

  @Override
  public final int mapWindowIndex(int windowIndex, Object childId) {
    return windowIndex;
  }

  @Override
  public final void onChildInfoRefreshed(Object childId, PlaybackSource player, Timeline timeline) {
    onWrite(timeline);
  }

  @Override
  public void updateMediaItem(MediaItem mediaItem) {
    delegate.updateMediaItem(mediaItem);
  }

  @Override
  public final boolean isSingleWindow() {
    return delegate.isSingleWindow();
  }

  @Override
  public final Timeline getInitialTimeline() {
    return delegate.getInitialTimeline();
  }

  @Override
  public final MediaItem getMediaItem() {
    return delegate.getMediaItem();
  }

  public final void resetInternal() {
    // The child id is null. The mapping methods ignore their child id, so a single null id is
    // enough for the one child.
    prepareChild(null, delegate);
  }

  public MediaPeriodId passThrough(MediaPeriodId p) {
    return p;
  }

}
