/*
 * Sends one UDP DNS query of type 5 (CNAME) for the host to the server on port 53, and stores the
 * decoded target name in result. buildQuery joins a DnsHeader, the label-encoded name from
 * encodeName, and a ShortPair holding the type and class. query then checks the reply's source,
 * id, answer count and response code. Next it copies the answer's labels, following compression
 * pointers, and passes them to decodeName. A failed check or an exception leaves result unchanged.
 */
package app.gartavia;

import app.util.MassLogger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsClient {

    private static final int TIMEOUT_MS = 5000;

    public String host;
    public String server;

    /**
     * Only decodeName writes this field, so it stays "" after a timeout, a rejected reply or an
     * exception.
     */
    public String result = "";

    public DnsClient(String host, String server) {
        this.host = host;
        this.server = server;
    }

    public String getResult() {
        return result;
    }

    /**
     * Sums all lengths first, then copies each array in argument order; a query comes out as 12
     * header bytes, then the encoded name, then 4 bytes.
     */
    public static byte[] concat(byte[]... args) {
        int fulllength = 0;
        for (int i = 0; i < args.length; i++)
            fulllength += args[i].length;
        byte[] alls = new byte[fulllength];
        int start = 0;
        for (int i = 0; i < args.length; i++) {
            System.arraycopy(args[i], 0, alls, start, args[i].length);
            start += args[i].length;
        }
        return alls;
    }

    public final byte[] buildQuery(String host, short type) {
        byte[][] components = new byte[3][];

        DnsHeader header = new DnsHeader();
        // setBit counts from the most significant bit, so indexes 6 and 7 give the flags word
        // 0x0300.
        header.setFlag(6);
        header.setFlag(7);

        // The four counts in header order: one question, and no answer, authority or additional
        // records.
        header.setRecord((short) 0, (short) 1);
        header.setRecord((short) 1, (short) 0);
        header.setRecord((short) 2, (short) 0);
        header.setRecord((short) 3, (short) 0);
        host = encodeName(host);

        ShortPair pair = new ShortPair(type, (short) 1);

        byte[] hostBytes = host.getBytes();

        components[0] = header.toBytes();
        components[1] = hostBytes;
        components[2] = pair.toBytes();

        return concat(components);
    }

    /**
     * The low four bits of the flags word are the response code; query goes on only when it is 0.
     */
    public final int getResponseCode(int flags) {
        return flags & 0xF;
    }

    // Converts "a.b.c" into DNS label form: length-prefixed labels ending with 0
    public final String encodeName(String name) {
        char pack[] = new char[name.length() + 2];
        int startindex = 0, endindex = 0;
        name = name + ".";
        int index = 0;
        char tmpbuf[] = name.toCharArray();
        for (int i = 0; i < tmpbuf.length; i++) {
            if (tmpbuf[i] == '.') {
                endindex = i;
                pack[index] = (char) (endindex - startindex);
                index++;
                while (startindex < endindex) {
                    pack[index] = tmpbuf[startindex];
                    index++;
                    startindex++;
                }
                startindex = endindex + 1;
            }
        }
        pack[index] = 0;
        return String.valueOf(pack);
    }

    // Converts length-prefixed DNS labels back into a dotted name and stores it as the result
    public final void decodeName(String name) {
        char[] tmpbuf = name.toCharArray();
        String ret = "";
        int index = 0;
        while (index < tmpbuf.length) {
            int cnt, i;
            cnt = tmpbuf[index];
            i = 1;
            index += 1;
            while (i <= cnt) {
                i++;
                ret = ret + tmpbuf[index];
                index += 1;
            }
            if (index != tmpbuf.length)
                ret = ret + ".";
        }
        result = ret;
    }

    // Sends a CNAME query for the host to the server and decodes the answer
    public void query() {
        DatagramSocket u = null;
        try {
            // The encoded question name takes len + 2 bytes, so the answer starts at 12 + (len +
            // 2) + 4 = len + 18.
            int len = host.length();
            byte[] data = buildQuery(host, (short) 5);
            u = new DatagramSocket();
            // A lost or missing reply ends the wait after the timeout instead of blocking forever.
            u.setSoTimeout(TIMEOUT_MS);
            InetSocketAddress serverAddress = new InetSocketAddress(server, 53);
            DatagramPacket p = new DatagramPacket(data, data.length,
                    serverAddress);
            u.send(p);
            // Reply bytes beyond 100 are dropped, so any offset past that throws and is caught
            // below.
            byte[] buffer = new byte[100];
            DatagramPacket recp = new DatagramPacket(buffer, buffer.length);
            u.receive(recp);
            byte[] recvdata = recp.getData();
            if (recvdata == null) {
                return;
            }
            if (!serverAddress.equals(recp.getSocketAddress())) {
                return;
            }
            ByteBufferReader reader = new ByteBufferReader(recvdata);
            // The random id sent in bytes 0-1 must come back in the reply's first two bytes.
            int queryId = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            if (reader.readShort() != queryId) {
                return;
            }
            reader.seek(2);
            int flags = reader.readShort();
            // The answer count sits at bytes 6-7; zero answers or a nonzero response code leave
            // result empty.
            reader.seek(6);
            int answerrecnt = reader.readShort();
            if (answerrecnt == 0)
                return;
            if (getResponseCode(flags) != 0)
                return;

            // Assumes the answer name is a 2-byte pointer followed by TYPE, CLASS and TTL, which
            // puts RDLENGTH at len + 28; for "a.com" (len 5) that is byte 33.
            reader.seek(len + 28);
            int cnamelen = reader.readShort();

            // RDATA starts right after RDLENGTH, at len+30. Labels are copied out; a 0xC0
            // compression pointer (anywhere in the name) jumps to where the rest of the name sits.
            java.io.ByteArrayOutputStream name = new java.io.ByteArrayOutputStream(cnamelen);
            int pos = len + 30;
            while (recvdata[pos] != 0) {
                if ((recvdata[pos] & 0xC0) == 0xC0) {
                    // For example, C0 0C jumps to offset 12, the question's own name; the
                    // terminating 0 is never copied.
                    pos = ((recvdata[pos] & 0x3F) << 8) | (recvdata[pos + 1] & 0xFF);
                    continue;
                }
                name.write(recvdata, pos, (recvdata[pos] & 0xFF) + 1);
                pos += (recvdata[pos] & 0xFF) + 1;
            }
            // ISO-8859-1 maps each byte to one char, so length bytes keep their values 0-255 for
            // decodeName.
            decodeName(new String(name.toByteArray(), "ISO-8859-1"));
        } catch (Exception e) {
            // Timeouts, short replies and bad label counts all end here.
            MassLogger.error("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (u != null)
                u.close();
        }
    }
}
