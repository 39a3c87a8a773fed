/*
 * Runnable that passes a stored value to a target's notifyValue, gated by the target's pending
 * count: mode 0 notifies only if nothing is pending, while any other mode first decrements the
 * count and notifies when it reaches zero.
 */
package unnamed;

public final class DeferredNotifier implements Runnable {
    public final int mode;
    public final NotifyTarget owner;
    public final Object value;

    public DeferredNotifier(NotifyTarget target, Object obj, int i) {
        this.mode = i;
        this.owner = target;
        this.value = obj;
    }

    public final void run() {
        int mode = this.mode;
        Object obj = this.value;
        NotifyTarget target = this.owner;
        switch (mode) {
            case 0:
                if (target.pending == 0) {
                    target.notifyValue(obj);
                    return;
                }
                return;
            default:
                if (--target.pending == 0) {
                    target.notifyValue(obj);
                    return;
                }
                return;
        }
    }
}
