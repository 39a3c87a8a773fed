package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The target an actor result is handed to. */
interface ResultTarget

/** Base of the screen models: a lifecycle ViewModel. */
abstract class ec1 : ViewModel()

/** The holder whose first read starts the begin marker. */
object MarkerHolder

/** Kotlin's Intrinsics.areEqual: null-safe equals. */
object CoreUtils {
    /**
     * Null-safe: two nulls are equal, and equals runs only on a non-null first argument.
     */
    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * Cancelled when the ViewModel is cleared; it runs on the main dispatcher.
     */
    @JvmStatic
    fun viewModelScope(model: ViewModel): CoroutineScope = model.viewModelScope

    /** MutableStateFlow(value). */
    @JvmStatic
    fun mutableStateOf(value: Any?): SnapshotMutableStateImpl = FlowValueHolder(value)

    @JvmStatic
    fun clip(modifier: androidx.compose.ui.Modifier, shape: Shape) = modifier.unwrap().clip(shape).wrap()

    /** Modifier.onFocusChanged: [handler] gets each new FocusState. */
    @JvmStatic
    fun onFocusChanged(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) =
        modifier.unwrap().onFocusChanged { handler(it) }.wrap()
}

/** Receives the values a DeferredNotifier posts; pending counts the posts not yet run. */
abstract class NotifyTarget {
    @JvmField
    var pending: Int = 0

    abstract fun notifyValue(value: Any?)
}

/** An observer with nothing to implement. */
interface Observer

/** A flow of values. */
interface ValueSource : Flow<Any?>

/** One group of values in an IndexedTable. */
class ValueGroup

/** The payload an ItemHolder carries. */
interface ItemPayload

/** The callback a HandlerHolder keeps beside its handler. */
class CallbackHolder

/** One event an EventFilter2 tests. */
interface uq2

/** An easing curve: map gives the eased fraction. */
fun interface FloatMapper : Easing {
    fun map(value: Float): Float

    override fun transform(fraction: Float): Float = map(fraction)
}

/** Kotlin's IntIterator. */
abstract class IntIteratorBase : IntIterator()

/** A source of ints by index, with its size read on each call. */
interface IndexSource {
    fun size(): Int

    fun get(index: Int): Int
}

/** Iterates an array; subclasses may step through it their own way. */
open class ArrayIterator(@JvmField var array: Array<Any?> = emptyArray()) : Iterator<Any?>, Iterable2 {
    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

    /**
     * Calling next after hasNext is false throws ArrayIndexOutOfBoundsException, not
     * NoSuchElementException.
     */
    override fun next(): Any? = array[index++]
}

/** The hint a paging viewport gives about what it shows. */
interface ViewportHint

/** An animation vector, compared by its values. */
data class VectorValue(@JvmField val real: AnimationVector)

/** Owner of scoped values. */
interface Owner2

/** A value held for an owner. */
interface ScopedValueHolder

/** Compose's KeyEvent: the platform key event it wraps. */
class KeyEventWrapper(@JvmField val nativeEvent: android.view.KeyEvent)

/** Writes times into long states. */
object StateUtils {
    @JvmStatic
    fun storeTime(state: Bitrate, time: Long) {
        state.longValue = time
    }
}

/** Guava's CharMatcher as a predicate on chars. */
interface CharPredicate

/** The shared matchers. */
object CharMatchers {
    @JvmField
    val NONE: CharMatcher = object : CharMatcher() {
        override fun matches(arg: Char): Boolean = false
    }
}

/** Matches one char (kind 0), or every other char. */
class SingleCharMatcher(private val match: Char, private val kind: Int) : CharMatcher() {
    /**
     * Kind 0 matches only match, and any other kind matches every char but it. With 'a' and kind
     * 1, 'b' matches and 'a' does not.
     */
    override fun matches(arg: Char): Boolean = (arg == match) == (kind == 0)
}

/** Matches either of two chars. */
class TwoCharMatcher(private val first: Char, private val second: Char) : CharMatcher() {
    override fun matches(arg: Char): Boolean = arg == first || arg == second
}

/** Matches any char of a set, or (built from a matcher) what that matcher does not match. */
class MultiCharMatcher private constructor(private val chars: CharArray?, private val negated: CharMatcher?) : CharMatcher() {
    /**
     * The chars are sorted because matches uses binarySearch; duplicate chars do no harm.
     */
    constructor(set: String) : this(set.toCharArray().apply { sort() }, null)

    constructor(original: CharMatcher) : this(null, original)

