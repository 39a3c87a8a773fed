/*
 * Mutable pair of an Android Handler and a CallbackHolder, both null at first.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
   public Handler handler;
   public CallbackHolder callbackHolder;
}
