/*
 * Composable lambda that holds eleven themed-content arguments and, when invoked, forwards them
 * with the composer to ThemedContent.render. Only the first argument, the composer, is read. The
 * change mask comes from Updater.updateChangedFlags(7) rather than from the second argument, and
 * the constructor's flags parameter is not kept.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemedContentLambda implements Function2 {
    public final ComposableLambda scaffoldState;
    public final Modifier shape;
    public final Function2 background;
    public final Function2 content;
    public final ContentShape colors;
    public final long elevation;
    public final float width;
    public final long padding;
    public final long spacing;
    public final long borderColor;
    public final long textColor;

    public ThemedContentLambda(
            ComposableLambda scaffoldState,
            Modifier shape,
            Function2 background,
            Function2 content,
            ContentShape colors,
            long elevation,
            float width,
            long padding,
            long spacing,
            long borderColor,
            long textColor,
            int flags) {
        super();
        this.scaffoldState = scaffoldState;
        this.shape = shape;
        this.background = background;
        this.content = content;
        this.colors = colors;
        this.elevation = elevation;
        this.width = width;
        this.padding = padding;
        this.spacing = spacing;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The mask is always computed from the constant 7, never from the caller's second
        // argument.
        int changedFlags = Updater.updateChangedFlags(7);
        ThemedContent.render(this.scaffoldState, this.shape, this.background, this.content, this.colors, this.elevation, this.width, this.padding, this.spacing, this.borderColor, this.textColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
