/*
 * Keeps the media server session, its token and user id, and one MediaServerApi cached per
 * Config.serverUrl. init stores the session after a login, and clear drops it. interceptChain
 * builds the Authorization header from whatever token is current when a request is sent, so calls
 * made before init go out without a token part.
 */
package com.example.jellyclient2025.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CollectionAdapterFactory
import unnamed.DefaultInterceptorChain
import unnamed.HttpRequest
import unnamed.HttpResponse
import unnamed.RetrofitInterceptor
import unnamed.UserAgentInterceptor
import unnamed.withTrustManager

/** Client of the media server; [init] hands it the session token of a login. */
object RetrofitClient {
    private const val CLIENT = "V-NXT Player"

    /**
     * Volatile so a token set by init is seen by the next request on any thread.
     */
    @Volatile
    var token: String? = null
        private set

    @Volatile
    var userId: String? = null
        private set

    private var service: MediaServerApi? = null
    private var serviceUrl: String? = null

    @JvmStatic
    fun init(token: String, userId: String) {
        this.token = token
        this.userId = userId
    }

    @JvmStatic
    fun clear() {
        token = null
        userId = null
    }

    @JvmStatic
    @Synchronized
    fun api(): MediaServerApi {
        val url = Config.serverUrl
        // A cached service is reused only while the server URL is unchanged; a changed URL
        // rebuilds the client.
        service?.takeIf { serviceUrl == url }?.let { return it }
        val client = OkHttpClient.Builder().withTrustManager().addInterceptor(UserAgentInterceptor()).addInterceptor(RetrofitInterceptor()).build()
        val gson = GsonBuilder().registerTypeAdapterFactory(CollectionAdapterFactory).create()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(MediaServerApi::class.java)
            .also { service = it; serviceUrl = url }
    }

    /** Adds the client's authorization header, with the token once there is one. */
    @JvmStatic
    fun interceptChain(chain: DefaultInterceptorChain): HttpResponse {
        // A null or blank token adds nothing; with token abc the header ends Version="1.0",
        // Token="abc".
        val tokenPart = token?.takeIf { it.isNotBlank() }?.let { ", Token=\"$it\"" } ?: ""
        val header = "Session Client=\"$CLIENT\", Device=\"Android TV\", DeviceId=\"vnext-tv\", Version=\"1.0\"$tokenPart"
        return chain.proceed(HttpRequest(chain.request.newBuilder().header("Authorization", header)))
    }
}
