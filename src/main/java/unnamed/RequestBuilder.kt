/*
 * Wraps OkHttp's Request.Builder so that header calls chain through the wrapper.
 */
package unnamed

import okhttp3.Request

/** OkHttp's [Request.Builder]. */
class RequestBuilder(@JvmField val real: Request.Builder) {

    /**
     * OkHttp's header replaces any earlier value with this name, then returns this wrapper.
     */
    fun header(name: String, value: String): RequestBuilder {
        real.header(name, value)
        return this
    }
}
