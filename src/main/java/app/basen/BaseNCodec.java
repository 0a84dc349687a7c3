package app.basen;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

/**
 * Base-N 编解码基类
 */
public abstract class BaseNCodec implements BinaryEncoder, BinaryDecoder {
    
    // 块大小单位
    public static final int CHUNK_SIZE_UNIT = 2;
    
    // 8位掩码
    public static final int MASK_8BITS = 0xff;
    
    // 默认缓冲区大小
    public static final int DEFAULT_BUFFER_SIZE = 8192; // 8KB
    
    // 字符集大小
    public static final int ALPHABET_LENGTH = 64;
    
    // MIME规范行长度
    public static final int MIME_LINE_LENGTH = 76;
    
    // 填充字符常量
    public static final byte PAD = '=';
    
    // 编码块字节大小
    public final int unitBytes;
    
    // 编码块大小（字节到字符）
    public final int encodedBlockSize;
    
    // 行分隔符长度
    public final int lineSeparatorSize;
    
    // 最大行长度（取为编码块大小的倍数）
    public final int lineLength;
    
    // 填充字符
    public final byte pad = PAD;    
    // 缓冲区管理
    public byte[] buffer;      // 主数据缓冲区
    public int bufferEnd;   // 缓冲区结束位置
    public int readPos;      // 读取位置    
    // 状态跟踪
    public boolean eof;         // 文件结束标志
    public int currentLinePos;    // 当前行位置
    public int modulus;        // 处理计数器    
    // 编码一段数据，length 为 -1 表示输入结束
    public abstract void encodeChunk(byte[] buffer, int offset, int length);    
    // 解码一段数据，length 为 -1 表示输入结束
    public abstract void decodeChunk(byte[] buffer, int offset, int length);    
    // 检查字节是否属于字母表
    public abstract boolean isAlphabetByte(byte byteValue);

