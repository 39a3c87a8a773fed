package unnamed

object ObjectUtils {

    @JvmStatic
    fun fillAll(array: Array<Any?>, value: Any?) = array.fill(value)
}
