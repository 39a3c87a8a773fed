/*
 * Base for flows that carry a context, a channel capacity and an overflow policy, and deliver
 * values through a channel. fuse merges a requested context, capacity and policy into these
 * settings. It returns this flow when nothing changes, and otherwise a new one from the subclass's
 * create. collect runs a CollectScopeLambda inside coroutineScope, and produceImpl starts a
 * JobDelegate producer over a channel built from the same settings. toString lists only the
 * settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;

public abstract class ChannelFlow implements FusibleFlow {

    /**
     * Merged with the requested scope in fuse and with the collecting scope in produceImpl.
     */
    public final Scope context;

    /**
     * The value -3 is replaced by -2 when the channel is built, and is left out of toString.
     */
    public final int capacity;

    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(final Scope scope, final int capacity, final BufferOverflow bufferOverflow) {
        this.context = scope;
        this.capacity = capacity;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        Object result = CoroutineHelpers.coroutineScope(new CollectScopeLambda(collector, this, null, 4), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow fuse(final Scope scope, int newCapacity, BufferOverflow bufferOverflow) {
        final Scope ownContext = this.context;
        // The requested scope comes first and this flow's own context is added to it.
        final Scope scopePlus = Scope.of(scope.plus(ownContext));
        final BufferOverflow bufferOverflow2 = BufferOverflow.SUSPEND;
        final BufferOverflow bufferOverflow3 = this.onBufferOverflow;
        final int ownCapacity = this.capacity;
        // A requested SUSPEND policy defers to this flow's own settings. For example, an own
        // capacity of 10 and a requested 5 give 15, while MAX_VALUE plus 1 wraps negative and is
        // clamped to MAX_VALUE. A -3 on either side keeps the other value, and -2 does the same
        // unless it is on this flow's side.
        if (bufferOverflow == bufferOverflow2) {
            // Combine the requested capacity with this flow's own one
            if (ownCapacity != -3) {
                if (newCapacity != -3) {
                    if (ownCapacity != -2) {
                        if (newCapacity != -2) {
                            newCapacity += ownCapacity;
                            if (newCapacity < 0) {
                                newCapacity = Integer.MAX_VALUE;
                            }
                        } else {
                            newCapacity = ownCapacity;
                        }
                    }
                } else {
                    newCapacity = ownCapacity;
                }
            }
            // The flow's own overflow policy wins over the requested SUSPEND.
            bufferOverflow = bufferOverflow3;
        }
        // Equal context, capacity and policy return this flow unchanged instead of a new instance.
        return (StringUtils2.safeEquals(scopePlus, ownContext) && newCapacity == ownCapacity && bufferOverflow == bufferOverflow3) ? this : create(scopePlus, newCapacity, bufferOverflow);
    }

    /**
     * Subclasses send their values into the given producer here.
     */
    public abstract Object collectTo(JobDelegate producer, Continuation continuation);

    /**
     * Builds a copy with new settings. fuse calls it whenever any setting changed.
     */
    public abstract ChannelFlow create(final Scope scope, final int i, final BufferOverflow bufferOverflow);

    /**
     * A non-null result is listed first inside the brackets of toString.
     */
    public String describe() {
        return null;
    }

    public Flow getFusedFlow() {
        return null;
    }

    public ReceiveChannel produceImpl(final CoroutineScope coroutineScope) {
        final int ownCapacity = this.capacity;
        // -3 is handed to the channel as -2, and any other capacity passes through.
        final int channelCapacity = ownCapacity == -3 ? -2 : ownCapacity;
        ProducerBlock block = new ProducerBlock(4, null, this);
        ChannelBuffer channel = ChannelBuilders.create(channelCapacity, 4, this.onBufferOverflow);
        Scope newContext = ContextUtils.newCoroutineContext(coroutineScope, this.context);
        JobDelegate producer = new JobDelegate(newContext, channel);
        // Starts the producer at once with CoroutineStart.ATOMIC, running the ProducerBlock that
        // refers back to this flow.
        producer.start(CoroutineStart.ATOMIC, producer, block);
        return producer;
    }

    @Override
    public String toString() {
        // Joins the non-default settings with ", " inside square brackets after the simple class
        // name. For example, a flow with capacity 64, an empty context and SUSPEND yields
        // capacity=64 alone between the brackets.
        ArrayList arrayList = new ArrayList(4);
        String strDescribe = describe();
        if (strDescribe != null) {
            arrayList.add(strDescribe);
        }
        final EmptyContext emptyContext = EmptyContext.INSTANCE;
        final Scope scope = this.context;
        if (scope != emptyContext) {
            arrayList.add("context=" + scope);
        }
        final int ownCapacity = this.capacity;
        if (ownCapacity != -3) {
            arrayList.add("capacity=" + ownCapacity);
        }
        final BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        final BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        return LogHelper.appendAndClose(new StringBuilder().append(getClass().getSimpleName()).append('['),
                ListUtils.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
