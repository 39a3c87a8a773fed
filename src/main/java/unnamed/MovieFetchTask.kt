package unnamed

/**
 * Runs one of three page actions selected by caseIndex:
 * fetch a movie collection page, scroll a list to an index, or snap a pager to a page.
 */
class MovieFetchTask(
    private val payload: Any,
    private val pageIndex: Int,
    private val caseIndex: Int,
) : suspend (Any) -> Unit {
    override suspend fun invoke(receiver: Any) {
        when (caseIndex) {
            0 -> {
                val repository = payload as MovieRepository
                try {
                    // pageIndex is the page requested here, but a list index in case 1 and a pager
                    // page in the other case.
                    val response = repository.api.getMovieCollection(pageIndex)
                    val items = response.items
                    // Only a successful response publishes; on any exception the collection keeps
                    // its previous contents.
                    repository.movieCollection.publish(items)
                } catch (e: Exception) {
                    // Failed fetches are ignored.
                }
            }

            1 -> {
                val host = payload as ScrollHost
                host.listState.scrollToItem(pageIndex)
            }

            else -> {
                val state: bc3 = payload as po0
                state.i()
                // The page number passes through j before r, with a 0.0f offset.
                state.r(state.j(pageIndex), 0.0f, true)
            }
        }
    }
}
