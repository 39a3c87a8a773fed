/*
 * Runs a three-stage sync for one item: loadItem, then loadParents, then the counter bump, writing
 * results into the captured Compose states between stages. label records which call is pending (0
 * none, 1 loadItem, 2 loadParents), and resultSink carries the list state across the second
 * suspension. Returning the suspension marker leaves isSyncing set; the flag is cleared only once
 * the body finishes or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.widget.Toast
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.IntState
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that syncs an item: loads its detail, stores the pending value, reloads the list
 * and bumps the counter. A failed list reload is ignored; any other failure shows a toast.
 * The syncing flag is cleared at the end in every case.
 */
internal class ItemSyncContinuation(
    private val `$$this$synced`: ItemRepository,
    private val `$itemId`: String,
    private val `$$this$launch`: Context,
    private val `$photos`: MutableState2<JellyfinItemDetailFull?>,
    private val `$actionUrl`: MutableState2<String?>,
    private val `$box`: MutableState2<List<*>?>,
    private val `$isMethodDuplicate`: IntState,
    private val `$isSyncing`: MutableState2<Boolean>,
    completion: Continuation<Unit>
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0
    private var resultSink: MutableState2<List<*>?>? = null

    /**
     * The scope argument is not stored; the lambda uses only its captured values.
     */
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ItemSyncContinuation(
            `$$this$synced`, `$itemId`, `$$this$launch`, `$photos`, `$actionUrl`, `$box`,
            `$isMethodDuplicate`, `$isSyncing`, completion as Continuation<Unit>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val itemSync = create(p1, p2) as ItemSyncContinuation
        return itemSync.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val arg0 = r.value
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var result: Any? = arg0
        when (label) {
            // For labels 1 and 2 the resumed result is checked later, inside the try blocks, so a
            // failed result is handled the same way as a thrown one.
            0 -> ResultUtils.throwIfFailed(arg0)
            1, 2 -> Unit
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            try {
                val targetList: MutableState2<List<*>?>
                var loaded = false
                // Resumed after loadParents: a failed result leaves loaded false, so the list
                // keeps its old value.
                if (label == 2) {
                    targetList = resultSink!!
                    try {
                        ResultUtils.throwIfFailed(arg0)
                        loaded = true
                    } catch (e: Exception) {
                        // a failed list reload does not stop the sync
                    }
                } else {
                    if (label == 0) {
                        label = 1
                        // Label 1 is stored first, so a suspended loadItem resumes in the else
                        // branch below, where a failure escapes to the toast handler and skips the
                        // counter.
                        result = suspend { `$$this$synced`.loadItem(`$itemId`) }.startCoroutineUninterceptedOrReturn(this)
                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        ResultUtils.throwIfFailed(arg0)
                    }
                    // A null detail leaves photos unchanged.
                    val detail = result as JellyfinItemDetailFull?
                    if (detail != null) {
                        `$photos`.value = detail
                    }
                    val url = `$actionUrl`.value
                    if (url != null) {
                        `$$this$synced`.selectMediaSource(`$itemId`, url)
                    }
                    targetList = `$box`
                    try {
                        // Saved before suspending because the resumed call reads the target list
                        // from resultSink, not from the box state.
                        this.resultSink = targetList
                        this.label = 2
                        result = suspend { `$$this$synced`.loadParents(`$itemId`) }.startCoroutineUninterceptedOrReturn(this)
                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        // Reached only when loadParents finished without suspending.
                        loaded = true
                    } catch (e: Exception) {
                        // a failed list reload does not stop the sync
                    }
                }
                if (loaded) {
                    try {
                        targetList.value = result as List<*>?
                    } catch (e: Exception) {
                        // a failed list update does not stop the sync
                    }
                }
                (`$isMethodDuplicate` as IntStateHolder).intValue++
            } catch (e: Exception) {
                // Only Exception subclasses land here; on this path the counter is not
                // incremented, but isSyncing is still cleared below.
                Toast.makeText(`$$this$launch`, "Fehler beim Sync", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            // Anything escaping the toast handler still clears the flag before it propagates.
            `$isSyncing`.value = false
            throw e
        }
        `$isSyncing`.value = false
        return Unit
    }
}
