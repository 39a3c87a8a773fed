@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import android.view.ViewGroup
import androidx.activity.BackEventCompat
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.foundation.lazy.layout.estimatedLazyMaxScrollOffset
import androidx.compose.foundation.lazy.layout.estimatedLazyScrollOffset
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner as ownerOf
import androidx.core.view.descendants
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

// Compose, navigation, platform and stdlib internals that HomeUiHelpers.kt's copies name, handing on
// to the real libraries where they have them.

/** Reads or writes a private field of a library object that its copy in HomeUiHelpers.kt reads directly. */
private fun Any.hiddenField(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

/**
 * The method is matched by name and argument count only: the first such method in the object's own
 * class is used, and none matching throws NoSuchElementException. Its result must be an Int.
 */
private fun Any.callHidden(name: String, vararg args: Any): Int =
    javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }.invoke(this, *args) as Int

/** A lazy list or grid class of Compose that is private to its package (item providers, measure policies). */
private fun realInstance(name: String, vararg args: Any?): Any =
    Class.forName("androidx.compose.foundation.lazy.$name").declaredConstructors.single().apply { isAccessible = true }.newInstance(*args)

// ---- shapes ----

/** The theme's shape slots, in the order resolveShape reads their ordinals. */
enum class ShapeKind { ExtraSmall, Small, Medium, Large, ExtraLarge, Full }

/** The theme's shapes: material3's defaults, and a full circle. */
class ThemeShapes(
    val extraSmall: Shape = ShapeDefaults.ExtraSmall,
    val small: Shape = ShapeDefaults.Small,
    val medium: Shape = ShapeDefaults.Medium,
    val large: Shape = ShapeDefaults.Large,
    val extraLarge: Shape = ShapeDefaults.ExtraLarge,
    val full: Shape = CircleShape
)

/**
 * Static local: providing new shapes recomposes everything below the provider, not only the
 * readers.
 */
val LocalShapes = staticCompositionLocalOf { ThemeShapes() }

// ---- lists of the home screen ----

/** One list state per key, kept while the rows leave and re-enter composition. */
object ListStateRegistry {
    /**
     * Entries are never removed, so a key gets back the same list state, with its scroll position,
     * for as long as this object lives.
     */
    private val states = HashMap<String, LazyListState>()

    /**
     * getOrPut under the lock, so concurrent callers of one key receive the same state.
     */
    fun obtain(key: String): LazyListState = synchronized(states) { states.getOrPut(key) { LazyListState() } }
}

/** A list flow as "has items". */
class DerivedFlow(source: Flow<List<*>>, @Suppress("UNUSED_PARAMETER") tag: Int) :
    Flow<Boolean> by source.map({ it.isNotEmpty() })

/** A list flow as "has items" (the series row's). */
class MappedFlow(source: Flow<List<*>>, @Suppress("UNUSED_PARAMETER") tag: Int) :
    Flow<Boolean> by source.map({ it.isNotEmpty() })

// ---- the lambdas the copies build by tag (one shape each) ----

/** The grid's interval content from the latest content lambda. */
@JvmName("gridContent")
internal fun StateLambdas(latest: State<LazyGridScope.() -> Unit>, @Suppress("UNUSED_PARAMETER") tag: Int): () -> LazyGridIntervalContent =
    { LazyGridIntervalContent(latest.value) }

/** The list's interval content from the latest content lambda. */
@JvmName("listContent")
internal fun StateLambdas(latest: State<LazyListScope.() -> Unit>, @Suppress("UNUSED_PARAMETER") tag: Int): () -> LazyListIntervalContent =
    { LazyListIntervalContent(latest.value) }

