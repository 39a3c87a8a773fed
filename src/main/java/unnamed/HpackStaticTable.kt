package unnamed

import okhttp3.internal.http2.Hpack

/** OkHttp's HPACK static table (RFC 7541 appendix A). */
object HpackStaticTable {

    /**
     * Entries keep Hpack's order, so array index i holds the HPACK static entry numbered i + 1.
     */
    @JvmField
    val staticTable = Hpack.STATIC_HEADER_TABLE.map { HeaderEntry(it) }.toTypedArray()
}
