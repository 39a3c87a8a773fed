/*
 * Walks a generated sequence lazily. The first value comes from the sequence's seedFunction, and
 * each later value comes from passing the previous value to nextFunction. Iteration stops at the
 * first null. hasNext and next compute a value only while state is negative, so calling hasNext
 * repeatedly does not advance the sequence.
 */
package unnamed;

import java.util.Iterator;

public final class GeneratorIterator implements Iterator, Iterable2 {
    public Object nextValue;
    public final GeneratedSequence sequence;
    // -2: nothing computed yet, -1: value consumed, 0: finished, 1: value ready
    public int state;

    public GeneratorIterator(GeneratedSequence sequence) {
        this.sequence = sequence;
        this.state = -2;
    }

    public final void computeNext() {
        Object obj;
        if (this.state == -2) {
            obj = this.sequence.seedFunction.invoke();
        } else {
            ComposableBlock nextFunction = this.sequence.nextFunction;
            Object obj2 = this.nextValue;
            obj = nextFunction.invoke(obj2);
        }
        this.nextValue = obj;
        // A null result ends iteration. State 0 then stays put, because computeNext is only called
        // for negative states, so next keeps throwing.
        this.state = obj == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            Errors.throwNoSuchElement();
            return null;
        }
        Object obj = this.nextValue;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
