/*
 * Maps an integer index to the item at that position in the list held by state's itemsState. When
 * an item is there, it returns the delegate's result for it. A null item yields ItemDefaults.NONE
 * in mode 0 and a new IndexKey for the index in any other mode.
 */
package unnamed;

public final class ItemProvider2 implements ComposableBlock {
    public final int mode;
    public final ComposableBlock delegate;
    public final da2 state;

    public ItemProvider2(ComposableBlock delegate, da2 state, int mode) {
        super();
        this.mode = mode;
        this.delegate = delegate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object index) {
        int mode = this.mode;
        da2 state = this.state;
        ComposableBlock delegate = this.delegate;
        int intValue = (Integer) index;
        switch (mode) {
            case 0: {
                Object item = ((ItemList) state.itemsState.getValue()).get(intValue);
                return item == null ? ItemDefaults.NONE : delegate.invoke(item);
            }
            default: {
                Object item = ((ItemList) state.itemsState.getValue()).get(intValue);
                return item == null ? new IndexKey(intValue) : delegate.invoke(item);
            }
        }
    }
}
