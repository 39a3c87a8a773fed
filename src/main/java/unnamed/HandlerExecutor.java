/*
 * Executor that posts each task to the Android Handler it was built with, so tasks run on that
 * handler's thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
   public final int mode;
   public final Handler $handler;

   public HandlerExecutor(Handler handler, int mode) {
      this.mode = mode;
      this.$handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      int mode = this.mode;
      Handler handler = this.$handler;

      handler.post(runnable);
   }
}
