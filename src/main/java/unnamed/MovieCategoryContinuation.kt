/*
 * Runs many separate suspend bodies in one continuation class: the fixed kind picks the body, and
 * label records where to resume. A caller invokes it with a receiver value and a completion
 * continuation. invoke makes a fresh copy through create, which carries the captured state object
 * (or, for kind 12, the invoked value), then runs invokeSuspend with a success result. Each body
 * casts state to the type it needs and sets label before every suspending call. When that call
 * suspends, the body returns COROUTINE_SUSPENDED, so a later resume re-enters invokeSuspend at the
 * matching branch. Several bodies load a movie category into a view model; others collect flows,
 * await signals, emit a refresh request or run delays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package unnamed

import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.MoviesResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

// Bodies of several suspend lambdas sharing one class: [kind] selects the body, [label] is its resume point.
internal class MovieCategoryContinuation private constructor(
    arity: Int,
    private val kind: Int,
    completion: Continuation<Any?>?,
    private var state: Any?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body: 0 is the first entry, and 1 or 2 mean resuming after the
     * matching suspending call. Any other value makes the body throw IllegalStateException.
     */
    private var label = 0

    /**
     * Creates an instance of the given kind with arity 2, carrying state captured from its owner.
     */
    constructor(kind: Int, completion: Continuation<Any?>?, state: Any?) : this(2, kind, completion, state)

    /**
     * Builds the kind-12 body with no captured state; create fills state from the invoked value
     * afterwards.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : this(arity, 12, completion, null)

    /**
     * Returns a fresh instance bound to completion, so each invocation gets its own label starting
     * at 0. Most kinds copy the captured state. Kind 12 stores value instead, so the sink it emits
     * to comes from each call's argument. Every kind outside 0 to 16 maps to 17, which runs the
     * delayed popup body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> MovieCategoryContinuation(0, completion as Continuation<Any?>, state)
        1 -> MovieCategoryContinuation(1, completion as Continuation<Any?>, state)
        2 -> MovieCategoryContinuation(2, completion as Continuation<Any?>, state)
        3 -> MovieCategoryContinuation(3, completion as Continuation<Any?>, state)
        4 -> MovieCategoryContinuation(4, completion as Continuation<Any?>, state)
        5 -> MovieCategoryContinuation(5, completion as Continuation<Any?>, state)
        6 -> MovieCategoryContinuation(6, completion as Continuation<Any?>, state)
        7 -> MovieCategoryContinuation(7, completion as Continuation<Any?>, state)
        8 -> MovieCategoryContinuation(8, completion as Continuation<Any?>, state)
        9 -> MovieCategoryContinuation(9, completion as Continuation<Any?>, state)
        10 -> MovieCategoryContinuation(10, completion as Continuation<Any?>, state)
        11 -> MovieCategoryContinuation(11, completion as Continuation<Any?>, state)
        // Uses the two-argument arity constructor, which fixes kind at 12 with null state, then
        // stores the invoked value as state.
        12 -> MovieCategoryContinuation(2, completion as Continuation<Any?>).also { it.state = value }
        13 -> MovieCategoryContinuation(13, completion as Continuation<Any?>, state)
        14 -> MovieCategoryContinuation(14, completion as Continuation<Any?>, state)
        15 -> MovieCategoryContinuation(15, completion as Continuation<Any?>, state)
        16 -> MovieCategoryContinuation(16, completion as Continuation<Any?>, state)
        else -> MovieCategoryContinuation(17, completion as Continuation<Any?>, state)
    }

    /**
     * Starts the body for receiver p1 with p2 as completion and normally returns the body's
     * result, either a final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // These bodies loop forever, so they only ever end suspended.
        5, 11 -> {
            (create(p1, p2 as Continuation<*>) as MovieCategoryContinuation).invokeSuspend(Result.success(Unit))
            // The value returned by invokeSuspend is discarded here, so callers of these two kinds
            // always see the suspension marker.
            COROUTINE_SUSPENDED
        }
        // Kind 16 builds its instance directly, without create, passing the same captured state;
        // p1 is not used.
        16 -> MovieCategoryContinuation(16, p2 as Continuation<Any?>, state).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as MovieCategoryContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * result holds the value of the last suspending call, or Unit on first entry. getOrThrow
     * rethrows a failure into the body at the point where it suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Comparing by identity with this marker tells a real suspension apart from an immediate
        // result.
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Anime loader: marks the view model as loading, fetches anime movies, publishes the
            // items or an empty list, then clears the loading flag.
            0 -> {
                val viewModel = state as AnimeViewModel
                val movies = viewModel.movies
                val isLoading = viewModel.isLoading
                // Loading is set to true only on first entry; a resume at label 1 skips straight
                // to reading the response from result.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        isLoading.value = true
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The inner catch handles every Exception, including a failed request rethrown by
                // getOrThrow on resume. The outer catch resets the flag only for other throwables
                // and then rethrows them.
                try {
                    try {
                        val response = if (label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            // label must be 1 before the call, so that a resume takes the else
                            // branch below instead of fetching again.
                            label = 1
                            // Runs the suspend call with this object as its continuation.
                            val outcome = suspend { api.getAnimeMovies() }.startCoroutineUninterceptedOrReturn(this)
                            // While suspended, isLoading stays true; it is reset only when the
                            // body resumes and finishes.
                            if (outcome === suspended) return suspended
                            outcome
                        } else {
                            // On resume, result carries the response, or throws the request's
                            // failure into the catch below.
                            result.getOrThrow()
                        }
                        // A value that is not a MoviesResponse fails this cast with
                        // ClassCastException, which the catch below handles.
                        movies.value = (response as MoviesResponse).items
                    } catch (e: Exception) {
                        // Any exception from the request or the cast replaces the previous list
                        // with an empty one.
                        movies.value = emptyList()
                    }
                } catch (e: Throwable) {
                    isLoading.value = false
                    throw e
                }
                // Also reached after the catch above, so loading ends whether or not the fetch
                // succeeded.
                isLoading.value = false
                return Unit
            }
            // Builds a flow from a StateReader over the observer, transforms it through
            // TransformStep and collects it into an ObserverCollector. The body ends when
            // collection ends.
            1 -> {
                val observer = state as StateObserver
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val readings = FlowFactory.fromReader(StateReader(1, observer))
                        val step = TransformStep(2, null, observer)
                        val transformed = CoroutineUtils.applyTransform(readings, FlowTransform(step, null, 0))
                        val collector = ObserverCollector(0, observer)
                        label = 1
                        // collect returns the marker when it suspends; otherwise collection has
                        // already finished and the body completes at once.
                        if (transformed.collect(collector, this) === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Christmas loader: fetches Christmas movies and sets the items, or an empty list on
            // any exception, with no loading flag.
            2 -> {
                val movies = (state as ChristmasViewModel).movies
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response = if (label == 0) {
                        val api: BackendApi = BackendRetrofitClient.api
                        label = 1
                        // Setting label to 1 first sends a resume to the else branch, which takes
                        // the response from result.
                        val outcome = suspend { api.getChristmasMovies() }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                        outcome
                    } else {
                        result.getOrThrow()
                    }
                    movies.value = (response as MoviesResponse).items
                } catch (e: Exception) {
                    movies.value = emptyList()
                }
                return Unit
            }
            // Collects the source's events into an EventCollector that shares three fresh ValueRef
            // holders with the listener.
            3 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val first = ValueRef()
                    val second = ValueRef()
                    val third = ValueRef()
                    val listener = state as EventListener
                    val events = (listener.source as EventSource).events
                    val collector = EventCollector(first, second, third, listener, 2)
                    label = 1
                    // The return value of collect is not checked. This branch always reports
                    // suspension and finishes only through a later resume at label 1.
                    events.collect(collector, this)
                    return suspended
                }
                1 -> {
                    result.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Runs the pending action through PendingActions.execute with a null second argument
            // and completes with Unit once that returns.
            4 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val action = state as PendingAction
                    label = 1
                    if (PendingActions.execute(action, null, this) === suspended) return suspended
                    return Unit
                }
                1 -> {
                    result.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Clock body: label 0 and label 1 enter the same loop, because a resume after the
            // delay just sets the time again.
            5 -> {
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Updates the time once a minute until cancelled.
                do {
                    (state as ClockState).setTime(System.currentTimeMillis())
                    label = 1
                } while (suspend { delay(60000L) }.startCoroutineUninterceptedOrReturn(this) !== suspended)
                // Reached only when the delay suspends; each tick re-enters at label 1 and repeats
                // the loop.
                return suspended
            }
            // Snaps the animated value to 0.0 and completes once snapTo returns.
            6 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val animated = state as AnimatedValue
                    val target = 0.0f
                    label = 1
                    if (animated.snapTo(this, target) === suspended) return suspended
                    return Unit
                }
                1 -> {
                    result.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the watcher's secondaryEvents into an InputCollector tagged 4, completing
            // when the collection ends.
            7 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val watcher = state as InputWatcher
                    val events = watcher.inputs.secondaryEvents
                    val collector = InputCollector(4, watcher)
                    label = 1
                    if (events.collect(collector, this) === suspended) return suspended
                    return Unit
                }
                1 -> {
                    result.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Horror loader: the same steps as the anime loader, using getHorrorMovies and the
            // HorrorViewModel's movies and isLoading.
            8 -> {
                val viewModel = state as HorrorViewModel
                val movies = viewModel.movies
                val isLoading = viewModel.isLoading
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        isLoading.value = true
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val response = if (label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            label = 1
                            val outcome = suspend { api.getHorrorMovies() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                            outcome
                        } else {
                            result.getOrThrow()
                        }
                        movies.value = (response as MoviesResponse).items
                    } catch (e: Exception) {
                        movies.value = emptyList()
                    }
                } catch (e: Throwable) {
                    isLoading.value = false
                    throw e
                }
                isLoading.value = false
                return Unit
            }
            // Kids loader: the same steps as the anime loader, using getKidsMovies on the
            // KidsViewModel.
            9 -> {
                val viewModel = state as KidsViewModel
                val movies = viewModel.movies
                val isLoading = viewModel.isLoading
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        isLoading.value = true
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val response = if (label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            label = 1
                            val outcome = suspend { api.getKidsMovies() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                            outcome
                        } else {
                            result.getOrThrow()
                        }
                        movies.value = (response as MoviesResponse).items
                    } catch (e: Exception) {
                        movies.value = emptyList()
                    }
                } catch (e: Throwable) {
                    isLoading.value = false
                    throw e
                }
                isLoading.value = false
                return Unit
            }
            // Magic loader: the same steps as the anime loader, using getMagicMovies on the
            // MagicViewModel.
            10 -> {
                val viewModel = state as MagicViewModel
                val movies = viewModel.movies
                val isLoading = viewModel.isLoading
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        isLoading.value = true
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val response = if (label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            label = 1
                            val outcome = suspend { api.getMagicMovies() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                            outcome
                        } else {
                            result.getOrThrow()
                        }
                        movies.value = (response as MoviesResponse).items
                    } catch (e: Exception) {
                        movies.value = emptyList()
                    }
                } catch (e: Throwable) {
                    isLoading.value = false
                    throw e
                }
                isLoading.value = false
                return Unit
            }
            // Blink loop: waits on the controller's signal if there is one. Then, while an
            // indicator exists, it toggles the indicator once per frame and waits on the signal
            // again. It never returns Unit.
            11 -> {
                val controller = state as BlinkController
                var resumedInLoop = false
                // Label 1 means a signal wait has finished, so the first wait is skipped. Label 2
                // means a frame arrived, so the indicator toggles here before the signal wait and
                // the loop.
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        resumedInLoop = true
                    }
                    2 -> {
                        result.getOrThrow()
                        val indicator = controller.indicator
                        if (indicator != null) {
                            (indicator as IndicatorState).toggle()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On first entry or after a frame, the body waits for the signal, if one is set,
                // before entering the loop.
                if (!resumedInLoop) {
                    val signal = controller.signal
                    if (signal != null) {
                        label = 1
                        if (Signal.await(signal, this) === suspended) return suspended
                    }
                }
                // Each pass awaits one frame and toggles the indicator, then awaits the signal.
                // Each step runs only when its object is non-null.
                while (true) {
                    if (controller.indicator != null) {
                        val callback = FrameCallback(19)
                        label = 2
                        // The frame clock comes from this coroutine's context. A suspension breaks
                        // out of the loop so the marker can be returned, and the resume re-enters
                        // at label 2.
                        if (CoroutineUtils.frameClock(context).withFrame(FrameAction(callback, 1), this) === suspended) {
                            break
                        }
                        val indicator = controller.indicator
                        if (indicator != null) {
                            (indicator as IndicatorState).toggle()
                        }
                    }
                    val signal = controller.signal
                    if (signal != null) {
                        label = 1
                        if (Signal.await(signal, this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only through a break after a suspension.
                return suspended
            }
            // Refresh emitter: turns an optional StartupAction into a RefreshRequest and emits it
            // to the sink stored in state.
            12 -> {
                val sink: EventSink
                val action: StartupAction?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        sink = state as EventSink
                        action = null
                    }
                    1 -> {
                        sink = state as EventSink
                        action = result.getOrThrow() as StartupAction?
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: LAUNCH_INITIAL_REFRESH gives RefreshRequest(true, DEFAULT), while null
                // or any other action gives RefreshRequest(false, DEFAULT).
                val initialRefresh = action == StartupAction.LAUNCH_INITIAL_REFRESH
                val request = RefreshRequest(initialRefresh, RefreshOrigin.DEFAULT)
                // Drops the sink reference before the emit; the label 2 branch returns without
                // reading state.
                state = null
                label = 2
                if (sink.emit(request, this) === suspended) return suspended
                return Unit
            }
            // Combines four input flows of the combined state through a CombineStep and delivers
            // the results to an InputCollector tagged 9.
            13 -> {
                val combined = state as CombinedState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val inputs = combined.inputs
                        val secondaryState = inputs.secondaryState
                        val secondaryEvents = inputs.secondaryEvents
                        val primaryEvents = inputs.primaryEvents
                        val primaryState = inputs.primaryState
                        val step = CombineStep(combined, null)
                        val sources = arrayOf<SourceFlow>(secondaryState, secondaryEvents, primaryEvents, primaryState)
                        val collector = InputCollector(9, combined)
                        label = 1
                        // Passes this object as the continuation; the body completes when the
                        // combined collection ends.
                        val outcome = FlowCombiner.combine(this, collector, FlowTransform(null, step), sources)
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Superhero loader: the same steps as the anime loader, using getSuperheroMovies on
            // the SuperheroViewModel.
            14 -> {
                val viewModel = state as SuperheroViewModel
                val movies = viewModel.movies
                val isLoading = viewModel.isLoading
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        isLoading.value = true
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val response = if (label == 0) {
                            val api: BackendApi = BackendRetrofitClient.api
                            label = 1
                            val outcome = suspend { api.getSuperheroMovies() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) return suspended
                            outcome
                        } else {
                            result.getOrThrow()
                        }
                        movies.value = (response as MoviesResponse).items
                    } catch (e: Exception) {
                        movies.value = emptyList()
                    }
                } catch (e: Throwable) {
                    isLoading.value = false
                    throw e
                }
                isLoading.value = false
                return Unit
            }
            // Runs the ScopedWork through ScopeRunner.runScoped, wrapped in a ScopedBlock, and
            // completes when that call does.
            15 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val work = state as ScopedWork
                    label = 1
                    val outcome = ScopeRunner.runScoped(ScopedBlock(0, null, work), this)
                    if (outcome === suspended) return suspended
                    return Unit
                }
                1 -> {
                    result.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Text action: waits until the state is ready and reads the current selection. If the
            // text is non-empty and the range is not collapsed, it runs a TextActionTask in the
            // handler's context.
            16 -> {
                val actionState = state as TextActionState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // If awaitReady returns without suspending, control falls through to the
                        // selection step within this same call.
                        if (actionState.awaitReady(this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With no current selection, or (below) no handler, the body ends with Unit and
                // runs no action.
                val selection = TextActionState.currentSelection(actionState) ?: return Unit
                val text = selection.first as String
                val range = (selection.second as SelectionRange).packedValue
                val handler = actionState.handler ?: return Unit
                // Set before the possible suspension, so a resume at label 2 simply completes.
                label = 2
                val actionHandler = handler as TextActionHandler
                // Example: empty text skips the action whatever the range, and a non-empty text
                // with a collapsed range also yields Unit directly.
                val outcome = if (text.length == 0 || SelectionRange.isCollapsed(range)) {
                    Unit
                } else {
                    val action = TextAction(range, null, actionHandler, text)
                    // runIn returns either the marker or an immediate value; both are handled
                    // below.
                    ContextRunner.runIn(actionHandler.context, TextActionTask(actionHandler, action, null), this)
                }
                if (outcome === suspended) return suspended
                return Unit
            }
            else -> {
                // Popup body: waits 50 ms, then hides the popup if one is stored.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // If the delay completes without suspending, control falls through and
                        // hides the popup at once.
                        if (suspend { delay(50L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null state means there is no popup, and the body just completes.
                val popup = state as PopupHandle?
                if (popup != null) {
                    (popup as PopupHandleImpl).hide()
                }
                return Unit
            }
        }
    }
}
