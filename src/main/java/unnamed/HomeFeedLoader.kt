/*
 * Loads a chosen set of home-feed rows concurrently and publishes each row's result into
 * MovieRepository in a fixed order. All requested fetches start before any result is awaited, so
 * they overlap in time. Results are then awaited one section at a time and written only if
 * MovieRepository.isRequestCurrent accepts this loader's key, section name and timestamp. Short 40
 * ms pauses separate the personal rows, the main rows and the category group. Section names are
 * plain strings, so a name missing from the set skips both its fetch and its publish step.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Each instance carries one request's timestamp, key and section set, passed unchanged to every
 * fetch and currency check in load.
 */
class HomeFeedLoader(
    private val timestamp: Long,
    private val repository: MovieRepository,
    private val key: String,
    private val sections: Set<String>
) {
    /**
     * Declared as a CoroutineScope extension, so the caller's scope becomes the parent of every
     * fetch launched below; it must be invoked inside a scope. For example, sections = {"resume",
     * "trending"} makes both flags true and adds two 40 ms pauses; sections = {"categories"} sets
     * neither flag and pauses only after categories are published.
     */
    suspend fun CoroutineScope.load() {
        // These two flags only decide whether the pauses after the personal and main rows run;
        // they play no part in fetching.
        val hasPersonalRows = sections.contains("resume") || sections.contains("for_you")
        val hasMainRows = sections.contains("cine") || sections.contains("newest_movies") || sections.contains("newest_series") ||
            sections.contains("trending") || sections.contains("popular") || sections.contains("series")

        // Launch every requested section in parallel immediately
        val trendingD = if (sections.contains("trending")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 18), 3) else null
        val seriesD = if (sections.contains("series")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 17), 3) else null
        val cineD = if (sections.contains("cine")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 5), 3) else null
        val popularD = if (sections.contains("popular")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 13), 3) else null
        val newestMoviesD = if (sections.contains("newest_movies")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 11), 3) else null
        val newestSeriesD = if (sections.contains("newest_series")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 12), 3) else null

        // "categories" fans out into five separate fetches, one per numeric argument, which are
        // later published together as a group.
        val categoriesD = if (sections.contains("categories")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 10), 3) else null
        val genresD = if (sections.contains("categories")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 6), 3) else null
        val actorsD = if (sections.contains("categories")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 1), 3) else null
        val yearsD = if (sections.contains("categories")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 3), 3) else null
        val ratingsD = if (sections.contains("categories")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 15), 3) else null

        // "specials" launches six fetches in all, including the drama and specials ones below, and
        // they are published as one group.
        val networksD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 4), 3) else null
        val castD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 8), 3) else null
        val crewD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 16), 3) else null
        val reviewsD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 9), 3) else null
        
        val dramaD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 2), 3) else null
        val resumeD = if (sections.contains("resume")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 14), 3) else null
        val specialsD = if (sections.contains("specials")) CoroutineLaunchers.launchAsync(this, null, CategoryFetchBlock(repository, key, null, 7), 3) else null
        // for_you uses CoroutineStateMachine instead of CategoryFetchBlock, although its trailing
        // argument 14 is the same as resume's; its untyped result is cast further down.
        val forYouD = if (sections.contains("for_you")) CoroutineLaunchers.launchAsync(this, null, CoroutineStateMachine(repository, key, null, 14), 3) else null

        // Awaits run in this fixed order, so a slow cine fetch holds back publishing of every
        // later row, although those fetches keep running meanwhile.
        if (sections.contains("cine")) {
            // Inside this branch the deferred value is non-null; the elvis fallback covers an
            // await that yields null, so an empty list is published instead.
            val cineRes = cineD?.await() ?: emptyList()
            // If a newer request has replaced this one, the result is dropped and neither the
            // published lists nor the loaded-section set change.
            if (MovieRepository.isRequestCurrent(repository, key, "cine", timestamp)) {
                MovieRepository.cineItems(repository).publish(cineRes)
                // The featured list is derived from the same cine result, so both values reflect
                // one fetch.
                MovieRepository.featuredMovies(repository).publish(MovieRepository.pickFeatured(repository, cineRes))
                MovieRepository.onCineLoaded(repository, key)
                // Unlike the other rows, cine counts as loaded only when it returned items; an
                // empty result removes it from the loaded set.
                if (cineRes.isNotEmpty()) MovieRepository.loadedSections(repository).add("cine") else MovieRepository.loadedSections(repository).remove("cine")
            }
        }

        if (sections.contains("resume")) {
            val resumeRes = resumeD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "resume", timestamp)) {
                MovieRepository.resumeItems(repository).publish(resumeRes)
                // resume is marked loaded even when the published list is empty.
                MovieRepository.loadedSections(repository).add("resume")
            }
        }

        if (sections.contains("for_you")) {
            // The unchecked cast makes the await result a nullable MovieItem list, and null
            // becomes an empty list.
            @Suppress("UNCHECKED_CAST") val rawRepo = forYouD?.await() as List<com.example.jellyclient2025.api.MovieItem>? ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "for_you", timestamp)) {
                MovieRepository.forYouItems(repository).publish(rawRepo)
                MovieRepository.loadedSections(repository).add("for_you")
            }
        }

        // Short pause after the resume / for-you rows, only when one of them was requested
        if (hasPersonalRows) {
            // The pause suspends this coroutine only; launched fetches continue, so it delays
            // publishing of the later rows without delaying their network work.
            delay(40)
        }

        if (sections.contains("trending")) {
            val trendingRes = trendingD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "trending", timestamp)) {
                MovieRepository.trendingItems(repository).publish(trendingRes)
                MovieRepository.loadedSections(repository).add("trending")
            }
        }
        
        if (sections.contains("series")) {
            val seriesRes = seriesD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "series", timestamp)) {
                MovieRepository.seriesItems(repository).publish(seriesRes)
                MovieRepository.loadedSections(repository).add("series")
            }
        }

        if (sections.contains("popular")) {
            val popularRes = popularD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "popular", timestamp)) {
                MovieRepository.popularItems(repository).publish(popularRes)
                MovieRepository.loadedSections(repository).add("popular")
            }
        }

        if (sections.contains("newest_movies")) {
            val newestMoviesRes = newestMoviesD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "newest_movies", timestamp)) {
                MovieRepository.newestMovies(repository).publish(newestMoviesRes)
                MovieRepository.loadedSections(repository).add("newest_movies")
            }
        }

        if (sections.contains("newest_series")) {
            val newestSeriesRes = newestSeriesD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "newest_series", timestamp)) {
                MovieRepository.newestSeries(repository).publish(newestSeriesRes)
                MovieRepository.loadedSections(repository).add("newest_series")
            }
        }

        // Short pause after the main rows, only when one of them was requested
        if (hasMainRows) {
            delay(40)
        }

        // All five category results are awaited before the currency check, so the slowest fetch
        // decides when the whole group appears, and the five lists are published together or not
        // at all.
        if (sections.contains("categories")) {
            val categoriesRes = categoriesD?.await() ?: emptyList()
            val genresRes = genresD?.await() ?: emptyList()
            val actorsRes = actorsD?.await() ?: emptyList()
            val yearsRes = yearsD?.await() ?: emptyList()
            val ratingsRes = ratingsD?.await() ?: emptyList()
            if (MovieRepository.isRequestCurrent(repository, key, "categories", timestamp)) {
                MovieRepository.categoryItems(repository).publish(categoriesRes)
                MovieRepository.genreItems(repository).publish(genresRes)
                MovieRepository.actorItems(repository).publish(actorsRes)
                MovieRepository.yearItems(repository).publish(yearsRes)
                MovieRepository.ratingItems(repository).publish(ratingsRes)
                MovieRepository.loadedSections(repository).add("categories")
                // This pause runs only after a current categories publish; a stale result skips it
                // and goes straight to specials.
                delay(40)
            }
        }

        if (sections.contains("specials")) {
            val networksRes = networksD?.await() ?: emptyList()
            val castRes = castD?.await() ?: emptyList()
            val crewRes = crewD?.await() ?: emptyList()
            val reviewsRes = reviewsD?.await() ?: emptyList()
            val dramaRes = dramaD?.await() ?: emptyList()
            val specialsRes = specialsD?.await() ?: emptyList()
            // One check covers all six specials lists, so they are published or discarded together
            // and "specials" is marked loaded only in the first case.
            if (MovieRepository.isRequestCurrent(repository, key, "specials", timestamp)) {
                MovieRepository.networkItems(repository).publish(networksRes)
                MovieRepository.castItems(repository).publish(castRes)
                MovieRepository.crewItems(repository).publish(crewRes)
                MovieRepository.reviewItems(repository).publish(reviewsRes)
                MovieRepository.dramaItems(repository).publish(dramaRes)
                MovieRepository.specialItems(repository).publish(specialsRes)
                MovieRepository.loadedSections(repository).add("specials")
            }
        }
    }
}
