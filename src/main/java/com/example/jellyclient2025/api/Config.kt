package com.example.jellyclient2025.api

/**
 * Server addresses, read from the system properties `vnext.server.url` (media server) and
 * `vnext.backend.url` (the app's backend); both default to this machine.
 */
object Config {
    /**
     * Read on every access, so a changed system property takes effect at the next api() lookup.
     */
    val serverUrl: String
        get() = slash(System.getProperty("vnext.server.url") ?: "http://127.0.0.1:8096/")

    val backendUrl: String
        get() = slash(System.getProperty("vnext.backend.url") ?: "http://127.0.0.1:8097/")

    private fun slash(url: String) = if (url.endsWith("/")) url else "$url/"

    /** Primary image of an item, or null without an id. */
    @JvmStatic
    fun poster(itemId: String?): String? =
        itemId?.takeIf { it.isNotBlank() }?.let { "${serverUrl}Items/$it/Images/Primary" }

    /** Backdrop image of an item, or null without an id. */
    @JvmStatic
    fun backdrop(itemId: String?): String? =
        itemId?.takeIf { it.isNotBlank() }?.let { "${serverUrl}Items/$it/Images/Backdrop" }
}
