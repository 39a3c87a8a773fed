/*
 * Holds one shared composable content object wrapping the default content singleton.
 */
package unnamed;

public abstract class ComposableConstants {
    public static final ComposableContent emptyContent = new ComposableContent(-1759434350, false, DefaultContent.INSTANCE);
}
