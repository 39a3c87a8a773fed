/*
 * Composable content lambda that serves two button kinds from one class. The tag set by the chosen
 * constructor decides whether invoke forwards the captured values to ChipKt.c (tag 0) or to
 * WideButtonKt.i (tag 1). Several fields are typed Object because they hold different types per
 * tag, and invoke casts them back before the call. The three invoke arguments are a ContentScope,
 * a Composer and an Integer change mask, and they are passed on unchanged after the captured
 * values.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.ChipKt;
import androidx.tv.material3.WideButtonKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function3 {
    /**
     * Holds a Function2 under tag 0 and a DrawScope under tag 1. invoke casts by tag, so a value
     * of the wrong type fails with ClassCastException.
     */
    public final Object colors;
    public final Object labelContent;
    public final Object leadingContent;
    public final ButtonShape shape;
    /**
     * Holds the TextStyle under tag 0 and the Function3 content under tag 1.
     */
    public final Object interaction;
    public final Function2 onClick;

    /**
     * Builds the tag 1 variant, which invoke routes to WideButtonKt.i.
     */
    public ButtonContentLambda(
            float size,
            DrawScope colors,
            MutableState2 labelContent,
            MutableState2 leadingContent,
            ButtonShape shape,
            Function3 interaction,
            Function2 onClick) {
        super();
        this.tag = 1;
        this.size = size;
        this.colors = colors;
        this.labelContent = labelContent;
        this.leadingContent = leadingContent;
        this.shape = shape;
        this.interaction = interaction;
        this.onClick = onClick;
    }

    public final float size;
    public final int tag;

    /**
     * Builds the tag 0 variant. interaction must be a TextStyle, and colors, labelContent and
     * leadingContent must be Function2 values, because invoke casts them to those types.
     */
    public ButtonContentLambda(Function2 onClick, TextStyle interaction, Function2 colors, Function2 labelContent, Function2 leadingContent, float size, ButtonShape shape) {
        super();
        tag = 0;
        this.onClick = onClick;
        this.interaction = interaction;
        this.colors = colors;
        this.labelContent = labelContent;
        this.leadingContent = leadingContent;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int tag = this.tag;
        ContentScope $this$Button;
        Composer composer;
        int changed;
        switch (tag) {
            case 0:
                TextStyle style = (TextStyle) this.interaction;
                Function2 colorsContent = (Function2) this.colors;
                Function2 label = (Function2) this.labelContent;
                Function2 leading = (Function2) this.leadingContent;
                $this$Button = (ContentScope) first;
                composer = (Composer) second;
                changed = (Integer) third;
                return ChipKt.c(onClick, style, colorsContent, label, leading, size, shape, $this$Button, composer, changed);
            // Only the constructors set the final tag, to 0 or 1, so this branch always runs with
            // tag 1.
            default:
                DrawScope drawScope = (DrawScope) this.colors;
                MutableState2 labelState = (MutableState2) this.labelContent;
                MutableState2 leadingState = (MutableState2) this.leadingContent;
                Function3 content = (Function3) this.interaction;
                $this$Button = (ContentScope) first;
                composer = (Composer) second;
                changed = (Integer) third;
                return WideButtonKt.i(size, drawScope, labelState, leadingState, shape, content, onClick, $this$Button, composer, changed);
        }
    }
}
