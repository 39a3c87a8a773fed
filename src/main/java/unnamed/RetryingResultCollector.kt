/*
 * Wraps repository results with retry counts: collect turns a thrown error into an ErrorResult,
 * and collectCounted pairs the current value's hash with a count.
 */
package unnamed

class RetryingResultCollector {

    suspend fun collect(owner: ItemRepositoryOwner, retryCount: Int, flag: Boolean): FlaggedResult {
        val result: AttemptResult = try {
            owner.attempt(flag)
        } catch (e: Throwable) {
            // En cas d'échec, le résultat porte l'erreur et le compteur courant.
            val count = if (flag) owner.retryPolicy().currentCount() else retryCount
            ErrorResult(e, count)
        }
        return FlaggedResult(result, flag)
    }

    suspend fun collectCounted(owner: ItemRepositoryOwner, retryCount: Int, flag: Boolean): CountedResult {
        val value = owner.fetchCurrent()
        // The count comes from the retry policy only when flag is set.
        val count = if (flag) owner.retryPolicy().currentCount() else retryCount
        // A null current value gives hash 0.
        return CountedResult(value?.hashCode() ?: 0, count, value)
    }
}
