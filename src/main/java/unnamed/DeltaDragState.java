/*
 * Holds drag state for a draggable that sends raw deltas to a function supplied by the caller and
 * returns how much of each was consumed. Three Boolean states all start false, and isDraggingNow
 * reads isDragging. dragWithPriority runs the block through a coroutine state machine built from
 * this object, the priority and the block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeltaDragState implements SharedScope {
   public final DragHandlerImpl dragHandler;
   public final DragMutex dragMutex;
   public final AudioTracks isDragging;
   public final AudioTracks isRefreshing;
   public final AudioTracks isPreventing;
   public final ComposableBlock onDeltaConsumer;

   public DeltaDragState(ComposableBlock onDeltaConsumer) {
      this.onDeltaConsumer = onDeltaConsumer;
      this.dragHandler = new DragHandlerImpl(this);
      this.dragMutex = new DragMutex();
      Boolean initial = Boolean.FALSE;
      this.isDragging = DelayGate.createState(initial);
      this.isRefreshing = DelayGate.createState(initial);
      this.isPreventing = DelayGate.createState(initial);
   }

   @Override
   public final boolean isDraggingNow() {
      return ((Boolean)this.isDragging.getValue()).booleanValue();
   }

   @Override
   public final float dispatchRawDelta(float delta) {
      // The consumer gets the delta boxed as a Float, and its numeric return is taken as the
      // amount consumed.
      return ((Number)this.onDeltaConsumer.invoke(Float.valueOf(delta))).floatValue();
   }

   @Override
   public final Object dragWithPriority(DragPriority priority, Function2 block, Continuation continuation) {
      CoroutineStateMachine stateMachine = new CoroutineStateMachine(this, priority, block, null, 8);
      Object result = FlowBuilder.run(stateMachine, continuation);
      // A suspended run passes COROUTINE_SUSPENDED back so the caller suspends; a run that
      // finishes is reported as Unit whatever its result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }
}
