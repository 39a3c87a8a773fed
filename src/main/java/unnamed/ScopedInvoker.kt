/*
 * Runs a supplied suspending block once, giving it a value built from the flow and the coroutine
 * scope it was started in. create stores that scope in scope. invokeSuspend wraps flow and
 * scope.w() in oo3 and calls block, returning COROUTINE_SUSPENDED if block suspends. label 1 marks
 * the resume after that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope


class ScopedInvoker(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val flow: tx2<Any?>,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Receiver passed to create. It is cast to CoroutineScope in invokeSuspend, and invoke has
     * already cast it, so any other receiver type fails there first.
     */
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        // caseIndex only sets the caseIndex of the copy. Both branches otherwise build the same
        // instance, and invokeSuspend never reads it.
        when (caseIndex) {
            0 -> {
                val flow = this.flow
                val copy = ScopedInvoker(block, flow, completion, 0)
                copy.scope = value
                return copy
            }
            else -> {
                val flow = this.flow
                val copy = ScopedInvoker(block, flow, completion, 1)
                copy.scope = value
                return copy
            }
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = a45.a
        val coroutineScope = receiver as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (create(coroutineScope, continuation) as ScopedInvoker).invokeSuspend(Result.success(unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        var outcome: Any? = a45.a
        val flow = this.flow
        val block = this.block
        val suspended = zh0.COROUTINE_SUSPENDED
        if (label == 0) {
            iv3.D(result)
            val coroutineScope = scope as CoroutineScope
            val valueHolder = oo3(flow, coroutineScope.w())
            label = 1
            // label is set to 1 before block runs, so a resume after block suspended returns at
            // once instead of calling block a second time.
            if (block.invoke(valueHolder, this) === suspended) {
                outcome = suspended
            }
            return outcome
        }
        if (label == 1) {
            iv3.D(result)
            return outcome
        }
        e8.j("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
