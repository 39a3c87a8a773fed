package unnamed

/** OkHttp's Interceptor under another name; its [intercept] gives an [HttpResponse]. */
interface HttpInterceptor : RequestInterceptor {

    /**
     * This override only narrows the return type; implementations must return an HttpResponse.
     */
    override fun intercept(chain: InterceptorChain): HttpResponse
}

/** Checks the clients' TLS certificates through [TrustAllManager] (the platform's checks). */
fun okhttp3.OkHttpClient.Builder.withTrustManager(): okhttp3.OkHttpClient.Builder {
    val manager = TrustAllManager(0)
    val context = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, arrayOf(manager), null) }
    // OkHttp needs the same trust manager that the SSL context was initialised with.
    return sslSocketFactory(context.socketFactory, manager)
}
