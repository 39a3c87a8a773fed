package unnamed

object StringExtensions {

    /** Kotlin's CharSequence.indexOf(char) with its defaults as bits: 2 a start of 0. */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.indexOf(char, if (defaults and 2 != 0) 0 else startIndex)

    /**
     * Drops leading and trailing characters that Char.isWhitespace accepts; the result may be
     * empty.
     */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
