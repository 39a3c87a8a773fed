/*
 * Continuation frame for owner.awaitFinish: on resume it saves the result, sets the sign bit of
 * resumeState and re-enters awaitFinish with itself.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationFrame {
    public Object result;
    public int resumeState;
    public final GuardedDensity owner;

    public ResumableContinuation2(GuardedDensity guardedDensity, ContinuationFrame completion) {
        super(completion);
        this.owner = guardedDensity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.awaitFinish(this);
    }
}
