/*
 * Holds three test classes: focus and scroll steps against live focusable nodes in MainActivity,
 * selection and loading steps against HTTP servers from StandIns with a logged-in client, and
 * progress ramps on virtual time. The focus tests build their screen with target or list. Each
 * then runs one step inside runBlocking within runOnIdle, so it executes on the UI thread after
 * layout. The server tests log in while the class is constructed, and after each test they close
 * the servers and clear both clients.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.compose.setContent
import com.example.jellyclient2025.MainActivity
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.CastMember
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The focus steps that the screens launch, against a focusable node on screen. */
@RunWith(RobolectricTestRunner::class)
class FocusStepsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns the callback whose requester is attached to the node tagged "t".
     */
    private fun target(): ActionCallback2 {
        val callback = ActionCallback2()
        // The first focusable takes the focus the screen before it leaves, so the target is second.
        rule.runOnUiThread {
            rule.activity.setContent { Column { Box(Modifier.size(20.dp).focusable()); Box(Modifier.size(20.dp).testTag("t").focusRequester(callback.real).focusable()) } }
        }
        return callback
    }

    /** A list of 20 focusable rows, 100 dp high, on screen; row i is tagged "r$i" and has requester i. */
    private fun list(state: ListScrollState): Map<Int, ActionCallback2> {
        // One callback per row index, so steps that look up requesters by index reach the matching
        // row.
        val requesters = (0 until 20).associateWith { ActionCallback2() }
        rule.runOnUiThread {
            rule.activity.setContent {
                LazyColumn(Modifier.size(200.dp), state = state.real) {
                    items(20) { Box(Modifier.size(100.dp).testTag("r$it").focusRequester(requesters.getValue(it).real).focusable()) }
                }
            }
        }
        // Waiting here ensures the rows are laid out and the requesters attached before a step
        // runs.
        rule.waitForIdle()
        return requesters
    }

    @Test
    fun retryLoopFocusesAnAttachedTargetAndGivesUpAfterTenTries() {
        val callback = target()
        // runOnIdle puts the blocking loop on the UI thread after layout, where focus requests are
        // made.
        rule.runOnIdle { runBlocking { RetryLoop(true, callback).run() } }
        rule.onNodeWithTag("t").assertIsFocused()

        // A requester that may not be used fails every try: ten tries, 100 ms apart, then it gives up.
        runTest {
            // runTest's virtual clock skips the waits, so currentTime reads exactly ten times 100.
            RetryLoop(true, ActionCallback2(FocusRequester.Default)).run()
            assertEquals(1000L, currentTime)
        }
    }

    @Test
    fun watchedStateUpdaterFocusesOnlyTheMatchingItemOnce() {
        val callback = target()
        val focused = ComposeHelpers.mutableStateOf(false)
        // The item id m-1 does not match m-2, so nothing is focused and the flag stays false.
        rule.runOnIdle { runBlocking { WatchedStateUpdater("m-2", MovieItem(jellyfin_id = "m-1"), true, callback, focused, 0).update() } }
        rule.onNodeWithTag("t").assertIsNotFocused()
        assertFalse(focused.value as Boolean)
        // With matching ids, the target takes focus and the flag turns true.
        rule.runOnIdle { runBlocking { WatchedStateUpdater("m-1", MovieItem(jellyfin_id = "m-1"), true, callback, focused, 1).update() } }
        rule.onNodeWithTag("t").assertIsFocused()
        assertTrue(focused.value as Boolean)
    }


    @Test
    fun searchAndCastSearchScrollToTheFirstMatch() {
        val pager = ListScroller()
        list(pager)
        val titles = listOf("Nordlicht", "Kellerkind", "Zauberwald", "Kellerkind")
        // Titles map to themselves. The query matches at index 1 and again at index 3, and the
        // list ends with 1 first visible.
        rule.runOnIdle { runBlocking { searchWithRetry(true, titles, "Kellerkind", pager, { it }, mapOf(1 to FocusTarget()), "a", "b") } }
        assertEquals(1, pager.real.firstVisibleItemIndex)

        val castList = ListScrollState()
        list(castList)
        val cast = listOf(CastMember(name = "Lena Berg"), CastMember(name = "Tom Kessler"), CastMember(name = "Mara Vogt"))
        // The third member matches at index 2, which is also the only key in the focus map.
        rule.runOnIdle { runBlocking { CastSearchJob(cast, "Mara Vogt", castList, ComposeHelpers.mutableStateOf(true), mapOf(2 to ActionCallback2())).run() } }
        assertEquals(2, castList.real.firstVisibleItemIndex)
    }

    /** The parent takes 100 before the fling and 200 of the 300 it left; 900 of 1000 count as consumed. */
    @Test
    fun flingOffersTheParentItsShareBeforeAndAfter() {
        val dispatcher = NestedScrollDispatcher()
        var postFling = listOf<Velocity>()
        val parent = object : NestedScrollConnection {
            // The parent takes 100 of the 1000 before the child flings, leaving 900.
            override suspend fun onPreFling(available: Velocity) = Velocity(0f, 100f)
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                postFling = listOf(consumed, available)
                return Velocity(0f, 200f)
            }
        }
        rule.runOnUiThread {
            rule.activity.setContent {
                Box(Modifier.nestedScroll(parent)) { Box(Modifier.size(20.dp).nestedScroll(object : NestedScrollConnection {}, dispatcher)) }
            }
        }
        val handler = object : FlingHandler {
            override val dispatcher = FlingDispatcher(dispatcher)
            // Returns the velocity left over: 900 arrives and 300 is left, so the parent's
            // post-fling sees 600 consumed and 300 available.
            override suspend fun fling(available: Velocity) = Velocity(0f, 300f)
        }
        // Expected total: 100 before, plus 600 by the child, plus 200 after, gives 900.
        val consumed = rule.runOnIdle { runBlocking { handler.dispatchFling(Velocity(0f, 1000f)) } }
        assertEquals(Velocity(0f, 900f), consumed)
        assertEquals(listOf(Velocity(0f, 600f), Velocity(0f, 300f)), postFling)
    }

    @Test
    fun delayedMapRemovalScrollsToTheKeyAndFocusesItsRow() {
        val slot = ContentSlot()
        val requesters = list(slot)
        // Scrolls until row 7 is first visible, then focuses it through requester 7.
        rule.runOnIdle { runBlocking { coroutineScope { DelayedMapRemoval(7, 1, slot, requesters).invoke(this) } } }
        assertEquals(7, slot.real.firstVisibleItemIndex)
        rule.onNodeWithTag("r7").assertIsFocused()
    }
}

