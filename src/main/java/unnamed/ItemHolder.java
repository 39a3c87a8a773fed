/*
 * Holds one item payload with highlighted and dismissible flags; all three fields are final and
 * set only by the constructor.
 */
package unnamed;

public final class ItemHolder {
    public final ItemPayload payload;
    public final boolean isHighlighted;
    public final boolean isDismissible;

    public ItemHolder(ItemPayload payload, boolean isHighlighted, boolean isDismissible) {
        this.payload = payload;
        this.isHighlighted = isHighlighted;
        this.isDismissible = isDismissible;
    }
}
