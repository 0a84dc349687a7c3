/*
 * Each download call starts one new thread that fetches the URL into download.zip in the download
 * directory and then unpacks it into the unzip directory. The listener is called on that
 * background thread, not on the caller's. A failed fetch ends the run after onDownloadFailed;
 * otherwise onDownloadSuccess is followed by onDecompressSuccess or onDecompressFailed. The
 * temporary zip is deleted after every unpacking attempt.
 */
package app.gate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a zip package into a directory on a background thread, then unpacks it into another
 * directory, telling the listener each outcome.
 */
public class PkgDownloader {

    public interface AlraNexListener {
        void onDownloadSuccess();

        void onDecompressFailed(Exception e);

        void onDecompressSuccess(String filePath);

        void onDownloadFailed();
    }

    public void download(final String url, final String downloadDir, final String unzipDir, final AlraNexListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The archive always goes to download.zip in downloadDir, overwriting any earlier
                // file of that name.
                File zip = new File(downloadDir, "download.zip");
                try {
                    fetch(url, zip);
                } catch (IOException e) {
                    // Unpacking is skipped after a failed fetch.
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess();
                try {
                    unzip(zip, new File(unzipDir));
                    listener.onDecompressSuccess(unzipDir);
                } catch (IOException e) {
                    // Unzip threw, possibly after some entries were already written into unzipDir.
                    listener.onDecompressFailed(e);
                } finally {
                    // Runs after unpacking succeeds or fails, so the archive does not remain; the
                    // result of delete is ignored.
                    zip.delete();
                }
            }
        }, "PkgDownloader").start();
    }

    private static void fetch(String url, File target) throws IOException {
        // Creates downloadDir first so the FileOutputStream below can open the file.
        target.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, for example 206 or 304, throws, which download reports as
            // onDownloadFailed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } finally {
            // Disconnect runs whether the copy finished or threw.
            connection.disconnect();
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            // getNextEntry positions the stream at the next entry's data; null means the archive
            // has no more entries.
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                String dirPath = dir.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                // Rejects an entry whose canonical path leaves dir, for example ../x resolving
                // next to dir; comparing with dir plus the separator keeps a sibling such as dir2
                // from passing the prefix test.
                if (!outPath.equals(dirPath) && !outPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates parent folders because a file entry may come before, or without, its
                // directory entry.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // The ZipInputStream reports end of stream at the end of the current entry, so
                    // only this entry's bytes are written.
                    copy(in, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks, writing only the count actually read each time.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
