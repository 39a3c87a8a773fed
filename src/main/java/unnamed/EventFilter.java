/*
 * Contract for deciding whether an Event passes, plus an on/off switch.
 */
package unnamed;

public interface EventFilter {
   boolean accept(Event event);

   boolean isEnabled();
}
