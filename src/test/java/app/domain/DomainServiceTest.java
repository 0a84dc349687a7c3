/*
 * Exercises the shared domain service manager: the service map loaded at application start, saving
 * and reading the domain suffix, and the order in which registered services hear about a switch.
 * The manager is a singleton, so setUp clears the static cached suffix and tearDown takes the
 * "rec" service back out of its map. The recorder appends every callback it receives to calls, and
 * the tests compare that list with the expected sequence.
 */
package app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.domainservice.IDomainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DomainServiceTest {

    private Context context;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so that no suffix carries over from an earlier test through
        // this static field.
        DomainSuffixStore.cachedSuffix = null;
    }

    @After
    public void tearDown() {
        DomainServiceManager.getInstance().services.remove("rec");
    }

    @Test
    public void applicationLoadsRegisteredServices() {
        assertTrue(DomainServiceManager.getInstance().services.get("globalapi") instanceof GlobalApiDomainService);
    }

    @Test
    public void savedSuffixIsReadBack() {
        assertTrue(DomainServiceManager.getInstance().saveDomainSuffix(context, "com"));
        // The field is cleared between the save and the read, so the "com" returned cannot come
        // from a value left in that field.
        DomainSuffixStore.cachedSuffix = null;
        assertEquals("com", DomainServiceManager.getInstance().getDomainSuffix(context, "g"));
    }

    @Test
    public void emptySuffixIsRefusedAndDefaultStays() {
        assertFalse(DomainServiceManager.getInstance().saveDomainSuffix(context, ""));
        assertEquals("g", DomainServiceManager.getInstance().getDefaultDomainSuffix(context));
    }

    @Test
    public void switchNotifiesSuffixFirstThenEventOne() {
        DomainServiceManager manager = DomainServiceManager.getInstance();
        manager.services.put("rec", recorder());
        manager.onDomainSwitched(context, "cn", new Bundle());
        assertEquals(List.of("changed:cn", "event:1"), calls);

        calls.clear();
        // Only the call naming the registered "rec" service and the switch event reach the
        // recorder. The unknown name adds nothing, and a null extra gives event type 0.
        manager.notifyServiceDomainChanged("x", "unknown");
        manager.notifyServiceDomainChanged("y", "rec");
        manager.notifySwitchEvent(null);
        assertEquals(List.of("changed:y", "event:0"), calls);
    }

    private IDomainService recorder() {
        return new IDomainService() {
            @Override
            public void onNotifyDomainChanged(String domainSuffix) {
                calls.add("changed:" + domainSuffix);
            }

            @Override
            public void onNotifyDomainSwitchEvent(int eventType, Bundle extra) {
                calls.add("event:" + eventType);
            }
        };
    }
}
