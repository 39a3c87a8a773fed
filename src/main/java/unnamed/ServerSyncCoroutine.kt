/*
 * Feeds server changes into the repository, collecting the backend's update flow with a keyed
 * collector or the holder's item flow for this id, each until its flow ends.
 */
package unnamed

class ServerSyncCoroutine(
    private val holder: ApiClientHolder,
    private val id: String,
    private val appRepository: AppRepository
) {
    suspend fun observeUpdates() {
        val updates = (ClientSupplier.from(holder.source).backend as TimeoutFlow).updates()
        updates.collect(KeyedCollector(SyncCollector(appRepository, 0), id, 11))
    }

    suspend fun observeItem() {
        holder.observe(id).collect(SyncCollector(appRepository, 1))
    }
}
