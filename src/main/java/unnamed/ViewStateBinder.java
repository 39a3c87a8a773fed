/*
 * Forwards value and state changes to static Source methods, passing the same source given to the
 * superclass constructor.
 */
package unnamed;

public class ViewStateBinder extends ViewConfigurationWrapper {
    public final Source target;

    public ViewStateBinder(Source source) {
        super(source);
        this.target = source;
    }

    @Override
    public final void onValueChanged(int value) {
        Source.applyValue(this.target, value);
    }

    @Override
    public final void onStateChanged(int value) {
        Source.applyState(this.target, value);
    }
}
