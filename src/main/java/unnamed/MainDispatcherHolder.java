/*
 * Chooses once, when the class loads, the Delay stored as mainDispatcher. It uses DefaultDelay
 * unless the system property kotlinx.coroutines.main.delay parses as true. In that case it uses
 * the MainDispatchers instance, or DefaultDelay if that is null.
 */
package unnamed;

import kotlinx.coroutines.Delay;

public abstract class MainDispatcherHolder {
   public static final Delay mainDispatcher;

   static {
      int propsValue = SystemProps.value;
      String property = null;
      try {
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
         // property access denied: fall back to the default delay
      }
      Delay delay;
      // A missing property, one that cannot be read, or any value other than true selects the
      // default.
      if(property != null ? !Boolean.parseBoolean(property) : true) {
         delay = DefaultDelay.INSTANCE;
      } else {
         SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
         MainDispatcherImpl dispatcher = MainDispatchers.instance;
         delay = dispatcher;
         MainDispatcherImpl immediate = dispatcher.immediate;
         if(delay == null) {
            delay = DefaultDelay.INSTANCE;
         }
      }

      mainDispatcher = delay;
   }
}
