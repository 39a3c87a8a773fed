/*
 * Wraps an okio ByteString, and equality, hashing and text all follow the wrapped bytes.
 */
package unnamed

/** okio's [okio.ByteString]. */
class ByteString(@JvmField val real: okio.ByteString) {

    /**
     * A bare okio.ByteString is never equal, only another wrapper.
     */
    override fun equals(other: Any?) = other is ByteString && other.real == real

    override fun hashCode() = real.hashCode()

    override fun toString() = real.toString()
}
