/*
 * A one-argument callback that pushes a fixed enabled flag into a toggle group and then returns a
 * continuation wrapping the incoming ToggleEvent and that group.
 */
package unnamed;

public final class EnableStateLambda implements UnaryFunction {
    public final boolean enabled;
    public final int kind;

    public EnableStateLambda(ToggleGroup toggleGroup, boolean enabled, int kind) {
        this.kind = kind;
        this.owner = toggleGroup;
        this.enabled = enabled;
    }

    public final ToggleGroup owner;

    @Override
    public final Object invoke(Object obj) {
        // kind decides what owner is cast to: nonzero means SimpleToggleGroup, which gets the flag
        // once; zero means ToggleGroupImpl, whose first member is set active and second enabled
        // with the same flag.
        if (kind != 0) {
            SimpleToggleGroup simpleGroup = (SimpleToggleGroup) owner;
            ToggleEvent toggleEvent = (ToggleEvent) obj;
            simpleGroup.setEnabled(enabled);
            return new InvokeSuspendContinuation(toggleEvent, simpleGroup, 1);
        }
        final ToggleGroupImpl toggleGroupImpl = (ToggleGroupImpl) owner;
        boolean isEnabled = enabled;
        final ToggleEvent toggleEvent = (ToggleEvent) obj;
        toggleGroupImpl.first.setActive(isEnabled);
        toggleGroupImpl.second.setEnabled(isEnabled);
        return new InvokeSuspendContinuation(toggleEvent, toggleGroupImpl, 0);
    }
}
