package unnamed

object ErrorReporter {

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
