/*
 * Unchecked exception without a message; the int argument is not stored.
 */
package unnamed;

public final class StateException extends RuntimeException {
    public StateException() {}

    public StateException(int code) {}
}
