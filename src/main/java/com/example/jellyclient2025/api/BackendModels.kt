/*
 * Holds the Gson models of the app's backend: first the response shapes the BackendApi calls
 * return, then the request bodies they send. Every response field has a default, mostly null.
 * Because all constructor parameters have defaults, Kotlin generates a no-argument constructor
 * through which those defaults apply, so a field the JSON leaves out reads as null or its default.
 * Nested wrappers mirror the JSON one to one, so the Kotlin path to a value follows the JSON path.
 */
package com.example.jellyclient2025.api

// Models of the app's own backend (snake_case JSON, read under the same names).

data class Genre(val id: Int? = null, val name: String = "")

/**
 * Ratings arrive as text (vote_average, imdb_rating), counts and runtime as Int. playback_ticks is
 * a Long because media server ticks run 10,000 to the millisecond, and an Int would overflow after
 * about 214 seconds.
 */
data class MovieItem(
    val jellyfin_id: String? = null,
    val title: String? = null,
    val year: Int? = null,
    val overview: String? = null,
    val tmdb_id: String? = null,
    val imdb_id: String? = null,
    val poster_url: String? = null,
    val backdrop_url: String? = null,
    val genres: List<Genre>? = null,
    val vote_average: String? = null,
    val vote_count: Int? = null,
    val imdb_rating: String? = null,
    val imdb_votes: Int? = null,
    val date_created: String? = null,
    val type: String? = null,
    val runtime: Int? = null,
    val official_rating: String? = null,
    val series_id: String? = null,
    val playback_ticks: Long? = null,
    val isPlayed: Boolean? = null,
    val is_cine: Boolean? = null,
    val unwatchedCount: Int? = null
)

data class SeriesItem(
    val jellyfin_id: String? = null,
    val title: String? = null,
    val poster_url: String? = null,
    val backdrop_url: String? = null
)

/**
 * Wraps the list under the key items; if the key is absent, the list is empty.
 */
data class MoviesResponse(val items: List<MovieItem> = emptyList())

/** A newest movie or episode; also built from a [MovieItem] for the home header. */
data class NewestItem(
    val jellyfin_id: String? = null,
    val title: String? = null,
    val year: Int? = null,
    val overview: String? = null,
    val tmdb_id: String? = null,
    val imdb_id: String? = null,
    val poster_url: String? = null,
    val backdrop_url: String? = null,
    val genres: List<Genre>? = null,
    val vote_average: String? = null,
    val vote_count: Int? = null,
    val imdb_rating: String? = null,
    val imdb_votes: Int? = null,
    val date_created: String? = null,
    val type: String? = null,
    val runtime: Int? = null,
    val series_id: String? = null,
    val series_name: String? = null,
    val season_id: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episode_title: String? = null,
    val official_rating: String? = null,
    val playback_ticks: Long? = null,
    val isPlayed: Boolean? = null,
    val is_cine: Boolean? = null,
    val unwatchedCount: Int? = null,
    val provider: String? = null,
    val trailer_url: String? = null
)

/**
 * total sits beside this page's items; together with getNewestPaged's offset, it tells whether
 * more pages remain.
 */
data class NewestResponse(val items: List<NewestItem> = emptyList(), val total: Int = 0)

data class CastMember(
    val name: String? = null,
    val character: String? = null,
    val profile_path: String? = null,
    val id: Int? = null
)

data class CastCrew(
    val mainCast: List<CastMember>? = null,
    val director: String? = null
)

/**
 * An episode can carry two media server ids, one for the HD and one for the 4K copy; either may be
 * null.
 */
data class EpisodeItem(
    val jellyfin_id_hd: String? = null,
    val jellyfin_id_4k: String? = null,
    val title: String? = null,
    val overview: String? = null,
    val episode_number: Int? = null,
    val season_number: Int? = null,
    val still_url: String? = null,
    val runtime: Int? = null
)

data class SeasonItem(
    val season_number: Int = 0,
    val title: String? = null,
    val episodes: List<EpisodeItem>? = null
)

/**
 * A whole series page in one response: seasons with their episodes nested inside, cast and
 * director, and the series' own HD and 4K ids.
 */
data class SeriesFullDetailsResponse(
    val tmdb_id: String? = null,
    val title: String? = null,
    val year: Int? = null,
    val overview: String? = null,
    val genres: List<Genre>? = null,
    val poster_url: String? = null,
    val backdrop_url: String? = null,
    val jellyfin_id_hd: String? = null,
    val jellyfin_id_4k: String? = null,
    val seasons: List<SeasonItem>? = null,
    val cast_crew: CastCrew? = null
)

