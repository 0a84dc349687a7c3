/*
 * Checks the package cache layout and the stream helpers: folders are built under the app's
 * external files dir from a bean's type and key, and StreamUtils reads, copies and closes streams.
 */
package app.alranex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didichuxing.pkg.download.core.DownloadMgr;
import com.didichuxing.pkg.download.pojo.UpdateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PackageFilesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DownloadMgr.init(context, "1.0");
        // Runs before every test, so each path check starts from the same DownloadMgr context and
        // cache dir settings.
        PkgCacheDir.INSTANCE.setCacheDir("");
        PkgCacheDir.INSTANCE.setTempCacheDir("");
    }

    private static UpdateBean.PkgsBean bean(String type, String key) {
        UpdateBean.PkgsBean bean = new UpdateBean.PkgsBean();
        bean.type = type;
        bean.key = key;
        return bean;
    }

    @Test
    public void packageDirsFollowTypeAndKey() {
        File ext = context.getExternalFilesDir(null);
        // Traced for type "t" and key "k": unpacked files go to alranex/t/k, and the download zip
        // goes to pkgsdownload_temp/t/k/pkgs.zip.
        assertEquals(new File(ext, "alranex/t/k"), PkgCacheDir.INSTANCE.getPkgDir(bean("t", "k")));
        assertEquals(new File(ext, "pkgsdownload_temp/t/k/pkgs.zip"), PkgCacheDir.INSTANCE.getPkgsZipFile(bean("t", "k")));
        // 没有 type 时只按 key
        assertEquals(new File(ext, "alranex/k"), PkgCacheDir.INSTANCE.getPkgDir(bean("", "k")));
        // A null type is handled like an empty one, so the temp dir holds only the key segment.
        assertEquals(new File(ext, "pkgsdownload_temp/k"), PkgCacheDir.INSTANCE.getTempPkgDir(bean(null, "k")));
    }

    @Test
    public void streamsAreReadAndCopied() throws Exception {
        byte[] bytes = "héllo".getBytes(StandardCharsets.UTF_8);
        // The "é" checks the round trip of a two-byte UTF-8 character, not just ASCII.
        assertEquals("héllo", StreamUtils.INSTANCE.readString(new ByteArrayInputStream(bytes)));
        assertArrayEquals(bytes, StreamUtils.INSTANCE.readBytes(new ByteArrayInputStream(bytes)));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.INSTANCE.copyStream(new ByteArrayInputStream(bytes), out);
        assertArrayEquals(bytes, out.toByteArray());
        // Passing null must return without throwing.
        StreamUtils.INSTANCE.closeQuietly(null);
    }
}
