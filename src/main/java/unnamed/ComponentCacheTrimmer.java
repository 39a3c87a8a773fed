/*
 * Bridges Android memory callbacks to an image loader's memory cache while holding the loader only
 * weakly. Trim and low-memory events pass the level to both the strong and the weak cache. Once
 * the loader has been collected, the next callback or ensureInitialized call runs release, which
 * unregisters from the context, shuts down the network monitor and clears the reference, and does
 * so only once. ensureInitialized creates that monitor lazily and seeds cacheEnabled from its
 * online state.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class ComponentCacheTrimmer implements ComponentCallbacks2 {
    public final WeakReference ownerRef;
    public Context context;
    public boolean cacheEnabled;
    public NetworkMonitor engine;
    public boolean released;

    public ComponentCacheTrimmer(ImageLoader imageLoader) {
        this.ownerRef = new WeakReference(imageLoader);
        this.cacheEnabled = true;
    }

    public final void onConfigurationChanged(Configuration configuration) {
        synchronized (this) {
            if (((ImageLoader) this.ownerRef.get()) == null) {
                release();
            }
        }
    }

    public final synchronized void onLowMemory() {
        // Forwarded as level 80, ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is
        // handled like the most severe trim.
        onTrimMemory(80);
    }

    public final void onTrimMemory(int level) {
        synchronized (this) {
            ImageLoader imageLoader = (ImageLoader) this.ownerRef.get();
            if (imageLoader == null) {
                release();
                return;
            }
            MemoryCache memoryCache = (MemoryCache) imageLoader.memoryCache.getValue();
            // With no cache created yet there is nothing to trim.
            if (memoryCache == null) {
                return;
            }
            memoryCache.strongCache.trimMemory(level);
            memoryCache.weakCache.trimMemory(level);
        }
    }

    public final synchronized void release() {
        // The flag makes every release after the first do nothing, whichever callback triggers it.
        if (this.released) {
            return;
        }
        this.released = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkMonitor monitor = this.engine;
        if (monitor != null) {
            monitor.shutdown();
        }
        this.ownerRef.clear();
    }

    public final synchronized void ensureInitialized() {
        NetworkMonitor monitor;
        ImageLoader imageLoader = (ImageLoader) this.ownerRef.get();
        if (imageLoader == null) {
            release();
        } else {
            // The monitor is created once; later calls keep it and leave cacheEnabled as it was
            // set then.
            if (this.engine != null) {
                return;
            }
            if (imageLoader.options.networkObserverEnabled) {
                monitor = HomeUiHelpers.createNetworkMonitor(imageLoader.context, this);
            } else {
                monitor = new NoopNetworkMonitor(false);
            }
            this.engine = monitor;
            this.cacheEnabled = monitor.isOnline();
        }
    }
}
