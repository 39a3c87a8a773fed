/*
 * Builds a real Coil loader with a 100,000-byte memory cache and wraps it in the app's ImageLoader
 * and ComponentCacheTrimmer. It checks how memory callbacks shrink that cache, and what happens
 * once the trimmer's owner is gone.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import coil3.asImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheTrimmerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val real = coil3.ImageLoader.Builder(context)
        .memoryCache { coil3.memory.MemoryCache.Builder().maxSizeBytes(100_000).build() }.build()
    private val cache = real.memoryCache!!
    private val trimmer = ComponentCacheTrimmer(ImageLoader(real, context, true))

    /**
     * Four 10x10 ARGB bitmaps of 400 bytes each, far below the cache limit, so none are evicted on
     * insert.
     */
    private fun fill() = repeat(4) {
        cache[coil3.memory.MemoryCache.Key("poster$it")] =
            coil3.memory.MemoryCache.Value(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).asImage())
    }

    @Test
    fun memoryLevelsTrimTheLoadersCache() {
        fill()
        val full = cache.size
        // UI_HIDDEN leaves the cache as is, RUNNING_LOW halves it, and BACKGROUND empties it.
        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertEquals(full, cache.size)
        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertEquals(full / 2, cache.size)
        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        assertEquals(0L, cache.size)
        fill()
        // onLowMemory empties a refilled cache as well.
        trimmer.onLowMemory()
        assertEquals(0L, cache.size)
    }

    @Test
    fun aCollectedLoaderReleasesTheTrimmerAndLeavesTheCache() {
        fill()
        context.registerComponentCallbacks(trimmer)
        trimmer.context = context
        // With the owner reference cleared, the next callback must release the trimmer instead of
        // trimming, so entries stay in the cache.
        trimmer.ownerRef.clear()
        trimmer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertTrue(trimmer.released)
        assertTrue(cache.size > 0)
    }
}
