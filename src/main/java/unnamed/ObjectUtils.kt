package unnamed

object ObjectUtils {

    /**
     * Every slot gets the same reference.
     */
    @JvmStatic
    fun fillAll(array: Array<Any?>, value: Any?) = array.fill(value)

    /** kotlinx-coroutines' hexAddress: the identity hash in hex. */
    @JvmStatic
    fun identityToString(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
