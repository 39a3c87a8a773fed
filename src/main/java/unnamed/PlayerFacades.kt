package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

/**
 * The view model's player: media3's ExoPlayer built from the view model's builder. The first
 * commit cast the player to media3's package-private ExoPlayerImpl; this hands every call on to
 * the public ExoPlayer, with the short names the reporting and seek steps call.
 */
class ExoPlayerWrapper(val real: ExoPlayer) : o31, ExoPlayer by real {
    /**
     * The wrapper holds the player this builds; every ExoPlayer call reaches it through delegation
     * to real.
     */
    constructor(builder: ExoPlayer.Builder) : this(builder.build())

    /**
     * Milliseconds as the player reports them, with no conversion or rounding.
     */
    fun currentPositionMs(): Long = real.currentPosition

    fun seekToMs(positionMs: Long) = real.seekTo(positionMs)

    fun isPlaybackActive(): Boolean = real.isPlaying
}

/** What the display reports of the HDR formats the player cares about. */
class HdrSupport(@JvmField val supportsDolbyVision: Boolean, @JvmField val supportsHdr10Plus: Boolean)

/**
 * The player under the short names the player screen and its progress poller read it by: each
 * hands on to the public ExoPlayer.
 */
interface o31 : ExoPlayer {
    /**
     * Read from the player on each call and never cached, so every caller sees the current track
     * groups.
     */
    fun g0(): Tracks = currentTracks

    fun j0(): Boolean = isPlaying

    /** Whether there is a next item (the overlay's skip-next button). */
    fun h0(): Boolean = hasNextMediaItem()

    fun T0(): Long = currentPosition

    /** Whether there is a previous item (the overlay's skip-previous button). */
    fun F(): Boolean = hasPreviousMediaItem()

    fun b0(): Long = bufferedPosition

    fun e0(): Int = playbackState

    fun o(): MediaItem? = currentMediaItem

    fun p0(): Int = currentMediaItemIndex
}

/**
 * One entry of the view model's playlist: the id it is played and reported under, the stream URL,
 * and the title and overview shown for it.
 */
class MediaSourceEntry(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val title: String,
    @JvmField val overview: String?
)
