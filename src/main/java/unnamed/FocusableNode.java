/*
 * Fills semantics from the host View: focusable is true only when this node is attached and
 * View.hasFocusable() is true, and the View's focused descendant, when present, becomes the
 * focused child.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends ModifierNode implements SemanticsProvider {

   public FocusableNode() {
   }

   @Override
   public final void applySemantics(PropertyReceiver receiver) {
      View view = UiDefaults.findView(this);
      boolean attached = this.getNode().isAttached();
      boolean focusable = false;
      if(attached && UiDefaults.findView(this).hasFocusable()) {
         focusable = true;
      }

      receiver.setFocusable(focusable);
      View focused = view.findFocus();
      if(focused != null) {
         receiver.setFocusedChild(FocusInfoFactory.create(focused, view));
      }

   }
}