/** Stores the owner a host creates. */
@JvmName("storeOwner")
fun StateLambdas(state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") tag: Int): (Any?) -> Unit = { state.value = it }

/** The grid's item provider over the current interval content. */
@JvmName("gridProvider")
internal fun PairLambdas(@Suppress("UNUSED_PARAMETER") tag: Int, content: State<LazyGridIntervalContent>, state: LazyGridState): () -> LazyGridItemProvider = {
    val intervals = content.value
    realInstance("grid.LazyGridItemProviderImpl", state, intervals, NearestRangeKeyIndexMap(state.nearestRange, intervals)) as LazyGridItemProvider
}

/** Dismisses a dialog destination. */
@JvmName("dismissDialog")
fun PairLambdas(@Suppress("UNUSED_PARAMETER") tag: Int, navigator: DialogNavigator, entry: NavBackStackEntry): () -> Unit =
    { navigator.dismiss(entry) }

/** The list's item provider over the current interval content. */
internal fun TripleLambdas(content: State<LazyListIntervalContent>, state: LazyListState, itemScope: ListItemScope, @Suppress("UNUSED_PARAMETER") tag: Int): () -> LazyListItemProvider = {
    val intervals = content.value
    realInstance("LazyListItemProviderImpl", state, intervals, itemScope.real, NearestRangeKeyIndexMap(state.nearestRange, intervals)) as LazyListItemProvider
}

// ---- lazy list and grid (Compose's LazyList and LazyGrid internals) ----

/** The list's item scope: Compose's LazyItemScopeImpl, whose size states the copy sets. */
class ListItemScope {
    /**
     * All reads and writes below go to this real Compose scope through reflection on its private
     * fields.
     */
    internal val real = LazyItemScopeImpl()

    /**
     * Each access looks the field up again through reflection; the getter throws if the field is
     * not declared on the scope's own class.
     */
    var maxWidthState: MutableIntState
        get() = real.hiddenField("maxWidthState").get(real) as MutableIntState
        set(value) = real.hiddenField("maxWidthState").set(real, value)

    var maxHeightState: MutableIntState
        get() = real.hiddenField("maxHeightState").get(real) as MutableIntState
        set(value) = real.hiddenField("maxHeightState").set(real, value)
}

/** The grid's cell layout: Compose's LazyGridSlotsProvider. */
abstract class GridSlotsProvider {
    internal abstract val real: LazyGridSlotsProvider
}

internal object StickyPlacements {
    val stickToTop: StickyItemsPlacement get() = StickyItemsPlacement.StickToTopPlacement
}

/** A list's semantics: Compose's. */
internal class ListSemanticState(state: LazyListState, isVertical: Boolean) :
    LazyLayoutSemanticState by androidx.compose.foundation.lazy.LazyLayoutSemanticState(state, isVertical)

/** A grid's semantics, as Compose's grid builds them. */
internal class GridSemanticState(private val state: LazyGridState) : LazyLayoutSemanticState {
    /**
     * An estimate from the first visible item, as Compose's lazy layouts compute it, not an exact
     * pixel offset.
     */
    override val scrollOffset: Float
        get() = estimatedLazyScrollOffset(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
    override val maxScrollOffset: Float
        get() = estimatedLazyMaxScrollOffset(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset, state.canScrollForward)
    override val viewport: Int
        get() = state.layoutInfo.let { if (it.orientation == Orientation.Vertical) it.viewportSize.height else it.viewportSize.width }
    override val contentPadding: Int
        get() = state.layoutInfo.let { it.beforeContentPadding + it.afterContentPadding }

    override suspend fun scrollToItem(index: Int) = state.scrollToItem(index)

    /**
     * -1 rows and columns: the grid reports its counts as unknown.
     */
    override fun collectionInfo() = CollectionInfo(-1, -1)
}

internal class GridBeyondBoundsState(state: LazyGridState) : LazyLayoutBeyondBoundsState by LazyGridBeyondBoundsState(state)

internal class ListBeyondBoundsState(state: LazyListState) : LazyLayoutBeyondBoundsState by LazyListBeyondBoundsState(state, 0)

/** Compose's own measure policy of a lazy list or grid, which they build inside a private composable. */
private fun realMeasurePolicy(owner: String, vararg args: Any?) = realInstance("$owner\$1\$1", *args) as LazyLayoutMeasurePolicy

/**
 * The arguments are passed to the private constructor in its declared order and number; any
 * mismatch fails when the policy is created, not at compile time.
 */
internal class ListMeasurePolicy(
    state: LazyListState, isVertical: Boolean, contentPadding: PaddingValues, itemProvider: () -> LazyListItemProvider,
    verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, scope: CoroutineScope,
    graphicsContext: GraphicsContext, stickyPlacement: StickyItemsPlacement?, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical?
) : LazyLayoutMeasurePolicy by realMeasurePolicy(
    "LazyListKt\$rememberLazyListMeasurePolicy", state, isVertical, contentPadding, false, itemProvider, verticalArrangement,
    horizontalArrangement, 0, scope, graphicsContext, stickyPlacement, horizontalAlignment, verticalAlignment
)

/**
 * isVertical is always true here: this grid is only vertical.
 */
internal class GridMeasurePolicy(
    state: LazyGridState, contentPadding: PaddingValues, itemProvider: () -> LazyGridItemProvider, slots: GridSlotsProvider,
    verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, scope: CoroutineScope,
    graphicsContext: GraphicsContext, stickyPlacement: StickyItemsPlacement?
) : LazyLayoutMeasurePolicy by realMeasurePolicy(
    "grid.LazyGridKt\$rememberLazyGridMeasurePolicy", state, true, contentPadding, false, itemProvider, slots.real, verticalArrangement,
    horizontalArrangement, scope, graphicsContext, stickyPlacement
)

internal fun beyondBoundsModifier(state: LazyLayoutBeyondBoundsState, info: LazyLayoutBeyondBoundsInfo, orientation: Orientation): Modifier =
    Modifier.lazyLayoutBeyondBoundsModifier(state, info, false, orientation)

@Composable
internal fun lazySemantics(
    modifier: Modifier, itemProvider: () -> LazyLayoutItemProvider, state: LazyLayoutSemanticState, orientation: Orientation,
    userScrollEnabled: Boolean
): Modifier = modifier.lazyLayoutSemantics(itemProvider, state, orientation, userScrollEnabled, false)

internal fun scrollContainer(
    modifier: Modifier, state: ScrollableState, orientation: Orientation, overscrollEffect: OverscrollEffect?, enabled: Boolean,
    flingBehavior: FlingBehavior, interactionSource: MutableInteractionSource, bringIntoViewSpec: BringIntoViewSpec?
): Modifier = modifier.scrollingContainer(state, orientation, enabled, false, flingBehavior, interactionSource, false, overscrollEffect, bringIntoViewSpec)

/** A list's scroll position as the scroll checks read it. */
class ScrollPositionSource(val state: LazyListState) {
    fun layoutInfo(): LazyListLayoutInfo = state.layoutInfo

    /** Width in the high 32 bits, height in the low ones. */
    fun viewportSize(): Long = state.layoutInfo.viewportSize.packedValue

    fun isReversed(): Boolean = state.layoutInfo.reverseLayout
}

// ---- focus and layout nodes (Compose UI) ----

/** A focus target node (Compose's FocusTargetModifierNode, which FocusTargetNode is). */
typealias FocusNode = FocusTargetModifierNode

/**
 * The node behind the focus target, whose attach state is what this reports.
 */
val FocusTargetModifierNode.isAttached: Boolean get() = node.isAttached

internal val FocusTargetModifierNode.coordinator: NodeCoordinator? get() = node.coordinator

/** The order of Compose's focus states: active, active parent, captured, inactive. */
internal val FocusState.ordinal: Int get() = (this as FocusStateImpl as Enum<*>).ordinal

typealias DelegatingModifierNode = androidx.compose.ui.node.DelegatingNode

internal typealias FocusOwnerImpl = androidx.compose.ui.focus.FocusOwnerImpl

internal fun FocusOwnerImpl.activeFocusTargetNode(): FocusTargetModifierNode? = activeFocusTargetNode

internal fun requireOwner(node: DelegatableNode) = node.ownerOf()

/** A node coordinator seen as layout coordinates. */
class NodeCoordinates(val real: LayoutCoordinates) : LayoutCoordinates by real {
    // A different JVM name, because a plain isAttached() would clash with the getter of the
    // delegated isAttached property.
    @JvmName("attached")
    fun isAttached() = real.isAttached
}

/**
 * NodeCoordinator is itself a LayoutCoordinates, so it is wrapped without conversion.
 */
internal fun coordinatesOf(coordinator: NodeCoordinator) = NodeCoordinates(coordinator)

/** The node's bounds in its root, as focus search reads them. */
fun FocusTargetModifierNode.boundsOf(coordinates: NodeCoordinates): Rect =
    coordinates.findRootCoordinates().localBoundingBoxOf(coordinates.real, false)

internal fun LayoutNode.isPlaced() = isPlaced

internal fun LayoutNode.isAttachedToOwner() = isAttached

fun throwIllegalState(message: String): Nothing = ErrorUtils.throwIllegalState(message)

/** The stack of modifier nodes a child search walks: Compose's MutableVector. */
class NodeStack(content: Array<out Modifier.Node?>) {
    // The given array becomes the backing store, starting with size 0: pushes overwrite its slots,
    // and growing past its length moves to a new array.
    internal val real = MutableVector(content as Array<Modifier.Node?>, 0)
    val size get() = real.size

    fun add(node: Modifier.Node) = real.add(node)

    fun removeAt(index: Int): Modifier.Node = real.removeAt(index)
}

/** Pushes the head nodes of the layout node's children, last child first. */
fun addLayoutNodeChildren(stack: NodeStack, node: Modifier.Node) {
    // Reversed so the first child ends on top. For children A, B, C it pushes C, B, A, and the
    // next pop returns A.
    node.requireLayoutNode().children.asReversed().forEach { stack.add(it.nodes.head) }
}

/**
 * Null for a null or empty stack; otherwise the top, which is the last node added.
 */
fun popOrNull(stack: NodeStack?): Modifier.Node? = if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)

/** Constraints packing (Compose's Constraints). */
object ConstraintsHelper {
    // Constraints rejects negative values and a min above its max; the result is its packed Long
    // form.
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    fun invalidSize(size: Int): Nothing = throw IllegalArgumentException("Can't represent a size of $size in Constraints")
}

// ---- composition internals (Compose runtime) ----

object ComposerKeys {
    val reference: Any get() = androidx.compose.runtime.reference
}

internal typealias RememberObserverHolder = androidx.compose.runtime.RememberObserverHolder

internal typealias GroupAnchor = androidx.compose.runtime.Anchor

/** A remembered observer as the slot table holds it (no anchor to run after). */
internal fun RememberedHolder(wrapped: RememberObserver, @Suppress("UNUSED_PARAMETER") after: Int) = RememberObserverHolder(wrapped, null)

// The composer wrapper (Composers.kt) as the copy of ComposerImpl.buildContext reads it; the slot
// writer and the two flags are private fields of the real ComposerImpl under it.
private val ComposerImpl.realImpl get() = real as androidx.compose.runtime.ComposerImpl

/** The real composer's private startGroup(key, dataKey), which does what startMovableGroup does. */
fun ComposerImpl.startGroup(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/**
 * Each read builds a new wrapper over the composer's current writer.
 */
val ComposerImpl.writer get() = GroupSlotWriter(realImpl.hiddenField("writer").get(realImpl) as SlotWriter)

val ComposerImpl.forceRecomposeScopes get() = realImpl.forceRecomposeScopes()

val ComposerImpl.collectParameterInformation get() = realImpl.hiddenField("sourceMarkersEnabled").getBoolean(realImpl)

/**
 * Null for any composition that is not a CompositionImpl.
 */
internal val ControlledComposition.observerHolder: Any?
    get() = (this as? CompositionImpl)?.let { it.hiddenField("observerHolder").get(it) }

/** The context a composition hands to its sub-compositions, with the locals they see. */
class CompositionContextImpl(
    val composer: Any, val compoundHashKey: Long, val collectingParameterInformation: Boolean,
    val collectingSourceInformation: Boolean, val observerHolder: Any?
) {
    /**
     * Referential equality: a new map instance always notifies readers, even when it is equal to
     * the old one.
     */
    val compositionLocalScope: MutableState<CompositionLocalMap> = mutableStateOf(CompositionLocalMap.Empty, referentialEqualityPolicy())
}

/** Keeps a composition context in the slot table. */
class CompositionContextHolder(val ref: CompositionContextImpl) : RememberObserver {
    /**
     * The holder owns nothing that needs releasing, so all three callbacks are empty.
     */
    override fun onRemembered() {}
    override fun onForgotten() {}
    override fun onAbandoned() {}
}

/** The slot table writer (Compose's SlotWriter), with the members its copy reads. */
class GroupSlotWriter internal constructor(internal val real: SlotWriter) {
    val groups get() = real.hiddenField("groups").get(real) as IntArray
    val slots get() = real.hiddenField("slots").get(real) as Array<Any?>

    internal fun anchorIndex(anchor: GroupAnchor) = real.anchorIndex(anchor)
    /**
     * These resolve private methods by name through reflection, and each returns an Int index or
     * address.
     */
    fun groupAddress(index: Int) = real.callHidden("groupIndexToAddress", index)
    fun slotIndex(groups: IntArray, address: Int) = real.callHidden("slotIndex", groups, address)
    fun dataIndex(groups: IntArray, address: Int) = real.callHidden("dataIndex", groups, address)
    fun dataAddress(index: Int) = real.callHidden("dataIndexToDataAddress", index)

    companion object {
        fun markGroup(writer: GroupSlotWriter) = writer.real.markGroup()
    }
}

/** The composition a restart scope belongs to. */
interface CompositionOwner

/** A restart scope in the slot table, pointing at its composition. */
open class RestartScope {
    var owner: CompositionOwner? = null
}

/** Recorded changes: op codes, each with its count of object arguments, and the object arguments. */
class OperationBuffer(@JvmField val opCodes: Array<OpCode>, @JvmField val objectArgs: Array<Any?>) {
    /**
     * Counts of the entries in use; the arrays may be longer than that.
     */
    @JvmField var opCodesSize = 0
    @JvmField var objectArgsSize = 0

    class OpCode(@JvmField val objects: Int)
}

// ---- views, images, flows, durations ----

/** A lazily built sequence (Kotlin's sequence builder). */
class BuilderSequence<T>(block: suspend SequenceScope<T>.() -> Unit) : Sequence<T> by sequence(block)

/** The view and all views below it. */
fun ViewLambdas(@Suppress("UNUSED_PARAMETER") tag: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) yieldAll(view.descendants)
}

/** The pooling-container listeners of a view (customview-poolingcontainer), kept in its tag. */
class PoolingContainerListenerHolderTag {
    val listeners = ArrayList<PoolingListenerEntry>()
}

class PoolingListenerEntry(val listener: androidx.customview.poolingcontainer.PoolingContainerListener)

typealias ImageScale = coil3.size.Scale

/** A collector that failed: it rethrows its error. */
class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    /**
     * Every emit throws the stored error, so collecting into this collector always fails with it.
     */
    override suspend fun emit(value: Any?) = throw error
}

