package unnamed

import okhttp3.Interceptor

/** OkHttp's running chain, with its request and [proceed] in the facade types. */
open class ChainImpl(val real: Interceptor.Chain) : InterceptorChain, Interceptor.Chain by real {

    /**
     * Wrapped once at construction, so it is the request the chain held at that moment.
     */
    @JvmField
    val request = HttpRequest(real.request())

    /**
     * Every call wraps a new response around the real chain's result.
     */
    fun proceed(request: HttpRequest) = HttpResponse(real.proceed(request.real))
}
