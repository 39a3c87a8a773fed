/*
 * Sequence that picks its iterator by which constructor built it: a char sequence with a
 * two-argument transform iterates with KeyRangeIterator, and an item sequence with a color mapper
 * iterates with ValueIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class LazySequence implements SequenceSource {
    /**
     * 0 for the char sequence form, 1 for the item sequence form.
     */
    public final int kind;
    public final Object source;
    public final kotlin.Function transform;

    public LazySequence(CharSequence source, Function2 transform) {
        this.kind = 0;
        source.getClass();
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new KeyRangeIterator(this);
            default:
                return new ValueIterator(this);
        }
    }

    public LazySequence(ItemSequence source, ColorMapper transform) {
        this.kind = 1;
        this.source = source;
        this.transform = transform;
    }
}
