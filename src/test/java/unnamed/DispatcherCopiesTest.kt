/*
 * Tests AbstractDispatcher and related coroutine classes that use kotlinx.coroutines internals, so
 * the file suppresses visibility checks. HeldDispatcher queues tasks instead of running them. This
 * lets a test step a limitedParallelism view one drain at a time and count how many workers it
 * sends to the base dispatcher. Further tests cover RunnableTask's run and toString, a
 * PassThroughJob scope that survives a failed child, and timeouts on the Robolectric main looper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.Executors
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class DispatcherCopiesTest {
    /** An AbstractDispatcher that keeps its tasks until the test runs them. */
    private class HeldDispatcher : AbstractDispatcher() {
        /**
         * Tasks collect here until runHeld is called.
         */
        val held = ArrayList<Runnable>()
        override fun executeTask(scope: Scope, runnable: Runnable) {
            held += runnable
        }

        /**
         * Copies and clears first, so tasks dispatched while these run land in held for the next
         * round.
         */
        fun runHeld() = ArrayList(held).also { held.clear() }.forEach { it.run() }
    }

    @Test
    fun aDispatcherCopyIsARealDispatcherThatRunsCoroutinesThroughExecuteTask() {
        // The thread name lets the test tell whether the block really ran on this pool.
        val pool = Executors.newSingleThreadExecutor { Runnable -> Thread(Runnable, "copy-pool") }
        val dispatcher = object : AbstractDispatcher() {
            override fun executeTask(scope: Scope, runnable: Runnable) = pool.execute(runnable)
        }
        val (thread, interceptor) = runBlocking {
            // Returns the name of the thread the block ran on and the interceptor in its context.
            withContext(dispatcher) { Thread.currentThread().name to coroutineContext[ContinuationInterceptor] }
        }
        pool.shutdown()
        assertTrue(thread.startsWith("copy-pool"))
        assertSame(dispatcher, interceptor)
        // For an empty context, this dispatcher asks to dispatch while Unconfined does not.
        assertTrue((dispatcher as CoroutineDispatcher).isDispatchNeeded(EmptyContext))
        assertFalse(UnconfinedDispatcher.isDispatchNeeded(EmptyContext))
        // toString is the simple class name followed by a hex hash.
        assertTrue(HeldDispatcher().toString().matches(Regex("HeldDispatcher@[0-9a-f]+")))
    }

    @Test
    fun limitedParallelismDrainsQueuedTasksInOrderOneWorkerAtATimeYieldingEvery16() {
        val base = HeldDispatcher()
        val limited = base.limitedParallelism(1)
        val ran = ArrayList<Int>()
        // Twenty dispatches start only one worker on the base dispatcher.
        repeat(20) { i -> limited.dispatch(EmptyContext, Runnable { ran += i }) }
        assertEquals(1, base.held.size)
        base.runHeld()
        // The worker runs 16 tasks and then re-dispatches itself, so the remaining 4 wait for the
        // next round.
        assertEquals((0 until 16).toList(), ran)
        assertEquals(1, base.held.size)
        base.runHeld()
        assertEquals((0 until 20).toList(), ran)
        assertTrue(base.held.isEmpty())
        // The worker count is back to 0 once the queue is drained.
        assertEquals(0, (limited as DrainOwner).workers)

        val two = HeldDispatcher()
        val limitedTwo = two.limitedParallelism(2)
        repeat(3) { limitedTwo.dispatch(EmptyContext, Runnable {}) }
        // With parallelism 2, three tasks start two workers.
        assertEquals(2, two.held.size)
    }

    @Test
    fun aFailingTaskIsReportedAndTheTasksBehindItStillRun() {
        val base = HeldDispatcher()
        val limited = base.limitedParallelism(1)
        val ran = ArrayList<Int>()
        limited.dispatch(EmptyContext, Runnable { ran += 0 })
        limited.dispatch(EmptyContext, Runnable { throw IllegalStateException("kaputt") })
        limited.dispatch(EmptyContext, Runnable { ran += 2 })
        val reported = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // The failing task's exception reaches the current thread's uncaught handler. The test
        // swaps that handler in and restores it in finally.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> reported += e }
        try {
            base.runHeld()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        // Task 2 still runs after the throwing task.
        assertEquals(listOf(0, 2), ran)
        assertEquals("kaputt", reported.last().message)
    }

    @Test(expected = IllegalArgumentException::class)
    fun limitedParallelismRejectsZero() {
        HeldDispatcher().limitedParallelism(0)
    }

    @Test
    fun aSchedulerTaskRunsItsBlockAndTellsItsTimeAndMode() {
        var ran = false
        val block = Runnable { ran = true }
        // The time 1500 and the flag true appear in toString as the time and the Blocking mode.
        val task = RunnableTask(block, 1500, true)
        task.run()
        assertTrue(ran)
        // The expected name is built the same way as the default Object.toString.
        val name = "${block.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(block))}"
        assertEquals("Task[$name, 1500, Blocking]", task.toString())
        assertEquals("Task[$name, 7, Non-blocking]", RunnableTask(block, 7, false).toString())
    }

    /**
     * Starts the block undispatched in a PassThroughJob bound to the caller's continuation and
     * context, then either returns its result directly or suspends.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun passThroughScope(block: suspend CoroutineScope.() -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val job = PassThroughJob(continuation as Continuation<Any?>, Scope.of(continuation.context))
            job.startUndispatchedOrReturn(job, block)
        }

    @Test
    fun aPassThroughJobsScopeOutlivesAFailedChild() {
        val handled = ArrayList<Throwable>()
        val result = runBlocking {
            passThroughScope {
                // The handler receives the child's failure, join returns, and the scope goes on to
                // produce its result.
                launch(CoroutineExceptionHandler { _, e -> handled += e }) { throw IllegalStateException("kaputt") }.join()
                "weiter"
            }
        }
        assertEquals("weiter", result)
        assertEquals("kaputt", handled.single().message)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainDelayTest {
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @Test
    fun optingInToTheMainDelayRunsTimeoutsOnTheMainLooper() {
        // The property is set only around the read of mainDispatcher and cleared in finally.
        System.setProperty("kotlinx.coroutines.main.delay", "true")
        val delay = try { MainDispatcherHolder.mainDispatcher } finally { System.clearProperty("kotlinx.coroutines.main.delay") }
        var ranOn: android.os.Looper? = null
        // With a 50 ms timeout, nothing runs until the main looper advances.
        delay.invokeOnTimeout(50, Runnable { ranOn = android.os.Looper.myLooper() }, EmptyContext)
        assertNull(ranOn)
        // Advancing the main looper by 50 ms runs the timeout on that looper.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertSame(android.os.Looper.getMainLooper(), ranOn)
    }
}
