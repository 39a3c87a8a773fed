/*
 * Static wrappers that forward padding, focus-requester and launched-effect calls to other
 * helpers, plus shared constants: a spacing scope and two rectangle shapes. Most methods pass
 * their arguments straight through; paddingSymmetricDefault zeroes arguments by bitmask, and
 * applyModifier chains only when it is given a config.
 */
package unnamed;

public abstract class ModifierUtils {
    public static final ImmutableScope defaultSpacing;

    static {
        // Built once when the class is initialized, so every caller shares the same
        // ImmutableScope.
        ScopeBuilder backing = new ScopeBuilder(12);
        defaultSpacing = new ImmutableScope(backing);
    }

    // The player settings card's paddings, its focus target and its background's default shape.
    public static final androidx.compose.ui.graphics.Shape defaultShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    public static is2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return PaddingModifiers.padding(modifier, all);
    }

    public static is2 paddingDefault(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.paddingDefault(modifier, start, top, end, bottom, defaults);
    }

    // The player controls' background shape, paddings, focus requesters and opening effect.
    public static final androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /**
     * Same delegation as paddingDefault: both reach PaddingModifiers.paddingDefault with identical
     * arguments.
     */
    public static is2 paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.paddingDefault(modifier, start, top, end, bottom, defaults);
    }

    public static is2 paddingSymmetricDefault(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical; e.g. (8, 4) with defaults 1 gives (0,
        // 4), and with defaults 3 gives (0, 0).
        return PlayerPaddings.symmetric(modifier, (defaults & 1) == 0 ? horizontal : 0.0F, (defaults & 2) == 0 ? vertical : 0.0F);
    }

    public static is2 paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return PlayerPaddings.symmetric(modifier, horizontal, vertical);
    }

    public static is2 focusRequester(androidx.compose.ui.Modifier modifier, ActionCallback2 requester) {
        return ComposeUtils.focusRequester(modifier, requester);
    }

    public static void launchedEffect(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 block, Object key) {
        ComposeUtils.launchedEffect(composer, block, key);
    }

    public static is2 withCallback(androidx.compose.ui.Modifier modifier, ActionCallback2 host) {
        // Identical to focusRequester; the host is passed in the requester position.
        return ComposeUtils.focusRequester(modifier, host);
    }

    // The player info panel's paddings.
    public static PaddingSpec paddingValues(float start, float top, float end, float bottom, int defaults) {
        return LayoutFunctions.paddingValues(start, top, end, bottom, defaults);
    }

    public static final Modifier applyModifier(Modifier modifier, ModifierAction action, ModifierParam config) {
        // A null config returns the modifier untouched; otherwise a ModifierChain of action and
        // config is appended after it via then.
        if (config == null) {
            return modifier;
        }
        return modifier.then(new ModifierChain(action, config));
    }
}
