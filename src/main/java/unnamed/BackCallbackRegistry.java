/*
 * Routes back-navigation handling to whichever of two dispatchers was supplied, preferring the
 * navigation-event dispatcher whenever it is non-null and falling back to the back-press
 * dispatcher otherwise. On the back-press path, register wraps the handle's callbacks in an
 * adapter and records it in the callbacks' adapter list. unregister then uses that list, and the
 * closeables list, to undo the registration. Calls to register and unregister on one handle must
 * go through the same instance so that both take the same path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackRegistry {
    public final NavEventDispatcher navigationDispatcher;
    public final BackPressDispatcher backPressedDispatcher;

    public BackCallbackRegistry(NavEventDispatcher navigationEventDispatcher, BackPressDispatcher onBackPressedDispatcher) {
        this.navigationDispatcher = navigationEventDispatcher;
        this.backPressedDispatcher = onBackPressedDispatcher;
        // The ternary yields null only when both arguments are null, so a single non-null
        // dispatcher is enough.
        if ((navigationEventDispatcher == null ? onBackPressedDispatcher : navigationEventDispatcher) == null) {
            ErrorReporter.reportIllegalArgument("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // If the report call returns normally, throwing null raises a NullPointerException, so
            // construction still aborts.
            throw null;
        }
    }

    public final void register(BackCallbackHandle backCallbackHandle) {
        NavEventDispatcher navigationEventDispatcher = this.navigationDispatcher;
        // When both dispatchers are present, only the navigation dispatcher receives the handler.
        if (navigationEventDispatcher != null) {
            NavEventDispatcher.addHandler(navigationEventDispatcher, backCallbackHandle.eventHandler);
            return;
        }
        BackPressDispatcher onBackPressedDispatcher = this.backPressedDispatcher;
        if (onBackPressedDispatcher != null) {
            OnBackPressedCallbacks onBackPressedCallbacks = backCallbackHandle.callbacks;
            onBackPressedCallbacks.getClass();
            OnBackPressedCancellable cancellable = new OnBackPressedCancellable(null, onBackPressedCallbacks);
            OnBackPressedCallbackAdapter onBackPressedCallbackAdapter = new OnBackPressedCallbackAdapter(onBackPressedCallbacks, cancellable);
            // The adapter is recorded so unregister can later find and remove it.
            onBackPressedCallbacks.adapters.add(onBackPressedCallbackAdapter);
            NavEventDispatcher.addHandler(onBackPressedDispatcher.eventDispatcher(), onBackPressedCallbackAdapter);
            return;
        }
        // Both fields are final and the constructor rejects the all-null case, so neither branch
        // above being taken cannot happen on a constructed instance.
        ErrorReporter.fail("Unreachable");
    }

    public final void unregister(BackCallbackHandle backCallbackHandle) {
        if (this.navigationDispatcher != null) {
            backCallbackHandle.eventHandler.remove();
            return;
        }
        if (backPressedDispatcher != null) {
            OnBackPressedCallbacks onBackPressedCallbacks = backCallbackHandle.callbacks;
            ArrayList arrayList = onBackPressedCallbacks.adapters;
            CopyOnWriteArrayList copyOnWriteArrayList = onBackPressedCallbacks.closeables;
            Iterator it = copyOnWriteArrayList.iterator();
            it.getClass();
            // Each closeable is closed before the list is emptied; iteration runs over the
            // copy-on-write snapshot.
            while (it.hasNext()) {
                Helpers.close((AutoCloseable) it.next());
            }
            copyOnWriteArrayList.clear();
            int size = arrayList.size();
            int i = 0;
            // Each recorded adapter is removed, then the list is cleared so a repeated unregister
            // finds nothing left to remove.
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((OnBackPressedCallbackAdapter) obj).remove();
            }
            arrayList.clear();
            return;
        }
        ErrorReporter.fail("Unreachable");
    }
}
