package unnamed

/** A saved account, used to log in again when the stored token has expired. */
data class LoginCredentials(val username: String, val password: String)