/** Limits of decimal long parsing. */
class LongParseLimits(val allowSign: Boolean, val maxQuotient: Long, val maxLastDigit: Int) {
    companion object {
        /**
         * Long.MAX_VALUE is 9223372036854775807, so maxQuotient is 922337203685477580 and
         * maxLastDigit is 7. A number overflows once its quotient passes the first, or equals it
         * with a last digit above 7.
         */
        val DEFAULT = LongParseLimits(true, Long.MAX_VALUE / 10, (Long.MAX_VALUE % 10).toInt())

        fun allowsSign(limits: LongParseLimits) = limits.allowSign
        fun maxQuotient(limits: LongParseLimits) = limits.maxQuotient
        fun maxLastDigit(limits: LongParseLimits) = limits.maxLastDigit
    }
}

/** Loads the parse limits before a number is read. */
fun ensureNumberParsing() {
    // Reading DEFAULT initializes the companion before the first parse needs it.
    LongParseLimits.DEFAULT
}

/**
 * TimeUnit.convert truncates toward zero and saturates at Long's bounds: 1_999 microseconds gives
 * 1.
 */
fun convertToMillis(value: Long, unit: DurationUnit): Long = TimeUnit.MILLISECONDS.convert(value, unit.timeUnit)

fun failUnknownUnit(unit: DurationUnit, prefix: String): Nothing = throw IllegalArgumentException(prefix + unit)

