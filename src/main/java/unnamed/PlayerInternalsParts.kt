package unnamed

import android.graphics.SurfaceTexture
import android.os.RemoteException
import android.view.Surface
import androidx.core.provider.FontsContractCompat
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.collect.Iterables
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

// ExoPlayer and media3 session internals that PlayerRunnable, PlaybackRunnable and
// RemoteStreamCallback run on. media3 keeps them private; each is a plain declaration here, on
// media3's public types where it has them.

/** A value kept under its own lock (the player's wake and Wi-Fi locks, a listener). */
class ObjectHolder(@JvmField var value: Any?)

/** androidx.core's font request callback under the name the font load posts to. */
abstract class FontRequestCallback : FontsContractCompat.FontRequestCallback()

/** media3's Format (final) as the player stores its video format. */
class MediaFormat(@JvmField val real: Format)

/** media3's DecoderReuseEvaluation (final) as handed with a video format. */
class EventMarker(@JvmField val real: DecoderReuseEvaluation)

/** A listener of the player's video events (its component listener). */
interface VideoEventListener

/** An event handed to each of the player's video debug listeners. */
fun interface EventPayload {
    /**
     * The set is untyped, so each payload casts the listener it is handed.
     */
    fun dispatchTo(listener: Any?)
}

/** Hands an event to each listener of a set. */
object ListenerUtil {
    /**
     * Listeners are reached in the set's iteration order. An empty set dispatches nothing.
     */
    @JvmStatic fun dispatch(listeners: Iterable<*>, payload: EventPayload) = listeners.forEach { payload.dispatchTo(it) }
}

/** The player's log tag. */
object MediaUtil {
    /**
     * ExoPlayerImpl's own tag, so these log lines sit with the player's.
     */
    @JvmField val tag = "ExoPlayerImpl"
}

/**
 * ExoPlayerImpl's private state: its video size and format, listeners, video debug listeners and
 * analytics collector; [setVideoOutput] is its public setVideoSurface.
 */
abstract class PlayerImpl : ExoPlayer {
    /**
     * UNKNOWN reports a width and height of 0 until a real size arrives.
     */
    @JvmField var videoSize: VideoSize = VideoSize.UNKNOWN
    /**
     * Null until a video format has been set.
     */
    @JvmField var videoFormat: MediaFormat? = null
    @JvmField var listeners: ListenerSet<Player.Listener>? = null
    /**
     * A copy-on-write set: each iteration walks a snapshot, so listeners can be added or removed
     * while an event is handed out. Adding a listener twice keeps one entry.
     */
    @JvmField val eventListeners = CopyOnWriteArraySet<Any?>()
    @JvmField var analyticsCollector: AnalyticsCollector? = null

    /**
     * A null surface clears the player's video output.
     */
    fun setVideoOutput(surface: Surface?) = setVideoSurface(surface)
}

/** ExoPlayerImpl's private ComponentListener: the [player] it belongs to. */
class ComponentListener(@JvmField val player: PlayerImpl) : VideoEventListener

/** media3's SphericalGLSurfaceView's private surface, texture and video surface listeners. */
class SphericalSurfaceView {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    /**
     * Copy-on-write, so a listener removed during a notification still gets that pass.
     */
    @JvmField val videoSurfaceListeners = CopyOnWriteArrayList<ComponentListener>()
}

/** Guava's AbstractFuture: [value] its private state, a [CancellationMarker] once cancelled. */
abstract class FutureBase {
    /**
     * Volatile because other threads read it without a lock. Holding a CancellationMarker means
     * the future was cancelled.
     */
    @JvmField @Volatile var value: Any? = null
}

/** Guava's AbstractFuture.Cancellation. */
class CancellationMarker(@JvmField val wasInterrupted: Boolean)

/** A future that hands its cancellation to the one it was set from (Guava's SetFuture). */
abstract class DelegatingFuture : FutureBase()

/** A listenable future run as a task. */
interface ListenableTask : ListenableFuture<Any?>

/** ExoPlayer's private wake and Wi-Fi lock managers: [lockHolder] the held lock. */
class LockManager(@JvmField val lockHolder: Any?)

/** ListenerSet's event of a new video size (Player.EVENT_VIDEO_SIZE_CHANGED). */
class VideoSizeEvent(private val videoSize: VideoSize) : ListenerSet.Event<Player.Listener> {
    /**
     * Every listener receives the same size instance.
     */
    override fun invoke(listener: Player.Listener) = listener.onVideoSizeChanged(videoSize)
}

/** The analytics event that the video input format change sends (kind 0); it captures nothing, so tells a listener nothing. */
class SimpleAnalyticsEvent(private val kind: Int) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) = Unit
}

