/*
 * Builds the 12-byte DNS message header: a random id, a flags word set bit by bit, and four 16-bit
 * counts, all written big-endian by toBytes.
 */
package app.gartavia;

import java.security.SecureRandom;
import java.util.Random;

public class DnsHeader {

    public short id;
    public short flags;
    public short[] records;

    /**
     * reset draws nextInt(32767), so an id is 0-32766 and its top bit is never set.
     */
    public static Random random = new SecureRandom();

    public DnsHeader() {
        reset();
    }

    public void setFlag(int index) {
        this.flags = setBit(this.flags, index, true);
    }

    public void setRecord(short index, short value) {
        this.records[index] = value;
    }

    public byte[] toBytes() {
        byte[] allbyte = new byte[12];
        allbyte[0] = (byte) (id >> 8);
        allbyte[1] = (byte) id;

        allbyte[2] = (byte) (flags >> 8);
        allbyte[3] = (byte) flags;

        int position = 4;
        for (int i = 0; i < 4; i++) {
            allbyte[position] = (byte) (records[i] >> 8);
            allbyte[position + 1] = (byte) records[i];
            position += 2;
        }
        return allbyte;
    }

    public final void reset() {
        this.records = new short[4];
        this.flags = 0;
        this.id = (short) random.nextInt(32767);
    }

    /**
     * Index 0 is the most significant bit, so index 0 maps to 0x8000 and index 7 maps to 0x0100.
     */
    public static short setBit(short b, int index, boolean value) {
        return (short) (value ? (b | (1 << (15 - index)))
                : (b & ~(1 << (15 - index))));
    }

}
