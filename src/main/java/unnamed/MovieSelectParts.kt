package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.cancellation.CancellationException

// The names MovieSelectCoroutine uses.

/** The settings screen's model and tab under the names of its maintenance-tab effect (handleStatus). */
typealias ServerViewModel = PlayerPreferences
typealias ServerStatus = ProfileTab

/** A state of [value] that nothing else holds. */
internal fun <T> emptyState(value: T): StateValue<T> = StateHandle(mutableStateOf(value))

// ---- foundation's MutatorMutex (mutateExclusively) ----

typealias MutationPriority = MutatePriority

/** foundation's MutatorMutex.Mutator (private): a mutation's priority and job. */
class MutationOwner(private val priority: MutatePriority, private val job: Job) {
    fun canInterrupt(other: MutationOwner) = priority >= other.priority
    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** foundation's MutatorMutex, whose current mutator, lock and tryMutateOrCancel are private. */
class PriorityMutex {
    val currentMutator = AtomicReference<MutationOwner?>(null)
    val mutex = Mutex()

    /** Makes [mutator] the current one, cancelling the one it interrupts; fails while a higher priority one runs. */
    fun tryMutate(mutator: MutationOwner) {
        while (true) {
            val old = currentMutator.get()
            if (old != null && !mutator.canInterrupt(old)) throw CancellationException("Current mutation had a higher priority")
            if (currentMutator.compareAndSet(old, mutator)) {
                old?.cancel()
                return
            }
        }
    }
}

// ---- foundation's detectTapGestures (runGestures) ----

typealias PointerInput = PointerInputScope

/**
 * foundation's PressGestureScopeImpl (internal): a tap's press scope, released or cancelled as the gesture ends;
 * BackendActionCoroutine's action 23 hands it to onPress.
 */
class PointerTracker(density: Density) : PressGestureScope, Density by density {
    private var released = false
    private var canceled = false
    private val mutex = Mutex(locked = false)

    fun cancel() {
        canceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun release() {
        released = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun reset() {
        mutex.lock()
        released = false
        canceled = false
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}

/** awaitEachGesture: [block] runs for each gesture. */
suspend fun repeatGestures(input: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = input.awaitEachGesture(block)

/**
 * The gesture body of foundation's detectTapGestures (a lambda of the library): [onPress] launched on each down in
 * [tracker]'s scope, [onLongPress] after the long-press timeout, else on the up [onTap], or [onDoubleTap] when a
 * second tap follows within the double-tap timeout.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GestureBlock(
    scope: CoroutineScope, tracker: PointerTracker, onDoubleTap: (Any?) -> Unit, onLongPress: (Any?) -> Unit,
    onPress: (Any?, Any?, Any?) -> Unit, onTap: (Any?) -> Unit, completion: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    fun press(position: Offset) {
        scope.launch { tracker.reset() }
        scope.launch { (onPress as suspend PressGestureScope.(Offset) -> Unit)(tracker, position) }
    }
    val down = awaitFirstDown()
    down.consume()
    press(down.position)
    val up = awaitUp(tracker, down, onLongPress)
    if (up != null) {
        val second = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
        if (second == null) onTap(up.position) else {
            press(second.position)
            val secondUp = awaitUp(tracker, second, onLongPress)
            if (secondUp != null) onDoubleTap(secondUp.position) else onTap(up.position)
        }
    }
}

/** The up within the long-press timeout (null when cancelled); after the timeout [onLongPress] runs and null comes back. */
private suspend fun AwaitPointerEventScope.awaitUp(
    tracker: PointerTracker, down: PointerInputChange, onLongPress: (Any?) -> Unit,
): PointerInputChange? = try {
    val up = withTimeout(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() }
    if (up == null) tracker.cancel() else {
        up.consume()
        tracker.release()
    }
    up
} catch (e: PointerEventTimeoutCancellationException) {
    onLongPress(down.position)
    do {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    } while (event.changes.any { it.pressed })
    tracker.release()
    null
}