    /**
     * The negated form wins. chars is non-null whenever negated is null, since each constructor
     * sets exactly one of them.
     */
    override fun matches(arg: Char): Boolean =
        negated?.let { !it.matches(arg) } ?: (chars!!.binarySearch(arg) >= 0)
}

/** media3's Format as a track's size and selection flags. */
class Size(@JvmField val real: androidx.media3.common.Format) {
    /**
     * Read once when the wrapper is built. Format.NO_VALUE (-1) when unknown.
     */
    @JvmField
    val width: Int = real.width

    @JvmField
    val height: Int = real.height

    @JvmField
    val selectionFlags: Int = real.selectionFlags
}

/** media3's TrackGroup. */
class ItemSpec(@JvmField val real: androidx.media3.common.TrackGroup)

/** The track selector's parameters: fullSpan is exceedRendererCapabilitiesIfNecessary. */
class SpanSpec(@JvmField val real: androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) {
    @JvmField
    val fullSpan: Boolean = real.exceedRendererCapabilitiesIfNecessary
}

/** The track selector's TrackInfo: one track of a renderer's group, with its format. */
abstract class SpanItem(@JvmField val rendererIndex: Int, @JvmField val trackGroup: ItemSpec, @JvmField val trackIndex: Int) {
    /**
     * getFormat throws if trackIndex is outside the group.
     */
    @JvmField
    val size: Size = Size(trackGroup.real.getFormat(trackIndex))

    abstract fun isEnabled(): Int

    abstract fun matches(item: SpanItem): Boolean
}

/** RendererCapabilities.isFormatSupported. */
object FlagUtil {
    @JvmStatic
    fun isSupported(support: Int, allowExceedsCapabilities: Boolean): Boolean =
        androidx.media3.exoplayer.RendererCapabilities.isFormatSupported(support, allowExceedsCapabilities)

    @JvmStatic
    fun hasFlag(support: Int, allowExceedsCapabilities: Boolean): Boolean = isSupported(support, allowExceedsCapabilities)
}

/** Guava's ComparisonChain; booleans compare false first. */
class CompareChain(@JvmField val real: com.google.common.collect.ComparisonChain) {
    /**
     * false sorts before true.
     */
    fun compareBooleans(a: Boolean, b: Boolean): CompareChain = CompareChain(real.compareFalseFirst(a, b))

    /**
     * Zero when every comparison was equal.
     */
    fun result(): Int = real.result()

    companion object {
        // ComparisonChain is immutable, so one shared start serves every comparison.
        @JvmField
        val ACTIVE = CompareChain(com.google.common.collect.ComparisonChain.start())
    }
}

/** A cache base; [t] is the text helper that finds the paragraph holding a line (ParagraphInfo list as [ed3]). */
open class c90 {
    companion object {
        @JvmStatic fun t(line: Int, paragraphs: ArrayList<*>): Int = paragraphOfLine(line, paragraphs)
        /** A new MutableInteractionSource. */
        @JvmStatic fun b() = sw2()
    }
}

/** One empty part of a split cache. */
class h83

/** A source an IndexedSource points into. */
interface a54

/** A position in a source. */
interface gs2

/** Kotlin's class references: a gives a class's KClass. */
object qw3 {
    @JvmStatic
    fun a(type: Class<*>): ClassRef = ClassRef(type.kotlin)
}

/** A KClass; c is its simple name. */
data class ClassRef(@JvmField val real: kotlin.reflect.KClass<*>) {
    /**
     * Null for anonymous classes.
     */
    fun c(): String? = real.simpleName
}

/** Compares animation values. */
object ToolbarRenderer {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** Modifier.onFocusChanged: [handler] gets each new FocusState. */
    @JvmStatic
    fun then(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = ComposeUtils.onFocusChanged(modifier, handler)
}

/** A parcel creator for the session types; 10 is the queue item. */
class ParcelCreator(@JvmField val classId: Int) : android.os.Parcelable.Creator<QueueItemEntry> {
    /**
     * classId is not read: this creator always builds a QueueItemEntry.
     */
    override fun createFromParcel(parcel: android.os.Parcel): QueueItemEntry = QueueItemEntry(parcel)

    override fun newArray(size: Int): Array<QueueItemEntry?> = arrayOfNulls(size)
}

/** The platform's MediaDescription, parcelled as it is. */
class MediaDescriptionData(@JvmField val real: android.media.MediaDescription) {
    fun writeToParcel(parcel: android.os.Parcel, flags: Int) = real.writeToParcel(parcel, flags)

