/*
 * Continuation frame for SyncRunner.execute: on resume it stores the result, sets the sign bit of
 * label and re-enters execute with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ResultHolder nextState;
    public int label;
    public Object result;

    public ResumeContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncRunner.execute(null, null, this);
    }
}
