/*
 * Scrolls to, then acts on, the first item whose key matches, as a resumable two-argument
 * coroutine body. invoke builds a fresh copy through create and runs invokeSuspend. invokeSuspend
 * finds the index and calls scrollToItem, then passes the ActionCallback2 that kn3.k returns for
 * that index and lookup to runCallback. index and label carry the position and the resume point
 * across each suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope


class IndexSelector(
    @JvmField val matchEnabled: Boolean,
    @JvmField val key: String?,
    @JvmField val items: List<ActorItem>,
    @JvmField val store: y92,
    @JvmField val lookup: Map<Int, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Matched position, kept so that a resume after scrollToItem (label 1) can still pick the
     * lookup entry for it.
     */
    @JvmField
    var index = 0

    /**
     * Resume point: 0 before the search, 1 after scrollToItem suspended, and 2 after runCallback
     * suspended.
     */
    @JvmField
    var label = 0

    /**
     * Copies the constructor values onto a new instance bound to completion; the value argument is
     * ignored, and index and label start again at 0.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        val store = this.store
        val lookup = this.lookup
        return IndexSelector(matchEnabled, key, items, store, lookup, completion)
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as CoroutineScope, completion as Continuation<Any?>) as IndexSelector).invokeSuspend(Result.success(a45.a))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val state = label
        val suspended = zh0.COROUTINE_SUSPENDED
        var outcome: Any? = result
        if (state != 2) {
            val target: Int
            if (state == 0) {
                iv3.D(result)
                // A disabled match or a null key ends the body before any scroll or callback.
                if (!matchEnabled) {
                    return a45.a
                }
                val key = this.key ?: return a45.a
                val iterator = items.iterator()
                var position = 0
                // Linear search that keeps only the first match: with item keys a, b, b and key b,
                // found is 1. With no match, found stays -1 and the body ends without scrolling.
                var found = -1
                while (iterator.hasNext()) {
                    if (iterator.next().key.equals(key)) {
                        found = position
                        break
                    }
                    position++
                }
                if (found == -1) {
                    return a45.a
                }
                index = found
                label = 1
                // label is set to 1 before the call, so a resume takes the state 1 branch and
                // reads the position back from index instead of searching again.
                if (scrollToItem(store, found, 0, this) === suspended) {
                    return suspended
                }
                target = found
            } else if (state == 1) {
                target = index
                iv3.D(result)
            } else {
                e8.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val callback = kn3.k(target, lookup) as ActionCallback2
            index = target
            label = 2
            // label 2 makes a resume skip both the scroll and the callback and go straight to the
            // final check of the Boolean result.
            outcome = runCallback(callback, this)
            if (outcome === suspended) {
                return suspended
            }
        } else {
            iv3.D(result)
        }
        if (outcome as Boolean) {
            val defaultCallback = ActionCallbacks.DEFAULT
        }
        return a45.a
    }
}
