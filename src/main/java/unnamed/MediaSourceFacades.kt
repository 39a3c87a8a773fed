package unnamed

import androidx.media3.common.Timeline
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import android.os.Handler

/** A media source handed to a wrapping source; it is the real media3 source it holds. */
open class PlaybackSource(val real: MediaSource) : MediaSource by real

/** The transfer listener a media source is prepared with. */
class TransferObserver(val real: TransferListener) : TransferListener by real

/**
 * media3's CompositeMediaSource, with the child mappings and refresh callback under the names the
 * wrapping sources override.
 */
abstract class CompositeSource : CompositeMediaSource<Any?>() {
    @JvmField var transferListener: TransferObserver? = null
    @JvmField var eventHandler: Handler? = null

    abstract fun prepare(playerId: TransferObserver?)

    /**
     * The base class records the listener first, then the wrapping source is prepared. A null
     * listener stays null rather than being wrapped.
     */
    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        prepare(mediaTransferListener?.let(::TransferObserver))
    }

    /**
     * Returns the child's id unchanged by default. An override that returns null makes media3 drop
     * that child's event instead of forwarding it.
     */
    open fun mapPeriodId(childId: Any?, mediaPeriodId: MediaPeriodId): MediaPeriodId? = mediaPeriodId

    open fun mapMediaTime(eventTime: Long, childId: Any?) = eventTime

    open fun mapWindowIndex(windowIndex: Int, childId: Any?) = windowIndex

    abstract fun onChildInfoRefreshed(childId: Any?, player: PlaybackSource, timeline: Timeline)

    fun prepareChild(childId: Any?, source: PlaybackSource) = prepareChildSource(childId, source)

    override fun getMediaPeriodIdForChildMediaPeriodId(childId: Any?, mediaPeriodId: MediaPeriodId) =
        mapPeriodId(childId, mediaPeriodId)

    /**
     * The child's period id is not passed on, and the argument order flips to (time, child id) for
     * mapMediaTime.
     */
    override fun getMediaTimeForChildMediaTime(childId: Any?, mediaTimeMs: Long, mediaPeriodId: MediaPeriodId?) =
        mapMediaTime(mediaTimeMs, childId)

    override fun getWindowIndexForChildWindowIndex(childId: Any?, windowIndex: Int) = mapWindowIndex(windowIndex, childId)

    /**
     * A child that already is a PlaybackSource is passed through as the same object. Any other
     * child is wrapped fresh on each refresh.
     */
    override fun onChildSourceInfoRefreshed(childId: Any?, mediaSource: MediaSource, timeline: Timeline) =
        onChildInfoRefreshed(childId, mediaSource as? PlaybackSource ?: PlaybackSource(mediaSource), timeline)
}

/** media3's MediaSource.Factory, which makes the player's media sources from media items. */
interface i32 : MediaSource.Factory
