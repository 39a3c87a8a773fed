/*
 * Resets playback state and reloads an item in four resumable steps. Step 0 clears the shared
 * state values and the repository's current item and details, launches two child jobs in the
 * captured scope, then waits for both. Step 1 clears the title flag and pauses once. Steps 2 and 3
 * pause ten more times and then set artist to true. The fields step, counter and remaining survive
 * each suspension, so a resume continues where the last pause left off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class LoadPlaybackCoroutine constructor(
    private val dataSource: AppDataSource,
    private val repository: MovieRepository,
    private val title: StateValue,
    private val artist: StateValue,
    private val results: StateValue,
    private val playerState: StateValue,
    private val details: StateValue,
    private val itemId: String,
    private val forceRefresh: Boolean,
    private val loading: StateValue,
    private val source: IndexSelector,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation<Any?>?, Any?> {

    private var scope: CoroutineScope? = null
    private var step: Int = 0
    private var remaining: Int = 0
    private var counter: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = LoadPlaybackCoroutine(
            dataSource, repository, title, artist, results,
            playerState, details, itemId, forceRefresh,
            loading, source, completion as Continuation<Any?>?
        )
        // The scope is kept only so step 0 can launch its children; it is read into p before any
        // step runs.
        created.scope = value as CoroutineScope?
        return created
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as LoadPlaybackCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val p = scope
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (step !in 0..3) {
            ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwIfFailed(result)
        if (step == 0) {
            title.setValue(true)
            artist.setValue(false)
            // Cancels the previous load job, if there is one, before the shared state is cleared.
            this.dataSource.loadJob?.cancel(null)
            val flow = this.dataSource.itemsState
            flow.replace(null, EmptyValue.EMPTY)
            this.results.setValue(null)
            this.playerState.setValue(EmptyValue.EMPTY)
            this.details.setValue(EmptyValue.EMPTY)
            this.repository.currentItem.publish(null)
            this.repository.currentDetails.publish(null)

            val songLoader = watchParty(itemId, dataSource, forceRefresh, repository, null).let {
                CoroutineLaunchers.launch(p, null, null, it, 3)
            }
            val indexScanner = IndexedLoad(dataSource, itemId, results, playerState, loading, source, null).let {
                CoroutineLaunchers.launch(p, null, null, it, 3)
            }

            // The scope is dropped before suspending so this object no longer holds it; later
            // steps launch nothing, so they do not need it.
            scope = null
            step = 1
            if (Arrangements.joinJobs(arrayOf(songLoader, indexScanner), this) == suspended) return suspended
        }
        if (step == 1) {
            title.setValue(false)
            scope = null
            step = 2
            if (DelayGate.pause(this) == suspended) return suspended
        }
        if (step == 2) {
            // Arriving from step 2 starts the count at zero, while a resume at step 3 instead
            // counts the pause that just finished. For example, 1 pause in step 1 plus 10 here
            // gives 11 pauses in all before artist becomes true.
            remaining = 10
            counter = 0
        } else {
            counter++
        }
        // Ten further pauses before signalling completion
        while (counter < remaining) {
            scope = null
            step = 3
            if (DelayGate.pause(this) == suspended) return suspended
            counter++
        }
        artist.setValue(true)
        return Unit
    }
}
