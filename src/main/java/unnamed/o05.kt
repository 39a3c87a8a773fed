package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Gson's [TypeAdapter] as the first commit writes it: [b] reads a value, [c] writes one. */
abstract class o05 : TypeAdapter<Any?>() {

    abstract fun b(reader: b32): Any?

    abstract fun c(writer: f32, value: Any?)

    /**
     * Gson's read and write are unwrapped into b and c, so its calls reach the subclass.
     */
    override fun read(reader: JsonReader): Any? = b(b32(reader))

    override fun write(writer: JsonWriter, value: Any?) = c(f32(writer), value)

    /** Any Gson adapter as an [o05]. */
    class Of(private val real: TypeAdapter<Any?>) : o05() {

        // Of hands the raw reader and writer back to the wrapped adapter.
        override fun b(reader: b32): Any? = real.read(reader.real)

        override fun c(writer: f32, value: Any?) = real.write(writer.real, value)
    }
}
