/*
 * Holds two coroutine bodies that run with a TaskScope receiver, picked by variant, with payload
 * as the object acted on and flag as a switch. Variant 0 runs a ScopedActionBody carrying flag in
 * the context ClientSupplier gives for the owner's client, then ends with Unit. Any other variant
 * handles a HandwritingRequest: it copies a non-empty selection from a field without a
 * MaskedTransformation to the clipboard. When flag is set, it first collapses the selection to its
 * end and sets the handle state to None.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Merged coroutine lambdas, selected by variant.
class ScopedActionLambda(val payload: Any, val flag: Boolean, completion: Continuation<Any?>?, val variant: Int) : SuspendLambda(2, completion), Function2<TaskScope, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * value is ignored and payload and flag are kept. Every variant other than 0 becomes 1, which
     * the else body handles.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> ScopedActionLambda(payload, flag, completion as Continuation<Any?>, 0)
            else -> ScopedActionLambda(payload, flag, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ScopedActionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)
                    val owner = payload as ClientOwner
                    label = 1
                    // label is already 1, so a resume only checks the result and ends with Unit.
                    val outcome = Coroutines.runIn(ClientSupplier.contextFor(owner.client), ScopedActionBody(flag, null), this)
                    if (outcome === suspended) return suspended
                }
                return Unit
            }
            else -> {
                val request = payload as HandwritingRequest
                var selected: StyledText? = null
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)

                    // Only a non-empty selection in an unmasked field is taken
                    if (!Ranges.isCollapsed(request.currentValue().selection) && request.transformation !is MaskedTransformation) {
                        // The text is read before the selection is collapsed below, so it still
                        // holds the selected range.
                        selected = UiHelpers.getSelectedText(request.currentValue())
                        if (flag) {
                            // Collapsing keeps the text and moves both ends to the selection end,
                            // so a selection 3..7 becomes 7..7.
                            val end = Ranges.end(request.currentValue().selection)
                            val updated = HandwritingRequest.withSelection(request.currentValue().text, Updater.range(end, end))
                            request.onValueChange.invoke(updated)
                            request.setHandleState(HandleState.None)
                        }
                    }

                    // With nothing selected, or no clipboard, the body ends with Unit and the
                    // clipboard is left alone.
                    if (selected != null) {
                        val clipboard = request.clipboard
                        if (clipboard != null) {
                            val entry = ClipEntries.create(selected)
                            label = 1
                            clipboard as SystemClipboard
                            clipboard.setClip(entry)

                            if (Unit === suspended) return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }
}
