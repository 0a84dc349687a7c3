package storage;

import android.content.Context;

import java.io.File;

/**
 * 存储目录：init 时给定的根目录，未给定时为应用的 files 目录。
 */
public class StorageHelper {

    private File rootDir;

    public void init(String rootPath, Context context) {
        if (rootPath != null && !rootPath.isEmpty()) {
            rootDir = new File(rootPath);
        } else if (context != null) {
            rootDir = context.getFilesDir();
        }
    }

    public String getRootDir() {
        return rootDir == null ? "" : rootDir.getAbsolutePath();
    }
}
