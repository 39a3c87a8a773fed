/*
 * Checks TaskRunner2's queues. A task whose getDelay returns a positive value runs again, and
 * scheduled tasks wait in futureTasks ordered by due time until cancelAll drops them.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskRunner2Test {

    private fun task(name: String, run: () -> Long) = object : LabeledItem(name) {
        override fun getDelay() = run()
    }

    @Test
    fun taskRunsAgainAfterTheDelayItReturns() {
        val done = CountDownLatch(3)
        TaskRunner2.INSTANCE.newQueue().schedule(task("wiederholt") {
            done.countDown()
            // Asks for a rerun after 1,000,000 ns (1 ms) until the third run has counted down the
            // latch, then returns -1.
            if (done.count > 0) 1_000_000L else -1L
        }, 0L)
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun waitingTasksAreOrderedByTimeAndCancelAllDropsThem() {
        val runner = TaskRunner2.INSTANCE
        val queue = runner.newQueue()
        val later = task("später") { -1L }
        val sooner = task("früher") { -1L }
        queue.schedule(later, TimeUnit.HOURS.toNanos(2))
        queue.schedule(sooner, TimeUnit.HOURS.toNanos(1))
        assertEquals(listOf(sooner, later), queue.futureTasks.toList())
        // Both calls run while holding the runner's monitor. cancelAll reports true here because
        // there were waiting tasks to drop.
        synchronized(runner) {
            assertTrue(queue.cancelAll())
            runner.updateQueue(queue)
        }
        assertTrue(queue.futureTasks.isEmpty())
    }
}
