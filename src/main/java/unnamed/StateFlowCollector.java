/*
 * Three-argument suspend lambda that ignores its second argument and returns the value of the
 * StateEntry it receives first. invoke builds a fresh instance for each call, binding the entry
 * and the continuation, and runs invokeSuspend at once. invokeSuspend rethrows a failed resume
 * result before reading the value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StateFlowCollector extends SuspendLambda implements kotlin.jvm.functions.Function3 {
    public StateEntry stateHolder;

    public StateFlowCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateFlowCollector collector = new StateFlowCollector(3, (Continuation) obj3);
        collector.stateHolder = (StateEntry) obj;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StateEntry entry = this.stateHolder;
        PosterCardHelper.throwOnFailure(obj);
        return entry.value;
    }
}
