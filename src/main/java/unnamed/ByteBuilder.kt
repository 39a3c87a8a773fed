package unnamed

import okio.Buffer

/** okio's [Buffer] with its byte count kept in [size]. */
class ByteBuilder {

    private val buffer = Buffer()

    @JvmField
    var size = 0L

    fun writeByte(b: Int): ByteBuilder {
        buffer.writeByte(b)
        // Re-read after every write and read, so size always matches the buffer.
        size = buffer.size
        return this
    }

    /**
     * Throws EOFException when fewer than byteCount bytes are buffered.
     */
    fun readByteString(byteCount: Long): ByteString {
        val bytes = ByteString(buffer.readByteString(byteCount))
        size = buffer.size
        return bytes
    }
}
