/*
 * Checks the MMKV-backed package store: beans are kept under their key, read back singly or as a
 * map, removed and cleared, and entries from the older "downloadpkg" store are moved over on init.
 */
package app.alranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.pkg.download.core.DownloadMgr;
import com.didichuxing.pkg.download.pojo.UpdateBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PkgStoreTest {

    @Before
    public void setUp() {
        DownloadMgr.init(RuntimeEnvironment.getApplication(), "1.0");
    }

    private static UpdateBean.PkgsBean bean(String type, String key) {
        UpdateBean.PkgsBean bean = new UpdateBean.PkgsBean();
        bean.type = type;
        bean.key = key;
        return bean;
    }

    @Test
    public void storedPackageIsReadBackByKey() {
        // initMmkv is expected to return null here, and it is called before any put.
        assertNull(MMKVUtils.INSTANCE.initMmkv());
        MMKVUtils.INSTANCE.putPkg(bean("t", "a"));
        // A bean with an empty key is not stored, which is why the map below holds one entry.
        MMKVUtils.INSTANCE.putPkg(bean("t", ""));
        UpdateBean.PkgsBean read = MMKVUtils.INSTANCE.getPkg("a");
        assertEquals("a", read.key);
        assertEquals("t", read.type);
        Map<String, UpdateBean.PkgsBean> all = MMKVUtils.INSTANCE.getAllPkg();
        assertEquals(1, all.size());
        assertEquals("t", all.get("a").type);
        assertNull(MMKVUtils.INSTANCE.getPkg("missing"));

        // Removal goes by the bean's key, so a new bean with the same key is enough.
        MMKVUtils.INSTANCE.removePkg(bean("t", "a"));
        assertNull(MMKVUtils.INSTANCE.getPkg("a"));
        MMKVUtils.INSTANCE.putPkg(bean("t", "b"));
        MMKVUtils.INSTANCE.clearPkgs();
        assertTrue(MMKVUtils.INSTANCE.getAllPkg().isEmpty());
    }

    @Test
    public void oldParcelableEntriesMoveToJsonStoreOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The old store holds the bean as an encoded object under the key "old", not in the JSON
        // form the new store uses.
        MMKV.mmkvWithID("downloadpkg").encode("old", bean("x", "old"));
        assertNull(MMKVUtils.INSTANCE.initMmkv());
        assertEquals("x", MMKVUtils.INSTANCE.getPkg("old").type);
        // After the move the old store has no keys left, so a later init has nothing to copy
        // again.
        assertEquals(0, MMKV.mmkvWithID("downloadpkg").allKeys().length);
    }
}
