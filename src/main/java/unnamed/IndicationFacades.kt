@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.DefaultDebugIndication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource

/** The interaction source a Modifier.indication reads (ModifierUtils is foundation's Indication.kt). */
interface ModifierAction : InteractionSource

/** An indication that builds its own node (IndicationNodeFactory). */
interface ModifierParam : IndicationNodeFactory

/** The element Modifier.indication(source, indication) adds: the real one. */
class ModifierChain(source: ModifierAction, indication: ModifierParam) :
    androidx.compose.ui.Modifier by androidx.compose.ui.Modifier.indication(source, indication)

/** A composition local given by its default factory: LocalIndication's holder. */
class ImmutableScope(factory: () -> Any?) : ProvidableKey(factory)

/** A composition local's default by id: 12 is LocalIndication's DefaultDebugIndication. */
class ScopeBuilder(private val id: Int) : () -> Any? {
    /**
     * An id with no entry throws, so a missing default fails on its first read rather than giving
     * null.
     */
    override fun invoke(): Any? = when (id) {
        12 -> DefaultDebugIndication
        // The password check's success: nothing more, the check sets passwordVerified itself.
        7 -> Unit
        else -> error("no default $id")
    }
}
