/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, resolved against the base
 * URL that BackendRetrofitClient builds the service with. Methods typed with a model return the
 * parsed body and throw on a non-2xx status. Those typed Response<...> instead hand back the
 * status for the caller to check. Retrofit URL-encodes path values, so ids and names may hold
 * spaces. The two account calls add their own X-Session-Token header beside the client's bearer
 * header.
 */
package com.example.jellyclient2025.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The app's own backend, reached through [BackendRetrofitClient]. */
interface BackendApi {
    /**
     * The session token travels twice here: in this header and, when it is not blank, as the
     * client's Authorization bearer.
     */
    @GET("api/users/{userId}/account")
    suspend fun getUserAccountInfo(@Path("userId") userId: String, @Header("X-Session-Token") token: String): UserAccountResponse

    @GET("api/users/{userId}/family")
    suspend fun getUserFamily(@Path("userId") userId: String, @Header("X-Session-Token") token: String): List<FamilyMember>

    /**
     * Returns a bare JSON array rather than a MoviesResponse wrapper, as the favorites call below
     * does too.
     */
    @GET("api/users/{userId}/resume")
    suspend fun getResumeHybrid(@Path("userId") userId: String): List<MovieItem>

    @GET("api/users/{userId}/favorites")
    suspend fun getFavoritesHybrid(@Path("userId") userId: String): List<MovieItem>

    /**
     * The body comes back raw and unparsed; a failing status does not throw but shows in the
     * Response.
     */
    @POST("api/feed/{userId}/refresh")
    suspend fun refreshUserFeed(@Path("userId") userId: String): Response<ResponseBody>

    @GET("api/feed/{userId}")
    suspend fun getUserFeed(@Path("userId") userId: String): List<MovieItem>

    /**
     * Dismisses one feed item; dismissAllFeed takes the same request type, whose itemId may stay
     * null.
     */
    @POST("api/feed/dismiss")
    suspend fun dismissFeedItem(@Body request: DismissFeedRequest): Response<ResponseBody>

    @POST("api/feed/dismiss-all")
    suspend fun dismissAllFeed(@Body request: DismissFeedRequest): Response<ResponseBody>

    @GET("api/movies/{movieId}/similar")
    suspend fun getSimilarMovies(@Path("movieId") movieId: String): MoviesResponse

    @GET("api/movies/{movieId}/similar4k")
    suspend fun getSimilarMovies4k(@Path("movieId") movieId: String): MoviesResponse

    @GET("api/actors/{name}")
    suspend fun getActor(@Path("name") name: String): ActorResponse

    /**
     * All four queries are non-null, so each is always sent, URL-encoded into the query string.
     */
    @GET("api/genres/{genreId}/items")
    suspend fun getItemsByGenre(
        @Path("genreId") genreId: String,
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("userId") userId: String
    ): MoviesResponse

    /** A named home row: "cine", "trending", "popular", "newest_movies", "newest_series" or a provider ("provider_netflix"...). */
    @GET("api/categories/{name}")
    suspend fun getCategory(@Path("name") name: String): MoviesResponse

    @GET("api/categories/anime")
    suspend fun getAnimeMovies(): MoviesResponse

    @GET("api/categories/christmas")
    suspend fun getChristmasMovies(): MoviesResponse

    @GET("api/categories/horror")
    suspend fun getHorrorMovies(): MoviesResponse

    @GET("api/categories/kids")
    suspend fun getKidsMovies(): MoviesResponse

    @GET("api/categories/magic")
    suspend fun getMagicMovies(): MoviesResponse

    @GET("api/categories/superhero")
    suspend fun getSuperheroMovies(): MoviesResponse

    /**
     * Offset paging: with limit 20, offsets 0, 20 and 40 fetch the first three pages, and
     * NewestResponse.total beside them lets a caller tell whether offset + limit has passed the
     * end.
     */
    @GET("api/newest")
    suspend fun getNewestPaged(@Query("limit") limit: Int, @Query("offset") offset: Int): NewestResponse

    @GET("api/genres")
    suspend fun getAllGenres(): BackendGenreOuterResponse

    @GET("api/collections")
    suspend fun getMovieCollection(@Query("page") page: Int): MoviesResponse

    /**
     * refresh goes out as the text true or false.
     */
    @GET("api/series/{tmdbId}")
    suspend fun getSeriesFullDetails(@Path("tmdbId") tmdbId: String, @Query("refresh") refresh: Boolean): SeriesFullDetailsResponse

    @GET("api/items/{itemId}/trailer")
    suspend fun getYoutubeTrailerUrl(@Path("itemId") itemId: String): TrailerResponse

    /**
     * Returns titles in items and people in actors, a list that may be null.
     */
    @GET("api/search")
    suspend fun search(@Query("q") query: String, @Query("limit") limit: Int, @Query("type") type: String): SearchResponse

    @POST("api/favorites/toggle")
    suspend fun toggleFavoriteProxy(@Body request: FavoriteToggleRequest): Response<SuccessResponse>

    @POST("api/played")
    suspend fun syncFavoritePlayedStatus(@Body request: PlayedRequest): Response<SuccessResponse>

    @POST("api/playback/start")
    suspend fun reportPlaybackStart(@Body request: PlaybackStartRequest): Response<ResponseBody>

    @POST("api/playback/progress")
    suspend fun reportPlaybackProgress(@Body request: PlaybackProgressBackendRequest): Response<ResponseBody>

    @POST("api/playback/stop")
    suspend fun reportPlaybackStop(@Body request: PlaybackProgressBackendRequest): Response<ResponseBody>

    /**
     * The url argument is sent as a query value, encoded by Retrofit, with the same session header
     * as the account calls.
     */
    @GET("api/proxy/settings")
    suspend fun getProxySettings(@Query("url") url: String, @Header("X-Session-Token") token: String): ProxySettingsResponse

    @POST("api/maintenance")
    suspend fun executeMaintenance(@Body request: MaintenanceRequest): Response<SuccessResponse>

    @GET("api/maintenance/{userId}")
    suspend fun getMaintenanceStatus(@Path("userId") userId: String): MaintenanceStatusResponse

    /**
     * Reuses DeleteAccountRequest, so checking a password and deleting the account send the same
     * body shape.
     */
    @POST("api/account/verify-password")
    suspend fun verifyPassword(@Body request: DeleteAccountRequest): Response<SuccessResponse>

    @POST("api/account/delete")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): Response<SuccessResponse>

    @POST("api/debug-report")
    suspend fun sendDebugReport(@Body request: DebugReportRequest): Response<ResponseBody>

    /** The app's latest release. */
    @GET("api/app/update")
    suspend fun getUpdateInfo(): UpdateInfo

    /** A release's package, from its [UpdateInfo.url]. */
    @Streaming
    @GET
    suspend fun downloadUpdate(@Url url: String): ResponseBody
}
