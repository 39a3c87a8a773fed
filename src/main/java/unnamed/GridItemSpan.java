/*
 * Value wrapper around one packed long; equality, hashing and the text form all depend only on
 * that long.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Any non-GridItemSpan, null included, is unequal; two spans are equal when their packed longs
     * are.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GridItemSpan)) {
            return false;
        }
        GridItemSpan gridItemSpan = (GridItemSpan) obj;
        long otherValue = gridItemSpan.packedValue;
        long ownValue = this.packedValue;
        return ownValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
