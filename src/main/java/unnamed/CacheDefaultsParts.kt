package unnamed

import android.graphics.Bitmap
import coil3.request.CachePolicy
import coil3.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

// Coil 2's request defaults and size check (CacheDefaults), which Coil 3 changed: its defaults are
// other fields, and its precision has no AUTOMATIC.

/** Coil 2's DefaultRequestOptions: the dispatchers, transition, precision, bitmap and cache policies of a request. */
class CacheOptions(
    @JvmField val interceptorDispatcher: CoroutineDispatcher,
    @JvmField val fetcherDispatcher: CoroutineDispatcher,
    @JvmField val decoderDispatcher: CoroutineDispatcher,
    @JvmField val transformationDispatcher: CoroutineDispatcher,
    @JvmField val transitionFactory: Transition.Factory,
    @JvmField val precision: PrecisionMode,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val allowHardware: Boolean,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
)

/** Coil 2's Precision: EXACT, INEXACT and AUTOMATIC (inexact when the size is the display's). */
enum class PrecisionMode { EXACT, INEXACT, AUTOMATIC }

/** Coil 3's ImageRequest.Defined (final, so held as [real]): [value] the size resolver the request set. */
class DefinedOptions(@JvmField val real: coil3.request.ImageRequest.Defined) {
    @JvmField val value: coil3.size.SizeResolver? = real.sizeResolver
}

/** Coil 2's DisplaySizeResolver (internal): the display's size as a request's size. */
open class ResourceFetcher
