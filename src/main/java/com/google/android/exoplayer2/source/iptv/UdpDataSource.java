/*
 * Receives a UDP stream, unicast or multicast, and exposes it as an unbounded ExoPlayer data
 * source. open resolves the URI host, binds a socket to that address and port, joins the group
 * when the address is multicast, and applies the timeout and receive buffer size. read returns one
 * datagram at a time, spreading it over as many calls as the caller's buffer size requires, and
 * blocks on the socket only when the previous datagram is used up. close leaves the group, closes
 * the socket and resets all per-open state so the instance can be opened again.
 */
package com.google.android.exoplayer2.source.iptv;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

/**
 * Data source for reading data via a UDP socket.
 */
public class UdpDataSource extends BaseDataSource {

    public static final int DEFAULT_SOCKET_TIMEOUT_MILLIS = 8000;
    /**
     * A received datagram longer than the buffer is truncated, so the packet size caps the bytes
     * seen per datagram; 65507 is the largest UDP payload over IPv4.
     */
    public static final int DEFAULT_PACKET_SIZE = 1480;
    public static final int MAX_PACKET_SIZE = 65507;
    public static final int DEFAULT_RECEIVE_BUFFER_SIZE = (1024 * 1024 * 2);

    private final int socketTimeoutMillis;
    private final byte[] packetBuffer;
    private final DatagramPacket packet;
    private final int receiveBufferSize;

    protected Uri uri;
    /**
     * Same object as multicastSocket when the address is multicast; null while closed.
     */
    DatagramSocket socket;
    private MulticastSocket multicastSocket;
    private InetAddress address;
    private InetSocketAddress socketAddress;
    /**
     * Bytes of the last received datagram not yet returned by read; zero means the next read must
     * receive a new datagram.
     */
    private int packetRemaining;

    private boolean opened;

    /**
     * Constructs a new instance.
     */
    public UdpDataSource() {
        this(DEFAULT_PACKET_SIZE);
    }

    /**
     * Constructs a new instance.
     *
     * @param maxPacketSize The largest packet size to read.
     */
    public UdpDataSource(int maxPacketSize) {
        this(maxPacketSize, DEFAULT_RECEIVE_BUFFER_SIZE, DEFAULT_SOCKET_TIMEOUT_MILLIS);
    }

    public UdpDataSource(int maxPacketSize, int receiveBufferSize) {
        this(maxPacketSize, receiveBufferSize, DEFAULT_SOCKET_TIMEOUT_MILLIS);
    }

    /**
     * Constructs a new instance.
     *
     * @param maxPacketSize    The largest packet size to read.
     * @param socketTimeoutMillis The timeout, in milliseconds, passed to {@link
     *                         DatagramSocket#setSoTimeout(int)} when opening and operating the socket.
     */
    public UdpDataSource(int maxPacketSize, int receiceBufferSize, int socketTimeoutMillis) {
        super(true);
        receiveBufferSize = receiceBufferSize;
        this.socketTimeoutMillis = socketTimeoutMillis;
        packetBuffer = new byte[maxPacketSize];
        // One packet and one buffer are reused for every receive, so a new datagram overwrites the
        // previous one only after it has been fully read.
        packet = new DatagramPacket(packetBuffer, 0, maxPacketSize);
    }
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        int port = uri.getPort();
        transferInitializing(dataSpec);
        address = InetAddress.getByName(host);
        // InetSocketAddress rejects ports outside 0 to 65535, including the -1 that getPort
        // returns when the URI has no port.
        socketAddress = new InetSocketAddress(address, port);
        if (address.isMulticastAddress()) {
            multicastSocket = new MulticastSocket(socketAddress);
            // Flag 128 selects the eth0 interface for multicast input.
            if (dataSpec.isFlagSet(128)) {
                Log.d("UDPDataSource", "Using eth0 for multicast");
                multicastSocket.joinGroup(socketAddress, NetworkInterface.getByName("eth0"));
            } else {
                Log.d("UDPDataSource", "Using WIFI default network for multicast");
                multicastSocket.joinGroup(address);
            }
            socket = multicastSocket;
        } else {
            socket = new DatagramSocket(socketAddress);
        }
        // A receive that waits longer than the timeout throws SocketTimeoutException instead of
        // blocking forever.
        socket.setSoTimeout(socketTimeoutMillis);
        socket.setReceiveBufferSize(receiveBufferSize);
        // opened is set only after the socket is configured, so close reports transferEnded only
        // for an open that reached transferStarted.
        opened = true;
        transferStarted(dataSpec);
        return C.LENGTH_UNSET;

    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Returning early avoids blocking on the socket for a zero-length request.
        if (readLength == 0) {
            return 0;
        }
        if (packetRemaining == 0) {
            // We've read all of the data from the current packet. Get another.
            socket.receive(packet);
            packetRemaining = packet.getLength();
            bytesTransferred(packetRemaining);
        }
        // Example: reading a 1316-byte datagram with readLength 1000 copies bytes 0 to 999 and
        // leaves 316; the next call starts at offset 1000 and copies those 316.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // Leaving the group is best effort; a failure here must not stop the socket from
                // being closed.
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // Do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        socketAddress = null;
        // Discards any unread part of the last datagram so a reopened source starts with a fresh
        // receive.
        packetRemaining = 0;
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
