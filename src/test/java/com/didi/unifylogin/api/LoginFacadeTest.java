/*
 * Robolectric tests for OneLoginFacade and related login API helpers. initWithApis installs the
 * given action and config APIs along with a facade that later init calls also reach.
 * LoginTextAdapter reads the third-party app id and formats the messenger's phone. Laws set
 * through LoginLaws are read back by LoginPreferredConfig through the config API.
 */
package com.didi.unifylogin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import passport.law.LoginLaws;

@RunWith(RobolectricTestRunner.class)
public class LoginFacadeTest {

    @Test
    public void initWithApisReplacesApisThenInitsOnce() {
        int[] inits = {0};
        // The fake facade only counts its init calls, using a one-element array because the lambda
        // cannot change a local int.
        ILoginFacade fake = (context, param) -> inits[0]++;
        ILoginActionApi action = new ILoginActionApi() { };
        ILoginConfigApi config = laws -> { };
        // The two nulls fill parameters this test does not check.
        OneLoginFacade.initWithApis(RuntimeEnvironment.getApplication(), new LoginInitParam(), action, null, null, config, fake);
        assertEquals(1, inits[0]);
        assertSame(action, OneLoginFacade.getActionApi());
        assertSame(config, OneLoginFacade.getConfigApi());
        OneLoginFacade.init(RuntimeEnvironment.getApplication(), new LoginInitParam());
        // A plain init afterwards also reaches the fake, so the facade passed to initWithApis
        // stays installed.
        assertEquals(2, inits[0]);
    }

    @Test
    public void thirdPartyTextsAndPhoneFormat() {
        LoginThirdApi.setThirdPartyAppId1("x");
        LoginTextAdapter adapter = new LoginTextAdapter();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("x", adapter.getThirdPartyText1(context));
        FragmentMessenger messenger = new FragmentMessenger();
        messenger.setPhone("13800138000");
        adapter.setMessenger(messenger);
        // The eleven digits are grouped 3-4-4 with spaces, while getRawPhone returns the digits
        // unchanged.
        assertEquals("138 0013 8000", adapter.getFormattedPhone());
        assertEquals("13800138000", adapter.getRawPhone());
    }

    @Test
    public void lawsReachTheLoginPageThroughTheLoadedConfigApi() {
        OneLoginFacade.configApi = OneLoginFacade.loadApi(ILoginConfigApi.class); // as class loading resolves it
        List<ILoginConfigApi.Law> laws = Collections.singletonList(new ILoginConfigApi.Law("terms", "https://example.com/terms"));
        LoginLaws.setLaws(laws);
        // assertSame shows that the same list instance comes back.
        assertSame(laws, LoginPreferredConfig.getLaws());
    }
}
