/*
 * Field-free value type whose instances all compare equal to each other and never equal to null or
 * another class.
 */
package unnamed;

public final class ZeroValue {

    @Override
    public final boolean equals(Object o) {

        if (this != o) {
            if (o != null && ZeroValue.class == o.getClass()) {
                ZeroValue other = (ZeroValue) o;
                // Compares the constant 0.0F with itself, which is always 0, so any two ZeroValue
                // instances are equal.
                if (Float.compare(0.0F, 0.0F) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0F) is 0, so the hash is always 16337.
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
