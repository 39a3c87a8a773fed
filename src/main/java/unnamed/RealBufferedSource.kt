package unnamed

import okio.buffer

/** okio's buffered source over a [ByteSource]. */
class RealBufferedSource(source: ByteSource) {

    /**
     * The buffer reads ahead, so bytes may already have left source. Read only through this object
     * afterwards.
     */
    private val real = source.buffer()

    fun readByte(): Byte = real.readByte()

    /**
     * This throws EOFException if the source ends before byteCount bytes.
     */
    fun readByteString(byteCount: Long) = ByteString(real.readByteString(byteCount))
}