/**
 * Always one digit after the decimal point.
 */
fun toFixedString(value: Float): String = value.toStringAsFixed(1)

/**
 * Kotlin's Duration on its raw form: nanoseconds shifted left by one, or milliseconds shifted left by one
 * plus one (beyond about 146 years, and for the infinite values).
 */
object DurationValues {
    private const val MAX_NANOS = 4611686018426999999L
    // MAX_MILLIS is Long.MAX_VALUE shr 1, the largest millisecond count that still fits after the
    // shift left.
    private const val MAX_MILLIS = 4611686018427387903L

    /** Duration's marker of a failed parse. */
    const val invalid = 0x7FFFFFFFFFFFFFFEL

    // The low bit picks the unit: raw 2_000 is 1_000 ns, and raw 2_001 is 1_000 ms.
    private fun of(raw: Long): Duration =
        (raw shr 1).toDuration(if (raw and 1L == 0L) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS)

    // Values within MAX_NANOS keep the nanosecond form: 1 s becomes raw 2_000_000_000. Beyond it,
    // milliseconds are used, and positive infinity becomes raw Long.MAX_VALUE.
    private fun raw(duration: Duration): Long {
        val nanos = duration.inWholeNanoseconds
        if (nanos in -MAX_NANOS..MAX_NANOS) return nanos shl 1
        val millis = if (duration.isInfinite()) (if (duration.isPositive()) MAX_MILLIS else -MAX_MILLIS) else duration.inWholeMilliseconds
        return (millis shl 1) + 1
    }

