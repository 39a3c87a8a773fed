package unnamed

import okhttp3.Interceptor

/** The same OkHttp chain as [ChainImpl] under its other name, so both casts hold. */
class DefaultInterceptorChain(real: Interceptor.Chain) : ChainImpl(real)
