package unnamed

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Process

/** Coil's ImageLoader.Builder; as in Coil, the built loader's cache trimmer is registered with the application. */
class ImageLoaderBuilder(private val context: Context) {
    fun build(): ImageLoader {
        val application = context.applicationContext
        val loader = ImageLoader(coil3.ImageLoader.Builder(application).build(), application, true)
        val trimmer = ComponentCacheTrimmer(loader)
        trimmer.context = application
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
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                real.trimToSize(0)
            } else if (level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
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

object HomeUiHelpers {
    /**
     * A live monitor when the network state may be read, telling the trimmer each change (or
     * releasing it once its loader is gone); else a fixed one that reports offline.
     */
    @JvmStatic
    fun createNetworkMonitor(context: Context, trimmer: ComponentCacheTrimmer): NetworkMonitor {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (manager == null || context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid()) !=
            PackageManager.PERMISSION_GRANTED
        ) return NoopNetworkMonitor(false)
        return try {
            ConnectivityMonitor(manager) { online ->
                synchronized(trimmer) { if (trimmer.ownerRef.get() == null) trimmer.release() else trimmer.cacheEnabled = online }
            }
        } catch (e: Exception) {
            NoopNetworkMonitor(false)
        }
    }

    private class ConnectivityMonitor(private val manager: ConnectivityManager, private val onChange: (Boolean) -> Unit) : NetworkMonitor {
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = changed(network, true)
            override fun onLost(network: Network) = changed(network, false)
        }

        init {
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            manager.registerNetworkCallback(request, callback)
        }

        override fun isOnline() = manager.allNetworks.any(::hasInternet)
        override fun shutdown() = manager.unregisterNetworkCallback(callback)

        private fun changed(network: Network, available: Boolean) =
            onChange(manager.allNetworks.any { if (it == network) available else hasInternet(it) })

        private fun hasInternet(network: Network) =
            manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
