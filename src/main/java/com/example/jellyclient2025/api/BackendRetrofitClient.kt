/*
 * Builds and caches one BackendApi for the current Config.backendUrl and adds the bearer token to
 * each request when it is sent. Set the token before any call that needs it; clear resets only the
 * token and keeps the cached service.
 */
package com.example.jellyclient2025.api

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CollectionAdapterFactory
import unnamed.UserAgentInterceptor
import unnamed.withTrustManager

/** Client of the app's backend; every request carries the token set by [setToken] as bearer. */
object BackendRetrofitClient {
    /**
     * Volatile because the interceptor reads it for each request on OkHttp's threads, so a new
     * token applies without rebuilding the client.
     */
    @Volatile
    private var token: String = ""

    private var service: BackendApi? = null
    private var serviceUrl: String? = null

    @JvmStatic
    fun setToken(token: String) {
        this.token = token
    }

    @JvmStatic
    fun clear() {
        token = ""
    }

    @get:JvmName("api")
    val api: BackendApi
        @Synchronized get() {
            val url = Config.backendUrl
            // Reuses the service while the backend URL is unchanged; a new URL builds a fresh
            // client and replaces the cache.
            service?.takeIf { serviceUrl == url }?.let { return it }
            val client = OkHttpClient.Builder().withTrustManager().addInterceptor(UserAgentInterceptor()).addInterceptor(Interceptor { chain ->
                val request = chain.request()
                chain.proceed(if (token.isBlank()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build())
            }).build()
            return Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(CollectionAdapterFactory).create())).build()
                .create(BackendApi::class.java)
                .also { service = it; serviceUrl = url }
        }

    fun getApi(): BackendApi = api
}
