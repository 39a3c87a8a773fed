package unnamed

import okhttp3.OkHttpClient
import okhttp3.internal.UTC as okHttpUtc

/** OkHttp's internal constants: UTC, and its name as it names its threads ("OkHttp"). */
object Util {

    @JvmField
    val UTC = okHttpUtc

    /**
     * "okhttp3.OkHttpClient" loses its package and its suffix, which leaves "OkHttp".
     */
    @JvmField
    val NAME = OkHttpClient::class.java.name.removePrefix("okhttp3.").removeSuffix("Client")
}
