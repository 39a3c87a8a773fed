/*
 * Packs many small player and UI tasks into one Runnable: type picks the task, and target and
 * argument are cast to what that task needs. The tasks cover a font callback, swapping a view's
 * video surface, passing a future's cancellation on, forwarding video events and formats to a
 * player, and releasing wake and Wi-Fi locks. The lock tasks run in two steps: types 7 and 9 check
 * a flag and start a thread that runs type 8 or 10 with the same flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.view.Surface;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Object argument;

   /**
    * Always builds a type 5 task, which records format as the player's video format.
    */
   public PlayerRunnable(ObjectHolder target, MediaFormat format, EventMarker marker) {
      super();
      this.type = 5;
      this.target = target;
      this.argument = format;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ((FontRequestCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
            return;
         case 1: {
            SphericalSurfaceView view = (SphericalSurfaceView) this.target;
            SurfaceTexture newTexture = (SurfaceTexture) this.argument;
            SurfaceTexture oldTexture = view.surfaceTexture;
            Surface oldSurface = view.surface;
            // The new surface is created, stored and handed to every listener's player before the
            // old texture and surface are released, so no player is left holding a released
            // surface.
            Surface surface = new Surface(newTexture);
            view.surfaceTexture = newTexture;
            view.surface = surface;
            for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) view.videoSurfaceListeners) {
               listener.player.setVideoOutput(surface);
            }
            if (oldTexture != null) {
               oldTexture.release();
            }
            if (oldSurface != null) {
               oldSurface.release();
            }
            return;
         }
         case 2: {
            FutureBase future = (DelegatingFuture) this.target;
            Future delegate = (ListenableTask) this.argument;
            // When the outer future holds a cancellation marker, the delegate is cancelled too,
            // without interrupting it.
            if (future.value instanceof CancellationMarker) {
               delegate.cancel(false);
            }
            return;
         }
         case 3: {
            ObjectHolder holder = (ObjectHolder) this.target;
            EventPayload payload = (EventPayload) this.argument;
            VideoEventListener listener = (VideoEventListener) holder.value;
            String tag = MediaUtil.tag;
            ListenerUtil.dispatch(((ComponentListener) listener).player.eventListeners, payload);
            return;
         }
         case 4: {
            ObjectHolder holder = (ObjectHolder) this.target;
            VideoSize videoSize = (VideoSize) this.argument;
            VideoEventListener listener = (VideoEventListener) holder.value;
            String tag = MediaUtil.tag;
            PlayerImpl player = ((ComponentListener) listener).player;
            // The size is stored before event 25 is sent, so listeners that read the player see
            // the new size.
            player.videoSize = videoSize;
            player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
            return;
         }
         case 5: {
            ObjectHolder holder = (ObjectHolder) this.target;
            MediaFormat format = (MediaFormat) this.argument;
            VideoEventListener listener = (VideoEventListener) holder.value;
            String tag = MediaUtil.tag;
            PlayerImpl player = ((ComponentListener) listener).player;
            // The format is stored before analytics event 1017 is sent with a fresh event time.
            player.videoFormat = format;
            AnalyticsCollector collector = player.analyticsCollector;
            collector.sendEvent(collector.createEventTime(), 1017, new SimpleAnalyticsEvent(0));
            return;
         }
         case 6: {
            ObjectHolder holder = (ObjectHolder) this.target;
            DecoderCounters counters = (DecoderCounters) this.argument;
            // Acquires the counters' monitor so their latest values are visible.
            synchronized (counters) {}
            VideoEventListener listener = (VideoEventListener) holder.value;
            String tag = MediaUtil.tag;
            PlayerImpl player = ((ComponentListener) listener).player;
            AnalyticsCollector collector = player.analyticsCollector;
            // The event time is taken for the currently playing period, and the stored video
            // format is cleared only after event 1020 is sent.
            EventTime eventTime = collector.eventTimeFor((MediaPeriodId) collector.queueTracker.playingPeriod);
            collector.sendEvent(eventTime, 1020, new AnalyticsEventLambda(eventTime, counters, 4));
            player.videoFormat = null;
            return;
         }
         case 7: {
            LockManager manager = (LockManager) this.target;
            AtomicBoolean lockFlag = (AtomicBoolean) this.argument;
            ObjectHolder lockHolder = (ObjectHolder) manager.lockHolder;
            // A thread is started only while the flag is set; the release itself runs as type 8 on
            // that thread, away from the caller.
            if (lockFlag.get()) {
               new Thread(new PlayerRunnable(8, lockHolder, lockFlag), "ExoPlayer:WakeLockManager").start();
            }
            return;
         }
         case 8: {
            ObjectHolder holder = (ObjectHolder) this.target;
            AtomicBoolean lockFlag = (AtomicBoolean) this.argument;
            // The flag is checked again under the holder's lock because it may have changed
            // between scheduling and running; a null lock is skipped.
            synchronized (holder) {
               if (lockFlag.get()) {
                  PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.value;
                  if (wakeLock != null) {
                     wakeLock.release();
                  }
               }
            }
            return;
         }
         case 9: {
            LockManager manager = (LockManager) this.target;
            AtomicBoolean lockFlag = (AtomicBoolean) this.argument;
            ObjectHolder lockHolder = (ObjectHolder) manager.lockHolder;
            if (lockFlag.get()) {
               // Same two-step pattern as type 7, but the second step is type 10 and releases a
               // Wi-Fi lock.
               new Thread(new PlayerRunnable(10, lockHolder, lockFlag), "ExoPlayer:WifiLockManager").start();
            }
            return;
         }
         // Every type not matched above, including 10, lands here and treats target as the holder
         // of a Wi-Fi lock.
         default: {
            ObjectHolder holder = (ObjectHolder) this.target;
            AtomicBoolean lockFlag = (AtomicBoolean) this.argument;
            synchronized (holder) {
               if (lockFlag.get()) {
                  WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) holder.value;
                  if (wifiLock != null) {
                     wifiLock.release();
                  }
               }
            }
            return;
         }
      }
   }

   public PlayerRunnable(int type, Object target, Object argument) {
      super();
      this.type = type;
      this.target = target;
      this.argument = argument;
   }
}
