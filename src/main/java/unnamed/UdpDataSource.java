/*
 * Exposes a UDP socket as a media3 data source that reads datagrams as a byte stream. open takes
 * host and port from the URI and resolves the host. It binds a socket to that address, joining the
 * group for a multicast address, sets an 8000 ms receive timeout and returns -1 rather than a
 * length. read hands out the current datagram in pieces and receives the next datagram only once
 * the previous one is used up. close leaves the multicast group, closes the socket, resets the
 * state and reports the end of the transfer only if open had succeeded. Socket failures are
 * rethrown as UdpDataSourceException with distinct reason codes.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends DataSourceBase {

    /**
     * Applied to the socket in open, so a receive that waits longer than 8000 ms throws
     * SocketTimeoutException.
     */
    public final int socketTimeoutMillis;

    /**
     * Datagrams are read into these 2000 bytes. A longer datagram is truncated by DatagramPacket.
     */
    public final byte[] packetBuffer;

    public final DatagramPacket packet;

    public Uri uri;

    /**
     * Bytes of the last received datagram not yet returned. A value of 0 means the next read must
     * receive a new datagram.
     */
    public int packetRemaining;

    public DatagramSocket socket;

    /**
     * Set only for a multicast address, where it is the same object as socket. close uses it to
     * leave the group.
     */
    public MulticastSocket multicastSocket;

    public InetAddress address;

    /**
     * Set after the socket is ready, so close calls transferEnded only for a transfer that
     * actually started.
     */
    public boolean opened;

    public UdpDataSource() {
        super(true);
        this.socketTimeoutMillis = 8000;
        byte[] bArr = new byte[2000];
        this.packetBuffer = bArr;
        this.packet = new DatagramPacket(bArr, 0, 2000);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UdpDataSourceException {
        // A zero-length read returns at once without touching the socket.
        if (length == 0) {
            return 0;
        }
        int remaining = this.packetRemaining;
        DatagramPacket datagramPacket = this.packet;
        byte[] packetData = this.packetBuffer;
        if (remaining == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                // read must follow a successful open. With no socket, this getClass call throws
                // NullPointerException.
                datagramSocket.getClass();
                // Blocks until a datagram arrives or the timeout expires. The received length is
                // reported through bytesTransferred.
                datagramSocket.receive(datagramPacket);
                int packetLength = datagramPacket.getLength();
                this.packetRemaining = packetLength;
                bytesTransferred(packetLength);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e2) {
                throw new UdpDataSourceException(e2, 2001);
            }
        }
        int packetLength2 = datagramPacket.getLength();
        int remaining2 = this.packetRemaining;
        int bytesToRead = Math.min(remaining2, length);
        // Copying starts where the previous read stopped. With a 1316-byte datagram and reads of
        // 1000, the first read returns bytes 0 to 999, the second returns 316 bytes starting at
        // 1000, and the third receives a new datagram.
        System.arraycopy(packetData, packetLength2 - remaining2, buffer, offset, bytesToRead);
        this.packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(final DataSpec dataSpec) throws UdpDataSourceException {
        Uri specUri = dataSpec.uri;
        this.uri = specUri;
        String host = specUri.getHost();
        // A URI without a host throws NullPointerException here, before transferInitializing is
        // called.
        host.getClass();
        int port = this.uri.getPort();
        transferInitializing(dataSpec);
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            this.address = inetAddress;
            InetSocketAddress inetSocketAddress = new InetSocketAddress(inetAddress, port);
            // The socket binds to the URI's own address and port. For a multicast address it also
            // joins that group.
            if (inetAddress.isMulticastAddress()) {
                MulticastSocket newMulticastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket = newMulticastSocket;
                newMulticastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            this.socket.setSoTimeout(this.socketTimeoutMillis);
            this.opened = true;
            transferStarted(dataSpec);
            // -1 is returned instead of a length, since a UDP stream has no known size.
            return -1L;
        } catch (SecurityException e) {
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e2) {
            throw new UdpDataSourceException(e2, 2001);
        }
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket currentMulticastSocket = this.multicastSocket;
        // A failure to leave the group is ignored so that the socket is still closed and the state
        // still reset.
        if (currentMulticastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                currentMulticastSocket.leaveGroup(inetAddress);
            } catch (IOException ignored) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.packetRemaining = 0;
        // A second close, or a close after a failed open, does not call transferEnded again.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }
}
