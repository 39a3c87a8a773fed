/*
 * Abstract base for a selectable item whose string form is its label, with a parent queue, a
 * timestamp starting at -1 and a subclass-defined delay.
 */
package unnamed;

public abstract class LabeledItem {
    public TaskQueue parent;
    public final String label;
    public final boolean selectable = true;
    public long timestamp = -1L;

    public LabeledItem(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

    public abstract long getDelay();
}
