/*
 * Exercises HpackDecoder directly, each one reading from a ByteSource over an okio Buffer filled
 * from a hex string. The tests cover prefixed integers, plain and Huffman string literals, and the
 * combined header index: static entries first, then the dynamic table with the newest entry first.
 * They also cover eviction under a table size limit. name() reads an entry's name through
 * headerAt.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.Header
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HpackDecoderTest {

    private fun decoder(hex: String) = HpackDecoder(ByteSource(Buffer().write(hex.decodeHex())))

    private fun HpackDecoder.name(index: Int) = headerAt(index).real.utf8()

    @Test
    fun prefixedIntegers() {
        // RFC 7541 C.1: 10 fits the prefix; 1337 takes two continuation bytes.
        assertEquals(10, decoder("").readPrefixedInt(10, 31))
        // The value doesn't fit the prefix, so the following bytes are read from the source.
        assertEquals(1337, decoder("9a0a").readPrefixedInt(31, 31))
        // A continuation run this long is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { decoder("ffffffff0f").readPrefixedInt(127, 127) }
    }

    @Test
    fun stringLiteralsPlainAndHuffman() {
        val decoder = decoder("0a637573746f6d2d6b6579" + "8cf1e3c2e5f23a6ba0ab90f4ff")
        assertEquals("custom-key", decoder.readStringLiteral().real.utf8())
        // RFC 7541 C.4.1: "www.example.com" in 12 Huffman bytes, the last one padded with ones.
        assertEquals("www.example.com", decoder.readStringLiteral().real.utf8())
    }

    @Test
    fun staticThenDynamicTableNewestFirst() {
        val decoder = decoder("")
        assertEquals(":authority", decoder.name(0))
        assertEquals("www-authenticate", decoder.name(60))
        // h1 is inserted first, so it ends up the oldest entry.
        for (i in 1..9) decoder.insertEntry(HeaderEntry(Header("h$i", "v")))
        // Nine entries outgrow the first array of eight; the order survives the copy.
        assertEquals(16, decoder.dynamicTable.size)
        // Dynamic indices start at 61, right after the static table's last index 60. The newest
        // entry, h9, sits there, and the oldest, h1, sits at 61 + 8 = 69.
        assertEquals("h9", decoder.name(61))
        assertEquals("h1", decoder.name(69))
        // 70 is one past the nine dynamic entries, so the lookup throws IOException.
        assertThrows(IOException::class.java) { decoder.headerAt(70) }
    }

    @Test
    fun tableSizeEvictsOldestAndOversizedEntryClearsTable() {
        val decoder = decoder("")
        decoder.maxTableSize = 80
        // Each entry takes 1 + 1 + 32 = 34 bytes.
        decoder.insertEntry(HeaderEntry(Header("a", "1")))
        decoder.insertEntry(HeaderEntry(Header("b", "2")))
        decoder.insertEntry(HeaderEntry(Header("c", "3")))
        // 80 bytes hold two 34-byte entries (68) but not three (102), so inserting c evicted a,
        // the oldest.
        assertEquals(2, decoder.entryCount)
        assertEquals(68, decoder.tableSize)
        assertEquals("c", decoder.name(61))
        assertEquals("b", decoder.name(62))
        // This entry needs 5 + 50 + 32 = 87 bytes, more than 80. Even evicting everything can't
        // fit it, so the table ends empty.
        decoder.insertEntry(HeaderEntry(Header("large", "x".repeat(50))))
        assertEquals(0, decoder.entryCount)
        assertEquals(0, decoder.tableSize)
    }
}
