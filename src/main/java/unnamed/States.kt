// TextUnit's packed value is internal; the Java bodies hold text sizes packed in a long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Snapshot state under the names the Java bodies declare it with. They are interfaces because a
 * Java class (ScopedValueHolder2) implements MutableState2; [StateHandle] is the one wrapper of a
 * real state, which every facade hands out, so every declaration and cast holds. The Java bodies
 * use them raw; the Kotlin files name the value type, and write through [StateValue].
 */
interface State<out T> : androidx.compose.runtime.State<T>
interface ObservableState<out T> : State<T>
interface ObservableValue<out T> : ObservableState<T>
/**
 * Destructuring works on these names: val (v, set) = state gives the value and a setter that
 * writes it.
 */
interface StateValue<T> : ObservableValue<T>, androidx.compose.runtime.MutableState<T> {
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
interface ValueState<out T> : State<T>
interface MutableValueState<T> : ValueState<T>

interface MutableState<T> : StateValue<T>, MutableValueState<T>

/**
 * Joins both chains, so one StateHandle passes every declaration and cast.
 */
interface MutableState2<T> : MutableState<T>, ReadableState<T>

/** A real state as [MutableState2]; setting a read-only one fails as the Java cast would. */
class StateHandle<T>(@JvmField val real: androidx.compose.runtime.State<T>) : MutableStateValue<T> {
    /**
     * Writing needs a mutable state underneath; a read-only one throws ClassCastException here.
     */
    override var value: T
        get() = real.value
        set(value) { (real as androidx.compose.runtime.MutableState<T>).value = value }

    override fun toString() = "StateHandle($real)"

    companion object {
        /**
         * A handle comes back as it is, so wrapping never nests.
         */
        @JvmStatic
        fun of(state: androidx.compose.runtime.State<*>): StateHandle<Any?> = state as? StateHandle<Any?> ?: StateHandle(state)
    }
}

/** Int snapshot state (IntState, MutableIntState) under the names the Java bodies declare it with. */
interface IntStateValue : androidx.compose.runtime.IntState
interface yd3 : IntStateValue {
    /**
     * Reads the same int as intValue.
     */
    fun g(): Int = intValue
}
interface IntStateHolder : androidx.compose.runtime.MutableIntState, yd3

/** The one wrapper of a real int state; built from an int as mutableIntStateOf. */
class CounterState(@JvmField val real: androidx.compose.runtime.MutableIntState) :
    IntStateHolder, androidx.compose.runtime.MutableIntState by real {
    /**
     * Same as mutableIntStateOf(value), wrapped.
     */
    constructor(value: Int) : this(androidx.compose.runtime.mutableIntStateOf(value))

    fun current(): Int = intValue
}

/** Runs a composable body that gives a value on the composer a Java body hands over. */
internal fun <T> valueOn(composer: androidx.compose.runtime.Composer, body: @Composable () -> T): T =
    (body as (androidx.compose.runtime.Composer, Int) -> T)(composer, 0)

object ComposeHelpers {
    /** traverseDescendants and traverseAncestors over nodes of the same traverse key. */
    @JvmStatic fun <T : androidx.compose.ui.node.TraversableNode> traverseDescendants(
        node: T, block: (T) -> androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction,
    ) = node.traverseDescendants(block)
    @JvmStatic fun <T : androidx.compose.ui.node.TraversableNode> traverseAncestors(node: T, block: (T) -> Boolean) =
        node.traverseAncestors(block)

    // Always a writable handle; stateOf below hands out the same.
    @JvmStatic fun mutableStateOf(value: Any?): MutableState2<Any?> = StateHandle<Any?>(androidx.compose.runtime.mutableStateOf(value))
    @JvmStatic fun stateOf(value: Any?): MutableState2<Any?> = mutableStateOf(value)

    /** A text size in sp, packed as the Java bodies hold it. */
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue

    /** The player settings card's section titles' weight. */
    @JvmStatic fun defaultSectionWeight() = FontWeights.sectionWeight

    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)

    /** The flow's latest value as state, starting from a state flow's current value (else null). */
    @JvmStatic
    fun collectAsState(flow: Flow<*>, composer: androidx.compose.runtime.Composer): MutableState2<Any?> = valueOn(composer) {
        // A StateFlow starts from its current value, so the first frame shows it; any other flow
        // gives null until it emits.
        StateHandle<Any?>(if (flow is StateFlow<*>) flow.collectAsState() else flow.collectAsState(null))
    }

    /** collectAsState(initial, context): [default] bit 1 leaves the context at its default. */
    @JvmStatic
    fun collectAsStateOr(
        flow: Flow<*>, initial: Any?, context: CoroutineContext?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ): MutableState2<Any?> = valueOn(composer) {
        // A set 2 bit in default means the context was left out, and a null one counts the same:
        // default 2 gives EmptyCoroutineContext.
        val ctx = if (default and 2 == 0 && context != null) context else EmptyCoroutineContext
        StateHandle<Any?>((flow as Flow<Any?>).collectAsState(initial, ctx))
    }
}
