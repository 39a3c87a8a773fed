/*
 * Draw modifier node that hands each draw scope to its stored block.
 */
package unnamed;

public final class LambdaDrawNode extends ModifierNode implements DrawModifier {
    public ComposableBlock block;

    @Override
    public final void drawInto(DrawTarget scope) {
        block.invoke(scope);
    }
}
