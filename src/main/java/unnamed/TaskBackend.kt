package unnamed

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The threads of a [TaskRunner2]: as many as are needed, each kept 60 seconds when idle. */
class TaskBackend(threadFactory: ThreadFactory) {

    /**
     * No core threads and a SynchronousQueue: each task takes an idle thread or starts a new one,
     * never waits in a queue.
     */
    @JvmField
    val executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
}
