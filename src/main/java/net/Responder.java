/*
 * Listens for UDP datagrams on port 1235 in an endless loop. For each datagram it prints the
 * length, and it skips those under 8 bytes. It dumps the remaining ones as hex bytes and as
 * doubles, then sends the same bytes to port 1234 on the local host.
 */
package net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

public class Responder
{
    public static void main(String args[]) throws IOException
    {
        DatagramSocket sock = new DatagramSocket(1235);

        while (true)
        {
            // A fresh buffer per datagram stops a shorter packet from showing leftover bytes.
            byte rxb[] =new byte[2048];
            DatagramPacket rxp = new DatagramPacket(rxb, rxb.length);

            sock.receive(rxp);

            int len = rxp.getLength();

            System.out.printf("relay: %d:", len);

            if (len < 8)
                continue;

            for (int i = 0; i < len; i++) {
                System.out.printf("%x|", rxb[i]);
            }
            System.out.println();

            // The view reads big-endian doubles and counts only whole 8-byte values, so a 20-byte
            // packet yields positions 0 and 1, and its last 4 bytes are not printed.
            DoubleBuffer dblb = ByteBuffer.wrap(rxb, 0, len).asDoubleBuffer();

            while (dblb.position() < dblb.limit()) {
                System.out.printf("relay: %d %f\n", dblb.position(), dblb.get());
            }
            System.out.println();

            DatagramPacket txp = new DatagramPacket(rxb, rxp.getLength(),
                                                    InetAddress.getLocalHost(), 1234);
            sock.send(txp);
        }
    }
}
