/*
 * Turns a set of class names into bytes and compresses bytes with GZIP, as two separate steps.
 */
package codec

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * 覆盖率数据编码：类名按字典序以换行连接成 UTF-8 字节，再以 GZIP 压缩。
 */
object CoverageData {

    @JvmStatic
    fun encode(classNames: Set<String>): ByteArray {
        // Sorting makes the output independent of the set's iteration order, so equal sets always
        // encode to equal bytes.
        return classNames.sorted().joinToString("\n").toByteArray(Charsets.UTF_8)
    }

    @JvmStatic
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the GZIP stream, which writes the trailer before the buffer is read out.
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
