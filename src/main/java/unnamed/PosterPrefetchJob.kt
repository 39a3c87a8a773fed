/*
 * Prefetches images by gathering URLs from the remote poster and backdrop lists, or from the
 * repository cache when useLocal is set. It then starts one BackendActionCoroutine per URL in the
 * caller's scope, with all of them sharing one loader, and waits for every one to finish.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class PosterPrefetchJob(private val context: Context, private val useLocal: Boolean, private val repository: MovieRepository, private val source: AppDataSource) {

    suspend fun run(scope: CoroutineScope) {
        val loader = ImageLoaderBuilder(context).build()
        val urls = mutableListOf<String>()

        if (!useLocal) {
            ListUtils.limit(6, Coroutines.fetchAll(ListFlow(source.posters, 1))).forEach { m ->
                val u = m.poster_url ?: m.backdrop_url
                if (!u.isNullOrBlank()) urls.add(u)
            }
            ListUtils.limit(6, Coroutines.fetchAll(ListFlow(source.backdrops, 2))).forEach { m ->
                val u = m.backdrop_url ?: m.poster_url
                if (!u.isNullOrBlank()) urls.add(u)
            }
        } else {
            ListUtils.limit(4, Coroutines.fetchAll(ListFlow(repository.cache, 0))).forEach { entry ->
                if (!StringUtils.isBlank(entry.url)) {
                    urls.add(entry.url)
                }
            }
        }

        if (urls.isNotEmpty()) {
            val deferreds = urls.map { url ->
                CoroutineLaunchers.async(
                    scope = scope,
                    block = BackendActionCoroutine(context, url, loader, 2)
                )
            }
            // awaitAll fails as soon as any load fails and rethrows that exception to the caller
            // of run.
            deferreds.awaitAll()
        }
    }
}
