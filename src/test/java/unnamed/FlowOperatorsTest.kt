/*
 * Tests flow helpers: debouncing, start modes that emit first or drop or take while a predicate
 * holds, chained retry actions with their context check, start and stop of sharing through
 * CycleSettings, and dispatch of queued channel values. runTest uses virtual time, so each delay
 * passes at once but still orders events.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test

class FlowOperatorsTest {
    /**
     * Collects every debounced value into a list.
     */
    private suspend fun debounced(timeout: Long, upstream: kotlinx.coroutines.flow.Flow<Any?>): List<Any?> {
        val out = mutableListOf<Any?>()
        // coroutineScope returns only once debounce and all its children are done, so out is
        // complete.
        coroutineScope { DebounceCoroutine(timeout, upstream).debounce(this, FlowCollector { out += it }) }
        return out
    }

    @Test
    fun debounceKeepsOnlyValuesFollowedByAQuietTimeAndFlushesTheLast() = runTest {
        // 1 is followed by 90 ms of quiet only (< 1000), so it is dropped. 2 and null are each
        // followed by 1010 ms, so both pass; a null value is kept. 5 is flushed when upstream
        // ends.
        val upstream = flow { emit(1); delay(90); emit(2); delay(1010); emit(null); delay(1010); emit(5) }
        assertEquals(listOf(2, null, 5), debounced(1000, upstream))
    }

    @Test
    fun debounceWithZeroTimeoutPassesEverythingAndRethrowsUpstreamFailure() = runTest {
        assertEquals(listOf(1, 2, 3), debounced(0, flowOf(1, 2, 3)))
        // The failure comes after a value was emitted and keeps its message.
        val failure = runCatching { debounced(100, flow { emit(1); throw IllegalStateException("boom") }) }
        assertEquals("boom", failure.exceptionOrNull()?.message)
    }

    @Test
    fun startModesRunOnStartDropWhileAndTakeWhile() = runTest {
        val source = flowOf(1, 2, 3, 1)
        // The action receives the collector as Any?, hence the cast; it emits 0 before the source.
        val onStart = TimeoutCollectorAction<Int>({ (it as FlowCollector<Int>).emit(0) }, source)
        val dropWhile = TimeoutCollectorAction(source, { (it as Int) < 2 }, 1)
        val takeWhile = TimeoutCollectorAction(source, { (it as Int) < 3 }, 2)
        // The take-while mode stops at the first 3, so the trailing 1 never comes; the drop-while
        // mode keeps it.
        assertEquals(listOf(0, 1, 2, 3, 1), onStart.toList())
        assertEquals(listOf(2, 3, 1), dropWhile.toList())
        assertEquals(listOf(1, 2), takeWhile.toList())
    }

    @Test
    fun retryActionsRunInChainAndEmitOnlyFromTheCollectingCoroutine() = runTest {
        val out = mutableListOf<Any?>()
        val first = RetryingFlow(FlowCollector { out += it }) { emit("a") }
        // Running the outer action records "b" before the inner action's "a".
        RetryingFlow(first) { emit("b") }.runAction()
        assertEquals(listOf("b", "a"), out)

        val foreign = RetryingFlow(FlowCollector { out += it }) {
            // emit runs in a coroutine other than the one collecting, which fails with the flow
            // invariant error.
            coroutineScope { async(kotlinx.coroutines.Dispatchers.Unconfined) { emit("c") }.await() }
        }
        val failure = runCatching { foreign.runAction() }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message!!.contains("Flow invariant is violated"))
    }

    @Test
    fun whileSubscribedStartsWithTheFirstSubscriberStopsAfterTheDelayAndThenDropsTheReplay() = runTest {
        var running = false
        val upstream = flow { emit(1); delay(Long.MAX_VALUE) }.onStart { running = true }.onCompletion { running = false }
        // 1000 ms after the last subscriber leaves, upstream stops; 2000 ms after that the replay
        // is dropped, as the delays below trace.
        val shared = upstream.shareIn(backgroundScope, CycleSettings(1000, 2000), replay = 1)
        delay(10)
        assertFalse(running)
        val subscriber = shared.launchIn(backgroundScope)
        delay(10)
        assertTrue(running)
        subscriber.cancel()
        // 10 + 990 = 1000 ms have not passed since the cancel, so upstream is still running.
        delay(990)
        assertTrue(running)
        delay(20)
        assertFalse(running)
        assertEquals(listOf(1), shared.replayCache)
        delay(2000)
        assertEquals(emptyList<Int>(), shared.replayCache)

        val commands = mutableListOf<SharingCommand>()
        // With a replay expiration of 0 and no subscribers, the single command both stops and
        // resets the replay.
        TimedStateCycler().cycle(FlowCollector { commands += it }, 0, CycleSettings(100, 0))
        assertEquals(listOf(SharingCommand.STOP_AND_RESET_REPLAY_CACHE), commands)
    }

    @Test
    fun dispatchLatestSkipsAValueThatANewerOneQueuedBehind() = runTest {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        listOf(1, 2, 3).forEach { channel.trySend(it) }
        channel.close()
        val seen = mutableListOf<Any?>()
        // The channel already holds 1, 2 and 3 and is closed, and only 2 and 3 reach the handler.
        ItemDetailsLoader().dispatchLatest(this, channel, { v, _, _ -> seen += v }, mutableStateOf(null), mutableStateOf(null))
        testScheduler.advanceUntilIdle()
        assertEquals(listOf(2, 3), seen)
    }
}
