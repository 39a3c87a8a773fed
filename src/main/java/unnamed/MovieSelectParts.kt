package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

// The names MovieSelectCoroutine uses.

/** The settings screen's model and tab under the names of its maintenance-tab effect (handleStatus). */
typealias ServerViewModel = PlayerPreferences
/**
 * Only aliases: ServerStatus and ProfileTab are one type and accept the same values.
 */
typealias ServerStatus = ProfileTab

/** A state of [value] that nothing else holds. */
internal fun <T> emptyState(value: T): StateValue<T> = StateHandle(mutableStateOf(value))

// ---- foundation's MutatorMutex (mutateExclusively, which nothing calls: the members it reads) ----

typealias MutationPriority = MutatePriority

/** foundation's MutatorMutex.Mutator (private): a mutation's priority and job. */
@Suppress("UNUSED_PARAMETER")
class MutationOwner(priority: MutatePriority, job: Job)

/** foundation's MutatorMutex, whose current mutator, lock and tryMutateOrCancel are private. */
class PriorityMutex {
    /**
     * Starts null. Nothing in this class ever sets it.
     */
    val currentMutator = AtomicReference<MutationOwner?>(null)
    /**
     * Starts unlocked. tryMutate neither locks it nor reads currentMutator.
     */
    val mutex = Mutex()

    /** tryMutateOrCancel; its logic is not copied, as nothing calls mutateExclusively. */
    fun tryMutate(@Suppress("UNUSED_PARAMETER") mutator: MutationOwner) {}
}

// ---- foundation's detectTapGestures (runGestures) ----

typealias PointerInput = PointerInputScope

/** foundation's PressGestureScopeImpl (internal): a tap's press scope. */
class PointerTracker(@Suppress("UNUSED_PARAMETER") density: Density)

/** awaitEachGesture: [block] runs for each gesture. */
suspend fun repeatGestures(input: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = input.awaitEachGesture(block)

/** The gesture body of foundation's detectTapGestures (a lambda of the library); not copied, as nothing calls runGestures. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GestureBlock(
    scope: CoroutineScope, tracker: PointerTracker, onDoubleTap: (Any?) -> Unit, onLongPress: (Any?) -> Unit,
    onPress: (Any?, Any?, Any?) -> Unit, onTap: (Any?) -> Unit, completion: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {}
