package com.example.jellyclient2025.api

import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The clients against the started stand-in servers. */
class RetrofitClientTest {
    /**
     * JUnit builds a new instance per test, so each test gets freshly started servers.
     */
    private val servers = StandIns.start().useForClients()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    @Test
    fun loginByNameGivesTokenAndCurrentUser() = runBlocking {
        // The login's access token and user id feed the later calls; body() is asserted non-null.
        val login = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        assertTrue(login.accessToken.isNotBlank())
        RetrofitClient.init(login.accessToken, login.user.id!!)
        val me = RetrofitClient.api().getCurrentUser(login.accessToken).body()!!
        assertEquals(login.user.id, me.id)
        assertEquals("anna", me.name)
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        // A wrong password comes back as a response with code 401, not as an exception.
        assertEquals(401, RetrofitClient.api().authenticateByName(LoginRequest("anna", "falsch")).code())
    }

    @Test
    fun subscriptionDaysLeftAreCountedFromToday() = runBlocking {
        // ben's 30-day subscription started 25 days ago
        val login = RetrofitClient.api().authenticateByName(LoginRequest("ben", "kino2025")).body()!!
        // The backend client is given the media server's token before the account-info call.
        BackendRetrofitClient.setToken(login.accessToken)
        val info = BackendRetrofitClient.api.getUserAccountInfo(login.user.id!!, login.accessToken)
        // A 30-day subscription started 25 days ago leaves 30 - 25 = 5 days.
        assertEquals(5, info.abonnement.days_left)
        assertEquals(30, info.abonnement.days_total)
    }
}
