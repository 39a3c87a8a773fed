/*
 * Runs a local JDK HttpServer on a free port and points RetrofitClient at it through the
 * vnext.server.url property. It then checks the User-Agent and Authorization headers sent with a
 * current-user request.
 */
package com.example.jellyclient2025.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClientInterceptorsTest {

    @Test
    fun mediaServerRequestCarriesUserAgentAndAuthorization() {
        val seen = mutableMapOf<String, String>()
        // Port 0 lets the system pick a free port; the handler records both headers and answers
        // with a minimal user JSON body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            listOf("User-Agent", "Authorization").forEach { seen[it] = exchange.requestHeaders.getFirst(it) }
            val body = "{\"Id\":\"u1\",\"Name\":\"Anna\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before RetrofitClient.init; the finally block clears it and the client so later
        // tests do not reach this server.
        System.setProperty("vnext.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            RetrofitClient.init("tok", "u1")
            val user = runBlocking { RetrofitClient.api().getCurrentUser("tok") }.body()!!
            assertEquals("Anna", user.name)
            assertEquals("Mozilla/5.0 (V-NXT Player)", seen["User-Agent"])
            // Only the end of the Authorization value is checked: it must close with the token as
            // Token="tok".
            assertTrue(seen["Authorization"]!!.endsWith("Token=\"tok\""))
        } finally {
            System.clearProperty("vnext.server.url")
            RetrofitClient.clear()
            server.stop(0)
        }
    }
}
