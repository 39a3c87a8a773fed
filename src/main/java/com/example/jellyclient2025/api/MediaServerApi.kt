/*
 * Declares the media server's Retrofit endpoints: login, the current user, browsing items, seasons
 * and episodes, media segments, and the played and favourite marks. Login and the mark calls
 * return Response, so a failed status is read from it rather than thrown. The others return the
 * body directly and throw on a non-2xx status.
 */
package com.example.jellyclient2025.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The media server's REST API, reached through [RetrofitClient]. */
interface MediaServerApi {
    @POST("Users/AuthenticateByName")
    suspend fun authenticateByName(@Body request: LoginRequest): Response<AuthenticationResult>

    @GET("Users/Me")
    suspend fun getCurrentUser(@Header("X-Session-Token") token: String): Response<UserDto>

    /**
     * Null query arguments are left out of the URL; Recursive is sent as true unless a caller
     * passes false.
     */
    @GET("Users/{userId}/Items")
    suspend fun getItems(
        @Path("userId") userId: String,
        @Query("ParentId") parentId: String? = null,
        @Query("IncludeItemTypes") includeItemTypes: String? = null,
        @Query("SearchTerm") searchTerm: String? = null,
        @Query("Recursive") recursive: Boolean = true
    ): ItemsResponse

    @GET("Users/{userId}/Items/{itemId}")
    suspend fun getItemDetails(@Path("userId") userId: String, @Path("itemId") itemId: String): JellyfinItemDetailFull

    @GET("Shows/{seriesId}/Seasons")
    suspend fun getSeasons(@Path("seriesId") seriesId: String, @Query("UserId") userId: String): ItemsResponse

    /**
     * A null SeasonId is omitted from the query.
     */
    @GET("Shows/{seriesId}/Episodes")
    suspend fun getEpisodes(
        @Path("seriesId") seriesId: String,
        @Query("SeasonId") seasonId: String?,
        @Query("UserId") userId: String
    ): ItemsResponse

    @GET("MediaSegments/{itemId}")
    suspend fun getMediaSegments(@Path("itemId") itemId: String): MediaSegmentsResponse

    /**
     * Setting a mark is a POST and clearing it a DELETE on the same path; both return UserData.
     */
    @POST("Users/{userId}/PlayedItems/{itemId}")
    suspend fun markPlayed(@Path("userId") userId: String, @Path("itemId") itemId: String): Response<UserData>

    @DELETE("Users/{userId}/PlayedItems/{itemId}")
    suspend fun markUnplayed(@Path("userId") userId: String, @Path("itemId") itemId: String): Response<UserData>

    @POST("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun markFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): Response<UserData>

    @DELETE("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun unmarkFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): Response<UserData>
}
