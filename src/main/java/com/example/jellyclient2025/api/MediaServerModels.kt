/*
 * Holds the media server's JSON models, mapping its PascalCase keys to Kotlin names with
 * @SerializedName. authenticateByName sends a LoginRequest and answers with an
 * AuthenticationResult. The other models are read from item, segment and user-data responses.
 */
package com.example.jellyclient2025.api

import com.google.gson.annotations.SerializedName

// Models of the media server's REST API (PascalCase JSON).

data class LoginRequest(
    @SerializedName("Username") val username: String,
    @SerializedName("Pw") val password: String
)

data class UserDto(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null
)

data class AuthenticationResult(
    @SerializedName("AccessToken") val accessToken: String,
    @SerializedName("User") val user: UserDto
)

/**
 * PlaybackPositionTicks uses 100-nanosecond ticks, 10,000 per millisecond, so 900,000,000 is 90 s;
 * it needs a Long, since Int ticks overflow after about 214 s.
 */
data class UserData(
    @SerializedName("PlaybackPositionTicks") val playbackPositionTicks: Long = 0,
    @SerializedName("PlayCount") val playCount: Int = 0,
    @SerializedName("IsFavorite") val isFavorite: Boolean = false,
    @SerializedName("Played") val played: Boolean = false
)

data class MediaSourceInfo(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Path") val path: String? = null,
    @SerializedName("Container") val container: String? = null
)

/**
 * IndexNumber is the season or episode number, and ParentIndexNumber is an episode's season.
 */
data class JellyfinItem(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("IndexNumber") val indexNumber: Int? = null,
    @SerializedName("ParentIndexNumber") val parentIndexNumber: Int? = null,
    @SerializedName("SeasonId") val seasonId: String? = null,
    @SerializedName("SeriesId") val seriesId: String? = null,
    @SerializedName("RunTimeTicks") val runTimeTicks: Long? = null,
    @SerializedName("UserData") val userData: UserData? = null
)

/**
 * TotalRecordCount is reported separately and can differ from items.size.
 */
data class ItemsResponse(
    @SerializedName("Items") val items: List<JellyfinItem> = emptyList(),
    @SerializedName("TotalRecordCount") val totalRecordCount: Int = 0
)

/**
 * Genres here are plain names, unlike the backend's Genre objects; MediaSources lists the item's
 * playable sources with their ids.
 */
data class JellyfinItemDetailFull(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Overview") val overview: String? = null,
    @SerializedName("OfficialRating") val officialRating: String? = null,
    @SerializedName("RunTimeTicks") val runTimeTicks: Long? = null,
    @SerializedName("ProductionYear") val productionYear: Int? = null,
    @SerializedName("Genres") val genres: List<String>? = null,
    @SerializedName("UserData") val userData: UserData? = null,
    @SerializedName("MediaSources") val mediaSources: List<MediaSourceInfo>? = null
)

/**
 * A segment spans StartTicks to EndTicks; both default to 0 when absent.
 */
data class MediaSegment(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("StartTicks") val startTicks: Long = 0,
    @SerializedName("EndTicks") val endTicks: Long = 0
)

data class MediaSegmentsResponse(
    @SerializedName("Items") val items: List<MediaSegment> = emptyList()
)

/**
 * A playback report in the server's own field names; only ItemId has no default.
 */
data class PlaybackReport(
    @SerializedName("ItemId") val itemId: String,
    @SerializedName("MediaSourceId") val mediaSourceId: String? = null,
    @SerializedName("PlaySessionId") val playSessionId: String? = null,
    @SerializedName("PositionTicks") val positionTicks: Long = 0,
    @SerializedName("IsPaused") val isPaused: Boolean = false
)
