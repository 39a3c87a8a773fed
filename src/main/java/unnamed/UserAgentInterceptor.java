package unnamed;

/**
 * Interceptor that adds a fixed User-Agent header to every request.
 */
public final class UserAgentInterceptor implements RequestInterceptor {
    @Override
    public final SourceEntry intercept(InterceptorChain chain) {
        ChainImpl realChain = (ChainImpl) chain;
        RequestBuilder builder = ((HttpRequest) realChain.request).newBuilder();
        builder.header("User-Agent", "Mozilla/5.0 (V-NXT Player)");
        // The result of the rest of the chain is returned unchanged.
        return realChain.proceed(new HttpRequest(builder));
    }
}
