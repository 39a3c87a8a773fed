/*
 * Interface that extends ValueSource without adding members.
 */
package unnamed;

public interface ValueHolder extends ValueSource {
}
