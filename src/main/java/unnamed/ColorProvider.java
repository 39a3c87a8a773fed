/*
 * Resolves a color as a long, choosing its source by kind: kind 0 reads an attached node's scope
 * color and falls back to inherited locals, and any other kind returns the color stored on a fixed
 * provider.
 */
package unnamed;

public final class ColorProvider implements ColorSource {
    public final int kind;
    public final Object source;

    public ColorProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long color() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                AttachCallbackNode node = (AttachCallbackNode) source;
                long color = node.scope.color();
                // 16 marks an unspecified color, so fall back to the inherited ones
                if (color == 16) {
                    // The local color is used only when it is present and is itself not 16.
                    ColorValue colorValue = (ColorValue) FlowBuilder.currentValueOf(node, ColorLocals.localColor);
                    if (colorValue != null) {
                        color = colorValue.value;
                        if (color != 16) {
                            return color;
                        }
                    }
                    // Otherwise the content color becomes the answer, whatever its value.
                    color = ((ColorValue) FlowBuilder.currentValueOf(node, ContentLocals.localContentColor)).value;
                }
                return color;
            default:
                // Every kind other than 0 lands here, so the source must then be a FixedColor.
                FixedColor provider = (FixedColor) source;
                return provider.color;
        }
    }

}
