package unnamed

import android.graphics.Bitmap
import coil3.request.CachePolicy
import coil3.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

// Coil 2's request defaults and size check (CacheDefaults), which Coil 3 changed: its defaults are
// other fields, and its precision has no AUTOMATIC.

/**
 * Coil 2's DefaultRequestOptions: the dispatchers, transition, precision, bitmap and cache policies of a request
 * (nothing reads them back).
 */
@Suppress("UNUSED_PARAMETER")
class CacheOptions(
    interceptorDispatcher: CoroutineDispatcher,
    fetcherDispatcher: CoroutineDispatcher,
    decoderDispatcher: CoroutineDispatcher,
    transformationDispatcher: CoroutineDispatcher,
    transitionFactory: Transition.Factory,
    precision: PrecisionMode,
    bitmapConfig: Bitmap.Config,
    allowHardware: Boolean,
    memoryCachePolicy: CachePolicy,
    diskCachePolicy: CachePolicy,
    networkCachePolicy: CachePolicy,
)

/** Coil 2's Precision: EXACT, INEXACT and AUTOMATIC (inexact when the size is the display's). */
enum class PrecisionMode { EXACT, INEXACT, AUTOMATIC }

/** Coil 3's ImageRequest.Defined (final, so held as [real]): [value] the size resolver the request set. */
class DefinedOptions(@JvmField val real: coil3.request.ImageRequest.Defined) {
    /**
     * Read once at wrapping. Null means the request set no size resolver of its own, so the size
     * has to come from elsewhere.
     */
    @JvmField val value: coil3.size.SizeResolver? = real.sizeResolver
}

/** Coil 2's DisplaySizeResolver (internal): the display's size as a request's size. */
open class ResourceFetcher
