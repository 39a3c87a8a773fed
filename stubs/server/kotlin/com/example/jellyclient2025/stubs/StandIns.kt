/*
 * Stand-in servers (not part of the app): small working replacements for the two outside servers
 * the app talks to, the media server (RetrofitClient) and the app's own backend
 * (BackendRetrofitClient), which can't be had here. Both run in one program on the JDK's HTTP
 * server, serve the endpoints the clients declare from the data set in
 * resources/standin/data.json, and keep their state in memory: session tokens, playback
 * progress, played and favourite marks, dismissed feed items, maintenance runs and accounts whose
 * subscription days are counted from today. Tests start them in-process; `main` serves them on
 * ports 8096 and 8097 for the README's start command.
 */
package com.example.jellyclient2025.stubs

import com.example.jellyclient2025.api.ActorInfo
import com.example.jellyclient2025.api.ActorResponse
import com.example.jellyclient2025.api.AuthenticationResult
import com.example.jellyclient2025.api.UpdateInfo
import com.example.jellyclient2025.api.BackendActor
import com.example.jellyclient2025.api.BackendGenreList
import com.example.jellyclient2025.api.BackendGenreOuterResponse
import com.example.jellyclient2025.api.BackendGenreStats
import com.example.jellyclient2025.api.CastCrew
import com.example.jellyclient2025.api.CastMember
import com.example.jellyclient2025.api.EpisodeItem
import com.example.jellyclient2025.api.FamilyMember
import com.example.jellyclient2025.api.Genre
import com.example.jellyclient2025.api.GlobalSettings
import com.example.jellyclient2025.api.ItemsResponse
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MaintenanceProgress
import com.example.jellyclient2025.api.MaintenanceStatusResponse
import com.example.jellyclient2025.api.MediaSegment
import com.example.jellyclient2025.api.MediaSegmentsResponse
import com.example.jellyclient2025.api.MediaSourceInfo
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.MoviesResponse
import com.example.jellyclient2025.api.NewestItem
import com.example.jellyclient2025.api.NewestResponse
import com.example.jellyclient2025.api.ProxySettings
import com.example.jellyclient2025.api.ProxySettingsResponse
import com.example.jellyclient2025.api.SearchResponse
import com.example.jellyclient2025.api.SeasonItem
import com.example.jellyclient2025.api.SeriesFullDetailsResponse
import com.example.jellyclient2025.api.Subscription
import com.example.jellyclient2025.api.SubscriptionDate
import com.example.jellyclient2025.api.SuccessResponse
import com.example.jellyclient2025.api.TrailerResponse
import com.example.jellyclient2025.api.UserAccountResponse
import com.example.jellyclient2025.api.UserData
import com.example.jellyclient2025.api.UserDto
import com.example.jellyclient2025.api.UserSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

private class Account(val id: String, val name: String, val password: String, val family: String?,
    val startedDaysAgo: Long, val subscriptionDays: Long, val useProxy: Int?, val proxyMode: Int?)
private class Person(val id: Int, val name: String, val birthday: String?, val deathday: String?,
    val place_of_birth: String?, val biography: String?)
private class GenreDef(val id: String, val name: String)
private class Title(val id: String, val title: String, val year: Int?, val overview: String?, val genres: List<String>?,
    val categories: List<String>?, val tmdb_id: String?, val imdb_rating: Double?, val vote_average: Double?,
    val rating: String?, val added: String?, val minutes: Int?, val path: String?, val cast: List<List<Any>>?,
    val director: String?, val seasons: List<Season>?)
private class Season(val id: String, val number: Int, val episodes: List<Episode>)
private class Episode(val id: String, val title: String, val overview: String?, val added: String?)
private class DataSet(val users: List<Account>, val people: List<Person>, val genres: List<GenreDef>,
    val movies: List<Title>, val series: List<Title>, val release: Release)
/** The app's latest release the backend offers. */
private class Release(val versionCode: Int, val versionName: String, val changelog: String)

/** What a user did with one item. */
private data class Mark(val position: Long = 0, val played: Boolean = false, val favorite: Boolean = false, val plays: Int = 0)

private class Reply(val status: Int, val body: Any? = null, val type: String = "application/json", val bytes: ByteArray? = null)

private class HttpError(val status: Int) : Exception()

