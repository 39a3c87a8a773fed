/*
 * Wraps another KeyListener and forwards every call to it unchanged, except key-down for the
 * delete and forward-delete keys, which EmojiDeleteHandler gets first; when the handler takes the
 * key, the wrapped listener never sees that event.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class ForwardingKeyListener implements KeyListener {
   public final KeyListener delegate;

   public ForwardingKeyListener(KeyListener delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public void clearMetaKeyState(View view, Editable editable, int states) {
      this.delegate.clearMetaKeyState(view, editable, states);
   }

   @Override
   public int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
      KeyListener listener = this.delegate;
      // 67 is the delete key, 112 the forward delete key.
      if (keyCode != 67) {
         // The handler is called with true for forward delete and false for delete; any other key
         // skips it.
         if (keyCode != 112 ? false : EmojiDeleteHandler.handleDeleteKey(editable, event, true)) {
            // A handled key still resets transient meta-key state, as a normal keypress would,
            // before the event is reported as consumed.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
         }
      } else if (EmojiDeleteHandler.handleDeleteKey(editable, event, false)) {
         MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
         return true;
      }

      // Unhandled deletes and all other keys fall through to the wrapped listener.
      if (listener.onKeyDown(view, editable, keyCode, event)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean onKeyOther(View view, Editable editable, KeyEvent event) {
      return this.delegate.onKeyOther(view, editable, event);
   }

   @Override
   public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, editable, keyCode, event);
   }
}
