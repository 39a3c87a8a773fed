/*
 * Iterates a flat array two slots at a time, returning each adjacent element pair.
 */
package unnamed;

import kotlin.Pair;

public final class PairIterator extends ArrayIterator {
    @Override
    public Object next() {
        int i = super.index;
        super.index = i + 2;
        Object[] objArr = super.array;
        Pair pair = new Pair(objArr[i], objArr[i + 1]);
        return pair;
    }
}
