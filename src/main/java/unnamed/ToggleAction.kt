/*
 * Flips one setting read from stateFlow and hands on the new value, as a single-step coroutine
 * body chosen by caseIndex. invoke builds a fresh copy through create and calls invokeSuspend.
 * Label 0 reads the current value and starts the call, and label 1 is the resume after that call
 * suspended. All cases except 3 negate a Boolean and pass it in a Main to ta0.D, together with the
 * context that ClientSupplier.contextFor returns for host.client. Case 3 toggles an integer mode
 * through host.setMode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope


class ToggleAction(
    @JvmField val host: AppPreferences,
    @JvmField val stateFlow: tx2<Any?>,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Any caseIndex outside 0 to 5 is copied as 6, which invokeSuspend also handles as its last
     * case.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?> { completion as Continuation<Any?>
        val caseIndex = this.caseIndex
        val stateFlow = this.stateFlow
        val host = this.host
        return when (caseIndex) {
            0 -> ToggleAction(host, stateFlow, completion, 0)
            1 -> ToggleAction(host, stateFlow, completion, 1)
            2 -> ToggleAction(host, stateFlow, completion, 2)
            3 -> ToggleAction(host, stateFlow, completion, 3)
            4 -> ToggleAction(host, stateFlow, completion, 4)
            5 -> ToggleAction(host, stateFlow, completion, 5)
            else -> ToggleAction(host, stateFlow, completion, 6)
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = a45.a
        val coroutineScope = receiver as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (create(coroutineScope, continuation) as ToggleAction).invokeSuspend(Result.success(unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val stateFlow: nj4<Any?> = this.stateFlow
        val host = this.host
        val suspended = zh0.COROUTINE_SUSPENDED
        if (label == 0) {
            iv3.D(result)
            // The third Main argument is fixed for each case: 5 for cases 0 and 5, 10 for case 1,
            // 2 for case 2, 9 for case 4 and 3 for the rest. Example: with stateFlow holding true,
            // case 1 builds Main(false, null, 10).
            val outcome: Any? = when (caseIndex) {
                0 -> {
                    // In these cases the value must be a Boolean; a null or any other type fails
                    // the cast before label changes.
                    val target = !(stateFlow.getValue() as Boolean)
                    // label is set before the call, so a later resume lands in the label 1 branch
                    // and returns without toggling a second time.
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 5), this)
                }
                1 -> {
                    val target = !(stateFlow.getValue() as Boolean)
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 10), this)
                }
                2 -> {
                    val defaults = ed5.a
                    val target = !(stateFlow.getValue() as Boolean)
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 2), this)
                }
                3 -> {
                    val defaults = ed5.a
                    // Only a current value of exactly 1 becomes 0; 0, 2 or any other number
                    // becomes 1.
                    val desired = if ((stateFlow.getValue() as Number).toInt() == 1) 0 else 1
                    label = 1
                    host.setMode(desired, this)
                }
                4 -> {
                    val defaults = ed5.a
                    val target = !(stateFlow.getValue() as Boolean)
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 9), this)
                }
                5 -> {
                    val defaults = ed5.a
                    val target = !(stateFlow.getValue() as Boolean)
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 5), this)
                }
                else -> {
                    val defaults = ed5.a
                    val target = !(stateFlow.getValue() as Boolean)
                    label = 1
                    ta0.D(ClientSupplier.contextFor(host.client), Main(target, null, 3), this)
                }
            }
            if (outcome === suspended) {
                return suspended
            }
        } else {
            // Any label other than 0 or 1 reports a resume before invoke and returns null.
            if (label != 1) {
                e8.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iv3.D(result)
        }
        return a45.a
    }
}
