/*
 * Covers RouterFacade and RouterLifecycleOwner: init keeps the application and sets the router
 * host, a link with no registered route starts no activity, and the owner goes from CREATED to
 * DESTROYED when destroyed.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;

import com.didi.drouter.store.RouterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RouterFacadeTest {

    @Test
    public void initHoldsApplicationAndSetsRouterHost() {
        Application app = RuntimeEnvironment.getApplication();
        RouterFacade.init(app);
        assertSame(app, RouterFacade.getApplication());
        assertEquals("host", RouterStore.host);
    }

    @Test
    public void unknownLinkStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouterFacade.getRoute("nosuchscheme://page").navigate(activity);
        // The shadow returns null here only if navigate started no intent from this activity.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lifecycleOwnerCreatedThenDestroyed() {
        RouterLifecycleOwner owner = new RouterLifecycleOwner();
        // A new owner is already CREATED without any explicit start call.
        assertEquals(Lifecycle.State.CREATED, owner.getLifecycle().getCurrentState());
        owner.destroy();
        assertEquals(Lifecycle.State.DESTROYED, owner.getLifecycle().getCurrentState());
    }
}
