/*
 * Delegates each intercepted HTTP call to RetrofitClient for its response.
 */
package unnamed;

import com.example.jellyclient2025.api.RetrofitClient;

public final class RetrofitInterceptor implements HttpInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        // The chain must be a DefaultInterceptorChain; any other type throws ClassCastException.
        return RetrofitClient.interceptChain((DefaultInterceptorChain) chain);
    }
}
