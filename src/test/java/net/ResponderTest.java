/*
 * Starts Responder on a background thread and checks over loopback UDP that a 19-byte packet sent
 * to port 1235 comes back unchanged to port 1234. The 7-byte packet, too short for a double, goes
 * first each round, so receiving it first would fail the assertion.
 */
package net;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class ResponderTest
{
    @Test
    public void echoesOnlyPacketsHoldingADouble() throws Exception
    {
        Thread t = new Thread(() -> {
            try {
                Responder.main(new String[0]);
            } catch (Exception e) {
            }
        });
        // As a daemon the responder thread cannot keep the JVM alive after the test, and its
        // exceptions are swallowed.
        t.setDaemon(true);
        t.start();

        // Two doubles plus three trailing zero bytes.
        byte good[] = ByteBuffer.allocate(19).putDouble(1.5).putDouble(-2.25).put(new byte[3]).array();
        byte got[] = null;
        InetAddress lo = InetAddress.getLoopbackAddress();
        try (DatagramSocket sock = new DatagramSocket(1234)) {
            sock.setSoTimeout(500);
            // Resend until the responder is listening.
            for (int i = 0; i < 20 && got == null; i++) {
                // With a 500 ms timeout and 20 rounds, the test waits roughly ten seconds at most.
                sock.send(new DatagramPacket(new byte[7], 7, lo, 1235));
                sock.send(new DatagramPacket(good, good.length, lo, 1235));
                DatagramPacket rxp = new DatagramPacket(new byte[64], 64);
                try {
                    sock.receive(rxp);
                    got = Arrays.copyOf(rxp.getData(), rxp.getLength());
                } catch (SocketTimeoutException e) {
                }
            }
        }
        assertArrayEquals(good, got);
    }
}
