/*
 * Observer implementation that declares no members of its own.
 */
package unnamed;

public final class EmptyImplementation implements Observer {
}
