/*
 * Packs fifteen coroutine bodies into one SuspendLambda, where variant picks the body and payload
 * carries the object that body works on. create copies variant and payload into a new instance
 * bound to the given continuation, and invoke builds that copy and runs its first step at once.
 * invokeSuspend then continues the chosen body at the step stored in label. Before a suspending
 * call a body sets label, and it returns COROUTINE_SUSPENDED when that call does, so the same
 * instance is resumed later. Variants 3 and 4 use label as an integer argument instead of a step
 * counter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendGenreOuterResponse
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.NewestResponse
import com.example.jellyclient2025.api.PlaybackStartRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Merged coroutine lambdas, selected by variant.
class BackendFetchLambda(val variant: Int, completion: Continuation<Any?>?, val payload: Any?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Step counter for the suspending bodies, but variant 3 keeps its limit here and variant 4 its
     * target index.
     */
    var label = 0

    /**
     * Variant 4 entry point: the list state becomes payload and the index is kept in label, which
     * create reads back when it copies the lambda.
     */
    constructor(state: LazyListCopy, index: Int, completion: Continuation<Any?>?) : this(4, completion, state) {
        label = index
    }

    /**
     * Builds the instance that actually runs. For variant 3 the limit comes from value, so value 5
     * gives label 5. Variant 4 carries over this instance's label as the index. Variants 0 to 13
     * copy variant and payload, and any other variant is mapped to 14, which runs the periodic
     * onTick loop.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            3 -> {
                val lambda = BackendFetchLambda(3, continuation, payload)
                lambda.label = (value as Number).toInt()
                lambda
            }
            4 -> BackendFetchLambda(payload as LazyListCopy, label, continuation)
            in 0..13 -> BackendFetchLambda(variant, continuation, payload)
            else -> BackendFetchLambda(14, continuation, payload)
        }
    }

    /**
     * Builds a copy through create and runs its first step with a successful Unit. Variant 4
     * answers Unit whatever that step returned, and the fallback answers COROUTINE_SUSPENDED. The
     * rest pass the step's result on, which is a Boolean for variant 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            3 -> {
                val intValue = (p1 as Number).toInt()
                (create(intValue, p2 as Continuation<*>) as BackendFetchLambda).invokeSuspend(Result.success(Unit))
            }
            4 -> {
                (create(p1, p2 as Continuation<*>) as BackendFetchLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            0, 1, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> (create(p1, p2 as Continuation<*>) as BackendFetchLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, p2 as Continuation<*>) as BackendFetchLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * result is the value the last suspending call resumed with, and on the first step it is Unit.
     */
    override fun invokeSuspend(r: Result<Any?>): Any?
    { val result = r.value
        val suspended = COROUTINE_SUSPENDED
        when (this.variant) {
            // Fetches one page of newest items (60 from offset 0) into the ApiFlowHolder. Any
            // failure, whether in the call, the resumed result or the cast, ends the body with
            // Unit and leaves the holder as it was.
            0 -> {
                val response: Any? = if (this.label != 0) {
                    if (this.label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwIfFailed(result)
                        result
                    } catch (e: Exception) {
                        return Unit
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    try {
                        val api: BackendApi = BackendRetrofitClient.api
                        this.label = 1
                        // When the call completes without suspending, fetched already holds the
                        // response and flows straight into the update below.
                        val fetched = api.getNewestPaged(60, 0, this)
                        if (fetched === suspended) return suspended
                        fetched
                    } catch (e: Exception) {
                        return Unit
                    }
                }
                try {
                    val items = (response as NewestResponse).items
                    val holder = this.payload as ApiFlowHolder
                    // An empty page is skipped, so it never replaces items already held.
                    if (items.isNotEmpty()) holder.newestItems.replace(null, items)
                } catch (e: Exception) {
                    // A failed load leaves the current items in place
                }
                return Unit
            }
            // Waits 600 ms and then clears the MutableState2 payload to null. A resume at label 1
            // goes straight to the clearing.
            1 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwIfFailed(result)
                        this.label = 1
                        if (Delays.sleep(600L, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwIfFailed(result)
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (this.payload as MutableState2<Any?>).value = null
                return Unit
            }
            // Loads all genres into GenreListState. loading is set true and errorMessage cleared
            // only on the first step, and loading goes back to false on every exit except a
            // suspension.
            2 -> {
                val state = this.payload as GenreListState
                val genres = state.genres
                val errorMessage = state.errorMessage
                val loading = state.loading
                if (this.label == 0) {
                    ResultUtils.throwIfFailed(result)
                    loading.replace(null, true)
                    errorMessage.set(null)
                } else if (this.label != 1) {
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    try {
                        val response: Any?
                        if (this.label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            this.label = 1
                            response = api.getAllGenres(this)
                            // Returning here leaves loading true, and the resume at label 1 resets
                            // it.
                            if (response === suspended) return suspended
                        } else {
                            ResultUtils.throwIfFailed(result)
                            response = result
                        }
                        genres.set((response as BackendGenreOuterResponse).items.items)
                    } catch (e: Exception) {
                        // A failure in the call or in the response cast stores its message, which
                        // may be null, and swaps in EmptyItems.INSTANCE.
                        errorMessage.set(e.message)
                        genres.replace(null, EmptyItems.INSTANCE)
                    }
                } catch (t: Throwable) {
                    // Only throwables that are not Exceptions reach here, and loading is cleared
                    // before they propagate.
                    loading.replace(null, false)
                    throw t
                }
                loading.replace(null, false)
                return Unit
            }
            3 -> {
                // The answer is whether the IntHolder value is below the limit stored by create.
                // With a limit of 5, a value of 4 gives true and a value of 5 gives false.
                val limit = this.label
                ResultUtils.throwIfFailed(result)
                return (this.payload as IntHolder).value < limit
            }
            4 -> {
                ResultUtils.throwIfFailed(result)
                val state = this.payload as LazyListCopy
                val index = this.label
                val position = state.position
                // Tracker state is reset only when the target differs from the current index or
                // the offset is not 0. Jumping to where the list already sits at offset 0 keeps
                // it.
                if (position.index.current() != index || position.offset.current() != 0) {
                    val tracker = state.tracker
                    tracker.reset()
                    tracker.lastKey = null
                    tracker.lastIndex = -1
                    val context = state.context
                }
                // The position is then moved to index with offset 0, its key cleared, and the
                // optional invalidator notified.
                position.update(index, 0)
                position.lastKey = null
                val invalidator = state.invalidator
                if (invalidator != null) {
                    invalidator.invalidate()
                }
                return Unit
            }
            5 -> {
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    // Animates the SlideAnimHolder offset back to 0 with a spring spec, and the
                    // body ends with Unit once the animation returns.
                    val offset = (this.payload as SlideAnimHolder).offset
                    val spec = AnimSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                    this.label = 1
                    if (Updater.animate(offset, 0.0f, spec, true, null, this, 8) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Runs a SuspendBlock over the ChannelHost source through Scopes.runScoped and returns
            // its result, either directly or as the value resumed at label 1.
            6 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                        return result
                    }
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwIfFailed(result)
                val source = (this.payload as ChannelHost).source
                this.label = 1
                val outcome = Scopes.runScoped(SuspendBlock(21, null, source), this)
                if (outcome === suspended) return suspended
                return outcome
            }
            7 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                        return result
                    }
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwIfFailed(result)
                val api: BackendApi = BackendRetrofitClient.api
                // The API reply to the playback start report becomes this body's result, either
                // directly or via the resume at label 1.
                val request = this.payload as PlaybackStartRequest
                this.label = 1
                val outcome = api.reportPlaybackStart(request, this)
                if (outcome === suspended) return suspended
                return outcome
            }
            8 -> {
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val worker = this.payload as SyncWorker
                    this.label = 1
                    if (SyncWorker.run(worker, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> {
                val node = this.payload as GestureNode
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label != 1 && this.label != 2) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultUtils.throwIfFailed(result)
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val handler: PointerInputEventHandler = node.handler
                    // label is set to 2 rather than 1, and a resume accepts both 1 and 2.
                    this.label = 2
                    if (handler.invoke(node, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            10 -> {
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    // The payload is run as a suspend block that gets this instance as its
                    // continuation.
                    val block = this.payload as Function1<Continuation<Any?>, Any?>
                    this.label = 1
                    if (block.invoke(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            11 -> {
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val watcher = this.payload as StreamWatcher
                    this.label = 1
                    // A fresh ValueRef and the watcher go into a StreamCollector that receives
                    // every value of the watched stream.
                    val ref = ValueRef()
                    (watcher.source as StreamHolder).stream.collect(StreamCollector(1, ref, watcher), this)
                    outcome = suspended
                }
                return outcome
            }
            12 -> {
                var outcome: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    // Each run starts a new IntHolder, which is handed to the collector together
                    // with the observer.
                    val counter = IntHolder()
                    val observer = this.payload as StreamObserver
                    val stream = (observer.source as StreamHolder).stream
                    val collector = StreamCollector(6, counter, observer)
                    this.label = 1
                    stream.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            13 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwIfFailed(result)
                        this.label = 1
                        if (Delays.sleep(50L, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwIfFailed(result)
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After a 50 ms delay a non-null payload is cancelled as a CancellableTask, and a
                // null payload just ends the body.
                val task = this.payload
                if (task != null) {
                    (task as CancellableTask).cancel()
                }
                return Unit
            }
            else -> {
                // Ticks onTick with the current wall-clock time and then sleeps 10000 ms, looping
                // while the delay returns without suspending. A resume at label 1 ticks again, so
                // the loop ends only by suspending or by an exception.
                if (this.label != 0 && this.label != 1) {
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwIfFailed(result)
                do {
                    (this.payload as Bitrate).onTick(System.currentTimeMillis())
                    this.label = 1
                } while (Delays.sleep(10000L, this) !== suspended)
                return suspended
            }
        }
    }
}
