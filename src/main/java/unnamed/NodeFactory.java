/*
 * Factory that produces a selection modifier node from an action and a measure scope.
 */
package unnamed;

public interface NodeFactory {
    public SelectionModifierNode create(Object onSelectAction, MeasureScope executor);
}
