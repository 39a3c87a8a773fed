/*
 * A continuation that saves the resumed result, ORs Integer.MIN_VALUE into label, and calls back
 * into outer.handleResult with null and itself. The label, result and savedInt fields carry state
 * between those calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public final ResultOwner outer;

    /**
     * The top bit is set on each resume, alongside the other label bits.
     */
    public int label;

    public Object result;

    public int savedInt;

    public ResultContinuation(final ResultOwner resultOwner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = resultOwner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleResult(null, this);
    }
}