    // The sum uses Duration's own arithmetic: a result out of range becomes infinite, and adding
    // opposite infinities throws IllegalArgumentException.
    fun plus(first: Long, second: Long): Long = raw(of(first) + of(second))

    fun negate(value: Long): Long = raw(-of(value))
}

// ---- network (Coil's network observer, as the image loader's monitor) ----

fun interface NetworkObserverListener {
    fun onConnectivityChange(isOnline: Boolean)
}

interface NetworkObserver : NetworkMonitor

class FixedNetworkObserver(online: Boolean) : NetworkObserver, NetworkMonitor by NoopNetworkMonitor(online)

/** Watches the networks with internet access and tells the listener each change. */
class RealNetworkObserver(private val manager: ConnectivityManager, private val listener: NetworkObserverListener) : NetworkObserver {
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = changed(network, true)
        override fun onLost(network: Network) = changed(network, false)
    }

    init {
        // Registered on construction; callbacks arrive on ConnectivityManager's callback thread
        // until shutdown unregisters them.
        manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }

    override fun isOnline() = manager.allNetworks.any(::hasInternet)
    override fun shutdown() = manager.unregisterNetworkCallback(callback)

    /**
     * A lost network may still be listed in allNetworks with its capabilities, so the changed
     * network counts by the event's own flag rather than by a lookup.
     */
    private fun changed(network: Network, available: Boolean) =
        listener.onConnectivityChange(manager.allNetworks.any { if (it == network) available else hasInternet(it) })

    private fun hasInternet(network: Network) =
        manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

