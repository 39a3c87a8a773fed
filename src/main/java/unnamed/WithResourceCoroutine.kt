/*
 * Runs a block while a DataLockImpl, holding the priority and the current job, is the OwnerLock's
 * holder and its lock is held; afterwards the holder is cleared and the lock released.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> withResourceCoroutine(
    resource: MutatePriority,
    context: OwnerLock,
    receiver: T,
    block: suspend T.() -> R
): R = coroutineScope {
    val job = coroutineContext[Dispatchers2.Key]!! as Job
    val holder = DataLockImpl(resource, job)
    OwnerLock.claim(context, holder)
    val lock = context.lock
    lock.acquire()
    try {
        try {
            receiver.block()
        } finally {
            // Clears the current holder only while it is still this call's holder
            val current = context.current
            // Ends once the swap succeeds or another holder has replaced this one.
            while (!current.compareAndSet(holder, null) && current.get() === holder) {
            }
        }
    } finally {
        lock.release(null)
    }
}
