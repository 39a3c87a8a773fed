package unnamed

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** The lazy values of a [CacheEntry]: 0 its cache control, 1 its content type. */
class CacheEntryInitializer(private val entry: CacheEntry, private val which: Int) : () -> Any? {

    /**
     * Any value but 0 yields the content type, null when the header is absent or does not parse.
     */
    override fun invoke(): Any? = when (which) {
        0 -> CacheControl.parse(entry.headers.real)
        else -> entry.headers.real["Content-Type"]?.toMediaTypeOrNull()
    }
}
