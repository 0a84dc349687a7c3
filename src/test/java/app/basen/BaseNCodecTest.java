/*
 * Drives BaseNCodec with a small hex codec: the chunk methods write into the inherited buffer and
 * set eof on the end call, and the tests call the base class's encode, decode and alphabet checks
 * on it.
 */
package app.basen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class BaseNCodecTest {

    /** 十六进制编解码：每字节两个字符，用来驱动 BaseNCodec 的缓冲流程。 */
    private static final class Hex extends BaseNCodec {
        private static final String DIGITS = "0123456789abcdef";

        Hex() {
            super(1, 2, 0, 0);
        }

        @Override
        public void encodeChunk(byte[] in, int offset, int length) {
            // A negative length marks the end of input; hex has no padding to flush, so only eof
            // is set.
            if (length < 0) {
                eof = true;
                return;
            }
            // Two output bytes per input byte, e.g. 3 bytes need 6.
            ensureBufferSize(length * 2);
            for (int i = offset; i < offset + length; i++) {
                // High nibble first: 'M' (0x4d) gives '4' then 'd'.
                buffer[bufferEnd++] = (byte) DIGITS.charAt((in[i] >> 4) & 0xf);
                buffer[bufferEnd++] = (byte) DIGITS.charAt(in[i] & 0xf);
            }
        }

        @Override
        public void decodeChunk(byte[] in, int offset, int length) {
            if (length < 0) {
                eof = true;
                return;
            }
            ensureBufferSize(length / 2);
            // The i + 1 bound drops an odd trailing digit instead of reading past the chunk.
            for (int i = offset; i + 1 < offset + length; i += 2) {
                buffer[bufferEnd++] = (byte) (DIGITS.indexOf(in[i]) << 4 | DIGITS.indexOf(in[i + 1]));
            }
        }

        @Override
        public boolean isAlphabetByte(byte value) {
            // Only lowercase hex digits count as alphabet bytes.
            return DIGITS.indexOf(value) >= 0;
        }
    }

    @Test
    public void encodesThroughChunksAndBuffer() {
        Hex hex = new Hex();
        assertEquals("4d616e", hex.encodeToString("Man".getBytes(StandardCharsets.UTF_8)));
        assertArrayEquals("Man".getBytes(StandardCharsets.UTF_8), hex.decode("4d616e".getBytes(StandardCharsets.UTF_8)));
        assertFalse(hex.hasBufferedData());
        byte[] empty = new byte[0];
        // Empty input comes back as the same array, not a copy.
        assertSame(empty, hex.encode(empty));
    }

    @Test
    public void alphabetChecksAllowWhitespaceOnlyWhenAsked() {
        Hex hex = new Hex();
        assertTrue(hex.isInAlphabet("4d 61".getBytes(StandardCharsets.UTF_8), true));
        assertFalse(hex.isInAlphabet("4d 61".getBytes(StandardCharsets.UTF_8), false));
        assertFalse(hex.isStringInAlphabet("4z"));
    }
}