/** The analytics event of disabled video (kind 4): onVideoDisabled with the decoder counters. */
class AnalyticsEventLambda(
    private val eventTime: AnalyticsListener.EventTime, private val counters: DecoderCounters, private val kind: Int,
) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) = listener.onVideoDisabled(eventTime, counters)
}

/** DefaultAnalyticsCollector's private MediaPeriodQueueTracker: [b] the period queue, [playingPeriod] the playing one. */
class di {
    /**
     * Empty until periods are queued. rh1.w on this list throws while it is empty.
     */
    @JvmField var b: List<tp2> = emptyList()
    /**
     * Null while no period is playing.
     */
    @JvmField var playingPeriod: MediaSource.MediaPeriodId? = null
}

/**
 * media3's DefaultAnalyticsCollector, whose period queue tracker, event times and event sending
 * are private.
 */
abstract class AnalyticsCollector(@JvmField val queueTracker: di) : androidx.media3.exoplayer.analytics.AnalyticsCollector {
    abstract fun createEventTime(): AnalyticsListener.EventTime
    abstract fun eventTimeFor(periodId: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime
    abstract fun sendEvent(eventTime: AnalyticsListener.EventTime, eventId: Int, event: ListenerSet.Event<AnalyticsListener>)
}

/** The same collector under its obfuscated names: [p] the queue tracker, [U] an event time, [Y] sendEvent. */
abstract class rl0(tracker: di) : AnalyticsCollector(tracker) {
    @JvmField val p: di = tracker
    /**
     * A null period reaches eventTimeFor as null.
     */
    fun U(periodId: tp2?): p7 = p7(eventTimeFor(periodId?.real))
    /**
     * Unwraps the event time before sending.
     */
    fun Y(eventTime: p7, eventId: Int, event: ListenerSet.Event<AnalyticsListener>) = sendEvent(eventTime.real, eventId, event)
}

/** The bandwidth meter's listener entry: [b] the analytics collector it hands samples to. */
class sr(@JvmField val b: rl0)

/** Guava's Iterables: [w] getLast. */
object rh1 {
    /**
     * Throws NoSuchElementException on an empty list. A null last element comes back as null.
     */
    @JvmStatic fun w(list: List<*>): Any? = Iterables.getLast(list)
}

/** The bandwidth estimate event: onBandwidthEstimate(eventTime, elapsed ms, bytes, bitrate). */
class ql0(private val eventTime: p7, private val elapsedMs: Int, private val bytes: Long, private val bitrate: Long) :
    ListenerSet.Event<AnalyticsListener> {
    /**
     * The elapsed time stays an Int because onBandwidthEstimate takes an int.
     */
    override fun invoke(listener: AnalyticsListener) = listener.onBandwidthEstimate(eventTime.real, elapsedMs, bytes, bitrate)
}

/** media3 session's RemoteControllerTask: what a controller is told, at a sequence number. */
interface RemoteTask {
    /**
     * The controller lives in another process, so telling it can fail with RemoteException.
     */
    @Throws(RemoteException::class)
    fun notifyRemote(callback: RemoteCallback, index: Int)
}

/** The controller told of a stream's choice: its sequence, the stream, its subtitle and forced flags, the result code. */
interface RemoteCallback {
    @Throws(RemoteException::class)
    fun deliver(index: Int, info: StreamInfo, isSubtitle: Boolean, isForced: Boolean, code: Int)
}

/** The stream a controller is told about. */
interface StreamInfo

/** A session with the [resolver] of the media items it is given. */
class StreamSession(@JvmField val resolver: Resolver)

/** The items a resolver hands back later (a Guava ListenableFuture). */
interface PendingResult : ListenableFuture<Any?>

/** Guava's direct executor: runs each task at once on the calling thread. */
object ImmediateExecutor : Executor {
    /**
     * The task runs on the caller's thread before execute returns, and anything it throws reaches
     * the caller.
     */
    override fun execute(command: Runnable) = command.run()
}

/** What a resolved stream choice is handed on with. */
class StreamRequest {
    /**
     * Null until a session is attached.
     */
    @JvmField var session: StreamSession? = null
    @JvmField var result: ResultEvent? = null
    @JvmField var isSubtitle = false
    /**
     * Both flags start false: not a subtitle, not forced.
     */
    @JvmField var isForced = false
}

/** Runs once the resolver's items are ready (kind 0); what it does with them is in no file, so it does nothing. */
class ResultHandler(private val kind: Int, private val pending: PendingResult, private val request: StreamRequest) : Runnable {
    override fun run() = Unit
}
