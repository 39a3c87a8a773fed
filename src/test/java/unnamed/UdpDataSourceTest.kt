/*
 * Tests UdpDataSource with real loopback datagrams. Opening returns an unknown length of -1, and
 * each read returns bytes from one datagram only. The listener sees init, start, one bytes event
 * per datagram, and a single end, even when close is called twice.
 */
package unnamed

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UdpDataSourceTest {
    @Test
    fun readsADatagramInPiecesThatNeverSpanTwoAndEndsTheTransferOnce() {
        // Binds and closes a socket just to obtain a free port for the source to open.
        val port = DatagramSocket(0).use { it.localPort }
        val events = mutableListOf<String>()
        val source: DataSource = UdpDataSource()
        source.addTransferListener(object : TransferListener {
            override fun onTransferInitializing(s: DataSource, d: DataSpec, n: Boolean) { events += "init" }
            override fun onTransferStart(s: DataSource, d: DataSpec, n: Boolean) { events += "start" }
            override fun onBytesTransferred(s: DataSource, d: DataSpec, n: Boolean, bytes: Int) { events += "bytes $bytes" }
            override fun onTransferEnd(s: DataSource, d: DataSpec, n: Boolean) { events += "end" }
        })
        // The source is opened before anything is sent, so its socket is bound on the port when
        // the datagrams arrive.
        assertEquals(-1L, source.open(DataSpec(Uri.parse("udp://127.0.0.1:$port"))))

        // Each of the 1316 bytes holds its own index, so the content check would catch lost or
        // reordered bytes.
        val first = ByteArray(1316) { it.toByte() }
        DatagramSocket().use { sender ->
            val local = InetAddress.getByName("127.0.0.1")
            sender.send(DatagramPacket(first, first.size, local, port))
            sender.send(DatagramPacket(byteArrayOf(7, 8, 9), 3, local, port))
        }
        val buffer = ByteArray(2000)
        // A zero-length read returns 0 and consumes nothing.
        assertEquals(0, source.read(buffer, 0, 0))
        assertEquals(500, source.read(buffer, 0, 500))
        // Asking for 1500 returns only the 816 bytes left of the first datagram (1316 − 500), none
        // of the second.
        assertEquals(816, source.read(buffer, 500, 1500))
        assertArrayEquals(first, buffer.copyOf(1316))
        // The next read starts the second datagram and returns its 3 bytes.
        assertEquals(3, source.read(buffer, 0, 1500))
        assertArrayEquals(byteArrayOf(7, 8, 9), buffer.copyOf(3))

        source.close()
        source.close()
        // Bytes are reported per datagram, 1316 and 3, not per read, and the second close adds no
        // second end.
        assertEquals(listOf("init", "start", "bytes 1316", "bytes 3", "end"), events)
    }
}
