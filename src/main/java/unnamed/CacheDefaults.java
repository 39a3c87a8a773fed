package unnamed;

import android.graphics.Bitmap;

public abstract class CacheDefaults {
    public static final CacheOptions defaultOptions;

    static {
        DefaultDispatcher dispatcher = Dispatchers.dispatcher;
        TaskDispatcher memoryCache = Engine.instance.memoryCache;
        IoDispatcher io = IoDispatcher.io;
        Bitmap.Config config = BitmapDefaults.defaultConfig;
        CachePolicy enabled = CachePolicy.ENABLED;
        Transformation none = Transformations.none;
        PrecisionMode precision = PrecisionMode.AUTOMATIC;
        // Defaults use the io dispatcher in all three dispatcher slots, with no transformation,
        // automatic precision and all three cache policies enabled.
        CacheOptions cacheOptions = new CacheOptions(
                memoryCache,
                io, io, io,
                none, precision, config,
                true,
                enabled, enabled, enabled);
        defaultOptions = cacheOptions;
    }

    /**
     * Ordinal 0 never caches and 1 always does. Ordinal 2 caches only when parameters.value is
     * null and the source is a ResourceFetcher. Any other ordinal hits unreachable.
     */
    public static final boolean shouldCache(final ImageRequest request) {
        switch (request.cachePolicy.ordinal()) {
            case 0:
                return false;
            case 1:
                break;
            case 2:
                if (request.parameters.value != null || !(request.source instanceof ResourceFetcher)) {
                    return false;
                }
                break;
            default:
                Debug.unreachable();
                return false;
        }
        return true;
    }
}
