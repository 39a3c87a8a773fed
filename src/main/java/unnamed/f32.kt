/*
 * Wraps Gson's JsonWriter so callers can write nulls and open or close arrays through it.
 */
package unnamed

import com.google.gson.stream.JsonWriter

/** Gson's [JsonWriter]. */
class f32(@JvmField val real: JsonWriter) {

    fun n() {
        real.nullValue()
    }

    fun d() {
        real.beginArray()
    }

    fun h() {
        real.endArray()
    }
}