/** The selection and loading steps against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class CoroutineStepsTest {
    /**
     * Started when each test instance is built and closed in stop.
     */
    private val servers = StandIns.start().useForClients()
    /**
     * Logging in during construction gives each test an initialised client and the user id.
     */
    private val userId = runBlocking {
        val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        RetrofitClient.init(login.accessToken, login.user.id!!)
        login.user.id!!
    }

    @After
    fun stop() {
        servers.close()
        // Clearing both clients keeps one test's token out of the next.
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    @Test
    fun selectingTheNextMovieMarksThisOneWatchedOnTheServer() {
        val movies = listOf(MovieItem(jellyfin_id = "m-nordlicht"), MovieItem(jellyfin_id = "m-kellerkind"))
        val selected = mutableStateOf<String?>("m-nordlicht")
        val bumps = rw2()
        runBlocking {
            selectNextMovie(userId, ApplicationProvider.getApplicationContext(), "gesehen", MovieRepository(),
                movies[0], "Als gesehen markiert", "Fehler", mutableStateOf(movies), selected, bumps)
        }
        // The selection moves from the first movie to the one after it.
        assertEquals("m-kellerkind", selected.value)
        assertEquals(1, bumps.g())
        assertEquals("Als gesehen markiert", ShadowToast.getTextOfLatestToast())
        // The server now reports the first movie as played.
        assertTrue(runBlocking { RetrofitClient.api().getItemDetails(userId, "m-nordlicht").userData!!.played })
    }

    /** Seasons in number order, a season without a number left out, episodes of each season in turn. */
    @Test
    fun episodeMapLoaderLoadsTheEpisodesOfEachNumberedSeason() = runBlocking {
        // Reversed order plus an extra season with no number exercise both the sorting and the
        // skipping.
        val seasons = RetrofitClient.api().getSeasons("s-hafen", userId).items.reversed() + JellyfinItem(id = "s-ohne")
        val episodes = mutableStateOf<List<JellyfinItem>>(emptyList())
        coroutineScope { EpisodeMapLoader(mutableStateOf(seasons), episodes, AppDataSource(), "s-hafen").invoke(this) }
        // Both episodes of the first season come before the three of the second.
        assertEquals(listOf("e-hafen-101", "e-hafen-102", "e-hafen-201", "e-hafen-202", "e-hafen-203"), episodes.value.map { it.id })
    }
}

/** The progress ramps of the verification and loading screens, on virtual time. */
@RunWith(RobolectricTestRunner::class)
class ProgressStepsTest {
    @Test
    fun progressRampsToOneInFortyStepsThenResets() = runTest {
        val progress = ProgressState()
        val loading = ComposeHelpers.mutableStateOf(true)
        var atFinish = -1f
        // The callback reads progress when the ramp finishes, so atFinish holds the value before
        // the reset.
        ProgressAnimator(object : ActionCallback { override fun invoke() { atFinish = progress.floatValue } }, progress, loading).run()
        assertEquals(1f, atFinish)
        assertEquals(0f, progress.floatValue)
        // Loading ends as null, not false.
        assertEquals(null, loading.value)
        // 150 plus 40 steps of 21 gives 990 virtual ms.
        assertEquals(150L + 40 * 21, currentTime)

        val shown = ComposeHelpers.mutableStateOf(true)
        val finished = ComposeHelpers.mutableStateOf("fertig")
        val start = currentTime
        // progress keeps 1, shown stays true, finished is cleared to null, and the expected time
        // is 150 + 40 × 10 + 10_000 = 10_550 virtual ms.
        ProgressPulse(true, shown, progress, finished).run()
        assertEquals(1f, progress.floatValue)
        assertEquals(true, shown.value)
        assertEquals(null, finished.value)
        assertEquals(150L + 40 * 10 + 10_000, currentTime - start)
    }
}
