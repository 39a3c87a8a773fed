/*
 * Block with two behaviors on a shared ListPositionState. A nonzero kind schedules precomposition
 * at the current scroll position inside the current snapshot. Kind 0 consumes a float scroll
 * delta: it moves the position within bounds, records direction and consumed amount, and shifts
 * the visible item or else the delegate's offset.
 */
package unnamed;

public final class ScrollAnimator implements ComposableBlock {

   public final int kind;
   public final ListPositionState animState;

   public ScrollAnimator(ListPositionState animState, int kind) {
      this.kind = kind;
      this.animState = animState;
   }

   @Override
   public final Object invoke(Object value) {
      kotlin.Unit unit = UnitResult.INSTANCE;
      ComposableBlock observer = null;
      LazyItem item = null;
      ListPositionState state = this.animState;
      if(this.kind != 0) {
         androidx.compose.foundation.lazy.layout.NestedPrefetchScope scope = (androidx.compose.foundation.lazy.layout.NestedPrefetchScope)value;
         StateSnapshot snapshot = RuntimeFunctions.currentSnapshot();
         if(snapshot != null) {
            observer = snapshot.readObserver();
         }

         // restoreCurrent sits in finally, so the previous snapshot comes back even if scheduling
         // throws.
         StateSnapshot previous = RuntimeFunctions.makeCurrent(snapshot);

         try {
            scope.schedulePrecomposition(state.scrollPosition);
         } finally {
            RuntimeFunctions.restoreCurrent(snapshot, previous, observer);
         }
      } else {
         Float delta = (Float)value;
         Number original = delta;
         float floatValue = delta;
         long current = ContentHelpers.currentOffset(state);
         // The part of total not taken as whole stays in fractionalOffset, e.g. if whole is 1 for
         // a total of 1.7, then 0.7 carries into the next call.
         float total = state.fractionalOffset + floatValue;
         long whole = Arrangements.truncate(total);
         state.fractionalOffset = total - whole;
         // Deltas under 0.0001 in magnitude skip all movement and are returned unchanged.
         if(!(Math.abs(floatValue) < 0.0001F)) {
            long target = current + whole;
            long coerced = HandwritingHelper.coerceIn(target, state.maxBound, state.minBound);
            boolean flag = false;
            // Clamping is flagged when coercion changed the target, e.g. a target of 150 coerced
            // to 120 from current 100 leaves consumed at 20.
            int clamped = target != coerced ? 1 : 0;
            long consumed = coerced - current;
            float consumedFloat = consumed;
            state.lastConsumed = consumedFloat;
            long magnitude = Math.abs(consumed);
            float zero = 0.0F;
            // Direction flags change only when something was consumed, so a zero move keeps the
            // previous direction.
            if(magnitude != 0L) {
               state.isForward.setValue(consumedFloat > 0.0F);
               state.isBackward.setValue(consumedFloat < 0.0F ? true : flag);
            }

            LazyItem visible = (LazyItem)state.visibleItems.getValue();
            int consumedInt = (int)consumed;
            int shift = -consumedInt;
            // Item shifting needs both the visible item and any pending item to accept the shift;
            // if either fails, item stays null and the fallback below runs.
            LazyItem shifted = visible.findItem(shift);
            if(shifted != null) {
               LazyItem pending = state.pendingItem;
               if(pending != null) {
                  LazyItem pendingShifted = pending.findItem(shift);
                  if(pendingShifted != null) {
                     state.pendingItem = pendingShifted;
                     item = shifted;
                  }
               } else {
                  item = shifted;
               }
            } else {
               item = shifted;
            }

            if(item != null) {
               state.applyItem(item, state.animationAnchor, true);
               state.isSettling.setValue(unit);
            } else {
               ScrollDelegate delegate = state.delegate;
               ListPositionState delegateState = delegate.state;
               OffsetState offsetState = delegate.offsetState;
               // Consumed pixels become a page fraction, e.g. 50 with a page size of 200 adds
               // 0.25, while a page size of 0 adds nothing.
               float fraction = delegateState.pageSize() != 0 ? (float)consumedInt / delegateState.pageSize() : zero;
               offsetState.setOffset(offsetState.getOffset() + fraction);
               LayoutSession session = (LayoutSession)state.pendingAnimation.getValue();
               if(session != null) {
                  session.dispose();
               }
            }

            // A clamped move returns the consumed amount, such as 20, instead of the requested
            // delta.
            floatValue = (clamped != 0 ? Long.valueOf(consumed) : original).floatValue();
         }

         return floatValue;
      }

      return unit;
   }
}
