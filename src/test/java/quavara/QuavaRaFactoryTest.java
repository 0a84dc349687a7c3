/*
 * Checks that QuavaRaFactory's default config uses storage type 2 and that createStorage returns
 * an MmkvStorage, which the test name ties to API levels other than 29 or 30.
 */
package quavara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.storage.core.impl.MmkvStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuavaRaFactoryTest {

    @Test
    public void apiLevelOtherThan29Or30UsesMmkv() {
        assertEquals(2, QuavaRaFactory.createDefaultConfig().storageType);
        assertTrue(new QuavaRaFactory().createStorage("kv_store") instanceof MmkvStorage);
    }
}
