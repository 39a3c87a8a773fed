/*
 * Slot that is either free, with holder null, or taken, with holder set to TextUtils2.noneMarker;
 * allocate takes it and free releases it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class OneShotTracker extends FlowSlot {
    public final AtomicReference holder = new AtomicReference<>(null);

    /**
     * Returns false while the slot is taken, so a second allocate before free fails.
     */
    @Override
    public final boolean allocate(SlotOwner context) {
        MutableState sl = (MutableState) context;
        AtomicReference atomicReference = this.holder;
        if (atomicReference.get() != null) {
            return false;
        }
        Object marker = TextUtils2.noneMarker;
        atomicReference.set(marker);
        return true;
    }

    @Override
    public final Continuation[] free(SlotOwner context) {
        MutableState sl = (MutableState) context;
        // Clears the slot even if it was never taken, and returns LaunchHelper.getNoItems().
        this.holder.set(null);
        return LaunchHelper.getNoItems();
    }
}
