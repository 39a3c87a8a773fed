package unnamed

import com.google.gson.internal.ObjectConstructor

/** Gson's [ObjectConstructor]; [b] makes a new instance. */
class n43(private val real: ObjectConstructor<*>) {

    /**
     * Each call gives a fresh instance from Gson's constructor.
     */
    fun b(): Any? = real.construct()
}
