/*
 * Single-method predicate deciding whether a uq2 event matches.
 */
package unnamed;

public interface EventFilter2 {

    boolean matches(uq2 event);
}
