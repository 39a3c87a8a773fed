/*
 * Immutable holder that keeps the key, value, count and nested arrays it is given without copying
 * them, plus a fallback group, and caches the key count as size.
 */
package unnamed;

public final class IndexedTable {
    public final ValueGroup fallback;
    public final int[] keys;
    public final ValueGroup[] values;
    public final int size;

    public final int[] counts;

    public final int[][][] nested;

    public IndexedTable(int[] keys, ValueGroup[] values, int[] counts, int[][][] nested, ValueGroup fallback) {
        this.keys = keys;
        this.values = values;
        this.nested = nested;
        this.counts = counts;
        this.fallback = fallback;
        // size always equals keys.length, so values and counts are expected to be indexed in step
        // with keys.
        this.size = keys.length;
    }

}
