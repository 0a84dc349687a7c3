/*
 * Builds a whole multipart/form-data body in memory and returns it as a stream. The request's
 * content type must carry boundary() from the same instance, since each instance draws its own
 * random boundary.
 */
package serialization

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * 把参数写成 multipart/form-data：File 为文件段，ByteArray 为二进制段，其余按文本段。
 * 同一个实例的边界不变。
 */
class MultipartSerializer {

    /**
     * Example shape: four dashes then a UUID with its dashes removed, so each part line starts
     * with six dashes.
     */
    private val boundary = "----" + UUID.randomUUID().toString().replace("-", "")

    fun boundary(): String = boundary

    fun serialize(params: Map<String, Any?>): InputStream {
        val out = ByteArrayOutputStream()
        // Every header and text line ends with CRLF, as multipart requires.
        fun line(text: String = "") = out.write((text + "\r\n").toByteArray(Charsets.UTF_8))
        for ((name, value) in params) {
            line("--$boundary")
            when (value) {
                is File -> {
                    line("Content-Disposition: form-data; name=\"$name\"; filename=\"${value.name}\"")
                    line("Content-Type: application/octet-stream")
                    line()
                    // The file is read fully into the buffer here; a missing file throws.
                    value.inputStream().use { it.copyTo(out) }
                    line()
                }
                is ByteArray -> {
                    line("Content-Disposition: form-data; name=\"$name\"; filename=\"$name\"")
                    line("Content-Type: application/octet-stream")
                    line()
                    out.write(value)
                    line()
                }
                else -> {
                    line("Content-Disposition: form-data; name=\"$name\"")
                    line()
                    line(value?.toString() ?: "")
                }
            }
        }
        line("--$boundary--")
        return ByteArrayInputStream(out.toByteArray())
    }
}
