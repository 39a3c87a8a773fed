/*
 * Holds a SubcomposeSlotReusePolicy, three SlotPolicy objects bound to this holder, and the layout
 * state it is attached to. getSubcomposeLayout needs subcomposeLayout to be set first. Before that
 * it reports through ErrorReporter.fail, and returns null if fail returns.
 */
package unnamed;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public final class SubcomposeStateHolder {
   public final SubcomposeSlotReusePolicy policy;
   public final SlotPolicy precomposePolicy;
   public final SlotPolicy reusePolicy;
   public final SlotPolicy keepAlivePolicy;
   public SubcompositionNodeState subcomposeLayout;

   public SubcomposeStateHolder(SubcomposeSlotReusePolicy policy) {
      this.policy = policy;
      this.precomposePolicy = new SlotPolicy(this, 2);
      this.reusePolicy = new SlotPolicy(this, 0);
      this.keepAlivePolicy = new SlotPolicy(this, 1);
   }

   public final SubcompositionNodeState getSubcomposeLayout() {
      SubcompositionNodeState state = this.subcomposeLayout;
      if(state != null) {
         return state;
      } else {
         ErrorReporter.fail("SubcomposeLayoutState is not attached to SubcomposeLayout");
         return null;
      }
   }
}