// ---- navigation and activity ----

/** Keeps the entries that are started in the visible list (navigation-compose's dialog host). */
class VisibleEntryObserver(
    private val entry: NavBackStackEntry, private val visibleEntries: MutableList<NavBackStackEntry>, private val isInspecting: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // While inspecting, the entry is added on any event, not only ON_START.
        val observer = LifecycleEventObserver { _, event ->
            if (isInspecting && !visibleEntries.contains(entry)) visibleEntries.add(entry)
            if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) visibleEntries.add(entry)
            if (event == Lifecycle.Event.ON_STOP) visibleEntries.remove(entry)
        }
        // Adding the observer replays events up to the lifecycle's current state, so an entry
        // already started is added right away.
        entry.lifecycle.addObserver(observer)
        return scope.onDispose { entry.lifecycle.removeObserver(observer) }
    }
}

/** A dialog destination's content, with the entry's owners; the entry counts as shown until it leaves. */
@Composable
fun DialogEntryContent(
    entry: NavBackStackEntry, navigator: DialogNavigator, saveableStateHolder: SaveableStateHolder,
    dialogsToDispose: SnapshotStateList<NavBackStackEntry>, destination: DialogNavigator.Destination
) {
    DisposableEffect(entry) {
        dialogsToDispose.add(entry)
        // On dispose the transition is completed before the entry leaves the list, so the
        // transition effect never sees it as finished and still shown.
        onDispose {
            navigator.onTransitionComplete(entry)
            dialogsToDispose.remove(entry)
        }
    }
    val content = destination.content as @Composable (NavBackStackEntry) -> Unit
    entry.LocalOwnersProvider(saveableStateHolder) { content(entry) }
}

