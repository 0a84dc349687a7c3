/*
 * Works out file locations for packages: a temp tree that holds downloaded zips and a cache tree
 * that holds package content. Each root path is resolved once, from the app's external files
 * directory or else its internal files directory, and kept in a mutable field. Setting that field
 * first overrides the root. A package maps to root/type/key, or to root/key when type is empty.
 * For example, type "h5" and key "home" give the zip path pkgsdownload_temp/h5/home/pkgs.zip.
 */
package app.alranex

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object PkgCacheDir {
    /**
     * An empty value means the path is not yet resolved, and getCacheDirPath fills it on first
     * use.
     */
    var cacheDir = ""
    var tempCacheDir = ""
    fun getCacheFile(fileName: String): File {
        val context = DownloadMgr.context()
        val filePath = getCacheDirPath(context)
        return File(filePath, fileName)
    }
    fun getTempCacheDirPath(context: Context): String {
        // Only the first caller's context decides the path; later calls return the stored value.
        if (TextUtils.isEmpty(tempCacheDir)) {
            //先使用外部存储，不可用时使用内部存储
            val externalCacheDir = context.getExternalFilesDir("pkgsdownload_temp") ?: File(context.filesDir, "pkgsdownload_temp")
            tempCacheDir = externalCacheDir.absolutePath
        }
        return tempCacheDir
    }
    fun getTempFile(fileName: String): File {
        val filePath = getTempCacheDirPath(DownloadMgr.context())
        return File(filePath, fileName)
    }
    fun getTempPkgDir(dataBean: UpdateBean.PkgsBean): File {
        val pkgTempDir = if (!TextUtils.isEmpty(dataBean.type)) {
            // Joining with the separator nests the key under its type. This only builds a File and
            // creates no directories.
            getTempFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getTempFile(dataBean.key)
        }
        return pkgTempDir
    }
    fun getCacheDirPath(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            //先使用外部存储，不可用时使用内部存储
            val externalCacheDir = context.getExternalFilesDir("alranex") ?: File(context.filesDir, "alranex")
            cacheDir = externalCacheDir.absolutePath
        }
        return cacheDir
    }

    /**
     * 获取pkg在下载目录下的文件夹：有type时为type/key，否则为key
     */
    fun getPkgDir(dataBean: UpdateBean.PkgsBean): File {
        val pkgUnZipDir = if (!TextUtils.isEmpty(dataBean.type)) {
            getCacheFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getCacheFile(dataBean.key)
        }
        return pkgUnZipDir
    }

    fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        // The zip goes under the temp tree, while getPkgDir points into the cache tree.
        val pkgsTempDir = getTempPkgDir(pkgsBean)
        return File(pkgsTempDir, "pkgs.zip")
    }
}
