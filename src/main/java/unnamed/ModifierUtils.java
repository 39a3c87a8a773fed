package unnamed;

public abstract class ModifierUtils {
    public static final ImmutableScope defaultSpacing;

    static {
        // Built once at class load and wrapped immutable, so every caller shares the same
        // instance.
        ScopeBuilder backing = new ScopeBuilder(12);
        defaultSpacing = new ImmutableScope(backing);
    }

    public static final Modifier applyModifier(Modifier modifier, ModifierAction action, ModifierParam config) {
        // A null config leaves the chain untouched rather than adding an element that would do
        // nothing.
        if (config == null) {
            return modifier;
        }
        return modifier.then(new ModifierChain(action, config));
    }
}