class StandIns private constructor(mediaPort: Int, backendPort: Int) : AutoCloseable {
    private val gson = Gson()
    private val data: DataSet = StandIns::class.java.getResource("/standin/data.json")!!.readText()
        .let { gson.fromJson(it, DataSet::class.java) }
    private val accounts = ConcurrentHashMap(data.users.associateBy { it.id })
    private val sessions = ConcurrentHashMap<String, String>()
    private val marks = ConcurrentHashMap<Pair<String, String>, Mark>()
    private val feeds = ConcurrentHashMap<String, List<String>>()
    private val dismissed = ConcurrentHashMap<String, MutableSet<String>>()
    private val maintenance = ConcurrentHashMap<String, MaintenanceStatusResponse>()
    /** The debug reports the backend received, oldest first. */
    val debugReports: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    private val media = HttpServer.create(InetSocketAddress("127.0.0.1", mediaPort), 0)
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", backendPort), 0)
    private val sound = wav()

    val serverUrl get() = "http://127.0.0.1:${media.address.port}/"
    val backendUrl get() = "http://127.0.0.1:${backend.address.port}/"

    init {
        media.createContext("/") { serve(it, ::mediaServer) }
        backend.createContext("/") { serve(it, ::backendServer) }
        media.start()
        backend.start()
    }

    /** Points the app's clients (Config) at these servers. */
    fun useForClients(): StandIns {
        System.setProperty("vnext.server.url", serverUrl)
        System.setProperty("vnext.backend.url", backendUrl)
        return this
    }

    override fun close() {
        media.stop(0)
        backend.stop(0)
    }

    private class Call(val method: String, val path: List<String>, val query: Map<String, String>,
        val headers: com.sun.net.httpserver.Headers, val body: String) {
        fun json(): JsonObject = Gson().fromJson(body.ifBlank { "{}" }, JsonObject::class.java)
        fun str(o: JsonObject, name: String): String? = o.get(name)?.takeIf { !it.isJsonNull }?.asString
    }

