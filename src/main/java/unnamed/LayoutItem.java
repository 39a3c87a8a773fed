/*
 * Layout entry that records whether its flags carry the span's full-span flag and caches its area
 * for ordering. compareTo sorts entries by area.
 */
package unnamed;

public final class LayoutItem extends SpanItem implements Comparable {
    public final int enabled;
    public final int area;

    public LayoutItem(int index, ItemSpec itemSpec, int rowIndex, SpanSpec spanSpec, int flags) {
        super(index, itemSpec, rowIndex);
        this.enabled = FlagUtil.hasFlag(flags, spanSpec.fullSpan) ? 1 : 0;
        Size size = this.size;
        // An unknown dimension (-1) makes the area -1, so such items sort before any measured one;
        // for example 3×4 gives 12.
        this.area = (size.width == -1 || size.height == -1) ? -1 : size.width * size.height;
    }

    @Override
    public int isEnabled() { return enabled; }

    @Override
    public boolean matches(SpanItem item) {
        LayoutItem other = (LayoutItem) item;
        return false;
    }

    @Override
    public int compareTo(Object other) {
        LayoutItem otherItem = (LayoutItem) other;
        return Integer.compare(area, otherItem.area);
    }
}
