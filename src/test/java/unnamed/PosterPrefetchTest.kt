package unnamed

import coil3.disk.singletonDiskCache
import com.example.jellyclient2025.api.Config
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's start, logged in from MainActivity, on a screen that shows only its top rows. */
@RunWith(RobolectricTestRunner::class)
class PosterPrefetchTest : StandInScreenTest() {
    /** Once the rows are loaded, PosterPrefetchJob has put every row title's poster in the image cache, those off the screen too. */
    @Test
    fun homeStartWarmsTheImageCacheWithTheRowsPosters() {
        val cache = singletonDiskCache()!!
        // Clearing the cache first means only posters fetched during this run count.
        cache.clear()
        logIn()
        val posters = listOf("m-nordlicht", "m-kellerkind", "m-zauberwald", "m-schneefest", "m-stahlfaust", "s-hafen")
            .map { "${Config.serverUrl}Items/$it/Images/Primary" }
        // openSnapshot gives a snapshot only for a cached entry; use closes it at once.
        fun cached() = posters.all { url -> cache.openSnapshot(url)?.use { true } ?: false }
        // Polling runs up to 20 s, letting Compose go idle between checks so the rows keep
        // loading.
        val end = System.currentTimeMillis() + 20_000
        while (!cached() && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            rule.waitForIdle()
        }
        assertTrue(cached())
    }
}
