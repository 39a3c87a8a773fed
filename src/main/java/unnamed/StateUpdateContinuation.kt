/*
 * Helpers for editing DataStore preferences: one freezes whatever the block returns, one lets the
 * block change a copy, and one runs a block on a BufferProtocol inside runScoped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

suspend fun applyStateUpdate(value: MutablePreferences, block: suspend (MutablePreferences) -> MutablePreferences): MutablePreferences {
    val updated = block(value)
    updated.freeze()
    return updated
}

suspend fun applyCopiedStateUpdate(value: MutablePreferences, block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    // The new LinkedHashMap keeps value's entries and their order, so the block's edits don't
    // reach value.
    val next = MutablePreferences(
        LinkedHashMap(value.asMap()),
        false
    )
    block(next)
    return next
}

suspend fun collectItemUpdates(rdb: BufferProtocol, block: suspend BufferProtocol.() -> Unit) {
    runScoped {
        rdb.block()
    }
}
