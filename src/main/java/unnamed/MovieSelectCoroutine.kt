/*
 * Holds suspend routines for screen state: picking and scrolling a movie list, clearing
 * maintenance state, loading details, counting synced items, serialising mutations and running
 * gestures. Shared StateValue holders are read and written in place, and MovieRemote carries the
 * scrolling. The secondary constructor wraps handleStatus as the effect that invoke starts with
 * the caller's continuation, so invoke needs that constructor.
 */
package unnamed

import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MovieSelectCoroutine(
    private val remote: MovieRemote,
    private val selected: StateValue<MovieItem?>,
    private val movies: StateValue<List<MovieItem>>,
    private val query: StateValue<String?>,
    private val flag: StateValue<Boolean>,
    private val current: StateValue<MovieItem?>
) : UpdateFn {
    /**
     * Set only by the secondary constructor; invoke fails on the non-null assertion when it is
     * still null.
     */
    private var effect: (suspend () -> Unit)? = null

    /**
     * The settings screen's maintenance-tab effect (its LaunchedEffect on the selected tab): [handleStatus] with the
     * screen's states. The list selection's states above are not read by it and start empty.
     */
    constructor(
        viewModel: ServerViewModel, focus: ActionCallback2, status: MutableState2<Any?>, text: MutableState2<Any?>,
        pending: MutableState2<Any?>, focused: MutableState2<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(MovieRemote(), emptyState(null), emptyState(emptyList()), emptyState(null), emptyState(false), emptyState(null)) {
        @Suppress("UNCHECKED_CAST")
        effect = {
            handleStatus(viewModel, FocusHandle(focus.real), status as StateValue<ServerStatus?>, text as StateValue<String>,
                pending, ReadState(focused as androidx.compose.runtime.State<Boolean>))
        }
    }

    /** Runs the effect as the LaunchedEffect's block (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        effect!!.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    /**
     * A present query with flag false only scrolls to the matching id, or does nothing if none
     * matches, and never changes the selection. Flag true with a query present does nothing
     * either.
     */
    suspend fun selectFromQuery() {
        val movies = movies.value
        if (movies.isNotEmpty() && query.value != null && !flag.value) {
            val i = movies.indexOfFirst { it.jellyfin_id == query.value }
            if (i >= 0) remote.scrollTo(i)
            return
        }
        // With no query and nothing selected, the first movie becomes both selected and current.
        if (movies.isNotEmpty() && query.value == null && selected.value == null) {
            val m = movies.first()
            selected.value = m
            current.value = m
        }
    }

    suspend fun filterList(list: List<MovieItem>, text: StateValue<String>, skip: StateValue<Boolean>, goTo: StateValue<Boolean>, selected: StateValue<Boolean>) {
        // Once selected is set, later calls return here, so the jump happens at most once until it
        // is reset.
        if (skip.value || !goTo.value || list.isEmpty() || selected.value) return
        if (text.value.length > 0) {
            val idx = list.indexOfFirst { it.jellyfin_id == text.value }
            if (idx != -1) {
                remote.scrollTo(idx)
            } else {
                text.value = ""
                remote.scrollTo(0)
                selected.value = true
            }
        } else {
            remote.scrollTo(0)
            selected.value = true
        }
    }

    /**
     * Registers an owner of Default priority tied to the current job before waiting on the mutex.
     */
    suspend fun <R> mutateExclusively(guard: PriorityMutex, block: suspend () -> R): R = coroutineScope {
        val mutator = MutationOwner(MutationPriority.Default, coroutineContext[Job]!!)
        guard.tryMutate(mutator)
        guard.mutex.lock()
        try {
            try {
                block()
            } finally {
                // Clears the current owner only if it is still this one, so a newer owner is left
                // in place.
                guard.currentMutator.compareAndSet(mutator, null)
            }
        } finally {
            // Outer finally unlocks even when block or the clearing step throws.
            guard.mutex.unlock(null)
        }
    }

    suspend fun handleStatus(
        viewModel: ServerViewModel,
        focus: FocusHandle,
        status: StateValue<ServerStatus?>,
        text: StateValue<String>,
        pending: StateValue<Any?>,
        focused: ReadState<Boolean>
    ) {
        // Any status other than MAINTENANCE, null included, turns off both maintenance flags and
        // clears the text and the pending value.
        if (status.value != ServerStatus.MAINTENANCE) {
            viewModel.maintenanceActive.value = false
            viewModel.maintenanceDialog.value = false
            text.value = ""
            pending.value = null
            return
        }
        // In maintenance, focus is requested after a 200 ms delay unless it is already held, and a
        // failing request is swallowed.
        if (focused.value) return
        delay(200L)
        try {
            focus.requestFocus()
        } catch (e: Exception) {
            // focus failures are ignored
        }
    }

    suspend fun loadDetails(id: String?, title: String, overview: String, api: ApiSource, value: StateValue<Map<String, String>>, fallback: String) {
        val details = id?.let { api.fetchDetail(it) }
        // Description order: fetched overview if not blank, else the given overview if not blank,
        // else fallback; a null id skips the fetch, so a blank overview gives fallback.
        val desc = details?.overview?.takeIf { it.isNotBlank() } ?: overview.ifBlank { fallback }
        val localizedTitle = title
        value.value = mapOf("title" to localizedTitle, "description" to desc)
    }

    suspend fun syncAndCount(id: String, serverId: String, app: ApiSource, prog: MutableIndexState, url: StateValue<String?>, detail: StateValue<JellyfinItemDetailFull?>) {
        // Marks the item current only when its id equals the stored url value.
        if (id == url.value) {
            app.markCurrent(serverId, id)
        }
        // A failed or null fetch keeps the previous detail, and the counter still goes up.
        try {
            val full = app.fetchDetail(id)
            if (full != null) {
                detail.value = full
            }
        } catch (e: Exception) {
        }
        prog.count = prog.count + 1
    }

    suspend fun runGestures(
        input: PointerInput,
        onStart: (Any?) -> Unit,
        onEnd: (Any?) -> Unit,
        onDrag: (Any?, Any?, Any?) -> Unit,
        onCancel: (Any?) -> Unit
    ) {
        // coroutineScope hands this scope to the gesture block and returns only after its child
        // coroutines finish.
        coroutineScope<Unit> {
            val tracker = PointerTracker(input)
            repeatGestures(input, GestureBlock(this, tracker, onStart, onEnd, onDrag, onCancel, null))
        }
    }
}
