/*
 * Runs one of many suspend bodies from a single function object, picking the body by the integer
 * kind given at construction. The values captured at construction sit in first and second. invoke
 * casts them, and the argument it receives, to whatever types the chosen branch expects, so a kind
 * paired with the wrong captures fails at the cast. Kinds 0 to 23 each have their own body and any
 * other kind takes the last branch. Many branches build a collector and hand it to a flow or
 * source, so the call stays suspended for as long as that collection runs.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import vnext.app.R

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 * [first] and [second] are the values captured by the call site.
 */
class CoroutineLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it suits only kinds that never cast first to a non-null type. Kind 5
     * still works because it casts first to a nullable Job and skips that step when it is null.
     */
    constructor(kind: Int, second: Any?) : this(null, second, kind)

    /**
     * Only some branches read value (kinds 1, 2, 4, 6, 9, 10, 12 and 16); the rest ignore it. Most
     * branches return Unit, while kinds 0, 2, 8, 11, 13, 14 and 19 return whatever their final
     * call returns.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val onFrame = co1(19)
                ta0.R(coroutineContext).b(yh1(onFrame, 1))
                // A null result ends the whole invoke early with Unit, so no collector is created
                // and nothing is collected.
                val states: MutableSharedFlow<Any?> = (first as pb).i() ?: return Unit
                val collector = kb(0, second as kx1)
                vc4.n(states as vc4, collector)
            }
            1 -> {
                val scope = value as lx1
                val owner = second as kc
                // Suspends with type Nothing and never resumes normally. The branch ends only when
                // the coroutine is cancelled, which runs the jc handler built from scope and
                // owner.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder: androidx.compose.ui.text.input.TextInputService = owner.n
                    val current: ci3 = holder.a
                    current.a()
                    val entry = ht4(holder, current)
                    holder.b.set(entry)
                    continuation.invokeOnCancellation(jc(1, scope, owner))
                }
            }
            2 -> {
                val painter = second as hm
                val request = value as du1
                val loader = painter.D.value as fu3
                // The builder starts as a copy of the incoming request's settings. The next lines
                // override d and clear r, s and t whatever the request held.
                val builder: bu1 = du1.a(request)
                builder.d = a6(5, painter)
                builder.r = null
                builder.s = null
                builder.t = null
                val defined: hq0 = request.z
                // Each check on defined fills in a value only when the request left that field
                // unset, so a value set explicitly by the caller is kept.
                if (defined.a == null) {
                    builder.p = wo2(painter)
                    builder.r = null
                    builder.s = null
                    builder.t = null
                }
                if (defined.b == null) {
                    val contentScale: sf0 = painter.y
                    // Any content scale other than rf0.b or rf0.c gives FILL. For example, a scale
                    // equal to rf0.c gives FIT.
                    builder.q = if (!wz1.x(contentScale, rf0.b) && !wz1.x(contentScale, rf0.c)) k34.FILL else k34.FIT
                }
                // Every precision other than EXACT is replaced by INEXACT.
                if (defined.d != jm3.EXACT) {
                    builder.g = jm3.INEXACT
                }
                val imageRequest: du1 = builder.a()
                val imageResult = loader.b(imageRequest) as eu1
                // The wm4 result always passes its a through painter.j. For k11 a null drawable is
                // forwarded as null rather than converted.
                when (imageResult) {
                    is wm4 -> dm(painter.j(imageResult.a), imageResult)
                    is k11 -> {
                        val drawable: Drawable? = imageResult.a
                        bm(if (drawable != null) painter.j(drawable) else null, imageResult)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                t9.n(first as nw, second as hq)
                Unit
            }
            4 -> {
                (second as p30).f(value as po3)
                Unit
            }
            5 -> {
                val cursor = second as zi0
                val job = first as Job?
                if (job != null) {
                    job.d(null)
                    job.D()
                }
                // c is set to 1.0 before the loop, so the first 500 ms are at 1.0. After that each
                // full cycle takes one second.
                try {
                    cursor.c.h(1.0f)
                    if (!cursor.a) {
                        m90.k()
                    }
                    // toggles visibility every 500 ms until cancelled
                    while (true) {
                        m90.u(500L)
                        cursor.c.h(0.0f)
                        m90.u(500L)
                        cursor.c.h(1.0f)
                    }
                } finally {
                    // Runs on cancellation as well, so c is always left at 0.0 when the loop
                    // stops.
                    cursor.c.h(0.0f)
                }
            }
            6 -> {
                x90.n(second as List<*>, value as xj0)
                Unit
            }
            7 -> {
                val update = second as kr2
                val store = first as qk0
                // The result depends on the current state. A dj0 state goes straight to the nk0
                // call. An nt3 or t35 state must be the exact instance held in update.c, otherwise
                // its b is thrown. When it matches, qk0.e runs first and then the same nk0 call
                // follows.
                val state: mj4 = store.s.j()
                when (state) {
                    is dj0 -> store.h().b(nk0(store, update.d, update.a, null))
                    is nt3, is t35 -> {
                        if (state !== update.c) {
                            throw (state as nt3).b
                        }
                        qk0.e(store)
                        store.h().b(nk0(store, update.d, update.a, null))
                    }
                    is x61 -> throw state.b
                    is z23 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Returns the result of calling the captured suspend function with the b of second.
            8 -> (first as suspend (Any?) -> Any?).invoke((second as dj0).b)
            9 -> {
                qk0.b(second as qk0, value as kr2)
                Unit
            }
            10 -> {
                val source = second as sz
                val collector = kb(3, value as po3)
                source.b(collector)
                Unit
            }
            11 -> {
                // A new list is made on every invocation and handed to the nt0 collector, so
                // nothing is kept between calls.
                val items = ArrayList<Any?>()
                val flow: vc4 = ((first as az1) as MutableInteractionSource).a
                val collector = nt0(4, items, second as tx2)
                flow.b(collector)
            }
            12 -> {
                val controller: ca2 = (second as da2).b
                controller.g.p(h61(controller, value as hc3, null, 2))
                Unit
            }
            13 -> bi3.a(first as pa2, second as ob)
            14 -> {
                val flow: Flow<Any?> = first as oj4
                val collector = kb(6, second as us2)
                flow.b(collector)
            }
            15 -> {
                val userId = second as String
                val viewModel = first as FeedViewModel
                val errorMessage: be3 = viewModel.errorMessage
                val isLoading: be3 = viewModel.isLoading
                // Loading is raised and any old error is cleared before the request, so the state
                // never shows a stale error while the feed loads.
                isLoading.value = true
                errorMessage.value = null
                try {
                    // The inner catch lets the feed be read even when the refresh call throws.
                    // Only a failure of getUserFeed reaches the outer catch, which sets the fixed
                    // error message and leaves feed unchanged.
                    try {
                        val api: BackendApi = BackendRetrofitClient.api
                        api.refreshUserFeed(userId)
                    } catch (e: Exception) {
                        // a failed refresh does not stop loading the feed
                    }
                    val api: BackendApi = BackendRetrofitClient.api
                    val feed = api.getUserFeed(userId)
                    viewModel.feed.value = feed
                } catch (e: Exception) {
                    errorMessage.value = "Neuigkeiten konnten nicht geladen werden."
                } finally {
                    // Runs on success, on failure and when an exception escapes, so loading never
                    // stays raised.
                    isLoading.value = false
                }
                Unit
            }
            16 -> {
                val owner = second as la3
                val scope = value as CoroutineScope
                // Builds a chain from the c.o source of the owner. It is combined with the hh
                // transform, mapped through ja3, wrapped in vd0, passed through ta0.C and then
                // y85.G with the tz handler. The result is collected into an fm bound to the scope
                // argument.
                val source = owner.c.o as vd0
                val transform = hh(2, null)
                val combined = Flow<Any?>(transform, source)
                val mapper = ja3(owner, null)
                val block = ob(combined, mapper, null, 2)
                val upstream = vd0(5, block)
                val distinct: Flow<Any?> = ta0.C(sz(upstream, 1))
                val handler = tz(1, null, owner)
                val mapped: Flow<Any?> = y85.G(o81(distinct, handler, null, 1))
                val collector = fm(1, scope)
                mapped.b(collector)
                Unit
            }
            17 -> {
                val flow: o30 = ta0.z((first as za3).h)
                val collector = kb(7, second as CoroutineScope)
                flow.b(collector)
                Unit
            }
            18 -> {
                val flow: Flow<Any?> = (first as za3).d
                val collector = kb(8, second as lx)
                flow.b(collector)
                Unit
            }
            19 -> fu3.a(first as fu3, second as du1, 1)
            20 -> {
                // A null value ends the call at once. Otherwise it waits 50 ms before fb1.a runs
                // on first.
                if ((second as tx2).value == null) {
                    return Unit
                }
                m90.u(50L)
                fb1.a(first as fb1)
                Unit
            }
            21 -> {
                // Like kind 16, this builds a chain from first, passes 150 as the extra argument
                // to ta0.B and collects into kb(10, second).
                val source: vd0 = y85.H(yg0(first as tx2, 15))
                val debounced: Flow<Any?> = ta0.B(sz(source, 1), 150L)
                val collector = kb(10, second as tx2)
                debounced.b(collector)
                Unit
            }
            22 -> {
                val worker = second as zj0
                // The shared counter must already be above zero on entry, otherwise check throws
                // IllegalStateException.
                check(((worker.q as a6).n as AtomicInteger).get() > 0)
                // handles received elements while the shared counter stays above zero
                while (true) {
                    ta0.G((worker.n as CoroutineScope).w())
                    val block = worker.o as CoroutineLambda
                    val channel = worker.p as lx
                    val element = lx.H(channel)
                    block.invoke(element)
                    if (((worker.q as a6).n as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            23 -> {
                val channel = first as lx
                // Any Throwable, including one from he1.n, is passed to the channel's h with false
                // instead of propagating.
                try {
                    o90.t(hg(channel, second as Function2<Any?, Any?, Any?>, null, 25))
                    he1.n(channel)
                } catch (e: Throwable) {
                    channel.h(e, false)
                }
                Unit
            }
            else -> {
                val recomposer = first as av3
                val view = second as View
                try {
                    ta0.K(recomposer.u, bk0(2, null, 2))
                } finally {
                    // The composition-context tag is cleared only when bj5.a(view) still returns
                    // this same recomposer, so a tag that now points elsewhere is left alone.
                    if (bj5.a(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
        }
    }
}
