/*
 * Coroutine job that owns a ChannelBuffer and forwards channel operations to it: send, iterate,
 * collect, select, await and state. Cancellation and failure go to the buffer first.
 * cancelInternal cancels the buffer and then the coroutine. handleFailure reports an exception to
 * the context's handler only when the buffer did not take the cause and the failure was not
 * already handled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.Channel;

public final class JobDelegate extends ChannelCoroutine implements ChannelJob, Owner2 {
    public final ChannelBuffer flow;

    public JobDelegate(Scope scope, ChannelBuffer sharedFlow) {
        super(scope, true);
        this.flow = sharedFlow;
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        this.flow.closeOrCancel(cause, true);
        cancelCoroutine(cause);
    }

    @Override
    public final Channel getChannel() {
        return this.flow.getChannel();
    }

    @Override
    public final Object collectTo(Continuation runner) {
        ChannelBuffer sharedFlow = this.flow;
        // getClass acts only as a non-null check on the buffer before the static helper uses it.
        sharedFlow.getClass();
        return ChannelBuffer.collectToImpl(sharedFlow, runner);
    }

    @Override
    public final Object getState() {
        return this.flow.getState();
    }

    @Override
    public final void handleFailure(Throwable cause, boolean handled) {
        // A true result from closeOrCancel means the buffer absorbed the cause, so nothing is
        // reported.
        if (this.flow.closeOrCancel(cause, false) || handled) {
            return;
        }
        ExceptionHandlers.handle(getContext(), cause);
    }

    @Override
    public final ChannelElementIterator iterator() {
        ChannelBuffer sharedFlow = this.flow;
        sharedFlow.getClass();
        return new ChannelElementIterator(sharedFlow);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object state = currentState();
        // A job that has already failed or is already cancelling ignores a second cancel.
        if ((state instanceof FailedCompletion) || ((state instanceof FinishingState) && ((FinishingState) state).isCancelling())) {
            return;
        }
        // A null cause is replaced by a cancellation exception carrying this job's cancellation
        // message.
        if (cancellationException == null) {
            cancellationException = new JobCancelledException(cancellationMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object delegateAwait(Continuation continuation, Object obj) {
        return this.flow.delegateAwait(continuation, obj);
    }

    @Override
    public final boolean closeCause(Throwable cause) {
        return this.flow.closeOrCancel(cause, false);
    }

    @Override
    public final void clearResult(Object obj) {
        // The passed object is ignored; the buffer is closed with no cause.
        this.flow.closeCause(null);
    }

    @Override
    public final Object selectAwait(SuspendLambda lambda) {
        ChannelBuffer sharedFlow = this.flow;
        sharedFlow.getClass();
        return ChannelBuffer.selectAwaitImpl(sharedFlow, lambda);
    }

    @Override
    public final Object trySend(Object obj) {
        return this.flow.trySend(obj);
    }
}
