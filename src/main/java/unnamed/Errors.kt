/*
 * Throw helpers returning Nothing, so a call can stand where a value is expected.
 */
package unnamed

/** The stdlib's throws of NoSuchElementException and IllegalArgumentException. */
object Errors {
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()

    /**
     * The message goes to the exception unchanged.
     */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
