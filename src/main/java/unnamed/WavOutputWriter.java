/*
 * Writes the data chunk of a WAV stream to a media3 track as PCM samples. The constructor checks
 * the header and builds the track format, init publishes the seek map, format and duration, and
 * reset restarts timing. sampleData buffers up to targetSampleSize bytes and commits the whole
 * frames among them as one sample, carrying any partial frame over.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.math.RoundingMode;

public final class WavOutputWriter implements OutputWriter {
   public long startTimeUs;
   /**
    * Bytes already written to the track but not yet committed through sampleMetadata.
    */
   public int pendingBytes;
   /**
    * Frames committed since the last reset; it sets each sample's timestamp.
    */
   public long outputFrameCount;
   public Object extractorOutput;
   public Object trackOutput;
   public Object header;
   public int targetSampleSize;
   public Object format;

   public WavOutputWriter(OutputSink extractorOutput, TrackOutput trackOutput, WavHeader header, String mimeType, int pcmEncoding) throws ParserException {
      this.extractorOutput = extractorOutput;
      this.trackOutput = trackOutput;
      this.header = header;
      int channelCount = header.channelCount;
      int sampleRate = header.sampleRate;
      // For 16-bit stereo, 16 * 2 / 8 = 4 bytes per frame. The header's block size must match
      // this, or a malformed-input ParserException is thrown.
      int bytesPerFrame = header.bitsPerSample * channelCount / 8;
      int blockSize = header.blockSize;
      if (blockSize != bytesPerFrame) {
         throw ParserException.malformed(null, "Expected block size: " + bytesPerFrame + "; got: " + blockSize);
      }
      int bytesPerSecond = sampleRate * bytesPerFrame;
      int bitrate = bytesPerSecond * 8;
      // A tenth of a second of audio, but at least one frame. At 44100 Hz and 4 bytes per frame,
      // bytesPerSecond is 176400, bitrate is 1411200 and the target is max(4, 17640) = 17640.
      int maxInputSize = this.targetSampleSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
      FormatBuilder builder = new FormatBuilder();
      builder.containerMimeType = MimeUtil.normalize("audio/wav");
      builder.sampleMimeType = MimeUtil.normalize(mimeType);
      builder.averageBitrate = bitrate;
      builder.peakBitrate = bitrate;
      builder.maxInputSize = maxInputSize;
      builder.channelCount = channelCount;
      builder.sampleRate = sampleRate;
      builder.pcmEncoding = pcmEncoding;
      this.format = builder.build();
   }

   @Override
   public void reset(long startTimeUs) {
      this.startTimeUs = startTimeUs;
      this.pendingBytes = 0;
      this.outputFrameCount = 0L;
   }

   @Override
   public boolean sampleData(ExtractorInput input, long bytesLeft) throws IOException {
      while (bytesLeft > 0L) {
         int pending = this.pendingBytes;
         int target = this.targetSampleSize;
         if (pending >= target) {
            break;
         }
         // Reads at most what is still missing from the target, capped by the bytes left in the
         // chunk.
         int bytesToRead = (int) Math.min(target - pending, bytesLeft);
         int bytesAppended = ((TrackOutput) this.trackOutput).sampleData(input, bytesToRead, true);
         // -1 means the input ended; zeroing bytesLeft ends the loop and makes the call return
         // true.
         if (bytesAppended == -1) {
            bytesLeft = 0L;
            continue;
         }
         this.pendingBytes += bytesAppended;
         bytesLeft -= (long) bytesAppended;
      }

      WavHeader wavHeader = (WavHeader) this.header;
      int blockSize = wavHeader.blockSize;
      // Only whole frames are committed. For example, 17642 pending bytes with block size 4 give
      // 4410 frames, a 17640-byte sample, and 2 bytes left as the offset, which stay pending.
      int pendingFrames = this.pendingBytes / blockSize;
      if (pendingFrames > 0) {
         long startTime = this.startTimeUs;
         long frameCount = this.outputFrameCount;
         long sampleRate = wavHeader.sampleRate;
         String buildInfo = CrcUtil.buildInfo;
         // The frame count, 1000000 and the sample rate go to CrcUtil.scaleLargeValue with
         // rounding down, added to the start time.
         long timeUs = startTime + CrcUtil.scaleLargeValue(frameCount, 1000000L, sampleRate, RoundingMode.DOWN);
         int size = pendingFrames * blockSize;
         int offset = this.pendingBytes - size;
         ((TrackOutput) this.trackOutput).sampleMetadata(timeUs, 1, size, offset, null);
         this.outputFrameCount += (long) pendingFrames;
         this.pendingBytes = offset;
      }

      // True once the chunk's bytes are used up or the input has ended.
      return bytesLeft <= 0L;
   }

   @Override
   public void init(int dataStartPosition, long dataEndPosition) {
      WavSeekMap seekMap = new WavSeekMap((WavHeader) this.header, 1, dataStartPosition, dataEndPosition);
      ((OutputSink) this.extractorOutput).seekMap(seekMap);
      TrackOutput output = (TrackOutput) this.trackOutput;
      output.format((Format) this.format);
      output.durationUs(seekMap.durationUs);
   }

   /**
    * Leaves every field unset; the other methods read the header, track output and format, which
    * only the other constructor fills.
    */
   public WavOutputWriter() {
   }
}
