/*
 * Holds a singleton instance and an alias for ComposerCompanion.EMPTY.
 */
package unnamed;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    public static final Object ALT_INSTANCE = ComposerCompanion.EMPTY;
}
