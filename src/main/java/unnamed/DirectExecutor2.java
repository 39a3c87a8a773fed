package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
   // Drops the task without running it.
   @Override
   public final void execute(Runnable runnable) {
   }
}
