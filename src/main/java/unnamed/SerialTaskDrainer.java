/*
 * Runs its task, then keeps polling the owner for further tasks and runs each on the same thread
 * until poll returns null. Each task's exception goes to the handler instead of ending the loop.
 */
package unnamed;

public final class SerialTaskDrainer implements Runnable {

   public final DrainOwner owner;
   public Runnable task;

   public SerialTaskDrainer(DrainOwner owner, Runnable task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         int drained = 0;

         while(true) {
            try {
               this.task.run();
            } catch (Throwable error) {
               ExceptionHandlers.handle(EmptyContext.INSTANCE, error);
            }

            Runnable next = this.owner.poll();
            if(next == null) {
               return;
            }

            this.task = next;
            // After a batch of tasks, hand the rest back to the dispatcher if it asks for it.
            if(++drained >= 16) {
               DrainOwner owner = this.owner;
               if(LaunchHelper.isDispatchNeeded(owner.dispatcher, owner)) {
                  DrainOwner current = this.owner;
                  LaunchHelper.dispatch(current.dispatcher, current, this);
                  return;
               }
            }
         }
      } catch (Throwable error) {
         // Errors from the handler, poll or dispatch land here; the owner's worker count is
         // decremented under its lock before rethrowing.
         DrainOwner owner = this.owner;
         synchronized(owner.lock) {
            DrainOwner.runningWorkers.decrementAndGet(owner);
         }

         throw error;
      }
   }
}
