/*
 * Sortable item ordered first by whether its support value counts as supported, then by a
 * high-priority flag taken from the lowest bit of the size's selection flags.
 */
package unnamed;

public final class PriorityItem implements Comparable {
    public final boolean enabled;
    public final boolean highPriority;

    public PriorityItem(Size size, int support) {
        this.highPriority = (size.selectionFlags & 1) != 0;
        this.enabled = FlagUtil.isSupported(support, false);
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityItem other = (PriorityItem) obj;
        return CompareChain.ACTIVE.compareBooleans(this.enabled, other.enabled)
                .compareBooleans(this.highPriority, other.highPriority).result();
    }
}
