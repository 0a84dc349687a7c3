/*
 * Finds a directory path for app files and deletes files or whole folder trees. getStorageDirPath
 * prefers the app-specific external files directory and falls back to internal storage, while
 * deletePath ignores an empty path and passes the rest to deleteRecursively.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * 获取外部储存目录路径，如果获取不到，则使用内部储存目录路径
     *
     * @param context 上下文环境
     * @param subDirName 子目录的名称（可为空）
     * @return 实际的外部储存路径或内部储存目录路径
     */
    public static String getStorageDirPath(Context context, String subDirName) {
        File dir = null;
        // getExternalFilesDir may return null or throw; both leave dir null, so the internal
        // fallback below is used.
        try {
            dir = context.getExternalFilesDir(subDirName);
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
        if (dir == null) {
            if (TextUtils.isEmpty(subDirName)) {
                dir = context.getFilesDir();
            } else {
                dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + subDirName);
                dir.mkdirs();
            }
        }
        return (dir == null) ? "" : dir.getAbsolutePath();
    }

    /**
     * 删除文件或文件夹
     *
     * @param path 待删除的路径
     */
    public static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteRecursively(new File(path));
        }
    }

    /**
     * 删除文件或文件夹
     *
     * @param file 待删除的路径
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                // Children are deleted first because File.delete only removes an empty folder; if
                // listFiles returns null, the folder delete is still tried.
                File files[] = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        deleteRecursively(f);
                    }
                }
                file.delete();
            }
        }
    }
}
