/*
 * Wraps a Coil image loader and forwards every ImageLoader method to it unchanged, so it can be
 * passed wherever Coil expects a loader. Beside the delegate it keeps the context, an Options
 * holding whether the network observer is enabled, and a memory cache wrapper built on first read.
 */
package unnamed;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.disk.DiskCache;
import coil3.request.Disposable;
import coil3.request.ImageRequest;
import coil3.request.ImageResult;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

/**
 * Coil's image loader with the reads the cache trimmer makes: the memory cache (made lazily), the
 * options and the context. Java, because the field memoryCache stands beside Coil's
 * getMemoryCache(), which Kotlin does not allow.
 */
public class ImageLoader implements coil3.ImageLoader {
    public final coil3.ImageLoader real;
    public final Context context;
    public final Options options;
    public final Lazy<MemoryCache> memoryCache;

    public ImageLoader(coil3.ImageLoader real, Context context, boolean networkObserverEnabled) {
        this.real = real;
        this.context = context;
        this.options = new Options(networkObserverEnabled);
        // The wrapper is made on the first get() and reads the loader's memory cache only then; if
        // that cache is null, the lazy value stays null, so readers must check it.
        this.memoryCache = LazyKt.lazy(() -> real.getMemoryCache() == null ? null : new MemoryCache(real.getMemoryCache()));
    }

    /**
     * Holds only the flag given to the constructor; ImageLoaderBuilder passes true.
     */
    public static final class Options {
        public final boolean networkObserverEnabled;

        public Options(boolean networkObserverEnabled) {
            this.networkObserverEnabled = networkObserverEnabled;
        }
    }

    @Override public ImageRequest.Defaults getDefaults() { return real.getDefaults(); }
    @Override public ComponentRegistry getComponents() { return real.getComponents(); }
    /**
     * Returns Coil's own cache, not the wrapper in the memoryCache field.
     */
    @Override public coil3.memory.MemoryCache getMemoryCache() { return real.getMemoryCache(); }
    @Override public DiskCache getDiskCache() { return real.getDiskCache(); }
    @Override public Disposable enqueue(ImageRequest request) { return real.enqueue(request); }
    @Override public Object execute(ImageRequest request, Continuation<? super ImageResult> continuation) { return real.execute(request, continuation); }
    @Override public void shutdown() { real.shutdown(); }
    @Override public coil3.ImageLoader.Builder newBuilder() { return real.newBuilder(); }
}
