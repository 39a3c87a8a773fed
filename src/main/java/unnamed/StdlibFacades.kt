@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Kotlin's error(): throws IllegalStateException with the message. */
object ErrorUtils {
    /**
     * Both throw IllegalStateException; neither returns.
     */
    @JvmStatic
    fun fail(message: String): Nothing = error(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = error(message)
}

/** Result's throwOnFailure on a raw coroutine result: a failure rethrows its exception. */
object ResultUtils {
    @JvmStatic
    fun throwIfFailed(result: Any?) {
        // A raw success is the value itself; only a Result.Failure wrapper is thrown, as its own
        // exception.
        if (result is Result.Failure) throw result.exception
    }

    /** A string resource read through the composer: PosterCardHelper's. */
    @JvmStatic
    fun getString2(composer: Composer, id: Int): String = PosterCardHelper.getString2(composer, id)

    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any?>, composer: Composer): String = PosterCardHelper.getFormattedString(id, args, composer)
}

/** Kotlin's string functions (StringsKt). */
object TextHelpers {
    /**
     * Removes whitespace at both ends, as Char.isWhitespace decides it.
     */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /**
     * Also true for an empty text.
     */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /**
     * Gives the whole text when the delimiter is absent; "a-b" with "-" gives "a".
     */
    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
}

/** Kotlin's string functions (StringsKt). */
object StringReplacer {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /**
     * Replaces every occurrence, case-sensitive.
     */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}

/** Kotlin's empty list; INSTANCE is the stdlib's own. */
class EmptyItemList private constructor() {
    companion object {
        /**
         * The stdlib's shared instance, so equality with other empty lists holds.
         */
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}

/** Kotlin's empty map; INSTANCE is the stdlib's own. */
class EmptyItemMap private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Map<Any?, Nothing> = emptyMap()
    }
}

/** A suspend lambda as the JVM sees it: invoke(argument, continuation). */
typealias SuspendFunction2<P1, P2, R> = Function2<Any?, Any?, Any?>

/** kotlinx-coroutines' FlowCollector. */
typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>
