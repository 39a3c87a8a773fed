/*
 * Holds one shared DrawContext, built with the argument 1, as a constant.
 */
package unnamed;

public abstract class Defaults {
   public static final DrawContext ONE = new DrawContext(1);
}
