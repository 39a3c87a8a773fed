package unnamed

/** Kotlin's Intrinsics helpers under the name the files call them. */
object StringUtils2 {
    /** Null-safe equality, as Kotlin's `==`. */
    @JvmStatic fun equal(first: Any?, second: Any?): Boolean = first == second
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
