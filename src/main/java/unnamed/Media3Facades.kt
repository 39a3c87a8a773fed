package unnamed

import android.media.MediaFormat
import android.os.Handler
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.BaseDataSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import androidx.media3.extractor.TrackOutput
import java.io.IOException
import java.math.RoundingMode

/** media3's BaseDataSource: transfer events for the data sources the app reads from. */
abstract class DataSourceBase(isNetwork: Boolean) : BaseDataSource(isNetwork)

/** The ad state a period without ads carries. */
object AdPlaybackInfo {
    @JvmField
    val NONE: AdPlaybackState = AdPlaybackState.NONE
}

object TimeUtil {
    /**
     * This divides by 1000, except that C.TIME_UNSET and C.TIME_END_OF_SOURCE come back unchanged.
     */
    @JvmStatic
    fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)
}

/** media3's Util, as the extractor parts call it. */
object CrcUtil {
    @JvmField
    val buildInfo: String = Util.DEVICE_DEBUG_INFO

    /**
     * The handler runs on the calling thread's Looper, so that thread must have one.
     */
    @JvmStatic
    fun createHandler(callback: Handler.Callback?): Handler = Util.createHandlerForCurrentLooper(callback)

    /**
     * This computes value * multiplier / divisor without overflowing a Long, rounded as
     * roundingMode says. Example: 10 * 3 / 4 with HALF_UP gives 8.
     */
    @JvmStatic
    fun scaleLargeValue(value: Long, multiplier: Long, divisor: Long, roundingMode: RoundingMode): Long =
        Util.scaleLargeValue(value, multiplier, divisor, roundingMode)
}

object MimeUtil {
    @JvmStatic
    fun normalize(mimeType: String): String = MimeTypes.normalizeMimeType(mimeType)
}

/** media3's ParserException; [malformed] marks the container as malformed media. */
class ParserException(message: String?, cause: Throwable?) :
    androidx.media3.common.ParserException(message, cause, true, C.DATA_TYPE_MEDIA) {
    companion object {
        /**
         * Note the argument order: cause comes first and message second, the reverse of the
         * constructor.
         */
        @JvmStatic
        fun malformed(cause: Throwable?, message: String?) = ParserException(message, cause)
    }
}

/** Fields of a media3 Format.Builder, set one by one and built into the real Format. */
class FormatBuilder {
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var averageBitrate = Format.NO_VALUE
    @JvmField var peakBitrate = Format.NO_VALUE
    @JvmField var maxInputSize = Format.NO_VALUE
    @JvmField var channelCount = Format.NO_VALUE
    @JvmField var sampleRate = Format.NO_VALUE
    @JvmField var pcmEncoding = Format.NO_VALUE

    /**
     * Any field still at Format.NO_VALUE, or still null, leaves that property unknown in the built
     * Format.
     */
    fun build(): Format = Format.Builder()
        .setContainerMimeType(containerMimeType)
        .setSampleMimeType(sampleMimeType)
        .setAverageBitrate(averageBitrate)
        .setPeakBitrate(peakBitrate)
        .setMaxInputSize(maxInputSize)
        .setChannelCount(channelCount)
        .setSampleRate(sampleRate)
        .setPcmEncoding(pcmEncoding)
        .build()
}

/** The "fmt " chunk of a WAV file: channels, frame rate, bits per sample and bytes per block. */
class WavHeader(
    @JvmField val channelCount: Int,
    @JvmField val sampleRate: Int,
    @JvmField val bitsPerSample: Int,
    @JvmField val blockSize: Int
)

/** Seeks in WAV sample data by whole blocks between the data start and end positions. */
class WavSeekMap(
    private val header: WavHeader,
    private val framesPerBlock: Int,
    private val dataStartPosition: Long,
    dataEndPosition: Long
) : SeekMap {
    /**
     * Integer division drops a trailing partial block, so a seek never lands past the last whole
     * block. Example: 1,764,000 data bytes with blockSize 4 give 441,000 blocks.
     */
    private val blockCount = (dataEndPosition - dataStartPosition) / header.blockSize

    @JvmField
    val durationUs = blockTimeUs(blockCount)

    override fun isSeekable() = true

    override fun getDurationUs() = durationUs

    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints {
        // This maps a time to its block, kept between the first and the last block. Example:
        // 2,500,000 µs at 44,100 Hz with 1 frame per block gives block 110,250.
        val block = Util.constrainValue(
            timeUs * header.sampleRate / (C.MICROS_PER_SECOND * framesPerBlock), 0L, blockCount - 1
        )
        val point = seekPoint(block)
        // One point is returned when the block starts at or after timeUs, or when no block
        // follows. Otherwise the next block is added so the player can pick the nearer of the two.
        if (point.timeUs >= timeUs || block == blockCount - 1) return SeekMap.SeekPoints(point)
        return SeekMap.SeekPoints(point, seekPoint(block + 1))
    }

    private fun seekPoint(block: Long) =
        SeekPoint(blockTimeUs(block), dataStartPosition + block * header.blockSize)

    /**
     * scaleLargeTimestamp keeps block * framesPerBlock * 1,000,000 from overflowing a Long.
     * Example: 441,000 blocks of 1 frame at 44,100 Hz give 10,000,000 µs.
     */
    private fun blockTimeUs(block: Long) =
        Util.scaleLargeTimestamp(block * framesPerBlock, C.MICROS_PER_SECOND, header.sampleRate.toLong())
}

/** How a WAV extractor hands sample data on to its track. */
interface OutputWriter {
    fun reset(startTimeUs: Long)

    @Throws(IOException::class)
    fun sampleData(input: ExtractorInput, bytesLeft: Long): Boolean

    fun init(dataStartPosition: Int, dataEndPosition: Long)
}

/** The extractor output a writer publishes its seek map to. */
open class OutputSink(val real: ExtractorOutput) : ExtractorOutput by real

/** media3's VideoFrameMetadataListener, told the format of each video frame about to be rendered. */
interface MediaSink : VideoFrameMetadataListener {
    fun onOutputFormatChanged(presentationTime: Long, releaseTime: Long, format: Format, mediaFormat: MediaFormat?)

    /**
     * Implementors only write onOutputFormatChanged. The presentation time is in microseconds and
     * the release time in nanoseconds.
     */
    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat?
    ) = onOutputFormatChanged(presentationTimeUs, releaseTimeNs, format, mediaFormat)
}

interface SecondaryMediaSink : MediaSink

/** State a packet-based extractor keeps about its stream's setup. */
class SetupData

/** The packet being assembled from the stream's pages. */
class PacketBuffer

/** The reader that seeks within a packet-based stream. */
interface SourceHandle : SeekableReader

interface TrackSink : TrackOutput

interface PacketInput : ExtractorOutput

/** media3's SequenceableLoader: the loading side of a media period. */
interface MediaSourceLoader : SequenceableLoader

/** media3's MediaPeriod.Callback, told when a period is prepared. */
interface MediaPeriodCallback : MediaPeriod.Callback
