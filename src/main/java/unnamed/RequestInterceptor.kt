package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp's [Interceptor] as the first commit writes it: [intercept] takes the chain and gives the
 * response as their facades. Added to an OkHttp client, OkHttp's own call is handed on to it.
 */
interface RequestInterceptor : Interceptor {

    fun intercept(chain: InterceptorChain): SourceEntry

    /**
     * OkHttp's chain is wrapped for the facade method, and the facade response's real is handed
     * back to OkHttp.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        intercept(DefaultInterceptorChain(chain) as InterceptorChain).real
}
