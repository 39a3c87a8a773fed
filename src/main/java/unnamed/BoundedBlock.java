/*
 * Immutable pairing of a start and end index with the block applying to that range; no bounds are
 * checked.
 */
package unnamed;

public final class BoundedBlock {
    public final int startIndex;
    public final int endIndex;
    public final ComposableBlock content;

    public BoundedBlock(int startIndex, int endIndex, ComposableBlock content) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.content = content;
    }
}
