/*
 * Job built on AbstractJob whose handleException returns false for every cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PassThroughJob extends AbstractJob {
   @Override
   public final boolean handleException(Throwable cause) {
      return false;
   }

   public PassThroughJob(Continuation continuation, Scope scope) {
      super(continuation, scope);
   }
}
