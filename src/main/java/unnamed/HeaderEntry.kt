package unnamed

import okhttp3.internal.http2.Header

/** OkHttp's HTTP/2 [Header]: its name and its HPACK size (name, value and 32 bytes). */
class HeaderEntry(val real: Header) {

    /**
     * Read once when the entry is built, from the wrapped header.
     */
    @JvmField
    val name = ByteString(real.name)

    /**
     * The HPACK table counts this size: name bytes plus value bytes plus 32, e.g. "host" with
     * "a.b" gives 4 + 3 + 32 = 39.
     */
    @JvmField
    val size = real.hpackSize
}