    private fun serve(exchange: HttpExchange, handler: (Call) -> Reply) {
        val reply = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery?.split("&")?.filter { it.contains("=") }?.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            } ?: emptyMap()
            handler(Call(exchange.requestMethod, uri.path.split("/").filter { it.isNotEmpty() }, query,
                exchange.requestHeaders, exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
        } catch (e: HttpError) {
            Reply(e.status, mapOf("error" to e.status))
        } catch (e: Exception) {
            Reply(500, mapOf("error" to e.toString()))
        }
        val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (reply.type == "audio/wav") exchange.responseHeaders.add("Accept-Ranges", "bytes")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---- the media server -------------------------------------------------------------------

    private fun mediaUser(call: Call): String {
        val auth = call.headers.getFirst("Authorization") ?: ""
        val token = call.headers.getFirst("X-Session-Token") ?: call.query["api_key"]
            ?: Regex("Token=\"([^\"]+)\"").find(auth)?.groupValues?.get(1)
        return token?.let { sessions[it] }?.takeIf { accounts.containsKey(it) } ?: throw HttpError(401)
    }

    private fun mediaServer(call: Call): Reply {
        val p = call.path
        if (call.method == "POST" && p == listOf("Users", "AuthenticateByName")) {
            val body = call.json()
            val user = accounts.values.firstOrNull { it.name.equals(call.str(body, "Username"), ignoreCase = true) }
            if (user == null || user.password != call.str(body, "Pw")) throw HttpError(401)
            val token = UUID.randomUUID().toString().replace("-", "")
            sessions[token] = user.id
            return Reply(200, AuthenticationResult(token, UserDto(user.id, user.name)))
        }
        // Images here are drawn rather than stored. Each is one flat colour taken from the id's
        // hash, and only the kind "Backdrop" changes its width. Jellyfin instead returns the
        // item's stored artwork and scales it to query parameters such as maxWidth, which are
        // ignored here.
        if (p.size == 4 && p[2] == "Images") return Reply(200, type = "image/png", bytes = image(p[1], p[3]))
        if (p.size == 3 && p[0] == "Videos" && p[2] == "stream") {
            mediaUser(call)
            // Every item streams the same one-second generated tone, whatever the id, and the
            // whole sound is sent on each request. Jellyfin streams the item's own media file.
            return Reply(200, type = "audio/wav", bytes = sound)
        }
        val userId = mediaUser(call)
        return when {
            p == listOf("Users", "Me") -> Reply(200, UserDto(userId, accounts[userId]?.name))
            p.size == 3 && p[0] == "Users" && p[2] == "Items" -> Reply(200, items(p[1], call.query))
            p.size == 4 && p[0] == "Users" && p[2] == "Items" -> Reply(200, detail(p[1], p[3]))
            p.size == 3 && p[0] == "Shows" && p[2] == "Seasons" -> Reply(200,
                ItemsResponse(seriesOf(p[1]).seasons.orEmpty().map { seasonItem(it, p[1]) }).counted())
            p.size == 3 && p[0] == "Shows" && p[2] == "Episodes" -> Reply(200, ItemsResponse(
                seriesOf(p[1]).seasons.orEmpty().filter { call.query["SeasonId"] == null || it.id == call.query["SeasonId"] }
                    .flatMap { s -> s.episodes.mapIndexed { i, e -> episodeItem(userId, p[1], s, i, e) } }).counted())
            p.size == 2 && p[0] == "MediaSegments" -> Reply(200, MediaSegmentsResponse(segments(p[1])))
            p.size == 4 && p[0] == "Users" && p[2] == "PlayedItems" ->
                Reply(200, mark(p[1], p[3]) { it.copy(played = call.method == "POST", position = 0) }.userData())
            p.size == 4 && p[0] == "Users" && p[2] == "FavoriteItems" ->
                Reply(200, mark(p[1], p[3]) { it.copy(favorite = call.method == "POST") }.userData())
            else -> throw HttpError(404)
        }
    }

    private fun ItemsResponse.counted() = copy(totalRecordCount = items.size)

    // Only IncludeItemTypes, SearchTerm and ParentId are read, and totalRecordCount is always the
    // number of items returned. Jellyfin also honours paging and sorting parameters such as
    // StartIndex, Limit and SortBy, which are ignored here.
    private fun items(userId: String, q: Map<String, String>): ItemsResponse {
        val types = q["IncludeItemTypes"]?.split(",")?.toSet()
        val term = q["SearchTerm"]?.lowercase()
        val parent = q["ParentId"]
        var all = data.movies.map { JellyfinItem(it.id, it.title, "Movie", runTimeTicks = ticks(it), userData = marks(userId, it.id).userData()) } +
            data.series.map { JellyfinItem(it.id, it.title, "Series") }
        // A ParentId is taken to be a series and replaces the whole list with that series'
        // seasons. Any other parent, such as a library or a season, ends in a 404 from seriesOf,
        // whereas Jellyfin lists the children of any folder item.
        if (parent != null) all = seriesOf(parent).seasons.orEmpty().map { seasonItem(it, parent) }
        val found = all.filter { (types == null || it.type in types) && (term == null || it.name!!.lowercase().contains(term)) }
        return ItemsResponse(found, found.size)
    }

    private fun detail(userId: String, itemId: String): JellyfinItemDetailFull {
        data.movies.firstOrNull { it.id == itemId }?.let {
            return JellyfinItemDetailFull(it.id, it.title, "Movie", it.overview, it.rating, ticks(it), it.year,
                it.genres?.map(::genreName), marks(userId, it.id).userData(), listOf(MediaSourceInfo(it.id, it.path, "wav")))
        }
        data.series.firstOrNull { it.id == itemId }?.let {
            return JellyfinItemDetailFull(it.id, it.title, "Series", it.overview, it.rating, null, it.year, it.genres?.map(::genreName))
        }
        for (s in data.series) for (season in s.seasons.orEmpty()) season.episodes.firstOrNull { it.id == itemId }?.let {
            return JellyfinItemDetailFull(it.id, it.title, "Episode", it.overview, s.rating, EPISODE_TICKS, s.year, null,
                marks(userId, it.id).userData(), listOf(MediaSourceInfo(it.id, "/media/serien/${s.title}/${it.title}.mkv", "wav")))
        }
        throw HttpError(404)
    }

    // A series is also found by its tmdb_id. Jellyfin's show endpoints take only its own item ids.
    private fun seriesOf(id: String) = data.series.firstOrNull { it.id == id || it.tmdb_id == id } ?: throw HttpError(404)

    private fun seasonItem(s: Season, seriesId: String) = JellyfinItem(s.id, "Staffel ${s.number}", "Season", s.number, seriesId = seriesId)

    private fun episodeItem(userId: String, seriesId: String, s: Season, i: Int, e: Episode) = JellyfinItem(e.id, e.title, "Episode",
        i + 1, s.number, s.id, seriesId, EPISODE_TICKS, marks(userId, e.id).userData())

    /** Episodes have their intro in the first tenth of a second of the sound; movies have none. */
    private fun segments(itemId: String): List<MediaSegment> =
        if (data.series.any { s -> s.seasons.orEmpty().any { season -> season.episodes.any { it.id == itemId } } })
            listOf(MediaSegment("$itemId-intro", "Intro", 0, EPISODE_TICKS / 10)) else emptyList()

    private fun ticks(t: Title) = (t.minutes ?: 0) * 60L * 10_000_000L

    private fun genreName(id: String) = data.genres.firstOrNull { it.id == id }?.name ?: id

    private fun marks(userId: String, itemId: String) = marks[userId to itemId] ?: Mark()

    private fun mark(userId: String, itemId: String, change: (Mark) -> Mark): Mark =
        marks.compute(userId to itemId) { _, old -> change(old ?: Mark()) }!!

    private fun Mark.userData() = UserData(position, plays, favorite, played)

    /** A small plain image, its colour taken from the item id, as wide as the kind asks. */
    private fun image(itemId: String, kind: String): ByteArray {
        val img = BufferedImage(if (kind == "Backdrop") 160 else 60, 90, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(itemId.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, img.width, img.height)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ---- the app's backend ------------------------------------------------------------------

    private fun backendToken(call: Call) = call.headers.getFirst("X-Session-Token")
        ?: call.headers.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun backendUser(call: Call): String =
        backendToken(call)?.let { sessions[it] }?.takeIf { accounts.containsKey(it) } ?: throw HttpError(401)

    private fun backendServer(call: Call): Reply {
        val p = call.path.drop(1)
        val me = backendUser(call)
        val post = call.method == "POST"
        val body = if (post) call.json() else JsonObject()
        fun own(userId: String) = if (userId == me) userId else throw HttpError(403)
        return when {
            p.size == 3 && p[0] == "users" && p[2] == "account" -> Reply(200, account(accounts[own(p[1])]!!))
            p.size == 3 && p[0] == "users" && p[2] == "family" -> accounts[own(p[1])]!!.let { a ->
                Reply(200, accounts.values.filter { it.family != null && it.family == a.family }.map { FamilyMember(it.id, it.name) }) }
            p.size == 3 && p[0] == "users" && p[2] == "resume" -> Reply(200, data.movies.filter {
                marks(own(p[1]), it.id).let { m -> m.position > 0 && !m.played } }.map { movie(me, it) })
            p.size == 3 && p[0] == "users" && p[2] == "favorites" -> Reply(200, data.movies.filter { marks(own(p[1]), it.id).favorite }.map { movie(me, it) })
            p.size == 3 && p[0] == "feed" && p[2] == "refresh" -> { feeds[own(p[1])] = forYou(me); Reply(200, SuccessResponse(true)) }
            p.size == 2 && p[0] == "feed" && !post -> own(p[1]).let { u ->
                val hidden = dismissed[u].orEmpty()
                Reply(200, feeds.getOrPut(u) { forYou(u) }.filter { it !in hidden }.map { id -> movie(u, data.movies.first { it.id == id }) })
            }
            p == listOf("feed", "dismiss") -> {
                dismissed.getOrPut(own(call.str(body, "userId")!!)) { ConcurrentHashMap.newKeySet() }.add(call.str(body, "itemId")!!)
                Reply(200, SuccessResponse(true))
            }
            p == listOf("feed", "dismiss-all") -> own(call.str(body, "userId")!!).let { u ->
                dismissed.getOrPut(u) { ConcurrentHashMap.newKeySet() }.addAll(feeds.getOrPut(u) { forYou(u) })
                Reply(200, SuccessResponse(true))
            }
            p.size == 3 && p[0] == "movies" && p[2].startsWith("similar") -> {
                val movie = data.movies.firstOrNull { it.id == p[1] } ?: throw HttpError(404)
                Reply(200, MoviesResponse(data.movies.filter { it !== movie && it.genres.orEmpty().any { g -> g in movie.genres.orEmpty() } &&
                    (p[2] != "similar4k" || it.path.orEmpty().contains("4k", ignoreCase = true)) }.map { movie(me, it) }))
            }
            p.size == 3 && p[0] == "genres" && p[2] == "items" -> Reply(200, MoviesResponse(
                (data.movies + data.series).filter { p[1] in it.genres.orEmpty() }.map { movie(me, it) }))
            p.size == 2 && p[0] == "categories" -> Reply(200, MoviesResponse(category(p[1]).map { movie(me, it) }))
            p == listOf("newest") -> newest(me, call.query["limit"]?.toInt() ?: 20, call.query["offset"]?.toInt() ?: 0)
            p == listOf("genres") -> Reply(200, BackendGenreOuterResponse(BackendGenreList(data.genres.map { g ->
                BackendGenreStats(g.id, g.name, (data.movies + data.series).count { g.id in it.genres.orEmpty() }) })))
            p == listOf("collections") -> (call.query["page"]?.toInt() ?: 0).let { page ->
                Reply(200, MoviesResponse(data.movies.sortedBy { it.title }.drop(page * PAGE).take(PAGE).map { movie(me, it) })) }
            p.size == 2 && p[0] == "series" -> Reply(200, seriesDetails(seriesOf(p[1])))
            p.size == 2 && p[0] == "actors" -> actor(me, p[1])
            // The player sends no session header, so the trailer link carries the caller's token.
            p.size == 3 && p[0] == "items" && p[2] == "trailer" -> Reply(200, TrailerResponse(
                if ((data.movies + data.series).any { it.id == p[1] }) "${serverUrl}Videos/${p[1]}/stream?static=true&api_key=${backendToken(call)}" else ""))
            p == listOf("search") -> search(me, call.query["q"].orEmpty(), call.query["limit"]?.toInt() ?: 60, call.query["type"])
            p == listOf("favorites", "toggle") -> {
                mark(me, call.str(body, "itemId")!!) { it.copy(favorite = body.get("isFavorite").asBoolean) }
                Reply(200, SuccessResponse(true))
            }
            p == listOf("played") -> {
                mark(own(call.str(body, "userId")!!), call.str(body, "itemId")!!) { it.copy(played = body.get("played").asBoolean, position = 0) }
                Reply(200, SuccessResponse(true))
            }
            p == listOf("playback", "start") || p == listOf("playback", "progress") -> {
                mark(me, call.str(body, "itemId")!!) { it.copy(position = body.get("positionTicks").asLong) }
                Reply(200, SuccessResponse(true))
            }
            p == listOf("playback", "stop") -> {
                val itemId = call.str(body, "itemId")!!
                val position = body.get("positionTicks").asLong
                // Stopping within the last tenth counts as watched.
                val done = runtimeOf(itemId).let { it > 0 && position >= it * 9 / 10 }
                mark(me, itemId) { if (done) it.copy(position = 0, played = true, plays = it.plays + 1) else it.copy(position = position) }
                Reply(200, SuccessResponse(true))
            }
            p == listOf("proxy", "settings") -> Reply(200, ProxySettingsResponse(ProxySettings(accounts[me]!!.proxyMode)))
            p == listOf("maintenance") -> maintain(own(call.str(body, "userId")!!), call.str(body, "type")!!, call.str(body, "itemId"))
            p.size == 2 && p[0] == "maintenance" -> Reply(200, maintenance[own(p[1])] ?: MaintenanceStatusResponse())
            p == listOf("account", "verify-password") ->
                if (accounts[me]!!.password == call.str(body, "password")) Reply(200, SuccessResponse(true)) else throw HttpError(401)
            p == listOf("account", "delete") -> {
                if (accounts[me]!!.password != call.str(body, "password")) throw HttpError(401)
                accounts.remove(me)
                sessions.values.removeIf { it == me }
                // The account's data goes with it: progress, played and favourite marks, feed, dismissed items, maintenance.
                marks.keys.removeIf { it.first == me }
                feeds.remove(me)
                dismissed.remove(me)
                maintenance.remove(me)
                Reply(200, SuccessResponse(true))
            }
            p == listOf("debug-report") -> { debugReports += body; Reply(200, SuccessResponse(true)) }
            p == listOf("app", "update") -> data.release.let {
                Reply(200, UpdateInfo(it.versionCode, it.versionName, it.changelog, "${backendUrl}api/app/update/package")) }
            p == listOf("app", "update", "package") -> Reply(200, type = "application/vnd.android.package-archive", bytes = releasePackage())
            else -> throw HttpError(404)
        }
    }

    /** The release's package: a zip holding its version and changelog. */
    private fun releasePackage(): ByteArray = ByteArrayOutputStream().also { out ->
        java.util.zip.ZipOutputStream(out).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("release.txt"))
            zip.write("${data.release.versionCode} ${data.release.versionName}\n${data.release.changelog}\n".toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()

    private fun account(a: Account): UserAccountResponse {
        val today = LocalDate.now()
        val start = today.minusDays(a.startedDaysAgo)
        val end = start.plusDays(a.subscriptionDays)
        return UserAccountResponse(a.id, a.name, "${serverUrl}Users/${a.id}/Images/Primary",
            Subscription(SubscriptionDate(start.toString()), SubscriptionDate(end.toString()),
                ChronoUnit.DAYS.between(today, end).toInt(), a.subscriptionDays.toInt()),
            UserSettings(GlobalSettings(a.useProxy)))
    }

    private fun movie(userId: String, t: Title): MovieItem {
        val m = marks(userId, t.id)
        val episodes = t.seasons?.flatMap { it.episodes }
        return MovieItem(t.id, t.title, t.year, t.overview, t.tmdb_id, null, "${serverUrl}Items/${t.id}/Images/Primary",
            "${serverUrl}Items/${t.id}/Images/Backdrop", t.genres?.map { Genre(it.toIntOrNull(), genreName(it)) }, t.vote_average?.toString(), null,
            t.imdb_rating?.toString(), null, t.added, if (t.seasons == null) "movie" else "series", t.minutes, t.rating,
            if (t.seasons == null) null else t.id, m.position, m.played, "cine" in t.categories.orEmpty(),
            episodes?.count { !marks(userId, it.id).played })
    }

    /** A home row: trending (most played by anyone), popular (best voted), the newest movies or series, else the titles tagged with the name. */
    private fun category(name: String): List<Title> = when (name) {
        "trending" -> data.movies.sortedByDescending { m -> marks.entries.filter { it.key.second == m.id }.sumOf { it.value.plays } }
        "popular" -> data.movies.sortedByDescending { it.vote_average ?: 0.0 }
        "newest_movies" -> data.movies.sortedByDescending { it.added }
        "newest_series" -> data.series.sortedByDescending { it.added }
        else -> (data.movies + data.series).filter { name in it.categories.orEmpty() }
    }

    /** Unwatched movies, best rated first. */
    private fun forYou(userId: String) = data.movies.filter { !marks(userId, it.id).played }
        .sortedByDescending { it.imdb_rating ?: 0.0 }.map { it.id }

    private fun newest(userId: String, limit: Int, offset: Int): Reply {
        val movies = data.movies.map { NewestItem(it.id, it.title, it.year, it.overview, it.tmdb_id, poster_url = "${serverUrl}Items/${it.id}/Images/Primary",
            imdb_rating = it.imdb_rating?.toString(), vote_average = it.vote_average?.toString(), date_created = it.added, type = "movie", runtime = it.minutes,
            isPlayed = marks(userId, it.id).played) }
        val episodes = data.series.flatMap { s -> s.seasons.orEmpty().flatMap { season -> season.episodes.mapIndexed { i, e ->
            NewestItem(e.id, "${s.title} – ${e.title}", s.year, e.overview, s.tmdb_id, poster_url = "${serverUrl}Items/${s.id}/Images/Primary",
                imdb_rating = s.imdb_rating?.toString(), vote_average = s.vote_average?.toString(), date_created = e.added, type = "episode",
                series_id = s.id, series_name = s.title, season_id = season.id, seasonNumber = season.number,
                episodeNumber = i + 1, episode_title = e.title, isPlayed = marks(userId, e.id).played) } } }
        val all = (movies + episodes).sortedByDescending { it.date_created }
        return Reply(200, NewestResponse(all.drop(offset).take(limit), all.size))
    }

    private fun seriesDetails(s: Title): SeriesFullDetailsResponse = SeriesFullDetailsResponse(s.tmdb_id, s.title, s.year, s.overview,
        s.genres?.map { Genre(it.toIntOrNull(), genreName(it)) }, "${serverUrl}Items/${s.id}/Images/Primary",
        "${serverUrl}Items/${s.id}/Images/Backdrop", s.id, null,
        s.seasons.orEmpty().map { season -> SeasonItem(season.number, "Staffel ${season.number}", season.episodes.mapIndexed { i, e ->
            EpisodeItem(e.id, null, e.title, e.overview, i + 1, season.number, "${serverUrl}Items/${e.id}/Images/Primary", 1) }) },
        CastCrew(cast(s), s.director))

    private fun cast(t: Title) = t.cast.orEmpty().map { (id, role) ->
        val person = data.people.first { it.id == (id as Number).toInt() }
        CastMember(person.name, role as String, "${serverUrl}Persons/${person.id}/Images/Primary", person.id)
    }

    /** A person found by name: their details and the titles whose cast holds them, newest first. */
    private fun actor(userId: String, name: String): Reply {
        val person = data.people.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: throw HttpError(404)
        val titles = (data.movies + data.series).filter { t -> t.cast.orEmpty().any { (it[0] as Number).toInt() == person.id } }
        return Reply(200, ActorResponse(ActorInfo(person.id, person.name, person.biography, person.birthday, person.deathday,
            person.place_of_birth, "${serverUrl}Persons/${person.id}/Images/Primary"),
            titles.sortedByDescending { it.year ?: 0 }.map { movie(userId, it) }))
    }

    private fun search(userId: String, query: String, limit: Int, type: String?): Reply {
        val q = query.lowercase()
        val titles = (data.movies + data.series).filter { it.title.lowercase().contains(q) &&
            (type.isNullOrEmpty() || type == "all" || (type == "movie") == (it.seasons == null)) }
        val actors = data.people.filter { it.name.lowercase().contains(q) }
            .map { BackendActor(it.id, it.name, "${serverUrl}Persons/${it.id}/Images/Primary") }
        return Reply(200, SearchResponse(titles.take(limit).map { movie(userId, it) }, actors))
    }

    /** Runs a maintenance job at once: "playedMovie"/"playedSeries" clear watched marks, "favMovie"/"favSeries" favourites. */
    private fun maintain(userId: String, type: String, itemId: String?): Reply {
        val ids = when (type) {
            "playedMovie", "favMovie" -> data.movies.map { it.id }
            "playedSeries", "favSeries" -> data.series.flatMap { s -> s.seasons.orEmpty().flatMap { it.episodes.map { e -> e.id } } }
            else -> throw HttpError(400)
        }
        val hit = ids.filter { id -> marks(userId, id).let { if (type.startsWith("played")) it.played || it.position > 0 else it.favorite } }
        hit.forEach { id -> mark(userId, id) { if (type.startsWith("played")) it.copy(played = false, position = 0) else it.copy(favorite = false) } }
        val progress = MaintenanceProgress("completed", type, itemId, hit.size, hit.size, "${hit.size} Einträge zurückgesetzt",
            LocalDate.now().toString())
        maintenance[userId] = when (type) {
            "playedMovie" -> MaintenanceStatusResponse(false, true, playedMovie = progress)
            "playedSeries" -> MaintenanceStatusResponse(false, true, playedSeries = progress)
            "favMovie" -> MaintenanceStatusResponse(false, true, favMovie = progress)
            else -> MaintenanceStatusResponse(false, true, favSeries = progress)
        }
        return Reply(200, SuccessResponse(true))
    }

    private fun runtimeOf(itemId: String): Long = data.movies.firstOrNull { it.id == itemId }?.let(::ticks)
        ?: if (segments(itemId).isNotEmpty()) EPISODE_TICKS else 0

    companion object {
        private const val PAGE = 20
        /** Every episode plays the shipped sound: one second. */
        private const val EPISODE_TICKS = 10_000_000L

        /** Starts both servers; port 0 picks free ports. */
        @JvmStatic
        fun start(mediaPort: Int = 0, backendPort: Int = 0) = StandIns(mediaPort, backendPort)

        /** One second of a 440 Hz tone, 8 kHz 8-bit mono WAV: the media every item streams. */
        private fun wav(): ByteArray {
            val rate = 8000
            val pcm = ByteArray(rate) { (128 + 60 * Math.sin(2 * Math.PI * 440 * it / rate)).toInt().toByte() }
            return ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVEfmt ".toByteArray())
                putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate); putShort(1); putShort(8)
                put("data".toByteArray()); putInt(pcm.size); put(pcm)
            }.array()
        }
    }
}

/** The README's command: serves the media server on 8096 and the backend on 8097 until stopped. */
fun main() {
    val servers = StandIns.start(8096, 8097)
    println("Media server: ${servers.serverUrl}\nBackend: ${servers.backendUrl}\n(Strg+C beendet)")
    Thread.currentThread().join()
}
