/*
 * File and stream helpers for a caller, grouped in nested companion objects. FileOps writes bytes
 * or a stream to a path through copyToFile, which relies on the outer companion's copyStream. It
 * also deletes files whose last-modified time passes a caller predicate, and can walk a directory
 * tree to do so. Streams opens content URIs and closes resources quietly through the top-level
 * closeQuietly extension. The outer companion reads a whole file as trimmed text and resolves a
 * Uri to a filesystem path, with most failures surfacing as false or null instead of exceptions.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IoUtil {
    class FileOps {
        companion object helpers {
            @JvmStatic
            fun writeBytes(bytes: ByteArray?, fileName: String?): Boolean {
                return writeBytesToFile(bytes, fileName)
            }

            @JvmStatic
            fun writeStream(stream: InputStream?, fileName: String?): Boolean {
                // The stream is not closed here, so the caller keeps ownership of it. The result
                // is false when either argument is null or anything is thrown during the copy.
                return copyToFile(stream, fileName)
            }

            @JvmStatic
            fun writeUriBytes(uri: Uri, bytes: ByteArray?) {
                try {
                    val path = uri.path
                    // FileOutputStream replaces any existing content at the path, and use closes
                    // the buffered stream after the flush.
                    val bos = BufferedOutputStream(FileOutputStream(path))
                    bos.use {
                        it.write(bytes)
                        it.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun deleteMatching(file: File, acceptAction: (Long) -> Boolean) {
                // The predicate receives the file's last-modified time in milliseconds, and a file
                // is deleted only when it returns true.
                deleteIfMatches(file, acceptAction)
            }

            @JvmStatic
            fun deleteMatchingTree(file: File?, acceptAction: (Long) -> Boolean) {
                deleteTree(file, acceptAction)
            }

            private fun writeBytesToFile(bytes: ByteArray?, fileName: String?): Boolean {
                return copyToFile(ByteArrayInputStream(bytes), fileName)
            }

            private fun copyToFile(stream: InputStream?, fileName: String?): Boolean {
                var copied = false
                try {
                    if (stream != null && fileName != null) {
                        FileOutputStream(fileName).use { outputStream ->
                            copyStream(stream, outputStream)
                            // set before closing, so a failing close still reports success
                            copied = true
                        }
                    }
                } catch (e: Throwable) {
                    // failures are reported through the return value
                }
                return copied
            }

            private fun deleteTree(file: File?, acceptAction: (Long) -> Boolean) {
                if (file != null && file.exists()) {
                    if (file.isDirectory) {
                        // Only files are passed to deleteIfMatches, so directories themselves are
                        // never deleted. When listFiles returns null, that branch is skipped.
                        file.listFiles()?.forEach { deleteTree(it, acceptAction) }
                    } else {
                        deleteIfMatches(file, acceptAction)
                    }
                }
            }

            private fun deleteIfMatches(file: File, acceptAction: (Long) -> Boolean) {
                // The predicate runs only for files that exist, and the result of delete is not
                // checked.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }
        }
    }

    class Streams {
        companion object helpers {
            @JvmStatic
            fun openInputStream2(context: Context, uri: Uri): InputStream? {
                try {
                    // A FileNotFoundException becomes null, the same result a null from
                    // openInputStream would give.
                    return context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    return null
                }
            }

            @JvmStatic
            fun closeSafely(closeable: Closeable?): Closeable? {
                // The same reference is returned, so a null argument gives null back.
                return closeable.closeQuietly()
            }
        }
    }

    companion object helpers {
        @JvmStatic
        fun readFile(path: String): String? {
            return try {
                // The FileReader is created inside the try, so a missing file also yields null;
                // contents such as "  abc\n" come back as "abc".
                readStringAndClose(FileReader(path))?.trim()
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            val scheme = uri.scheme
            // Only file URIs skip the resolver; every other scheme, including a null one, goes
            // through query.
            if (ContentResolver.SCHEME_FILE == scheme) {
                return uri.path
            }
            // the path is read from the data column of the first row
            return context.contentResolver
                    .query(uri, null, null, null, null)?.use {
                        val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                        // A missing column gives index -1 and an empty cursor makes moveToFirst
                        // false, and both return null; use closes the cursor either way.
                        if (index >= 0 && it.moveToFirst()) {
                            it.getString(index)
                        } else {
                            null
                        }
                    }
        }

        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream): Int {
            try {
                var count = 0
                // Bytes are moved in chunks of up to 8192, and the returned count is the total
                // read, which equals the total written.
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n == -1) {
                        break
                    }
                    count += n
                    output.write(buffer, 0, n)
                }
                return count

            } finally {
                // The flush in finally pushes out bytes already written even when a read fails;
                // neither stream is closed here.
                output.flush()
            }
        }

        private fun readString(reader: Reader): String {
            val buffer = CharArray(1024)
            val output = StringWriter()

            while (true) {
                val n = reader.read(buffer)
                if (n == -1) break
                output.write(buffer, 0, n)
            }

            return output.toString()
        }

        private fun readStringAndClose(reader: Reader): String {
            // The reader is closed by use even when readString throws.
            reader.use {
                return readString(it)
            }
        }
    }

}

/** Closes this and ignores anything thrown while closing.  */
@JvmName("closeQuietly")
fun Closeable?.closeQuietly(): Closeable? {
    if (this != null) {
        try {
            this.close()
        } catch (ignored: Throwable) {
        }
    }
    return this
}
