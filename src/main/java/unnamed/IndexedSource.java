/*
 * Holds a source together with an integer index, both fixed at construction.
 */
package unnamed;

public final class IndexedSource implements gs2 {
    public final int index;
    public final a54 source;

    public IndexedSource(a54 source, int index) {
        this.index = index;
        this.source = source;
    }
}
