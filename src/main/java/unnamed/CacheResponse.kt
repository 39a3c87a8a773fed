package unnamed

import okhttp3.Response

/** OkHttp's [Response] with the fields the cache entry reads. */
open class CacheResponse(real: Response) : SourceEntry(real) {

    /**
     * Copied once from the response, so the entry reads fixed values.
     */
    @JvmField
    val sentRequestAtMillis = real.sentRequestAtMillis

    @JvmField
    val receivedResponseAtMillis = real.receivedResponseAtMillis

    @JvmField
    val handshake = real.handshake

    @JvmField
    val headers = Headers(real.headers)
}
