/*
 * Reads from an ExtractorInput, supplies a SeekMap and moves to a given position.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.EOFException;

public interface SeekableReader {
    long read(ExtractorInput input) throws EOFException, ParserException;

    SeekMap getSeekMap();

    void seekTo(long position);
}
