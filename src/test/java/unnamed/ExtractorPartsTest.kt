/*
 * Tests three media parts: a WAV output writer, a tee that forwards video frame metadata, and the
 * reset of an extractor session. The WAV test passes the writer an OutputSink that records the
 * seek map, plus a recording Track. It then checks the duration, the seek position, the format and
 * the split of input into samples. Every input comes from input(length), which reports each read
 * as complete.
 */
package unnamed

import android.media.MediaFormat
import androidx.media3.common.C
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtractorPartsTest {
    /** Takes the bytes of each sample and notes what the writer tells the track. */
    private class Track : TrackOutput {
        /**
         * Last format the writer passed; stays null until format() is called.
         */
        var format: Format? = null
        var durationUs = C.TIME_UNSET
        /**
         * Running total of bytes taken across all DataReader calls; an end-of-input result adds
         * nothing.
         */
        var bytes = 0
        val samples = mutableListOf<String>()
        override fun format(format: Format) { this.format = format }
        override fun durationUs(durationUs: Long) { this.durationUs = durationUs }
        /**
         * Reads exactly the requested length into a throwaway array and returns what the reader
         * reports, so the caller sees how many bytes were consumed.
         */
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, part: Int): Int {
            val read = input.read(ByteArray(length), 0, length)
            if (read != C.RESULT_END_OF_INPUT) bytes += read
            return read
        }
        /**
         * This overload records nothing, so bytes counts only data passed through a DataReader.
         */
        override fun sampleData(data: ParsableByteArray, length: Int, part: Int) = Unit
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            // Each sample is kept as "time size offset" so a whole list of samples can be compared
            // as strings.
            samples += "$timeUs $size $offset"
        }
    }

    /**
     * The reader lambda returns the requested count without filling the buffer, so every read of n
     * bytes succeeds; the stream starts at position 0 and is length bytes long.
     */
    private fun input(length: Int) =
        DefaultExtractorInput({ _, _, n -> n }, 0, length.toLong())

    @Test
    fun wavWriterPublishesFormatAndSeekMapAndWritesWholeFramesTimedByFramesWritten() {
        var seekMap: SeekMap? = null
        val output = OutputSink(object : ExtractorOutput {
            override fun track(id: Int, type: Int) = throw UnsupportedOperationException()
            override fun endTracks() = Unit
            override fun seekMap(map: SeekMap) { seekMap = map }
        })
        val track = Track()
        val header = WavHeader(channelCount = 2, sampleRate = 44100, bitsPerSample = 16, blockSize = 4)
        val writer: OutputWriter = WavOutputWriter(output, track, header, MimeTypes.AUDIO_RAW, C.ENCODING_PCM_16BIT)
        // Data runs from byte 44 for 176400 bytes; at 44100 frames per second of 4 bytes that is
        // 176400 bytes per second.
        writer.init(44, 44L + 176_400)
        // 176400 bytes / 176400 bytes per second = 1 s = 1000000 us.
        assertEquals(1_000_000, seekMap!!.durationUs)
        assertEquals(1_000_000, track.durationUs)
        // 500000 us is 22050 frames, or 88200 bytes, counted from the data start at byte 44.
        assertEquals(44L + 22_050 * 4, seekMap!!.getSeekPoints(500_000).first.position)
        val format = track.format!!
        // Bitrate 44100 × 4 bytes × 8 = 1411200; the largest sample, 17640 bytes, is 4410 frames,
        // which is 100 ms of audio.
        assertEquals(listOf(1_411_200, 17_640, 2, 44100, C.ENCODING_PCM_16BIT),
            listOf(format.averageBitrate, format.maxInputSize, format.channelCount, format.sampleRate, format.pcmEncoding))
        assertEquals(MimeTypes.AUDIO_WAV, format.containerMimeType)

        // reset(0) comes before any sampleData, and the first sample below is timed at 0.
        writer.reset(0)
        // 17642 bytes left: one full 100 ms sample, then 2 bytes wait for the rest of their frame.
        assertEquals(false, writer.sampleData(input(17_642), 17_642))
        // These 2 bytes join the 2 left pending, which completes one 4-byte frame.
        assertEquals(true, writer.sampleData(input(2), 2))
        assertEquals(true, writer.sampleData(input(2), 2))
        // The second sample starts at 100000 us because 4410 frames came before it (4410 / 44100
        // Hz = 0.1 s); it holds just the one frame.
        assertEquals(listOf("0 17640 0", "100000 4 0"), track.samples)
        // 17640 + 4 = 17644: every byte read reached the track.
        assertEquals(17_644, track.bytes)
    }

    @Test
    fun wavWriterRejectsABlockSizeOtherThanOneFrame() {
        try {
            // The block size should be 2 channels × 16 bits / 8 = 4 bytes, so a block size of 6
            // makes the constructor throw.
            WavOutputWriter(OutputSink(ExtractorOutput.PLACEHOLDER), Track(), WavHeader(2, 44100, 16, 6), MimeTypes.AUDIO_RAW, C.ENCODING_PCM_16BIT)
            fail()
        } catch (e: androidx.media3.common.ParserException) {
            assertEquals(true, e.contentIsMalformed)
            assertEquals(true, e.message!!.startsWith("Expected block size: 4; got: 6"))
        }
    }

    @Test
    fun teeMediaSinkTellsPrimaryThenSecondaryAndStopsWhenPrimaryThrows() {
        val calls = mutableListOf<String>()
        val format = Format.Builder().build()
        val secondary = object : SecondaryMediaSink {
            override fun onOutputFormatChanged(presentationTime: Long, releaseTime: Long, format: Format, mediaFormat: MediaFormat?) { calls += "secondary $presentationTime" }
        }
        val primary = object : MediaSink {
            override fun onOutputFormatChanged(presentationTime: Long, releaseTime: Long, format: Format, mediaFormat: MediaFormat?) {
                calls += "primary $presentationTime"
                if (presentationTime < 0) throw IllegalStateException()
            }
        }
        // The secondary sink is passed first, but the calls show the primary is told first.
        val listener: VideoFrameMetadataListener = TeeMediaSink(secondary, primary)
        listener.onVideoFrameAboutToBeRendered(5, 6, format, null)
        // The primary throws for -1, the exception reaches the caller, and the secondary is not
        // told.
        try { listener.onVideoFrameAboutToBeRendered(-1, 6, format, null) } catch (_: IllegalStateException) {}
        assertEquals(listOf("primary 5", "secondary 5", "primary -1"), calls)
    }

    @Test
    fun extractorSessionResetKeepsSetupDataOnlyWhenPartial() {
        val session = object : ExtractorSession() {
            // Stub results only; reset does not call them.
            override fun peekSize(buffer: ParsableByteArray) = 0L
            override fun readSample(buffer: ParsableByteArray, position: Long, payload: SetupData) = false
        }
        session.bytesRead = 10; session.position = 5; session.timeUs = 7
        val setup = session.payloadBuffer
        session.reset(false)
        // reset(false) gives state 1, keeps bytesRead at 10, sets position to -1 and timeUs to 0.
        assertEquals(listOf(1L, 10L, -1L, 0L), listOf(session.state.toLong(), session.bytesRead, session.position, session.timeUs))
        assertSame(setup, session.payloadBuffer)
        // reset(true) also clears bytesRead, sets the state to 0 and replaces the payload buffer.
        session.reset(true)
        assertEquals(listOf(0L, 0L), listOf(session.state.toLong(), session.bytesRead))
        assertNotSame(setup, session.payloadBuffer)
    }
}
