package unnamed;

public final class PassThroughJob extends AbstractJob {
   @Override
   public final boolean handleException(Throwable cause) {
      return false;
   }

   public PassThroughJob(Continuation continuation, Scope scope) {
      super(continuation, scope);
   }
}
