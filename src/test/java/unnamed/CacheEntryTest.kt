/*
 * Checks CacheEntry's line-based format by writing an OkHttp response and reading it back. It also
 * checks how the parser treats the TLS flag, splits header lines and rejects bad input.
 */
package unnamed

import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheEntryTest {

    /**
     * Parses an entry from UTF-8 text held in an Okio buffer.
     */
    private fun read(text: String) = CacheEntry(BufferedSource(Buffer().writeUtf8(text)))

    @Test
    fun writeThenReadGivesTheSameEntry() {
        val response = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/Items/1/Images/Primary").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Type", "image/jpeg").header("Cache-Control", "max-age=60")
            .sentRequestAtMillis(1000).receivedResponseAtMillis(2500)
            .build()
        val buffer = Buffer()
        CacheEntry(HttpResponse(response)).writeTo(BufferedSink(buffer))
        // Format traced: sent time 1000, received time 2500, TLS flag 0, header count 2, then each
        // header as name, colon, value.
        assertEquals("1000\n2500\n0\n2\nContent-Type: image/jpeg\nCache-Control: max-age=60\n", buffer.snapshot().utf8())

        // Reads from the same buffer the entry was just written to.
        val entry = CacheEntry(BufferedSource(buffer))
        assertEquals(1000, entry.sentRequestMillis)
        assertEquals(2500, entry.receivedResponseMillis)
        assertFalse(entry.isTls)
        assertEquals(response.headers, entry.headers.real)
        assertEquals("image/jpeg", (entry.contentType.value as MediaType).toString())
        assertEquals(60, (entry.cacheControl.value as CacheControl).maxAgeSeconds)
    }

    @Test
    fun readingRules() {
        // Any positive flag is TLS; the split is at the first colon.
        val entry = read("1\n2\n5\n1\nLink : <a:b>\n")
        assertTrue(entry.isTls)
        assertEquals("Link", entry.headers.name(0))
        assertEquals("<a:b>", entry.headers.value(0))
        // A header line without a colon throws IllegalArgumentException, and a non-numeric first
        // line throws NumberFormatException.
        assertThrows(IllegalArgumentException::class.java) { read("1\n2\n0\n1\nno colon\n") }
        assertThrows(NumberFormatException::class.java) { read("x\n2\n0\n0\n") }
    }
}
