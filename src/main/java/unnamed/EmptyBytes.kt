/*
 * Re-exports okhttp's single empty byte array as a static field for Java callers.
 */
package unnamed

import okhttp3.internal.EMPTY_BYTE_ARRAY

object EmptyBytes {

    @JvmField
    val EMPTY = EMPTY_BYTE_ARRAY
}
