/*
 * Wraps okio's buffered sink and passes each write straight through to it.
 */
package unnamed

/** okio's [okio.BufferedSink]. */
class BufferedSink(@JvmField val real: okio.BufferedSink) {

    /**
     * Writes the number as ASCII decimal text, such as "42", not as raw bytes.
     */
    fun writeDecimal(value: Long) {
        real.writeDecimalLong(value)
    }

    fun writeByte(b: Int) {
        real.writeByte(b)
    }

    fun writeUtf8(text: String) {
        real.writeUtf8(text)
    }
}
