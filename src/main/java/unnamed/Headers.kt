/*
 * Wraps an OkHttp header list, reading names and values by index.
 */
package unnamed

/** OkHttp's [okhttp3.Headers]. */
class Headers(@JvmField val real: okhttp3.Headers) {

    fun size() = real.size

    fun name(index: Int) = real.name(index)

    fun value(index: Int) = real.value(index)
}
