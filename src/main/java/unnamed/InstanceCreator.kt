package unnamed

import com.google.gson.internal.UnsafeAllocator

/** Gson's [UnsafeAllocator]: makes an instance of a class without calling a constructor. */
abstract class InstanceCreator : UnsafeAllocator() {

    /**
     * Exceptions thrown here pass out of newInstance unchanged. The cast to T there is unchecked,
     * so a wrong type fails only where the result is used.
     */
    @Throws(Exception::class)
    abstract fun create(type: Class<*>): Any?

    @Suppress("UNCHECKED_CAST")
    override fun <T> newInstance(c: Class<T>): T = create(c) as T
}
