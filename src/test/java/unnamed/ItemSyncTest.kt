/*
 * Builds ItemSyncContinuation directly, with fresh holders for the detail, a list, a counter and a
 * syncing flag. It casts the object to a suspend function of a CoroutineScope and runs it to
 * completion. sync() returns the detail name, the list size, the counter and the syncing flag for
 * comparison. One test logs in first and checks that the repository keeps the given url under the
 * item id; the other runs with no session.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** ItemSyncContinuation, the hand-written state machine, against the stand-in media server. */
@RunWith(RobolectricTestRunner::class)
class ItemSyncTest {
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun sync(repo: ItemRepository, itemId: String, url: String?): List<Any?> {
        val detail = StateHandle(mutableStateOf<JellyfinItemDetailFull?>(null))
        val list = StateHandle(mutableStateOf<List<*>?>(null))
        val counter = CounterState(0)
        // Starts true, so a final false shows the run cleared it.
        val syncing = StateHandle(mutableStateOf(true))
        // The trailing Continuation ignores its result; the outcome is read from the holders
        // instead.
        val job = ItemSyncContinuation(
            repo, itemId, ApplicationProvider.getApplicationContext(), detail,
            StateHandle(mutableStateOf(url)), list, counter, syncing, Continuation(EmptyCoroutineContext) {},
        )
        // The cast is unchecked: if the object isn't such a function, the call fails with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (job as suspend (CoroutineScope) -> Unit).invoke(this) }
        return listOf(detail.value?.name, list.value?.size, counter.intValue, syncing.value)
    }

    @Test
    fun syncLoadsDetailStoresValueReloadsListAndBumpsCounter() {
        val login = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!! }
        // Logging in first lets the detail and list requests succeed.
        RetrofitClient.init(login.accessToken, login.user.id!!)
        val repo = ItemRepository()
        // The detail name is Hafenstadt, the list has 2 entries, the counter was raised once and
        // syncing was cleared.
        assertEquals(listOf("Hafenstadt", 2, 1, false), sync(repo, "s-hafen", "src-1"))
        assertEquals("src-1", repo.mediaSources["s-hafen"])
    }

    @Test
    fun failedListReloadStillCountsAndClearsSyncing() {
        // Not logged in: the detail load gives null and the seasons request fails.
        val result = sync(ItemRepository(), "s-hafen", null)
        // With the detail null and the list reload failed, the counter still goes to 1 and syncing
        // ends false; no toast appears.
        assertEquals(listOf(null, null, 1, false), result)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
