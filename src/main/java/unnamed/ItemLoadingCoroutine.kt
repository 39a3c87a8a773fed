/*
 * Packs many unrelated coroutine bodies into one suspend lambda and picks one by kind (0 to 13
 * plus a default branch): an animation toward a target with a callback, flow relays, starting an
 * upstream into a MutableSharedFlow, a timed pager loop, an item fetch, paging event collection
 * under a Mutex, cancel-previous-then-run, channel forwarding and a lifecycle-bound run. Each
 * constructor stores captured values in repository, source, scope and state. create copies those
 * into a fresh instance and puts the call argument in state. invoke runs create and then
 * invokeSuspend with a success Unit. invokeSuspend is a label-driven state machine: before each
 * suspending call it sets label and saves live locals into the fields, so a resumption can restore
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import com.example.jellyclient2025.api.ItemsResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.sync.Mutex

/**
 * 合并后的挂起 lambda：由 `kind` 选择要执行的协程体，
 * `repository`、`source`、`scope`、`state` 保存各协程体捕获的值与挂起时的局部状态。
 */
class ItemLoadingCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point for invokeSuspend. It is 0 on the first run and is set to a step number just
     * before each suspending call, so the next resumption goes back to that step. Any label a body
     * does not expect makes it report the resume-before-invoke error and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body that create, invoke and invokeSuspend run. It is set once per instance; the
     * SharingStarted constructor always uses 5, and create passes the kind through unchanged.
     */
    @JvmField
    val kind: Int

    /**
     * Captured argument for most kinds. Kinds 10 and 11 also overwrite it during suspension: kind
     * 10 keeps its Mutex here and kind 11 its FlowCollector, and both set it to null again later.
     */
    @JvmField
    var source: Any? = null

    /**
     * The only field that never changes after construction. create hands it straight to the new
     * instance.
     */
    @JvmField
    val scope: Any?

    @JvmField
    var repository: Any? = null

    /**
     * create sets this to the invocation argument (receiver scope, collector or SharingCommand),
     * and bodies then reuse it to carry a local across a suspension. Kinds 1, 5, 6 and the default
     * instead carry a captured value here, which create copies and which ignores the argument.
     */
    @JvmField
    var state: Any? = null

    /**
     * Always builds kind 5. It stores the SharingStarted in repository, the upstream in source,
     * the shared flow in scope, and value in state; kind 5 later hands that value to a kind 4 body
     * as its scope.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, sharedFlow: MutableSharedFlow<Any?>, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 5
        repository = started
        source = upstream
        scope = sharedFlow
        state = value
    }

    /**
     * Single-capture form that create uses for kinds 10 and 11, whose bodies reach everything else
     * through the za3 held in scope.
     */
    constructor(presenter: za3, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        scope = presenter
    }

    /**
     * Two-capture form that create uses for kinds 2, 3, 8 and 13.
     */
    constructor(source: Any?, scope: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.source = source
        this.scope = scope
    }

    /**
     * Three-capture form that create uses for kinds 0, 4, 7, 9 and 12. Kind 5 also calls it
     * directly with a null completion to build its kind 4 body.
     */
    constructor(repository: Any?, source: Any?, scope: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.repository = repository
        this.source = source
        this.scope = scope
    }

    /**
     * Four-capture form for kinds 1, 6 and the default. For these kinds, state is a captured value
     * rather than the invocation argument.
     */
    constructor(state: Any?, repository: Any?, source: Any?, scope: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.state = state
        this.repository = repository
        this.source = source
        this.scope = scope
    }

    /**
     * Rebuilds an instance of the same kind from the captured fields, casting each field to the
     * type its body expects, so a mismatched capture fails here with ClassCastException and not
     * later in the body. Every branch returns a new instance with label 0, so each call starts its
     * body from the beginning.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        val kind = this.kind
        val scope = this.scope
        when (kind) {
            0 -> {
                val coroutine = ItemLoadingCoroutine(repository as gf1, source as pb, scope as pa2, completion, 0)
                coroutine.state = value
                return coroutine
            }
            1 -> return ItemLoadingCoroutine(state, repository as hf, source as tx2<*>, scope as tx2<*>, completion, 1)
            2 -> {
                val coroutine = ItemLoadingCoroutine(source as Flow<Any?>, scope as ja3, completion, 2)
                coroutine.state = value
                return coroutine
            }
            3 -> {
                val coroutine = ItemLoadingCoroutine(source as Ref.ObjectRef<Any?>, scope as FlowCollector<Any?>, completion, 3)
                // Kind 3 unwraps the argument through its field a, so the new instance's state
                // holds the element itself and not the a40 wrapper.
                coroutine.state = (value as a40).a
                return coroutine
            }
            4 -> {
                // scope stays uncast for kind 4, because that body only compares it by identity
                // and otherwise passes it to sharedFlow.g.
                val coroutine = ItemLoadingCoroutine(repository as Flow<Any?>, source as MutableSharedFlow<Any?>, this.scope, completion, 4)
                coroutine.state = value
                return coroutine
            }
            5 -> return ItemLoadingCoroutine(repository as SharingStarted, source as Flow<Any?>, scope as MutableSharedFlow<Any?>, state, completion)
            6 -> return ItemLoadingCoroutine(state as fb1, repository as hf, source as po0, scope as List<*>, completion, 6)
            7 -> {
                val coroutine = ItemLoadingCoroutine(repository as ItemRepository, source as String, scope as String, completion, 7)
                coroutine.state = value
                return coroutine
            }
            8 -> {
                val coroutine = ItemLoadingCoroutine(source as tx2<*>, scope as tw1, completion, 8)
                coroutine.state = value
                return coroutine
            }
            9 -> {
                val coroutine = ItemLoadingCoroutine(repository as s64, source as xy2, scope as qy4, completion, 9)
                coroutine.state = value
                return coroutine
            }
            10 -> {
                val coroutine = ItemLoadingCoroutine(scope as za3, completion, 10)
                coroutine.state = value
                return coroutine
            }
            11 -> {
                val coroutine = ItemLoadingCoroutine(scope as za3, completion, 11)
                coroutine.state = value
                return coroutine
            }
            12 -> {
                val coroutine = ItemLoadingCoroutine(repository as gf1, source as AtomicReference<*>, scope as Function2<Any?, Any?, Any?>, completion, 12)
                coroutine.state = value
                return coroutine
            }
            13 -> {
                val coroutine = ItemLoadingCoroutine(source as FlowCollector<Any?>, scope as Function2<Any?, Any?, Any?>, completion, 13)
                coroutine.state = value
                return coroutine
            }
            else -> return ItemLoadingCoroutine(state as Ref.ObjectRef<Any?>, repository as av3, source as ob2, scope as LifecycleObserver, completion, 14)
        }
    }

    /**
     * Entry point for a call with receiver and continuation. It builds a fresh instance through
     * create and runs it from label 0 with a success Unit. Kinds 0, 6 and 8 ignore the body's
     * return value and always report COROUTINE_SUSPENDED; every other kind returns whatever
     * invokeSuspend returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = zh0.COROUTINE_SUSPENDED
        val unit = a45.a
        when (kind) {
            0 -> {
                (create(value as kc, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
                return suspended
            }
            1 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            2 -> return (create(value as FlowCollector<Any?>, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            // Does the same thing create does for kind 3, built inline: it unwraps value through
            // a, stores it in state, and runs the new instance.
            3 -> {
                val element = (value as a40).a
                val continuation = completion as Continuation<Any?>
                val coroutine = ItemLoadingCoroutine(source as Ref.ObjectRef<Any?>, scope as FlowCollector<Any?>, continuation, 3)
                coroutine.state = element
                return coroutine.invokeSuspend(Result.success(unit))
            }
            4 -> return (create(value as SharingCommand, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            5 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            6 -> {
                (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
                return suspended
            }
            7 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            8 -> {
                (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
                return suspended
            }
            9 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            10 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            11 -> return (create(value as FlowCollector<Any?>, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            12 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            13 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
            else -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ItemLoadingCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Runs the body for kind from the step in label. Label 0 starts the body, and each expected
     * non-zero label resumes after the call that set it. A suspending call's result is compared to
     * COROUTINE_SUSPENDED: if they match, the body returns at once; otherwise it carries on inline
     * with the same code the resumed path uses.
     */
    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val kind = this.kind
        val unit: Any? = a45.a
        val suspended: Any? = zh0.COROUTINE_SUSPENDED
        val scope = this.scope
        when (kind) {
            0 -> {
                // Kind 0 has a single suspension. It builds an nb block from the receiver and the
                // three captures and suspends in o90.t at label 1. Then, on both the direct and
                // the resumed path, it calls d80.d() and returns null.
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    val receiver = state as kc
                    val block = nb(receiver, repository as gf1, source as pb, scope as pa2, null, 0)
                    label = 1
                    if (o90.t(block, this) === suspended) {
                        return suspended
                    }
                }
                d80.d()
                return null
            }
            // Kind 1 returns Unit right away when wz1.x(state, animatable.e.value) is true, so the
            // callback in scope runs only after hf.b has run with state as its target value.
            1 -> {
                val animatable = repository as hf
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    if (wz1.x(state, animatable.e.value)) {
                        return unit
                    }
                    val target = repository as hf
                    val targetValue = state
                    // The spec is read from source's current value once, when the body starts. A
                    // later change to source only affects the next call.
                    val spec = (source as tx2<*>).value as ug
                    label = 1
                    if (hf.b(target, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // 动画结束后把当前值交给回调
                val callback = (scope as tx2<*>).value as gf1?
                if (callback != null) {
                    callback.invoke(animatable.d())
                }
                return unit
            }
            // Kind 2 first passes null to collector.f at label 1. It then collects source into a
            // gg downstream built from a fresh Ref.ObjectRef, the ja3 capture and the collector,
            // at label 2. The ref and collector live in repository and state only across the first
            // suspension. They are cleared before the collection, since gg holds its own
            // references; a resume at label 2 just returns Unit.
            2 -> {
                val currentLabel = label
                val ref: Ref.ObjectRef<Any?>
                val collector: FlowCollector<Any?>
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            iv3.D(result)
                            return unit
                        }
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = repository as Ref.ObjectRef<Any?>
                    collector = state as FlowCollector<Any?>
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    collector = state as FlowCollector<Any?>
                    ref = Ref.ObjectRef<Any?>()
                    ref.m = null
                    state = collector
                    repository = ref
                    label = 1
                    if (collector.f(null, this) === suspended) {
                        return suspended
                    }
                }
                val flow = source as Flow<Any?>
                val downstream = gg(ref, scope as ja3, collector, 2)
                state = null
                repository = null
                label = 2
                if (flow.b(downstream, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 3 handles one element per call. Any element that is not a z30 is stored in
            // ref.m and the body returns, so only the latest one is kept. Example: elements "a"
            // and "b" followed by a z30 with no cause pass "b" to the collector, and ref.m then
            // becomes ml.v.
            3 -> {
                val element = state
                val currentLabel = label
                val ref: Ref.ObjectRef<Any?>
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = repository as Ref.ObjectRef<Any?>
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    ref = source as Ref.ObjectRef<Any?>
                    val isClosed = element is z30
                    if (!isClosed) {
                        ref.m = element
                    }
                    val collector = scope as FlowCollector<Any?>
                    if (!isClosed) {
                        return unit
                    }
                    // Only a y30 carries a cause. A non-null cause is thrown here, before anything
                    // pending is passed on and before ref.m is reset.
                    val closed = if (element is y30) element else null
                    val cause = if (closed != null) closed.a else null
                    if (cause != null) {
                        throw cause
                    }
                    // A null ref.m means nothing was stored, so collector.f is skipped. The value
                    // ml.t is turned into null before it is passed on.
                    val last = ref.m
                    if (last != null) {
                        val emitted = if (last === ml.t) null else last
                        state = null
                        repository = ref
                        label = 1
                        if (collector.f(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached directly, or on resume at label 1 after the pending value was passed on.
                // ml.v is written whether or not anything was passed.
                ref.m = ml.v
                return unit
            }
            // Kind 4 handles one SharingCommand by ordinal. START (0) collects the upstream in
            // repository into the shared flow at label 1, and a resume there returns Unit. STOP
            // (1) does nothing. STOP_AND_RESET_REPLAY_CACHE (2) calls sharedFlow.e() when scope is
            // identical to wz1.h, and otherwise calls sharedFlow.g(scope).
            4 -> {
                val sharedFlow = source as MutableSharedFlow<Any?>
                val command = state as SharingCommand
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        iv3.D(result)
                        return unit
                    }
                    e8.j("call to 'resume' before 'invoke' with coroutine")
                } else {
                    iv3.D(result)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val upstream = repository as Flow<Any?>
                        state = null
                        label = 1
                        if (upstream.b(sharedFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        if (scope === wz1.h) {
                            sharedFlow.e()
                            return unit
                        }
                        sharedFlow.g(scope)
                        return unit
                    }
                    // Any other ordinal reaches i.a(), and the body then returns null.
                    i.a()
                }
                return null
            }
            // Kind 5 picks a path from the SharingStarted in repository. If it is yc4.a, upstream
            // is collected into the shared flow immediately at label 1. If it is yc4.b, the body
            // first suspends in ta0.K on the flow's k() with an n91 predicate at label 2, then
            // collects at label 3. Any other value turns started.b(k()) into a command flow
            // through ta0.C and runs a kind 4 body over it with ta0.y at label 4.
            5 -> {
                val upstream = source as Flow<Any?>
                val sharedFlow = scope as MutableSharedFlow<Any?>
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        iv3.D(result)
                        return unit
                    }
                    // Resumes at labels 1, 3 and 4 come after the final call of their path, so
                    // they just return Unit. Only label 2 goes on to the collection.
                    if (currentLabel != 2) {
                        if (currentLabel != 3 && currentLabel != 4) {
                            e8.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iv3.D(result)
                        return unit
                    }
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    val started = repository as SharingStarted
                    if (started === yc4.a) {
                        label = 1
                        if (upstream.b(sharedFlow, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (started !== yc4.b) {
                        val commands = ta0.C(started.b((sharedFlow as MutableSharedFlow<Any?>).k()))
                        // The kind 4 body receives the same upstream and shared flow, and this
                        // body's state as its scope. It has a null completion because any call
                        // through its invoke makes a new instance with create.
                        val collectBlock = ItemLoadingCoroutine(upstream, sharedFlow, state, null, 4)
                        label = 4
                        if (ta0.y(commands, collectBlock, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val subscriptionCount = (sharedFlow as MutableSharedFlow<Any?>).k()
                    val predicate = n91(2, null)
                    label = 2
                    if (ta0.K(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached directly after the label 2 wait when it did not suspend, and also on
                // resumption at label 2.
                label = 3
                if (upstream.b(sharedFlow, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 6 calls fb1.a on the captured state, waits through m90.u(2000L) at label 1, and
            // then loops without end. Step 0 runs hf.b toward 1.0f with spec ml.j0(10000, 2,
            // wx0.c) at label 2. Step 1 moves the pager to the next page with bc3.g at label 3 and
            // goes back to step 0. A CancellationException in either step goes to step 2, which
            // waits through m90.u(3000L) at label 4 and restarts at step 0.
            6 -> {
                val pagerState = source as po0
                val currentLabel = label
                var step: Int
                // On resume, label is mapped back to a loop step. Labels 1, 3 and 4 go to step 0,
                // and label 2 goes to the page step 1. A CancellationException surfacing on resume
                // at label 2 or 3 goes to the waiting step 2 instead.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            if (currentLabel != 3) {
                                if (currentLabel != 4) {
                                    e8.j("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                iv3.D(result)
                                step = 0
                            } else {
                                step = try {
                                    iv3.D(result)
                                    0
                                } catch (e: CancellationException) {
                                    2
                                }
                            }
                        } else {
                            step = try {
                                iv3.D(result)
                                1
                            } catch (e: CancellationException) {
                                2
                            }
                        }
                    } else {
                        iv3.D(result)
                        step = 0
                    }
                } else {
                    iv3.D(result)
                    fb1.a(state as fb1)
                    label = 1
                    if (m90.u(2000L, this) === suspended) {
                        return suspended
                    }
                    step = 0
                }
                // 循环：进度动画 -> 翻到下一页；被取消时等待后重新开始
                while (true) {
                    when (step) {
                        0 -> {
                            try {
                                val animatable = repository as hf
                                val spec = ml.j0(10000, 2, wx0.c)
                                label = 2
                                if (hf.b(animatable, 1.0f, spec, null, this, 12) === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                step = 2
                            }
                        }
                        1 -> {
                            try {
                                // The page index wraps around the list. Example: with
                                // pagerState.d.b.g() at 4 and a list of size 5, (4 + 1) % 5 gives
                                // page 0, so the next pass starts again from the first page.
                                val nextPage = (pagerState.d.b.g() + 1) % (scope as List<*>).size
                                label = 3
                                if (bc3.g(pagerState, nextPage, this) === suspended) {
                                    return suspended
                                }
                                step = 0
                            } catch (e: CancellationException) {
                                step = 2
                            }
                        }
                        else -> {
                            label = 4
                            if (m90.u(3000L, this) === suspended) {
                                return suspended
                            }
                            step = 0
                        }
                    }
                }
            }
            // Kind 7 fetches items for the two captured strings. If getUserId throws, userId keeps
            // its initial value and the fetch still runs. Any exception from api.getItems, on the
            // direct path or when the resumed result is read, ends the body with Unit and does not
            // touch itemsState.
            7 -> {
                val repository = this.repository as ItemRepository
                val coroutineScope = state as CoroutineScope
                val currentLabel = label
                val response: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    response = try {
                        iv3.D(result)
                        // On resume at label 1 the fetched response arrives in result. It then
                        // takes the same publishing path as a fetch that completed without
                        // suspending.
                        result
                    } catch (e: Exception) {
                        return unit
                    }
                } else {
                    iv3.D(result)
                    var userId = ""
                    try {
                        userId = repository.getUserId()
                    } catch (e: Exception) {
                    }
                    response = try {
                        val api = repository.api
                        val first = source as String
                        val second = scope as String
                        // The receiver scope is saved in state before the fetch, so the resumed
                        // path can restore coroutineScope and still check its job before
                        // publishing.
                        state = coroutineScope
                        label = 1
                        val loaded = api.getItems(userId, first, second, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded
                    } catch (e: Exception) {
                        return unit
                    }
                }
                try {
                    val itemsResponse = response as ItemsResponse?
                    var items: List<*>? = if (itemsResponse != null) itemsResponse.items else null
                    // A null response or a null items list is replaced by wz0.m, so the publish
                    // step still runs in that case.
                    if (items == null) {
                        items = wz0.m
                    }
                    // 协程仍处于活动状态时才发布结果
                    val job = coroutineScope.w().z(f70.y) as Job?
                    if (job != null && job.a()) {
                        val itemsFlow = repository.itemsState
                        // Any exception thrown while publishing is caught just below, so the body
                        // returns Unit whether or not itemsState was updated.
                        itemsFlow.n(null, items)
                    }
                } catch (e: Exception) {
                }
                return unit
            }
            // Kind 8 keeps one Ref.FloatRef, starting at 1.0f, and loops forever. Step 0 passes an
            // ef block built from the two captures, the ref and the scope to ta0.R(context).b at
            // label 1. Step 1 suspends in ta0.K on frames from y85.H at label 2, but only while
            // ref.m is 0.0f. Step 2 loops back to step 0. If context.z(tx.M) is non-null when step
            // 0 runs, the body calls w22.b() and returns null instead.
            8 -> {
                val currentLabel = label
                var ref: Ref.FloatRef? = null
                var coroutineScope: CoroutineScope? = null
                var pendingScope: CoroutineScope? = null
                var pendingRef: Ref.FloatRef? = null
                var step: Int
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            e8.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ref = repository as Ref.FloatRef
                        coroutineScope = state as CoroutineScope
                        iv3.D(result)
                        step = 2
                    } else {
                        ref = repository as Ref.FloatRef
                        coroutineScope = state as CoroutineScope
                        iv3.D(result)
                        step = 1
                    }
                } else {
                    iv3.D(result)
                    pendingScope = state as CoroutineScope
                    pendingRef = Ref.FloatRef()
                    pendingRef.m = 1.0f
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            val first = source as tx2<*>
                            val second = scope as tw1
                            val block = ef(first, second, pendingRef, pendingScope, 5)
                            state = pendingScope
                            coroutineScope = pendingScope
                            repository = pendingRef
                            label = 1
                            if (context.z(tx.M) == null) {
                                if (ta0.R(context).b(block, this) === suspended) {
                                    return suspended
                                }
                                ref = pendingRef
                                step = 1
                                continue
                            }
                            w22.b()
                            return null
                        }
                        1 -> {
                            // This is an exact float comparison. The frame wait runs only when
                            // ref.m is exactly 0.0f; any other value, even a tiny one, goes
                            // straight to step 2.
                            if (ref!!.m == 0.0f) {
                                val frames = y85.H(zi(11, coroutineScope))
                                val collector = sw1()
                                state = coroutineScope
                                repository = ref
                                label = 2
                                if (ta0.K(frames, collector, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                                continue
                            }
                            step = 2
                        }
                        else -> {
                            // Moves the current ref and scope back into the pending slots that
                            // step 0 reads, so every pass reuses the same FloatRef instead of
                            // making a new one.
                            pendingRef = ref
                            pendingScope = coroutineScope
                            step = 0
                        }
                    }
                }
            }
            // Kind 9 moves dragState toward target. When wz1.x(dragState.c.value, target) is
            // false, it passes an l64 block to fy2.a together with dragState.l at label 1, but
            // only if dragState.e is non-null; a null dragState.e returns Unit at once. Otherwise
            // it runs uu3.i from the current progress to 0.0f with a vg0 update at label 2.
            9 -> {
                val target = source as xy2
                val dragState = repository as s64
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1 && currentLabel != 2) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    val coroutineScope = state as CoroutineScope
                    val current = dragState.c
                    val progress = dragState.i
                    if (!wz1.x(current.value, target)) {
                        label = 1
                        val animation = dragState.e
                        if (animation == null || fy2.a(dragState.l, l64(null, dragState, animation, target), this) !== suspended) {
                            return unit
                        }
                    } else {
                        // 按剩余进度缩放动画时长（纳秒换算为毫秒）
                        val durationMillis = ((scope as qy4).l.value as Number).toLong() / 1000000L
                        val fraction = progress.g()
                        // Worked example: l.value of 300,000,000 divided by 1,000,000 gives 300,
                        // and a progress of 0.5 gives a duration argument of 150. A progress of 0
                        // gives 0. toInt() drops any fraction.
                        val spec = ml.j0((progress.g() * durationMillis).toInt(), 6, null)
                        val update = vg0(coroutineScope, dragState, target)
                        label = 2
                        if (uu3.i(fraction, 0.0f, spec, update, this, 4) !== suspended) {
                            return unit
                        }
                    }
                    // Reached only when the chosen call returned COROUTINE_SUSPENDED. A resume at
                    // label 1 or 2 ends with Unit.
                    return suspended
                }
                return unit
            }
            // Kind 10 lets the presenter's page events be collected only once:
            // presenter.g.compareAndSet(false, true) must succeed, and a second attempt reports
            // the error text and returns null. It passes three blocks to yu.z0 in the receiver
            // scope and suspends in presenter.f at label 2. It then reads the REFRESH load state
            // while holding presenter.i_2's Mutex, obtained at label 3.
            10 -> {
                val presenter = scope as za3
                val currentLabel = label
                val collectorScope: CoroutineScope
                val mutex: Mutex
                val holder: ab3
                if (currentLabel == 3) {
                    mutex = source as Mutex
                    holder = repository as ab3
                    collectorScope = state as CoroutineScope
                    iv3.D(result)
                } else {
                    if (currentLabel != 0) {
                        if (currentLabel == 1) {
                            val staleHolder = source as Mutex as ab3
                            if (repository as ab3? != null) {
                                w22.b()
                                return null
                            }
                            state as CoroutineScope
                            iv3.D(result)
                            try {
                                staleHolder.b.a(null)
                            } catch (e: Throwable) {
                                throw NullPointerException()
                            }
                            throw NullPointerException()
                        }
                        if (currentLabel != 2) {
                            e8.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        collectorScope = state as CoroutineScope
                        iv3.D(result)
                    } else {
                        iv3.D(result)
                        collectorScope = state as CoroutineScope
                        if (!presenter.g.compareAndSet(false, true)) {
                            e8.j("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                            return null
                        }
                        yu.z0(collectorScope, null, null, lb(presenter, collectorScope, null, 17), 3)
                        // This channel is shared by the second and third blocks handed to yu.z0.
                        // The first block receives the receiver scope instead.
                        val channel = ml.c(0, 6, null)
                        yu.z0(collectorScope, null, null, lb(presenter, channel, null, 18), 3)
                        yu.z0(collectorScope, null, null, hg(channel, presenter, null, 17), 3)
                        state = collectorScope
                        repository = null
                        source = null
                        label = 2
                        if (presenter.f(this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached directly after presenter.f when it did not suspend, and on resume at
                    // label 2.
                    holder = presenter.i_2
                    mutex = holder.a
                    state = collectorScope
                    repository = holder
                    source = mutex
                    label = 3
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                }
                // The finally runs mutex.h(null) whether or not the read throws. A resume at label
                // 3 restores the mutex, holder and scope from source, repository and state, and
                // arrives at this same block.
                val loadState: LoadState = try {
                    holder.b.m.j(LoadType.REFRESH)
                } finally {
                    mutex.h(null)
                }
                // za3.d is called for every load state except LoadState.Error.
                if (loadState !is LoadState.Error) {
                    za3.d(presenter, collectorScope)
                }
                return unit
            }
            // Kind 11 reads a LoadStates snapshot through holder.b.m.I() while holding the
            // presenter's Mutex (label 1), and releases it in a finally. It wraps the snapshot as
            // ba3(snapshot, null) and passes it to the receiver collector at label 2. The fields
            // are cleared before that last call because the label 2 resume only returns Unit.
            11 -> {
                val currentLabel = label
                val collector: FlowCollector<Any?>
                val mutex: Mutex
                val holder: ab3
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            iv3.D(result)
                            return unit
                        }
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = source as FlowCollector<Any?>
                    mutex = repository as Mutex
                    holder = state as ab3
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    collector = state as FlowCollector<Any?>
                    holder = (scope as za3).i_2
                    mutex = holder.a
                    state = holder
                    repository = mutex
                    source = collector
                    label = 1
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                }
                val snapshot: LoadStates = try {
                    holder.b.m.I()
                } finally {
                    mutex.h(null)
                }
                val event = ba3(snapshot, null)
                state = null
                repository = null
                source = null
                label = 2
                if (collector.f(event, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 12 swaps a new sb4 entry into the AtomicReference in source. The entry is built
            // from ta0.P on the scope's w() and from the repository function applied to the scope.
            // If the swap replaced an earlier entry, the body calls d(null) on that entry's job
            // and then suspends in its D at label 1. After that it calls the scope function with
            // entry.b at label 2 and returns the result.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val activeRef = source as AtomicReference<Any?>
                val currentLabel = label
                val entry: sb4
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            entry = state as sb4
                            val value = try {
                                iv3.D(result)
                                result
                            } catch (e: Throwable) {
                                // Clears the slot only while it still holds this entry. The loop
                                // ends when compareAndSet succeeds, or as soon as another caller
                                // has swapped in a newer entry, and that newer entry is left in
                                // place.
                                while (!activeRef.compareAndSet(entry, null) && activeRef.get() === entry) {
                                }
                                throw e
                            }
                            while (!activeRef.compareAndSet(entry, null) && activeRef.get() === entry) {
                            }
                            return value
                        }
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = state as sb4
                    iv3.D(result)
                } else {
                    iv3.D(result)
                    val coroutineScope = state as CoroutineScope
                    entry = sb4(ta0.P(coroutineScope.w()), (repository as gf1).invoke(coroutineScope))
                    // 取消并等待上一次的任务
                    val previous = activeRef.getAndSet(entry) as sb4?
                    if (previous != null) {
                        val previousJob = previous.a
                        state = entry
                        label = 1
                        previousJob.d(null)
                        val joined = previousJob.D(this)
                        if ((if (joined === suspended) joined else unit) === suspended) {
                            return suspended
                        }
                    }
                }
                val value = try {
                    val block = scope as Function2<Any?, Any?, Any?>
                    val argument = entry.b
                    state = entry
                    label = 2
                    val invoked = block.invoke(argument, this)
                    if (invoked === suspended) {
                        return suspended
                    }
                    invoked
                } catch (e: Throwable) {
                    // The same release runs whether block.invoke throws or returns, and on both
                    // the direct and the resumed path. It runs before the value or exception
                    // leaves the body.
                    while (!activeRef.compareAndSet(entry, null) && activeRef.get() === entry) {
                    }
                    throw e
                }
                while (!activeRef.compareAndSet(entry, null) && activeRef.get() === entry) {
                }
                return value
            }
            // Kind 13 creates a channel with ml.c(0, 6, null) and passes a producer block over it
            // and the scope function to yu.z0. It then forwards through a gx iterator, calling
            // iterator.b at label 1 and collector.f on iterator.c() at label 2. A resume at label
            // 1 carries the Boolean for step 1 in result; a resume at label 2 goes back to step 0.
            13 -> {
                val currentLabel = label
                val iterator: gx
                val job: Job
                var hasNext: Any? = null
                var step: Int
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            e8.j("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = repository as gx
                        job = state as Job
                        iv3.D(result)
                        step = 0
                    } else {
                        iterator = repository as gx
                        job = state as Job
                        iv3.D(result)
                        hasNext = result
                        step = 1
                    }
                } else {
                    iv3.D(result)
                    val coroutineScope = state as CoroutineScope
                    val channel = ml.c(0, 6, null)
                    job = yu.z0(coroutineScope, null, null, lb(channel, scope as Function2<Any?, Any?, Any?>, null, 23), 3)
                    iterator = gx(channel)
                    step = 0
                }
                // 逐个转发通道中的元素，通道结束后取消生产者
                while (true) {
                    if (step != 0) {
                        // hasNext must be a Boolean by this point. When it is false, the body
                        // calls job.d(null), leaves the loop and returns Unit.
                        if (!(hasNext as Boolean)) {
                            job.d(null)
                            break
                        }
                        val element = iterator.c()
                        val collector = source as FlowCollector<Any?>
                        state = job
                        repository = iterator
                        label = 2
                        // When collector.f completes without suspending, the loop asks the
                        // iterator for the next element right away instead of returning.
                        if (collector.f(element, this) !== suspended) {
                            step = 0
                            continue
                        }
                    } else {
                        state = job
                        repository = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext !== suspended) {
                            step = 1
                            continue
                        }
                    }
                    return suspended
                }
                return unit
            }
            else -> {
                // In the default kind, when the Ref.ObjectRef in state holds a us2, its n is set
                // from o90.b(owner.x) first. The body then passes an nb block, built from owner, a
                // zu3 work item and ta0.R(context), to yu.Q0 with owner.a at label 1.
                // queue.g().k(lock) runs after a normal finish, and also before rethrowing any
                // exception from that call's start or from its resumed result.
                val lock = scope as LifecycleObserver
                val queue = source as ob2
                val owner = repository as av3
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        e8.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        iv3.D(result)
                    } catch (e: Throwable) {
                        queue.g().k(lock)
                        throw e
                    }
                } else {
                    iv3.D(result)
                    val holder = (state as Ref.ObjectRef<Any?>).m as us2?
                    if (holder != null) {
                        // Runs only when the holder in the Ref.ObjectRef slot is non-null.
                        holder.n = o90.b(owner.x)
                    }
                    try {
                        label = 1
                        val work = zu3(owner, null)
                        val dispatcher = ta0.R(context)
                        if (yu.Q0(owner.a, nb(owner, work, dispatcher, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        queue.g().k(lock)
                        throw e
                    }
                }
                queue.g().k(lock)
                return unit
            }
        }
    }
}