    /**
     * Checks if a byte value is whitespace or not.
     * Whitespace is taken to mean: space, tab, CR, LF
     * @param byteToCheck
     *            the byte to check
     * @return true if byte is whitespace, false otherwise
     */
    public static boolean isWhiteSpace(final byte byteToCheck) {
        // Only these four bytes count as whitespace. Other control bytes, such as form feed, do
        // not.
        switch (byteToCheck) {
            case ' ':
            case '\n':
            case '\r':
            case '\t':
                return true;
            default:
                return false;
        }
    }
    /**
     * Encodes an Object using the base-N algorithm. This method is provided in order to satisfy the requirements of the
     * Encoder interface, and will throw an EncoderException if the supplied object is not of type byte[].
     *
     * @param pObject
     *            Object to encode
     * @return An object (of type byte[]) containing the base-N encoded data which corresponds to the byte[] supplied.
     * @throws EncoderException
     *             if the parameter supplied is not of type byte[]
     */
    @Override
    public Object encode(final Object pObject) throws EncoderException {
        // Only byte[] is accepted. Strings are not encoded by this overload.
        if (!(pObject instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
        }
        return encode((byte[]) pObject);
    }

    /**
     * Decodes an Object using the base-N algorithm. This method is provided in order to satisfy the requirements of the
     * Decoder interface, and will throw a DecoderException if the supplied object is not of type byte[] or String.
     *
     * @param pObject
     *            Object to decode
     * @return An object (of type byte[]) containing the binary data which corresponds to the byte[] or String
     *         supplied.
     * @throws DecoderException
     *             if the parameter supplied is not of type byte[] or String
     */
    @Override
    public Object decode(final Object pObject) throws DecoderException {
        if (pObject instanceof byte[]) {
            return decode((byte[]) pObject);
        }
        if (pObject instanceof String) {
            // A String is decoded through its UTF-8 bytes.
            return decodeUtf8((String) pObject);
        }
        throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
    }

    /** 检查字符串（UTF-8 字节）是否完全在字母表中，允许空白和填充字符。 */
    public boolean isStringInAlphabet(final String arrayOctet) {
        return isInAlphabet(StringUtils.getBytesUtf8(arrayOctet), true);
    }

    /**
     * 获取二进制数据的Base-N编码字符串
     *
     * @param binaryData
     *            二进制数据进行编码
     * @return 指定二进制数据的Base-N字符编码（UTF-8）字符串表示
     */
    public String encodeToString(final byte[] binaryData) {
        return StringUtils.newStringUtf8(encode(binaryData));
    }

    /**
     * 获取二进制数据的Base-N编码字符串
     *
     * @param characterArray
     *            二进制数据进行编码
     * @return 指定二进制数据的Base-N字符编码（UTF-8）字符串表示
     */
    public String encodeToText(final byte[] characterArray) {
        return StringUtils.newStringUtf8(encode(characterArray));
    }
    /**
     * 获取默认缓冲区大小 (默认实现)
     *
     * @return 默认缓冲区大小
     */
    public int getDefaultBufferSize() {
        // Used as the first allocation size by resizeBuffer. Overriding it changes the initial
        // capacity.
        return 8192;
    }

    /**
     * 解码一段Base-N编码的字符串，并返回解码后的字节
     *
     * @param pEncoded
     *            包含了Base-N编码数据的字符串
     * @return 解码过的数据
     */
    public byte[] decodeUtf8(final String pEncoded) {
        return decode(StringUtils.getBytesUtf8(pEncoded));
    }

    /**
     * 确保缓冲区有足够空间 (惰性分配)
     *
     * @param minCapacity 需要增加的容量
     */
    public void ensureBufferSize(final int minCapacity) {
        // The first call allocates the buffer. Later calls grow it only when bufferEnd +
        // minCapacity exceeds the current length.
        if (buffer == null || buffer.length < bufferEnd + minCapacity) {
            resizeBuffer();
        }
    }
    /**
     *  如果缓冲区已分配则返回true
     *
     * @return 缓冲区是否存在
     */
    public boolean hasBufferedData() {
        // True means a buffer is allocated. It can still hold 0 unread bytes.
        return buffer != null;
    }

    /**
     * 返回缓冲区中可读取的字节数。
     *
     * @return 可读取长度（字节）
     */
    public int available() { 
        // Returns 0 when no buffer exists, not a stale bufferEnd - readPos.
        return buffer != null ? bufferEnd - readPos : 0;
    }
    
    /**
     * 计算将要编码的字节数组的编码长度。
     *
     * @param pArray
     *            一个字节数组其长度将要计算
     * @return 编码后的长度（含行分隔符）
     */
    public long getEncodedLength(final byte[] pArray) {
        // Rounds up to whole units before scaling. The long cast keeps the multiply out of int
        // range. Example: 10 bytes, unitBytes 3, block 4 gives 4 blocks, so 16.
        long len = ((pArray.length + unitBytes - 1) / unitBytes) * (long) encodedBlockSize;
        if (lineLength > 0) { 
            // Adds one separator per started line, the last partial line included. Example: 16
            // chars, lineLength 76, separator 2 gives 18.
            len += ((len + lineLength - 1) / lineLength) * lineSeparatorSize;
        }
        return len;
    }

    /**
     * 检查byte[]是否包含至少一个属于字母表的字节或'pad'字符。
     *
     * @param arrayOctet
     *            检查byte[]
     * @return {@code true} 只要至少一个字节属于字母表或是填充字符，否则为 {@code false}
     */
    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // Pad alone is enough, so an array of only '=' bytes returns true.
            if (pad == element || isAlphabetByte(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查一个字节数组是否完全在字母表中。
     *
     * @param arrayOctet
     *            要检查的字节数组
     * @param allowWSPad
     *            是否允许whitespace或pad的存在
     * @return {@code false} if the byte for some octets are not in the alphabet
     */
    public boolean isInAlphabet(final byte[] arrayOctet, final boolean allowWSPad) {
        // An empty array passes and returns true.
        for (int i = 0; i < arrayOctet.length; i++) {
            if (!isAlphabetByte(arrayOctet[i]) 
                    && (!allowWSPad || (arrayOctet[i] != pad) && !isWhiteSpace(arrayOctet[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 构造一个BaseNCodec。
     *
     * @param unitLength
     *            编码块的大小（就字节而言）。
     * @param encodedBlockSize
     *            将生成的编码块的大小。行长度将向下取为此大小的倍数。
     * @param lineLength
     *            每行字符长度（不包括行分隔符）。
     *            @param lineSeparatorSize
     *            行分隔符的大小（以字节为单位）。
     */
    public BaseNCodec(final int unitLength, final int encodedBlockSize, final int lineLength,
            final int lineSeparatorSize) {
        this.unitBytes = unitLength;
        this.encodedBlockSize = encodedBlockSize;
        // Line wrapping is off (0) unless both lineLength and lineSeparatorSize are positive.
        // Otherwise lineLength is floored to a block multiple, e.g. 75 with block 4 gives 72.
        this.lineLength = lineLength > 0 && lineSeparatorSize > 0 ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.lineSeparatorSize = lineSeparatorSize;
    }

    /**
     * 缓冲区为空时按默认大小分配并重置读写位置，否则将容量翻倍并保留原有数据。
     */
    public final void resizeBuffer() {
        if (buffer == null) {
            // A fresh buffer always starts empty, so both positions go back to 0.
            buffer = new byte[getDefaultBufferSize()];
            bufferEnd = 0;
            readPos = 0;
        } else {
            // Doubling copies bytes from index 0 up, so readPos and bufferEnd still point at the
            // same data.
            byte[] b = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }
    }

    /**
     * 重置编码/解码状态，丢弃缓冲区中的数据。
     */
    public final void reset() {
        // Dropping the buffer discards any unread output.
        buffer = null;
        bufferEnd = 0;
        readPos = 0;
        modulus = 0;
        currentLinePos = 0;
        eof = false;
    }

    /**
     * 从缓冲区读取结果
     *
     * @param b 字节数组
     * @param offset 偏移
     * @param len 长度
     * @return 实际读取的字节数
     */
    public int readResults(byte[] b, int offset, int len) {
        if (buffer != null) {
            // Copies no more than is available, so a larger len returns fewer bytes.
            int c = Math.min(available(), len);
            System.arraycopy(buffer, readPos, b, offset, c);
            readPos += c;
            // Once everything is read, the buffer is dropped. hasBufferedData then turns false and
            // the next write allocates anew.
            if (readPos >= bufferEnd) {
                buffer = null;
            }
            return c;
        }
        // -1 is returned only after eof with nothing left to read. 0 means no output is pending
        // yet.
        return eof ? -1 : 0;
    }

    /**
     * 编码字节数组
     *
     * @param pArray 待编码字节数组
     * @return 编码结果
     */
    @Override
    public byte[] encode(byte[] pArray) {
        // All state lives in instance fields shared with the chunk methods. It is cleared first so
        // leftovers from an earlier call cannot leak in, and concurrent calls on one instance
        // share it.
        reset();
        if (pArray == null || pArray.length == 0) {
            // A null or empty input is returned as the same reference, not a new array.
            return pArray;
        }
        encodeChunk(pArray, 0, pArray.length); // 编码数据
        // Length -1 tells the subclass the input has ended, so it flushes any partial block.
        encodeChunk(pArray, 0, -1); // EOF
        // Is 0 when no output was produced. The result is then an empty array.
        int buflen = bufferEnd - readPos;
        byte[] b = new byte[buflen];
        readResults(b, 0, buflen);
        return b;
    }

    /**
     * 解码字节数组
     *
     * @param pArray 待解码字节数组
     * @return 解码结果
     */
    @Override
    public byte[] decode(byte[] pArray) {
        reset();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        
        decodeChunk(pArray, 0, pArray.length); // 解码数据
        decodeChunk(pArray, 0, -1); // EOF
        // readPos is 0 after reset, so bufferEnd equals the unread length here.
        int buflen = bufferEnd;
        byte[] b = new byte[buflen];
        readResults(b, 0, buflen);
        return b;
    }
}
