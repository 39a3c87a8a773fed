package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import java.util.concurrent.CopyOnWriteArrayList

// The names of activity-compose 1.12's back dispatcher copy (BackCallbackRegistry). The build has
// activity 1.11 and no androidx.navigationevent, so these are own copies over 1.11's dispatcher.

/** navigationevent's NavigationEventHandler: a back callback on activity 1.11's dispatcher; remove() takes it off. */
abstract class NavEventHandler : OnBackPressedCallback(true)

/** navigationevent's NavigationEventDispatcher, over activity 1.11's OnBackPressedDispatcher. */
class NavEventDispatcher(@JvmField val real: OnBackPressedDispatcher) {
    companion object {
        /**
         * addCallback is called without a lifecycle owner, so the handler stays registered until
         * its remove() is called.
         */
        @JvmStatic fun addHandler(dispatcher: NavEventDispatcher, handler: NavEventHandler) = dispatcher.real.addCallback(handler)
    }
}

/** activity 1.12's OnBackPressedDispatcher: [eventDispatcher] is its navigation event dispatcher. */
class BackPressDispatcher(@JvmField val real: OnBackPressedDispatcher) {
    /**
     * Each call wraps the same dispatcher in a new object. Wrappers hold nothing else, so any one
     * of them serves.
     */
    fun eventDispatcher() = NavEventDispatcher(real)
}

/**
 * activity 1.12's OnBackPressedCallback as the registry reaches it: the [callback] that handles the
 * back press, the [adapters] registered for it and the [closeables] closed when it is unregistered.
 */
class OnBackPressedCallbacks(@JvmField val callback: OnBackPressedCallback) {
    /**
     * This is a plain list, unlike closeables, whose copy-on-write list may be added to while it
     * is being iterated.
     */
    @JvmField val adapters = ArrayList<OnBackPressedCallbackAdapter>()
    @JvmField val closeables = CopyOnWriteArrayList<AutoCloseable>()
}

/** activity 1.12's OnBackPressedCancellable: a callback's registration with a dispatcher (none given here). */
@Suppress("UNUSED_PARAMETER")
class OnBackPressedCancellable(dispatcher: BackPressDispatcher?, callbacks: OnBackPressedCallbacks)

/** activity 1.12's callback adapter: a handler on the dispatcher that hands the back press to the callback. */
class OnBackPressedCallbackAdapter(
    private val callbacks: OnBackPressedCallbacks,
    @Suppress("UNUSED_PARAMETER") cancellable: OnBackPressedCancellable
) : NavEventHandler() {
    /**
     * The adapter is built enabled, and the wrapped callback's own enabled flag is not checked
     * before forwarding.
     */
    override fun handleOnBackPressed() = callbacks.callback.handleOnBackPressed()
}

/** activity-compose 1.12's back handler registration: its navigation event handler and its callbacks. */
class BackCallbackHandle(@JvmField val eventHandler: NavEventHandler, @JvmField val callbacks: OnBackPressedCallbacks)
