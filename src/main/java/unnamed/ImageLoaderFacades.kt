package unnamed

import android.content.ComponentCallbacks2
import android.content.Context

/** Coil's ImageLoader.Builder; as in Coil, the built loader's cache trimmer is registered with the application. */
class ImageLoaderBuilder(private val context: Context) {
    fun build(): ImageLoader {
        val application = context.applicationContext
        // Building on the application context keeps the loader and the trimmer from holding a
        // shorter-lived context.
        val loader = ImageLoader(coil3.ImageLoader.Builder(application).build(), application, true)
        val trimmer = ComponentCacheTrimmer(loader)
        trimmer.context = application
        // The trimmer's context is set before registering, because callbacks can arrive as soon as
        // it is registered.
        application.registerComponentCallbacks(trimmer)
        return loader
    }
}

/** Coil's memory cache, trimmed per memory level in its strong and weak parts. */
class MemoryCache(@JvmField val real: coil3.memory.MemoryCache) : coil3.memory.MemoryCache by real {
    @JvmField val strongCache = StrongCache()
    @JvmField val weakCache = WeakCache()

    inner class StrongCache {
        /** From TRIM_MEMORY_BACKGROUND up all strong entries go; while running low, half of them. */
        fun trimMemory(level: Int) {
            // Level 40 and above clears everything. Levels 10 to 19, such as RUNNING_LOW and
            // RUNNING_CRITICAL, keep half. Any other level, such as RUNNING_MODERATE (5) or
            // UI_HIDDEN (20), trims nothing.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                real.trimToSize(0)
            } else if (level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                // For example, a cache at 10 units of size is trimmed to 5.
                real.trimToSize(real.size / 2)
            }
        }
    }

    inner class WeakCache {
        /** Coil 3 drops the weak entries of collected images by itself on each access; nothing is held here to trim. */
        fun trimMemory(level: Int) {}
    }
}

/** Watches whether the device is online. */
interface NetworkMonitor {
    fun isOnline(): Boolean
    fun shutdown()
}

/** A monitor that always reports the given state. */
class NoopNetworkMonitor(private val online: Boolean) : NetworkMonitor {
    override fun isOnline() = online
    override fun shutdown() {}
}
