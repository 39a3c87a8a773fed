package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Gson's runtime type wrapper: reads with the declared type's adapter [c] and writes a value with
 * the adapter of its runtime class, unless that is only the reflective one and [c] is not.
 */
class si2(private val gson: Gson, private val delegate: TypeAdapter<Any?>, private val type: Type) : o05() {

    @JvmField
    val c: o05 = delegate as? o05 ?: Of(delegate)

    override fun b(reader: b32): Any? = c.b(reader)

    @Suppress("UNCHECKED_CAST")
    override fun c(writer: f32, value: Any?) {
        var chosen: TypeAdapter<Any?> = c
        // Only a plain class or a type variable gives way to the runtime class. Parameterized and
        // array types, and null values, keep the declared type.
        val runtimeType: Type = if (value != null && (type is Class<*> || type is TypeVariable<*>)) value.javaClass else type
        if (runtimeType != type) {
            val runtime = gson.getAdapter(TypeToken.get(runtimeType)) as TypeAdapter<Any?>
            // A specific runtime adapter wins. A reflective one wins only when the declared
            // adapter is reflective as well.
            if (runtime !is ReflectiveTypeAdapterFactory.Adapter<*, *> || delegate is ReflectiveTypeAdapterFactory.Adapter<*, *>) {
                chosen = runtime
            }
        }
        chosen.write(writer.real, value)
    }
}
