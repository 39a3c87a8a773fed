package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/** The target an actor result is handed to. */
interface ResultTarget

/** Base of the screen models: a lifecycle ViewModel. */
abstract class ec1 : ViewModel()

/** The holder whose first read starts the begin marker. */
object MarkerHolder

/** Kotlin's Intrinsics.areEqual: null-safe equals. */
object CoreUtils {
    @JvmStatic
    fun safeEquals(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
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

/** The result value a StateListener receives. */
interface hn2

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
