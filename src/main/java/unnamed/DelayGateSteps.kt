@file:JvmName("DelayGate")
@file:JvmMultifileClass

package unnamed

/** Lets other work run (a target being composed) before the next attempt. */
suspend fun awaitNext() = kotlinx.coroutines.yield()