/** Completes the transitions of entries that have left the back stack and are not shown any more. */
fun DialogTransitionEffect(
    transitionsInProgress: State<Set<NavBackStackEntry>>, navigator: DialogNavigator,
    dialogsToDispose: SnapshotStateList<NavBackStackEntry>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") label: Int
): suspend CoroutineScope.() -> Unit = {
    transitionsInProgress.value.forEach { entry ->
        if (!navigator.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
            navigator.onTransitionComplete(entry)
        }
    }
}

/** activity-compose's predictive back handler, given the copy's raw suspend lambda. */
@Composable
fun PredictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>) =
    androidx.activity.compose.PredictiveBackHandler(enabled, onBack as suspend (Flow<BackEventCompat>) -> Unit)

// ---- view-model store and saved-state owners of a hosted composable ----

object HostLocals {
    val primary = compositionLocalOf<ViewModelStoreOwner?> { null }
    val secondary = compositionLocalOf<SavedStateRegistryOwner?> { null }
}

/** Whether a host's view-model store is cleared when the host leaves. */
class StoreOwnerConfig(val clearOnDispose: Boolean)

val defaultStoreOwnerConfig = StoreOwnerConfig(true)

@Composable
fun rememberStoreOwner(config: StoreOwnerConfig): ViewModelStoreOwner {
    val owner = remember { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    /**
     * The flag is read when the host leaves; with clearOnDispose false the store and its view
     * models outlive the host.
     */
    DisposableEffect(owner) { onDispose { if (config.clearOnDispose) owner.viewModelStore.clear() } }
    return owner
}

/** A saved-state owner with its own resumed lifecycle. */
private class HostStateOwner : SavedStateRegistryOwner {
    /**
     * createUnsafe skips the main-thread checks on lifecycle changes.
     */
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
    private val controller = SavedStateRegistryController.create(this)
    override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry

    init {
        // The restore must run while the lifecycle is still INITIALIZED; after the jump to RESUMED
        // below it would throw.
        controller.performRestore(null)
        // Moving straight to RESUMED dispatches ON_CREATE, ON_START and ON_RESUME, in that order,
        // to any observers.
        lifecycle.currentState = Lifecycle.State.RESUMED
    }
}

/**
 * onCreate runs once, on the first composition, with the new owner.
 */
@Composable
fun rememberStateOwner(onCreate: (Any?) -> Unit): SavedStateRegistryOwner = remember { HostStateOwner().also(onCreate) }

/** The hosted content, once its owner is created. */
@Composable
fun HostOwnersContent(
    modifier: Modifier, ownerState: MutableState<Any?>, content: @Composable () -> Unit,
    @Suppress("UNUSED_PARAMETER") storeOwner: ViewModelStoreOwner, @Suppress("UNUSED_PARAMETER") onCreate: (Any?) -> Unit
) {
    Box(modifier, propagateMinConstraints = true) {
        // Until the owner is stored, the box is empty and content is not composed.
        if (ownerState.value != null) content()
    }
}

/** A view-model store is there: only a saved-state owner is provided. */
@Composable
fun PrimaryOwnerHost(modifier: Modifier, content: @Composable () -> Unit) {
    // The owner is created once and then held for as long as this host stays composed.
    val owner = rememberStateOwner {}
    CompositionLocalProvider(HostLocals.secondary provides owner) {
        Box(modifier, propagateMinConstraints = true) { content() }
    }
}

/** A saved-state owner is there: only a view-model store is provided. */
@Composable
fun SecondaryOwnerHost(modifier: Modifier, content: @Composable () -> Unit) {
    // Uses the default config, so the store is cleared when this host leaves composition.
    val owner = rememberStoreOwner(defaultStoreOwnerConfig)
    CompositionLocalProvider(HostLocals.primary provides owner) {
        Box(modifier, propagateMinConstraints = true) { content() }
    }
}
