package com.example.jellyclient2025.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Client of the media server; [init] hands it the session token of a login. */
object RetrofitClient {
    private const val CLIENT = "V-NXT Player"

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
        service?.takeIf { serviceUrl == url }?.let { return it }
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { interceptChain(it) }).build()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(MediaServerApi::class.java)
            .also { service = it; serviceUrl = url }
    }

    /** Adds the client's authorization header, with the token once there is one. */
    @JvmStatic
    fun interceptChain(chain: Interceptor.Chain): Response {
        val tokenPart = token?.takeIf { it.isNotBlank() }?.let { ", Token=\"$it\"" } ?: ""
        val header = "MediaBrowser Client=\"$CLIENT\", Device=\"Android TV\", DeviceId=\"vnext-tv\", Version=\"1.0\"$tokenPart"
        return chain.proceed(chain.request().newBuilder().header("Authorization", header).build())
    }
}
