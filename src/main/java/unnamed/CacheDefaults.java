/*
 * Builds one shared default CacheOptions when the class loads, and decides for each request
 * whether its result may be cached by checking the request's cache policy, its parameters and its
 * source type.
 */
package unnamed;

import android.graphics.Bitmap;
import coil3.request.CachePolicy;
import coil3.transition.Transition;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class CacheDefaults {
    public static final CacheOptions defaultOptions;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher memoryCache = Dispatchers.getMain().getImmediate();
        CoroutineDispatcher io = Dispatchers.getIO();
        Bitmap.Config config = BitmapDefaults.defaultConfig;
        CachePolicy enabled = CachePolicy.ENABLED;
        Transition.Factory none = Transition.Factory.NONE;
        PrecisionMode precision = PrecisionMode.AUTOMATIC;
        // The main immediate dispatcher fills the first slot and the IO dispatcher the next three;
        // transitions are off, precision is automatic, and all three policies start enabled.
        CacheOptions cacheOptions = new CacheOptions(
                memoryCache,
                io, io, io,
                none, precision, config,
                true,
                enabled, enabled, enabled);
        defaultOptions = cacheOptions;
    }

    public static final boolean shouldCache(final ImageRequest request) {
        switch (request.cachePolicy.ordinal()) {
            case 0:
                return false;
            case 1:
                break;
            case 2:
                // The third policy allows caching only for a ResourceFetcher source with no
                // parameter value.
                if (request.parameters.value != null || !(request.source instanceof ResourceFetcher)) {
                    return false;
                }
                break;
            default:
                i.a();
                return false;
        }
        return true;
    }
}
