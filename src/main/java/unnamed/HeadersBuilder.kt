package unnamed

import okhttp3.internal.addHeaderLenient

/** OkHttp's [okhttp3.Headers.Builder]; [addLenient] takes a header as read from a cache file. */
class HeadersBuilder(kind: Int) {

    /**
     * One builder per instance; addLenient and build work on it.
     */
    private val real = okhttp3.Headers.Builder()

    /**
     * Lenient means the name and value skip the character checks of add(), so a cached header that
     * add() would reject still loads.
     */
    fun addLenient(name: String, value: String): HeadersBuilder {
        addHeaderLenient(real, name, value)
        // Returns this, so calls chain.
        return this
    }

    fun build() = Headers(real.build())
}
