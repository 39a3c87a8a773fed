package unnamed

/** okio's [okio.BufferedSource]; [readLine] reads one line and fails on a missing line end. */
class BufferedSource(@JvmField val real: okio.BufferedSource) {

    /**
     * Throws EOFException if no line end comes within limit bytes or before the source ends; the
     * returned line leaves out its "\n" or "\r\n".
     */
    fun readLine(limit: Long): String = real.readUtf8LineStrict(limit)
}
