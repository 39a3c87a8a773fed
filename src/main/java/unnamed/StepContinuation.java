/*
 * Wraps a delegate so that collecting it passes the delegate a SuspendHandler built from the
 * caller's collector, the tag and a variant chosen by state. Each branch makes exactly one call to
 * the delegate's b with the caller's continuation, then maps its result the same way.
 */
package unnamed;

public final class StepContinuation implements j81 {
    /**
     * Fixed at construction; selects the handler variant in b.
     */
    public final int state;
    public final j81 delegate;
    public final String tag;

    public StepContinuation(j81 delegate, String tag, int state) {
        this.state = state;
        this.delegate = delegate;
        this.tag = tag;
    }

    // Collects the delegate through a tagged handler whose variant depends on the state.
    @Override
    public final Object b(k81 collector, gg0 continuation) {
        Object unit = a45.a;
        zh0 suspended = zh0.COROUTINE_SUSPENDED;
        // States 0 to 7 map to variant state+1, so state 3 gives 4; any other state, such as 8 or
        // -1, maps to 10, and variant 9 is never used.
        switch(this.state) {
            case 0: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 1), continuation);
                // The suspended marker is passed back unchanged so the caller's coroutine can
                // suspend; any other result from the delegate is dropped and unit is returned.
                return result == suspended ? result : unit;
            }
            case 1: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 2), continuation);
                return result == suspended ? result : unit;
            }
            case 2: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 3), continuation);
                return result == suspended ? result : unit;
            }
            case 3: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 4), continuation);
                return result == suspended ? result : unit;
            }
            case 4: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 5), continuation);
                return result == suspended ? result : unit;
            }
            case 5: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 6), continuation);
                return result == suspended ? result : unit;
            }
            case 6: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 7), continuation);
                return result == suspended ? result : unit;
            }
            case 7: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 8), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                Object result = this.delegate.b(new SuspendHandler(collector, this.tag, 10), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
