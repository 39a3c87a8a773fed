package unnamed

import okhttp3.Interceptor

/** OkHttp's Interceptor.Chain as the first commit's interceptors receive it. */
interface InterceptorChain : Interceptor.Chain
