/*
 * Status id 0 collects the provider's source with a ProviderTask; any other value collects the
 * store's state flow through a RequestCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dispatchCoroutine(
    statusId: Int,
    allowReplace: ItemProvider
) {
    when (statusId) {
            0 -> {
                allowReplace.source.collectEach(ProviderTask(12, null, allowReplace))
            }
            else -> {
                allowReplace.store.stateFlow.flow.collectInto(
                    RequestCollector(UpdateRequest(5, allowReplace), 3)
                )
            }
        }
}
