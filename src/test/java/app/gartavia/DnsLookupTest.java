package app.gartavia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DnsLookupTest {

    /** Answers one query on 127.0.0.1:53 with the given rcode and CNAME RDATA. */
    private static Thread respondOnce(DatagramSocket socket, int rcode, byte[] rdata) {
        Thread thread = new Thread(() -> {
            try {
                // 512 bytes is the classic maximum size of a DNS message over UDP, which is enough
                // for the single query.
                byte[] buf = new byte[512];
                DatagramPacket query = new DatagramPacket(buf, buf.length);
                socket.receive(query);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(buf, 0, 2);                       // id
                out.write(0x81);
                out.write(0x80 | rcode);                    // response flags + rcode
                out.write(new byte[]{0, 1, 0, 1, 0, 0, 0, 0}); // 1 question, 1 answer
                out.write(buf, 12, query.getLength() - 12);  // the question
                // rdata.length is written as one byte, so rdata longer than 255 bytes would not
                // fit.
                out.write(new byte[]{(byte) 0xC0, 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, (byte) rdata.length});
                out.write(rdata);
                byte[] reply = out.toByteArray();
                socket.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        thread.start();
        return thread;
    }

    /** Port 53 may be held for a moment by another test run on this machine: wait for it. */
    private static DatagramSocket bindPort53() throws Exception {
        // Retries every 100 ms and gives up after attempt 300, so it waits about 30 seconds before
        // rethrowing the BindException.
        for (int attempt = 0; ; attempt++) {
            try {
                return new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 53));
            } catch (java.net.BindException busy) {
                if (attempt == 300) {
                    throw busy;
                }
                Thread.sleep(100);
            }
        }
    }

    private static String lookup(int rcode, byte[] rdata) throws Exception {
        try (DatagramSocket socket = bindPort53()) {
            Thread responder = respondOnce(socket, rcode, rdata);
            String result = DnsLookup.resolve("http://www.example.com/a", "127.0.0.1");
            // The join is bounded so that a responder still blocked in receive cannot stall the
            // test. Closing the socket at the end of the try block unblocks it, and the catch-all
            // in respondOnce swallows the resulting exception.
            responder.join(2000);
            return result;
        }
    }

    @Test
    public void cnameEndingInPointerIsJoinedWithWholeTargetName() throws Exception {
        // "x.cdn" then a pointer to "example.com" inside the question (offset 16)
        byte[] rdata = {1, 'x', 3, 'c', 'd', 'n', (byte) 0xC0, 16};
        // The question name starts at offset 12, right after the header. Offset 16 skips the
        // length byte and the three letters of www, landing on the example label.
        assertEquals("x.cdn.example.com", lookup(0, rdata));
    }

    @Test
    public void uncompressedCnameIsDecoded() throws Exception {
        byte[] rdata = {3, 'c', 'd', 'n', 7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 3, 'n', 'e', 't', 0};
        assertEquals("cdn.example.net", lookup(0, rdata));
    }

    @Test
    public void errorReplyGivesEmptyResult() throws Exception {
        assertEquals("", lookup(3, new byte[]{3, 'c', 'd', 'n', 0}));
    }

    @Test
    public void silentServerGivesEmptyResult() throws Exception {
        try (DatagramSocket socket = bindPort53()) {
            // No responder is started, so the query is never answered. The 30 second cap on get
            // makes the test fail instead of hanging if resolve never returns.
            FutureTask<String> lookup = new FutureTask<>(() -> DnsLookup.resolve("http://www.example.com/a", "127.0.0.1"));
            new Thread(lookup).start();
            assertEquals("", lookup.get(30, TimeUnit.SECONDS));
        }
    }

    @Test
    public void urlWithoutHostGivesEmptyResult() {
        assertEquals("", DnsLookup.resolve("not a url", "127.0.0.1"));
        assertEquals("", DnsLookup.resolve("", null));
    }
}
