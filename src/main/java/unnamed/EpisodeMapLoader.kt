/*
 * Loads episodes for each season-like item held in sourceFlow and publishes them to resultFlow.
 * Items qualify only with a positive indexNumber and a non-blank id. They are sorted with
 * ItemComparator(7), and their episodes are fetched one season at a time. The results merge into
 * one list without duplicates, in the order they were first seen.
 */
package unnamed

import com.example.jellyclient2025.api.JellyfinItem
import kotlinx.coroutines.CoroutineScope

class EpisodeMapLoader(
    val sourceFlow: StateHolder<List<JellyfinItem>>,
    val resultFlow: StateHolder<List<JellyfinItem>>,
    val repositoryRef: AppDataSource,
    val libraryId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val episodes = sourceFlow.value.filter {
            val index = it.indexNumber
            // A null index fails the check, as does zero or a negative index.
            val hasValidIndex = if (index != null) index > 0 else false
            val hasId = it.id?.isNotBlank() ?: false
            hasValidIndex && hasId
        }
        val sorted = episodes.sortedWith(ItemComparator(7))
        // With no qualifying season, the result is cleared to an empty list rather than left
        // holding stale data.
        if (sorted.isEmpty()) {
            resultFlow.value = emptyList()
            return
        }
        // LinkedHashMap keeps first-insertion order. A repeated key replaces the earlier episode
        // but keeps its original position.
        val itemsById = LinkedHashMap<String, JellyfinItem>()
        val iterator = sorted.iterator()
        while (iterator.hasNext()) {
            val nextSeason = iterator.next()
            val nextSeasonId = nextSeason.id ?: continue
            try {
                val episodes = repositoryRef.fetchEpisodes(libraryId, nextSeasonId)
                for (episode in episodes) {
                    // Episodes without an id get a composite key, for example "s1_2_5". Null parts
                    // concatenate as "null", as in "null_2_5".
                    val episodeId = episode.id ?: (episode.seasonId + "_" + episode.parentIndexNumber + "_" + episode.indexNumber)
                    itemsById[episodeId] = episode
                }
            } catch (e: Exception) {
                // A season that fails to load is skipped
            }
        }
        // Partial results from the seasons that loaded are still published.
        resultFlow.value = itemsById.values.toList()
        return
    }
}
