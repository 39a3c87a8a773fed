/*
 * Callback that records the current wall-clock time into a Bitrate holder and always returns
 * Boolean.FALSE; the kind chosen at construction decides when the time is recorded.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements ComposableBlock {
   public final int kind;
   public final Bitrate lastEventTime;

   public KeyEventHandler(Bitrate lastEventTime, int kind) {
      this.kind = kind;
      this.lastEventTime = lastEventTime;
   }

   @Override
   public final Object invoke(Object event) {
      // Kind 0 expects a KeyEventWrapper argument; every other kind ignores the argument.
      int kind = this.kind;
      Bitrate lastEventTime = this.lastEventTime;
      switch(kind) {
      case 0:
         KeyEvent nativeEvent = ((KeyEventWrapper)event).nativeEvent;
         // Action 0 is KeyEvent.ACTION_DOWN, so key releases leave the stored time unchanged.
         if(nativeEvent.getAction() == 0) {
            lastEventTime.setLongValue(System.currentTimeMillis());
         }

         return Boolean.FALSE;
      default:
         // Any other kind stores the time unconditionally through StateUtils.
         StateUtils.storeTime(lastEventTime, System.currentTimeMillis());
         return Boolean.FALSE;
      }
   }
}
