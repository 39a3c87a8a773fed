package unnamed

/** Kotlin's Intrinsics helpers under the name the files call them. */
object StringUtils2 {
    /** Null-safe equality, as Kotlin's `==`. */
    @JvmStatic fun equal(first: Any?, second: Any?): Boolean = first == second

    /** Kotlin's checkRadix: the radix if it is within 2..36, else IllegalArgumentException. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        // Character.MIN_RADIX is 2 and MAX_RADIX 36: checkRadix(16) returns 16, checkRadix(1)
        // throws.
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
            "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        }
        return radix
    }
    /**
     * Same as [equal]: two nulls are equal, and one null against a value is not.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
    @JvmStatic fun safeEquals(first: Any?, second: Any?): Boolean = first == second

    /** Modifier.onFocusChanged: [handler] gets each new FocusState. */
    @JvmStatic fun withDrawHandler(modifier: androidx.compose.ui.Modifier, handler: ModifierFunction) = ComposeUtils.onFocusChanged(modifier, handler)

    /** ViewModel.viewModelScope. */
    @JvmStatic fun getScope(model: androidx.lifecycle.ViewModel) = scopeOf(model)
}
