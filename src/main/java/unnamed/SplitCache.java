/*
 * Creates two separate h83 instances, primary and secondary, when constructed.
 */
package unnamed;

public final class SplitCache extends c90 {
    public final h83 primary;
    public final h83 secondary;

    public SplitCache() {
        this.primary = new h83();
        this.secondary = new h83();
    }
}
