package unnamed

/** OkHttp's Interceptor under another name; its [intercept] gives an [HttpResponse]. */
interface HttpInterceptor : RequestInterceptor {

    override fun intercept(chain: InterceptorChain): HttpResponse
}
