@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModelProvider
import com.example.jellyclient2025.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

// What PlaybackProgressLambda's modes call: Compose's press interactions, the lazy item placement
// animation, the scroll-by animation, and the app's progress report on returning from the player.

/** PressInteraction.Press; [wn3] makes one at a packed Offset. */
typealias wn3 = PressInteraction.Press
/**
 * Offset's Long constructor takes the bits as they are: x in the high 32 bits and y in the low,
 * each as float bits.
 */
fun wn3(packedOffset: Long): wn3 = PressInteraction.Press(Offset(packedOffset))

/** MutableInteractionSource's emit. */
fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { emit(interaction) }

/** Job's cancelAndJoin. */
fun Job.D(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { cancelAndJoin() }

/** withContext(context, block) with a suspend lambda (scope, continuation) as the block. */
fun yu.Q0(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

/** Dispatchers, read before [pn0.o]. */
object at0 {
    @JvmField val a: Dispatchers = Dispatchers
}

/** Dispatchers.IO. */
object pn0 {
    @JvmField val o = Dispatchers.IO
}

/** IntOffset's packed value ([a]), and its minus on packed values ([c]). */
val IntOffset.a: Long get() = packedValue
/**
 * Subtracts per component and packs again: (10, 5) minus (3, 7) gives (7, -2).
 */
fun IntOffset.Companion.c(a: Long, b: Long): Long = (IntOffset(a) - IntOffset(b)).packedValue

/** LazyLayoutItemAnimation's InterruptionSpec: the spring a placement change takes while one runs. */
object c82 {
    /**
     * Stiffness 400 is Spring.StiffnessMediumLow. IntOffset's visibility threshold ends the spring
     * once it is within one pixel on each axis.
     */
    @JvmField val a: FiniteAnimationSpec<Any?> = ki4(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)) as FiniteAnimationSpec<Any?>
}

/**
 * Animatable: [d] its running flag as state, [d()] its value, [e] snapTo, [b] animateTo with
 * [default] bit 4 leaving the initial velocity and bit 8 the block at their defaults.
 */
class hf(@JvmField val real: Animatable<Any?, AnimationVector>) {
    /**
     * Animatable(initialValue, typeConverter) as the button's elevation makes it; [default] bits 4
     * and 8 leave the visibility threshold and the label at their defaults. A [cu0] stands for a Dp.
     */
    constructor(initial: Any?, converter: TwoWayConverter<*, *>, threshold: Any?, default: Int) : this(
        Animatable(
            if (initial is cu0) androidx.compose.ui.unit.Dp(initial.m) else initial, converter as TwoWayConverter<Any?, AnimationVector>,
            if (default and 4 != 0) null else threshold,
        ),
    )

    /** Its state (asState()). */
    @JvmField val c = vg(real.asState())

    /**
     * Reads real.isRunning on every access. Nothing is cached, so it never lags behind the
     * animatable.
     */
    @JvmField val d: State<Boolean> = object : State<Boolean> {
        override val value: Boolean get() = real.isRunning
    }

    fun d(): Any? = real.value

    /**
     * snapTo cancels any animation still running on the animatable before it sets the value.
     */
    fun e(continuation: Continuation<Any?>, target: Any?): Any? = callSuspending(continuation) { real.snapTo(target) }

    companion object {
        @JvmStatic
        fun b(animatable: hf, target: Any?, spec: AnimationSpec<Any?>?, block: Function1<hf, Unit>?, continuation: Continuation<Any?>, default: Int): Any? =
            callSuspending(continuation) {
                val real = animatable.real
                // With no block, or with bit 8 set, the frames run without a callback, and a null
                // spec becomes a default spring. The block gets this wrapper rather than the
                // Animatable, so it reads the value through d().
                if (default and 8 != 0 || block == null) real.animateTo(target, spec ?: spring())
                else real.animateTo(target, spec ?: spring()) { block(animatable) }
            }
    }
}

/**
 * LazyLayoutItemAnimation's placement part, whose members the library keeps private: [o] the
 * placement delta's animatable, [c] onLayerPropertyChanged, [f] sets isPlacementAnimationInProgress,
 * [g] isRunningMovingAwayAnimation, [placementDelta] the delta the layer is drawn at.
 */
interface b82 {
    val o: hf
    val c: Function0<Unit>
    fun f(inProgress: Boolean)
    var g: Boolean
    var placementDelta: Long
}

/** The placement animation's frame: the delta is the animated value minus [offset], then the layer is redrawn. */
class a82(kind: Int, private val offset: Long, private val owner: b82) : Function1<hf, Unit> {
    override fun invoke(animatable: hf) {
        // The delta is set before the redraw so the layer is drawn at the new value. Animated
        // (120, 40) minus offset (100, 40) gives a delta of (20, 0).
        owner.placementDelta = IntOffset.c((animatable.d() as IntOffset).packedValue, offset)
        owner.c.invoke()
    }
}

/** ScrollingLogic: a packed Offset as its scroll axis' value. */
internal fun ScrollingLogic.g(packedOffset: Long): Float = with(this) { Offset(packedOffset).toFloat() }

/** semanticsScrollBy's frame: scrolls by what the animation moved since [previous], adding what was consumed. */
internal fun be(previous: Ref.FloatRef, logic: ScrollingLogic, scope: NestedScrollScope, kind: Int): (Float, Float) -> Unit =
    { currentValue, _ ->
        val delta = currentValue - previous.element
        val consumed = with(logic) {
            // Direction is applied both before scrolling and to the result, so consumed has the
            // same sign as delta. previous moves by what was consumed, not by delta. Going from 10
            // to a value of 30 with 15 consumed leaves previous at 25, and the 5 not taken is
            // offered again on the next frame.
            scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
        }
        previous.element += consumed
    }

/** animate(initialValue, targetValue, animationSpec, block), [default] bit 8 leaving the spec at its default. */
@Suppress("UNCHECKED_CAST")
fun uu3.i(initialValue: Float, targetValue: Float, spec: AnimationSpec<*>?, block: (Float, Float) -> Unit,
          continuation: Continuation<Any?>, default: Int): Any? =
    callSuspending(continuation) {
        // Bit 8 or a null spec gives the default spring. Otherwise spec is taken unchecked as a
        // Float spec.
        animate(initialValue, targetValue, animationSpec = if (default and 8 != 0 || spec == null) spring() else spec as AnimationSpec<Float>, block = block)
    }

/** Mode 4's owner: [o] the work still to run before the hand-over, or null. */
interface rq4 {
    /**
     * Null when nothing is pending.
     */
    val o: Pending?

    /** The pending work: [o] what it runs on. */
    interface Pending {
        val o: Any?
    }
}

/** Mode 4's consumer: [a] takes the item. */
interface xq4 {
    fun a(item: qq4, continuation: Continuation<Any?>): Any?
}

/** The item mode 4 hands over. */
interface qq4

/** A suspend block on a text field's selection manager; kind 16's body is in no file, so it runs nothing. */
class hh(private val kind: Int, private val completion: Continuation<Any?>?, private val manager: ns4) {
    fun invokeSuspend(result: Any?): Any? = Unit
}

/**
 * What the backend progress report (PlaybackProgressLambda mode 2) reads from the activity on IO:
 * 0 the logged-in user's id from its settings ("" when none stored), 1 the item whose progress is
 * reported, the current item of the activity's ItemRepository (as PlaybackReportingLambda's sessionId).
 */
class ActivityValueTask(private val activity: MainActivity, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Kind 0 gives the user id; every other kind reads the session id.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // A missing user id becomes "", so kind 0 never gives null.
        0 -> activity.prefs.userId() ?: ""
        else -> ViewModelProvider(activity)[ItemRepository::class.java].sessionId()
    }
}

/** The backend request that posts a progress report: ProgressPostLambda. */
typealias BackendRequestTask = ProgressPostLambda
