package unnamed

import kotlinx.coroutines.coroutineScope

class SyncTagsTask(
    private val id: Long,
    private val repository: MovieRepository,
    private val query: String,
    private val tags: Set<*>
) {

    suspend fun run() {
    repository.isSyncing.value = true
    try {
        // coroutineScope waits for every child the scope task launches before the finally block
        // runs.
        coroutineScope { SyncTagsScopeTask(id, repository, query, tags as Set<String>).run(this) }
    } catch (e: Exception) {
        // Failures are ignored; the state is reset below
    } finally {
        // The flag and job are always cleared, even on failure or cancellation, so a new sync can
        // start.
        repository.isSyncing.value = false
        repository.syncJob = null
        // Start the request that was queued while this one was running
        val pending = repository.pendingSync
        if (pending != null) {
            val pendingQuery = pending.first as String
            val pendingTags = pending.second as Set<*>
            // Cleared before startSync so the queued request runs only once and a new queue entry
            // is not lost.
            repository.pendingSync = null
            repository.startSync(pendingQuery, pendingTags)
        }
    }
    }
}
