package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowOperatorsTest {
    private suspend fun debounced(timeout: Long, upstream: kotlinx.coroutines.flow.Flow<Any?>): List<Any?> {
        val out = mutableListOf<Any?>()
        coroutineScope { DebounceCoroutine(timeout, upstream).debounce(this, FlowCollector { out += it }) }
        return out
    }

    @Test
    fun debounceKeepsOnlyValuesFollowedByAQuietTimeAndFlushesTheLast() = runTest {
        val upstream = flow { emit(1); delay(90); emit(2); delay(1010); emit(null); delay(1010); emit(5) }
        assertEquals(listOf(2, null, 5), debounced(1000, upstream))
    }

    @Test
    fun debounceWithZeroTimeoutPassesEverythingAndRethrowsUpstreamFailure() = runTest {
        assertEquals(listOf(1, 2, 3), debounced(0, flowOf(1, 2, 3)))
        val failure = runCatching { debounced(100, flow { emit(1); throw IllegalStateException("boom") }) }
        assertEquals("boom", failure.exceptionOrNull()?.message)
    }

    @Test
    fun startModesRunOnStartDropWhileAndTakeWhile() = runTest {
        val source = flowOf(1, 2, 3, 1)
        val onStart = TimeoutCollectorAction<Int>({ (it as FlowCollector<Int>).emit(0) }, source)
        val dropWhile = TimeoutCollectorAction(source, { (it as Int) < 2 }, 1)
        val takeWhile = TimeoutCollectorAction(source, { (it as Int) < 3 }, 2)
        assertEquals(listOf(0, 1, 2, 3, 1), onStart.toList())
        assertEquals(listOf(2, 3, 1), dropWhile.toList())
        assertEquals(listOf(1, 2), takeWhile.toList())
    }

    @Test
    fun retryActionsRunInChainAndEmitOnlyFromTheCollectingCoroutine() = runTest {
        val out = mutableListOf<Any?>()
        val first = RetryingFlow(FlowCollector { out += it }) { emit("a") }
        RetryingFlow(first) { emit("b") }.runAction()
        assertEquals(listOf("b", "a"), out)

        val foreign = RetryingFlow(FlowCollector { out += it }) {
            coroutineScope { async(kotlinx.coroutines.Dispatchers.Unconfined) { emit("c") }.await() }
        }
        val failure = runCatching { foreign.runAction() }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message!!.contains("Flow invariant is violated"))
    }
}
