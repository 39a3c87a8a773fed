/*
 * Runs one item call as a resumable step machine. It reads the number at index in items and passes
 * it to api with itself as the continuation: variant 0 or 1 calls loadItem, variant 2 calls
 * refreshItem, and any other value calls removeItem. invoke builds a fresh copy through create and
 * starts it at step 0. A later resume lands at step 1 and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class IndexedFetchCoroutine(
    private val api: ApiClientHolder,
    private val items: List<*>,
    private val index: Int,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation<Any?>?, Any?> {

    private var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexedFetchCoroutine(api, items, index, completion as Continuation<Any?>?, variant)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as IndexedFetchCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (step != 0) {
            if (step == 1) {
                ResultUtils.throwIfFailed(result)
                return Unit
            }
            ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwIfFailed(result)
        // This throws if the element is not a Number or if index is outside items; for items [5,
        // 7] and index 1 the call gets 7.
        val intValue = (items[index] as Number).toInt()
        step = 1
        return when (variant) {
            0, 1 -> if (api.loadItem(intValue, this) == suspended) suspended else Unit
            2 -> if (api.refreshItem(intValue, this) == suspended) suspended else Unit
            else -> if (api.removeItem(intValue, this) == suspended) suspended else Unit
        }
    }
}
