/*
 * Reads whole input streams into byte arrays or decoded strings, copies one stream into another in
 * chunks, and closes streams while discarding errors from flush or close. Each read helper sizes
 * an in-memory output stream from a length hint, usually the source's available() count. It then
 * runs the read-write loop in copyWithBufferSize, which every copy path reaches.
 * ExposedByteArrayOutputStream lets callers reach the collected bytes without the copy that
 * ByteArrayOutputStream normally makes. The read helpers never close the input stream.
 */
package app.alranex

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {
    val EMPTY_BYTES = ByteArray(0)

    const val DEFAULT_BUFFER_SIZE = 8 * 1024

    /**
     * Always decodes as UTF-8; the length sets only the starting capacity and chunk size, not a
     * limit, so longer streams are still read to the end.
     */
    @Throws(IOException::class)
    fun readStringSized(
        stream: InputStream,
        approxStringLength: Int,
    ): String = readStringWithCharset(stream, approxStringLength, "UTF-8")

    /**
     * available() can be 0 for streams that cannot tell; the read still runs to end of stream,
     * starting from an empty buffer.
     */
    @Throws(IOException::class)
    fun readString(stream: InputStream): String = readStringSized(stream, stream.available())

    @Throws(IOException::class)
    fun readBytes(stream: InputStream): ByteArray = readBytesSized(stream, stream.available())

    @JvmOverloads
    @Throws(IOException::class)
    fun readBytesSized(
        input: InputStream,
        estimatedSize: Int = input.available(),
    ): ByteArray {
        // A negative hint is clamped to 0 because ByteArrayOutputStream throws
        // IllegalArgumentException for a negative size.
        val output = ExposedByteArrayOutputStream(estimatedSize.coerceAtLeast(0))
        copyStream(input, output)
        return output.toByteArray()
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun readStringWithCharset(
        input: InputStream,
        approxStringLength: Int = input.available(),
        charsetName: String = "UTF-8",
    ): String {
        val output = ExposedByteArrayOutputStream(approxStringLength.coerceAtLeast(0))
        // With no usable hint, such as 0 from available(), chunks are 8192 bytes; with a hint of
        // 300, each read asks for up to 300 bytes.
        copyWithBufferSize(input, output,
            if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength
        )
        // Decode straight from the internal buffer to avoid copying it
        val bytes = output.buffer
        val count = output.size()
        // Charset.forName throws for an unknown name, but only after the whole stream has already
        // been consumed.
        val charset = Charset.forName(charsetName)
        return String(bytes, 0, count, charset)
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        copyWithBufferSize(input, output)
    }

    /**
     * Flush runs before close so buffered data can still be written; a failing flush does not stop
     * the close.
     */
    fun flushAndCloseQuietly(outStream: OutputStream?) {
        try {
            outStream?.flush()
        } catch (ignore: IOException) {
        }
        try {
            outStream?.close()
        } catch (ignore: IOException) {
        }
    }

    @Throws(IOException::class)
    fun copyWithBuffer(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        // A null buffer falls back to copyStream and its 8192-byte chunks.
        buffer?.let {
            var count: Int
            while (input.read(it).also { read -> count = read } != -1) {
                output.write(it, 0, count)
            }
        } ?: copyStream(input, output)
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun copyWithBufferSize(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var count: Int
        // read returns -1 only at end of stream; writing just count bytes keeps leftover bytes
        // from an earlier chunk out of the output.
        while (input.read(buffer).also { read -> count = read } != -1) {
            output.write(buffer, 0, count)
        }
    }

    /**
     * Unlike flushAndCloseQuietly, this discards any Exception, not only IOException.
     */
    fun closeQuietly(c: Closeable?) {
        try {
            c?.close()
        } catch (ignoreEx: Exception) {
        }
    }

    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        /**
         * Returns the live backing array, which can be longer than size(); only the first size()
         * bytes hold data.
         */
        val buffer: ByteArray
            get() = buf

        // Hands out the internal buffer without copying when it is exactly full
        @Synchronized
        override fun toByteArray(): ByteArray {
            // Example: a capacity of 16 with 16 bytes written returns the backing array itself, so
            // edits to the result change the stream's contents; with 10 bytes written, a trimmed
            // copy comes back.
            return if (count == buf.size) buf else super.toByteArray()
        }
    }
}
