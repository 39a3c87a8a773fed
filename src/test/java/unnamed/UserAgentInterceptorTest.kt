/*
 * Checks that UserAgentInterceptor replaces the User-Agent header. A local JDK HttpServer echoes
 * the header it received as the response body. The request is sent with "okhttp" as its agent and
 * must arrive with the player's agent string instead.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class UserAgentInterceptorTest {

    @Test
    fun requestThroughTheClientCarriesTheUserAgent() {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestHeaders.getFirst("User-Agent").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/Users/Me")
                .header("User-Agent", "okhttp").build()
            client.newCall(request).execute().use { response ->
                assertEquals("Mozilla/5.0 (V-NXT Player)", response.body!!.string())
            }
        } finally {
            // Stops the server at once, whether or not the assertion passed.
            server.stop(0)
        }
    }
}
