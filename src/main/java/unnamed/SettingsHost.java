/*
 * Node that keeps an owner reference and a state holder, and attaches a co4 element whose callback
 * is built from this node. Each event passed to Z is stored in the state holder.
 */
package unnamed;

public final class SettingsHost extends lq0 implements fd0, vh1 {
    public hh owner;

    public final be3 state;

    public SettingsHost(hh owner) {
        this.owner = owner;
        // The never-equal policy makes every setValue count as a change, even when the same event
        // object is stored again.
        androidx.compose.runtime.SnapshotMutationPolicy initialValue = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();

        state = new be3(null, initialValue);
        wa callback = new wa(4, this);
        lk3 dispatcher = yn4.a;
        co4 element = new co4(null, null, null, callback);
        // The element is attached during construction, so it is in place before any Z call.
        this.y0(element);
    }

    @Override
    public final void Z(k33 event) {
        state.setValue(event);
    }
}
