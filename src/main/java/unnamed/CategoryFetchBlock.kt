package unnamed

import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One home row's fetch for [HomeFeedLoader], picked by [kind]: the resume row and the named rows
 * come from the backend, the series row from the media server. A failed fetch gives an empty row.
 */
class CategoryFetchBlock(
    private val repository: MovieRepository,
    private val userId: String,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> List<MovieItem> {

    /**
     * Any exception, including one from a kind missing in ROWS, ends up as an empty row, so a
     * failing row never stops the others.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MovieItem> = try {
        val api = repository.api
        when (kind) {
            14 -> api.getResumeHybrid(userId)
            // Series rows are built from the media server's items; the poster, backdrop and series
            // id all derive from the item's own id.
            17 -> RetrofitClient.api().getItems(userId, includeItemTypes = "Series").items.map {
                MovieItem(jellyfin_id = it.id, title = it.name, poster_url = Config.poster(it.id), backdrop_url = Config.backdrop(it.id),
                    type = "series", series_id = it.id, isPlayed = it.userData?.played)
            }
            4 -> api.getAnimeMovies().items
            8 -> api.getChristmasMovies().items
            16 -> api.getHorrorMovies().items
            9 -> api.getKidsMovies().items
            2 -> api.getMagicMovies().items
            7 -> api.getSuperheroMovies().items
            else -> api.getCategory(ROWS.getValue(kind)).items
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * getValue throws NoSuchElementException for an unlisted kind; the catch above turns that into
     * an empty row.
     */
    private companion object {
        /** The backend's name of each named row: cine, trending, popular, newest, then the five providers. */
        val ROWS = mapOf(
            5 to "cine", 18 to "trending", 13 to "popular", 11 to "newest_movies", 12 to "newest_series",
            10 to "provider_netflix", 6 to "provider_amazon", 1 to "provider_disney", 3 to "provider_apple", 15 to "provider_sky"
        )
    }
}
