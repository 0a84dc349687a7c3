/*
 * Covers three upgrade helpers. ParameterHelper builds request parameters from the context and
 * UpgradeConfig, UpgradePrefs stores values, and ReflectHelper calls classes and methods by name.
 * tearDown resets the static singletons, the initialized flag and UpgradeConfig, so each test
 * begins with no earlier fill or config.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpgradeParamsTest {

    @After
    public void tearDown() {
        ParameterHelper.instance = null;
        ParameterHelper.initialized = false;
        UpgradeConfig.channel = null;
        UpgradeConfig.uidGetter = null;
        UpgradePrefs.instance = null;
    }

    @Test
    public void fillAllGivesUpgradeRequestParams() {
        Context context = RuntimeEnvironment.getApplication();
        UpgradeConfig.channel = "store";
        UpgradeConfig.uidGetter = () -> "42";
        ParameterHelper helper = ParameterHelper.getInstance();
        helper.fillAll(context);
        // getParams(true) gives immediately 1 and getParams(false) gives 0; channel and uid come
        // from the UpgradeConfig values set above.
        Map<String, String> params = helper.getParams(true);
        assertEquals("android", params.get("os_type"));
        assertEquals("1", params.get("immediately"));
        assertEquals("store", params.get("channel"));
        assertEquals("42", params.get("uid"));
        assertEquals("2.2.48-androidx", params.get("sdk_version"));
        // Only the length of oid is fixed, at 32 characters, not its value.
        assertEquals(32, params.get("oid").length());
        assertEquals("0", helper.getParams(false).get("immediately"));
    }

    @Test
    public void paramsBeforeFillHaveNoImmediatelyKey() {
        // Without fillAll the map lacks the immediately key entirely, even when asked with true.
        assertFalse(ParameterHelper.getInstance().getParams(true).containsKey("immediately"));
    }

    @Test
    public void prefsStoreValues() {
        UpgradePrefs prefs = UpgradePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("k", 3);
        assertEquals(3, prefs.getInt("k", 0));
        prefs.putString(UpgradePrefs.taskIdKey, "t1");
        // A second getInstance call reads back the same stored string.
        assertEquals("t1", UpgradePrefs.getInstance(RuntimeEnvironment.getApplication()).getString(UpgradePrefs.taskIdKey, null));
    }

    @Test
    public void reflectHelperInvokesAndFailsSoftly() {
        assertEquals(12, ReflectHelper.invokeStatic(Integer.class, "parseInt", new Class[]{String.class}, new Object[]{"12"}));
        // A missing class or method gives null instead of throwing.
        assertNull(ReflectHelper.newInstance("no.Such", new Class[0], new Object[0]));
        assertNull(ReflectHelper.invokeStatic(Integer.class, "noSuchMethod", new Class[0], new Object[0]));
    }
}