data class ActorInfo(
    val id: Int? = null,
    val name: String? = null,
    val biography: String? = null,
    val birthday: String? = null,
    val deathday: String? = null,
    val place_of_birth: String? = null,
    val profile_path: String? = null
)

/** An actor's page: their details and the titles they play in. */
data class ActorResponse(val actor: ActorInfo? = null, val items: List<MovieItem> = emptyList())

data class BackendActor(val id: Int? = null, val name: String? = null, val image: String? = null)

/**
 * Search results: titles in items and people in actors, which may be null rather than empty.
 */
data class SearchResponse(val items: List<MovieItem> = emptyList(), val actors: List<BackendActor>? = null)

data class SubscriptionDate(val date: String = "")

/**
 * start and end each wrap their date in an object, so the end date is read as end.date; days_left
 * and days_total are plain counts.
 */
data class Subscription(
    val start: SubscriptionDate = SubscriptionDate(),
    val end: SubscriptionDate = SubscriptionDate(),
    val days_left: Int = 0,
    val days_total: Int = 0
)

data class GlobalSettings(val useProxy: Int? = null)

data class UserSettings(val global: GlobalSettings? = null)

/**
 * The subscription sits under the key abonnement, and the proxy switch two nullable levels down,
 * under settings.global.useProxy.
 */
data class UserAccountResponse(
    val userid: String = "",
    val username: String? = null,
    val profileImage: String? = null,
    val abonnement: Subscription = Subscription(),
    val settings: UserSettings? = null
)

data class FamilyMember(val userid: String = "", val username: String? = null)

/** The streaming proxy's location: 0 off, 1 or 2. */
data class ProxySettings(val mode: Int? = null)

data class ProxySettingsResponse(val settings: ProxySettings = ProxySettings())

/**
 * One maintenance job's progress, processed of total: 30 of 120 is a quarter done. total defaults
 * to 0, so any ratio must guard against it.
 */
data class MaintenanceProgress(
    val status: String? = null,
    val type: String? = null,
    val itemId: String? = null,
    val processed: Int = 0,
    val total: Int = 0,
    val message: String? = null,
    val finishedAt: String? = null
)

/**
 * Progress of the played and favourite jobs for movies and series, each null when not reported.
 */
data class MaintenanceStatusResponse(
    val isRunning: Boolean = false,
    val isFinished: Boolean = false,
    val playedMovie: MaintenanceProgress? = null,
    val playedSeries: MaintenanceProgress? = null,
    val favMovie: MaintenanceProgress? = null,
    val favSeries: MaintenanceProgress? = null
)

data class BackendGenreStats(val id: String? = null, val name: String? = null, val count: Int = 0)

data class BackendGenreList(val items: List<BackendGenreStats> = emptyList())

/**
 * Genres come doubly wrapped, items inside items, so the list is read as response.items.items.
 */
data class BackendGenreOuterResponse(val items: BackendGenreList = BackendGenreList())

/**
 * url may be null, while downloadUpdate needs a non-null url, so callers check it first.
 */
data class UpdateInfo(val versionCode: Int = 0, val versionName: String = "", val changelog: String = "", val url: String? = null)

data class AvailabilityResponse(val hdId: String? = null, val uhdId: String? = null)

data class TrailerResponse(val url: String = "")

data class SuccessResponse(val success: Boolean = false, val message: String? = null)

// Requests

data class PlaybackStartRequest(val itemId: String, val playSessionId: String, val positionTicks: Long)

/**
 * positionTicks is in the media server's 100-nanosecond ticks: 90 s of playback is 900,000,000.
 */
data class PlaybackProgressBackendRequest(
    val itemId: String,
    val mediaSourceId: String,
    val positionTicks: Long,
    val playSessionId: String,
    val isPaused: Boolean = false
)

/**
 * Serves both dismiss calls; itemId defaults to null and may be left out.
 */
data class DismissFeedRequest(val userId: String, val itemId: String? = null)

data class DeleteAccountRequest(val password: String)

data class FavoriteToggleRequest(val itemId: String, val userId: String, val isFavorite: Boolean)

/**
 * Carries the new played state together with the user and server ids.
 */
data class PlayedRequest(val itemId: String, val played: Boolean, val userId: String, val serverId: String)

data class MaintenanceRequest(val userId: String, val type: String, val itemId: String)

data class DebugReportRequest(val userId: String, val itemId: String, val details: String)
