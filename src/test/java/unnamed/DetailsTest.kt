/*
 * Runs the search flow after logging in to HTTP servers from StandIns, using a file-backed
 * preferences DataStore for recent queries. SearchSuspendTask is invoked directly with a
 * LongFormatter owner wrapped around the SearchStore. Each call is checked by what the store holds
 * afterwards: its results, its actors, or its history.
 */
package unnamed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Search against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * Order 0 installs the fresh view-model factory before the activity rule launches
     * MainActivity.
     */
    @get:Rule(order = 0) val freshViewModelFactory = FreshViewModelFactory()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun login() = runBlocking {
        val result = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        RetrofitClient.init(result.accessToken, result.user.id!!)
        // The backend client gets the same token, since the search runs on the backend.
        BackendRetrofitClient.setToken(result.accessToken)
    }

    /** A typed query is searched on the backend (titles and actors) and kept in the recent queries; blank ones are skipped; deleting forgets it. */
    @Test
    fun searchFindsAMovieAndKeepsTheQuery() = runBlocking {
        login()
        // DataStore file in the app's files directory, named with the .preferences_pb extension.
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "search.preferences_pb")
        val store = SearchStore(PreferenceDataStoreFactory.create { file })
        val owner = LongFormatter(store)
        SearchSuspendTask(owner, "nord", 0).invoke(this)
        assertEquals(listOf("Nordlicht"), store.results.value.map { it.title })
        SearchSuspendTask(owner, "lena", 2).invoke(this)
        assertEquals(listOf("Lena Berg"), store.actors.value.map { it.name })
        // The history lists the newer query first.
        assertEquals(listOf("lena", "nord"), store.history(store.database.data.first()))
        SearchSuspendTask(owner, "  ", 1).invoke(this)
        // The blank query leaves the previous actor results untouched.
        assertEquals(listOf("Lena Berg"), store.actors.value.map { it.name })
        SearchSuspendTask(owner, "nord", 4).invoke(this)
        // After this call, the query "nord" is gone and only "lena" remains in the history.
        assertEquals(listOf("lena"), store.history(store.database.data.first()))
    }
}
