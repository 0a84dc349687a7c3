/*
 * Makes sure one package file sits at a fixed path under the storage root, and downloads it when
 * the file is missing or its MD5 differs. The constructor gets the URL, file name and expected
 * digest from NaviConfigUtils, initialises StorageHelper and builds the briefInfo, pkgDat and file
 * paths, so it must run before checkAndDownload. checkAndDownload hashes an existing file and
 * returns when the digest matches. Otherwise it hands the URL and both directories to
 * PkgDownloader, with a listener that only logs each outcome.
 */
package app.gate;

import android.content.Context;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.NaviConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec.digest.DigestUtils;

import storage.StorageHelper;

public class BriefVoicePkgManager {
    public final String logTag = "BriefVoicePkgProc";
    public boolean isReady = false;
    public boolean isDownloading = false;
    public String downloadUrl = "https://s.example/briefpkg?suffix=.zip";
    public String pkgFileName = "brief_pkg.dat";
    /**
     * Compared by String.equals with DigestUtils.md5Hex, which yields lowercase hex, so this value
     * must be lowercase to ever match; the constructor replaces it with whatever
     * NaviConfigUtils.getBriefPkgMd5 returns for it.
     */
    public String expectedMd5 = "9ac33d190780d6fad98f9a2adaf4837a";
    //文件夹名称
    public final String pkgDirName = "pkgDat";
    public StorageHelper storageHelper;
    //存储路径
    public String briefInfoDir;
    public String pkgDatDir;
    /**
     * Static, so every instance shares it and it holds the path built by whichever constructor ran
     * last; checkAndDownload reads this field rather than an instance field.
     */
    public static String pkgFilePath;

    /**
     * The three config lookups run first because pkgFileName feeds the path built at the end; the
     * application context is passed so StorageHelper does not hold the caller's context.
     */
    public BriefVoicePkgManager(Context context) {
        this.downloadUrl = NaviConfigUtils.getBriefPkgUrl(this.downloadUrl);
        this.pkgFileName = NaviConfigUtils.getBriefPkgFileName(this.pkgFileName);
        this.expectedMd5 = NaviConfigUtils.getBriefPkgMd5(this.expectedMd5);
        this.storageHelper = new StorageHelper();
        this.storageHelper.init(null, context.getApplicationContext());
        this.briefInfoDir = this.storageHelper.getRootDir() + File.separator + "briefInfo";
        this.pkgDatDir = this.briefInfoDir + File.separator + pkgDirName;
        // With storage root R and the default name this yields R/briefInfo/pkgDat/brief_pkg.dat.
        pkgFilePath = this.pkgDatDir + File.separator + this.pkgFileName;
    }

    public void checkAndDownload() {
        File file = new File(pkgFilePath);
        if (file.exists()) {

            // try-with-resources closes the stream on every path out of this block, including the
            // early return after a match.
            try (FileInputStream inputStream = new FileInputStream(file)) {
                if (DigestUtils.md5Hex(inputStream).equals(expectedMd5)){
                    HWLog.info(logTag, "briefVoicePkg exist");
                    return;
                }
                // A digest mismatch leaves the block without returning, so control falls through
                // to the download below.
                HWLog.info(logTag, "downloadBriefVoicePkg md5 not equal start download");

            } catch (IOException e) {
                // A read failure ends the check without starting a download.
                e.printStackTrace();
                return;
            }
        } else {
            HWLog.info(logTag, pkgFilePath + "briefVoicePkg not exist");

        }
        PkgDownloader downloader = new PkgDownloader();
        PkgDownloader.AlraNexListener alraNexListener = new PkgDownloader.AlraNexListener() {
            @Override
            public void onDownloadSuccess() {
                HWLog.info(logTag, "briefvocie downLoad success");
            }


            @Override
            public void onDecompressFailed(Exception e) {
                HWLog.info(logTag, "briefvocie onDecompress failed" + e);
            }

            @Override
            public void onDecompressSuccess(String filePath) {
                HWLog.info(logTag, "briefvocie onDecompressSuccess");
            }

            @Override
            public void onDownloadFailed() {
                HWLog.info(logTag, "briefvocie downLoad failed");
            }
        };
        downloader.download(downloadUrl, briefInfoDir, pkgDatDir, alraNexListener);
    }
}
