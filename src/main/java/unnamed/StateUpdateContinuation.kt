@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

suspend fun applyStateUpdate(value: jx2, block: suspend (jx2) -> jx2): jx2 {
    val updated = block(value)
    updated.freeze()
    return updated
}

suspend fun applyCopiedStateUpdate(value: jx2, block: suspend (jx2) -> Unit): jx2 {
    // Copies the map so the block edits the copy and leaves the input value untouched.
    val next = jx2(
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
