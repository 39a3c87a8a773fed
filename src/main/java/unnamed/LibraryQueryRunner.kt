/*
 * Picks one repository operation for key by mode: 0 reads the first list value, 1 the first set
 * value, 2 and 3 add, any other removes.
 */
package unnamed

private class LibraryQueryRunner(
    private val mode: Int,
    private val repository: AppPreferences,
    private val key: String
) {
    suspend fun run(): Any? = when (this.mode) {
        // A null first value becomes an empty collection, so modes 0 and 1 never return null.
        0 -> Coroutines.firstValue(this.repository.observeList(this.key)) ?: emptyList<Any?>()
        1 -> Coroutines.firstValue(this.repository.observeSet(this.key)) ?: emptySet<Any?>()
        2, 3 -> {
            this.repository.add(this.key)
            Unit
        }
        else -> {
            this.repository.remove(this.key)
            Unit
        }
    }
}
