/*
 * Extracts every entry of a zip archive into a destination folder, creating that folder and each
 * entry's parent folders first. Entries whose name contains "../" are skipped, and directory
 * entries only get their folders created. The method returns true once all entries are processed.
 * Any exception is printed and gives false, and the archive is closed in finally.
 */
package app.analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 解压
     *
     * @param zipFilePath  压缩包地址
     * @param dstDirectory 解压目录路径(最后不需要加“/”)
     * @return true 解压成功 false 解压失败
     */
    public static boolean unzip(String zipFilePath, String dstDirectory) {
        File srcFileD = new File(zipFilePath);
        File fileDir = new File(dstDirectory);
        if (!fileDir.exists()) fileDir.mkdirs();
        ZipFile zipFile = null;
        java.io.InputStream is = null;
        java.io.OutputStream os = null;
        try {
            zipFile = new ZipFile(srcFileD); // 打开ZIP
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                // Nothing is written for a name with "../"; the loop goes on to the next entry.
                if (zipEntryName.contains("../")) continue;//父路径
                is = zipFile.getInputStream(entry);
                // 读取文件路径
                String extraPath = dstDirectory + "/" + zipEntryName;
                //路径
                extraPath = extraPath.replaceAll("\\*", "/");
                // The parent folder is everything before the last '/'. For "out/a/b.txt" that is
                // "out/a", which is created before the file is opened.
                String dirs = extraPath.substring(0, extraPath.lastIndexOf('/'));
                File file = new File(dirs);
                // 创建目录
                if (!file.exists()) file.mkdirs();
                // A folder entry such as "a/" gives "out/a/", which mkdirs has just created, so
                // isDirectory is true and no output stream is opened.
                if (!new File(extraPath).isDirectory()) {
                    os = new FileOutputStream(extraPath);//解压文件
                    byte[] buf = new byte[4096];
                    int len = 0;
                    while ((len = is.read(buf)) >= 0) os.write(buf, 0, len);
                    os.close();
                }
                is.close();//关闭输入流
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) zipFile.close();
                if (is != null) is.close();
                if (os != null)  os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
