/*
 * Steps an index from 0 up to source.size() - 1, returning source.get at each position; hasNext
 * reads size() again on every call.
 */
package unnamed;

public final class IndexIterator extends IntIteratorBase {
    public int index;
    public final IndexSource source;

    public IndexIterator(IndexSource indexSource) {
        this.source = indexSource;
    }

    @Override
    public final boolean hasNext() {
        return index < source.size();
    }

    @Override
    public final int nextInt() {
        int cur = index;
        index = cur + 1;
        return source.get(cur);
    }
}
