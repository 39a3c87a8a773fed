package unnamed

import android.app.Application
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.lifecycle.AndroidViewModel
import com.example.jellyclient2025.api.MediaServerApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Compose's MutableState: a value the UI reads and recomposes on. */
open class AudioTracks(val real: MutableState<Any?>) : MutableState<Any?> by real

/** Compose's MutableLongState (mutableLongStateOf), with the short names the Java callers use. */
class Bitrate(val real: MutableLongState) : MutableLongState by real {
    /**
     * A fresh snapshot-backed state, so writes through setLong recompose whoever reads it.
     */
    constructor(value: Long) : this(mutableLongStateOf(value))

    /**
     * Same value as longValue; reading it inside a composition subscribes that composition to
     * later writes.
     */
    fun getLong(): Long = real.longValue

    fun setLong(value: Long) {
        real.longValue = value
    }
}

/** Compose's MutableFloatState (mutableFloatStateOf), with the short names the Java callers use. */
class FloatStateValue(val real: MutableFloatState) : MutableFloatState by real {
    /**
     * A fresh snapshot-backed state, so writes through setFloat recompose whoever reads it.
     */
    constructor(value: Float) : this(mutableFloatStateOf(value))

    fun getFloat(): Float = real.floatValue

    fun setFloat(value: Float) {
        real.floatValue = value
    }
}

/** An AndroidViewModel that keeps its application at hand. */
open class ViewModelBase(@JvmField val application: Application) : AndroidViewModel(application)

/** The media server's API the player view model is built with. */
class ApiHolder(val real: MediaServerApi) : MediaServerApi by real

/** Kotlin's empty set; INSTANCE is the stdlib's own. */
class EmptyItemSet private constructor() {
    /**
     * The constructor is private, so INSTANCE is the only way to reach this set; it holds no
     * elements and cannot be changed.
     */
    companion object {
        @JvmField
        val INSTANCE: Set<Nothing> = emptySet()
    }
}

/** setOf(element): java.util.Collections.singleton. */
object SingletonSets {
    @JvmStatic
    fun of(element: Any?): Set<Any?> = setOf(element)
}

/** The stdlib's mapCapacity: the hash capacity that holds size elements without rehashing. */
object CollectionSizing {
    @JvmStatic
    fun mapCapacity(size: Int): Int = when {
        size < 0 -> size
        // Sizes 0 to 2 get one extra slot, e.g. 2 gives 3.
        size < 3 -> size + 1
        // Divides by the 0.75 load factor and adds one, e.g. 6 gives 9 and 12 gives 17; at 2^30
        // and above it stops at Int.MAX_VALUE so the float result cannot overflow an Int.
        size < (1 shl 30) -> ((size / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

/** collectionSizeOrDefault: a collection's size, else the default. */
object IterableHelpers {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

/** Array.toSet. */
object ArrayHelpers {
    @JvmStatic
    fun toSet(elements: Array<Any?>): Set<Any?> = elements.toSet()
}

/** kotlinx-coroutines' first, as the seek task calls it. */
suspend fun firstValue(flow: Flow<Any?>): Any? = flow.first()

/** A playback setting out of the settings' preferences, chosen by its index (28: playback speed). */
class SettingValueFlow(source: Flow<Preferences>, index: Int) : Flow<Any?> by source.map({ it[keyOf(index)] }) {
    private companion object {
        val PLAYBACK_SPEED = floatPreferencesKey("playback_speed")
        val KEYS = mapOf(28 to PLAYBACK_SPEED)

        /**
         * getValue throws NoSuchElementException for any index without a key; the map runs this on
         * every emission, so an unknown index fails only when the flow is collected.
         */
        fun keyOf(index: Int): Preferences.Key<*> = KEYS.getValue(index)
    }
}

/** A position in ticks that the player's position animator moves. */
class PositionValue(val ticks: Long)

/** The player's animated position: its animator and the position it shows now. */
class PlayerPosition(val animator: Animatable<PositionValue, AnimationVector1D>) {
    /**
     * Reads the animator's value as it is now, so mid-animation this lies between the start and
     * end position.
     */
    val currentPosition: Long get() = animator.value.ticks
}

/** How a position animation runs and what it calls when it finishes (start and end position). */
class ExoPlayerWrapperArgs(
    val animationSpec: AnimationSpec<PositionValue>,
    val onFinished: ((PositionValue, PositionValue) -> Unit)?
)

typealias EndReason = AnimationEndReason
