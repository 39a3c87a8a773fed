/*
 * Sends a query to one of five store operations chosen by caseIndex. Indices 0 and 2 run a
 * StoreQueryTask on the context built from the store's database, 1 applies the query directly, and
 * 3 saves it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Search suspend task.
 * Cases 0 to 2 skip blank queries; cases 3 and 4 always pass the query on.
 */
class SearchSuspendTask(
    private val owner: LongFormatter,
    private val query: String,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner.store
        when (caseIndex) {
            0 -> if (!query.isBlank()) withContext(StoreContexts.of(store.database), StoreQueryTask(store, query, 0))
            1 -> if (!query.isBlank()) store.applyQuery(query, QueryMode.DEFAULT)
            2 -> if (!query.isBlank()) withContext(StoreContexts.of(store.database), StoreQueryTask(store, query, 1))
            // Any index above 3, and any negative index, falls through to deleteQuery.
            3 -> store.saveQuery(query)
            else -> store.deleteQuery(query)
        }
    }
}
