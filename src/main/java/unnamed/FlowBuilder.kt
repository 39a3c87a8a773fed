package unnamed

import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Base of BackHandlerInfo, so an open class; its helpers are static members of the companion. */
open class FlowBuilder {
    /**
     * JvmStatic members, so Java calls them as FlowBuilder.name.
     */
    companion object {
        /** Starts a suspend block that is no compiled continuation with (receiver, completion). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun invokeWrapped(block: Any?, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
            (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)

        /** Whether the source's component holds the focus, as state. */
        @JvmStatic fun collectIsFocused(source: FlowState, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
            valueOn(composer) { StateHandle.of(source.collectIsFocusedAsState()) }

        /** coroutineScope: runs the block in a child scope and waits for its children. */
        @JvmStatic suspend fun run(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }

        /** A composition local's value at [node]: a ripple configuration or a color as a [ColorValue]. */
        @JvmStatic fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: ProvidableCompositionLocal<*>): Any? =
            colorValueOf(node, local)

        /** A text field's semantics node asks the autofill service to fill it (requestAutofill). */
        @JvmStatic fun launch(node: androidx.compose.ui.node.DelegatableNode) = requestAutofillOf(node)

        /**
         * mode.real picks kotlin's thread-safety mode. SYNCHRONIZED runs the initializer once
         * under a lock. PUBLICATION may run it more than once but keeps the first result. NONE has
         * no guard.
         */
        @JvmStatic
        fun lazy(mode: LazyMode, initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(mode.real, initializer)
    }
}
