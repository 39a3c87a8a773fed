package unnamed

/** A saved account, used to log in again when the stored token has expired. */
data class LoginCredentials(val username: String, val password: String) {
    /**
     * This returns the class object itself, not a serializer instance; saved items are read by
     * this type.
     */
    companion object {
        /** The item type the saved list is read with (kotlinx' generated serializer in the first commit). */
        fun serializer(): Class<LoginCredentials> = LoginCredentials::class.java
    }
}
