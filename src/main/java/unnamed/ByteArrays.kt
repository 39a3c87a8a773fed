/*
 * Keeps one shared zero-length byte array for callers that need an empty one.
 */
package unnamed

object ByteArrays {

    @JvmField
    val EMPTY = ByteArray(0)
}
