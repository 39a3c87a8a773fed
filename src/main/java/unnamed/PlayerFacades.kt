package unnamed

import androidx.media3.exoplayer.ExoPlayer

/**
 * The view model's player: media3's ExoPlayer built from the view model's builder. The first
 * commit cast the player to media3's package-private ExoPlayerImpl; this hands every call on to
 * the public ExoPlayer, with the short names the reporting and seek steps call.
 */
class ExoPlayerWrapper(val real: ExoPlayer) : ExoPlayer by real {
    constructor(builder: ExoPlayer.Builder) : this(builder.build())

    fun currentPositionMs(): Long = real.currentPosition

    fun seekToMs(positionMs: Long) = real.seekTo(positionMs)

    fun isPlaybackActive(): Boolean = real.isPlaying
}

/** What the display reports of the HDR formats the player cares about. */
class HdrSupport(@JvmField val supportsDolbyVision: Boolean, @JvmField val supportsHdr10Plus: Boolean)