    override fun toString(): String = real.toString()

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<MediaDescriptionData> {
            override fun createFromParcel(parcel: android.os.Parcel) =
                MediaDescriptionData(android.media.MediaDescription.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<MediaDescriptionData?> = arrayOfNulls(size)
        }
    }
}

/** A parcelled int. */
class IntItem(@JvmField val value: Int)

/** A parcelled name with its string entries. */
class MapItem(@JvmField val name: String, @JvmField val entries: Map<*, *>)

/** A parcelled float. */
class FloatValue(@JvmField val value: Float)

/** A source that wrappers and binders hand on. */
interface Source

/** Binds an adapter to a source. */
class SourceBinding(@JvmField val source: Source)

/** An adapter, bound to its source through its binding. */
class Adapter {
    @JvmField
    var binding: SourceBinding? = null
}

/** A growable array: items holds size entries; removeAt moves the later ones down. */
class JobEntry(@JvmField var items: Array<Any?>) {
    @JvmField
    var size: Int = 0

    fun removeAt(index: Int): Any? {
        val removed = items[index]
        // Moves the entries after index down by one. For size 4 and index 1, items 2..3 move to
        // 1..2, slot 3 is nulled and size becomes 3. An index at or past size is not checked.
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        // Nulling the freed slot drops the array's reference to the last entry.
        items[--size] = null
        return removed
    }
}

/** The ids a task still follows. */
class ActiveIds {
    @JvmField
    var count: Int = 0
}

/** One task of a TaskSet: run handles an event and tells whether it did. */
abstract class Task {
    @JvmField
    val activeIds = ActiveIds()

    abstract fun run(context: TaskContext, event: TaskEvent, registry: Registry, mergeDelay: Boolean): Boolean
}

/** What a task runs in. */
interface TaskContext

/** The event tasks handle. */
interface TaskEvent

/** Where tasks report. */
interface Registry

/** An object list with its starting capacity. */
class ex2(capacity: Int) {
    /**
     * Only the starting capacity; the list grows past it.
     */
    @JvmField
    val list = androidx.collection.MutableObjectList<Any?>(capacity)
}

/** An event an EventFilter passes or stops. */
interface Event

/** Compose's AnimationSpec; create gives its vectorized form for a request's converter. */
interface AnimationSpec : androidx.compose.animation.core.AnimationSpec<Any?> {
    fun create(request: Request): Source3

    /**
     * The cast is unchecked: create must return a spec for the converter's own vector type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> vectorize(
        converter: androidx.compose.animation.core.TwoWayConverter<Any?, V>
    ): androidx.compose.animation.core.VectorizedAnimationSpec<V> =
        create(Request(converter)) as androidx.compose.animation.core.VectorizedAnimationSpec<V>
}

/** What a spec is vectorized for: the value's converter. */
class Request(@JvmField val converter: androidx.compose.animation.core.TwoWayConverter<Any?, out AnimationVector>)

/** A vectorized animation spec. */
interface Source3 : androidx.compose.animation.core.VectorizedAnimationSpec<AnimationVector>

/** A real animation spec that others wrap. */
data class DelegateSpec(@JvmField val real: androidx.compose.animation.core.AnimationSpec<Any?>) : AnimationSpec {
    @Suppress("UNCHECKED_CAST")
    override fun create(request: Request): Source3 = object : Source3,
        androidx.compose.animation.core.VectorizedAnimationSpec<AnimationVector> by
        real.vectorize(request.converter as androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>) {}
}

/** A vectorized spec started offset nanoseconds late: until then it stays at the initial value and velocity. */
class OffsetSource(@JvmField val source: Source3, @JvmField val offset: Long) : Source3 {
    override val isInfinite: Boolean
        get() = source.isInfinite

    /**
     * The delay extends the total duration: a 300 ms source with a 100 ms offset lasts 400 ms.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long =
        source.getDurationNanos(initialValue, targetValue, initialVelocity) + offset

    /**
     * Holds the initial value during the delay, then runs the source on shifted time. With a 100
     * ms offset, play time 150 ms reads the source at 50 ms.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        if (playTimeNanos < offset) initialValue
        else source.getValueFromNanos(playTimeNanos - offset, initialValue, targetValue, initialVelocity)

    /**
     * During the delay the velocity stays at the initial velocity.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        if (playTimeNanos < offset) initialVelocity
        else source.getVelocityFromNanos(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
}
