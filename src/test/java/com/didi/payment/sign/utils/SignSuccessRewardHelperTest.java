/*
 * Tests the sign-success reward helper end to end against a local HTTP server. Before each test
 * the server starts on a free port and the view model's base URL is pointed at it. The server
 * counts requests and answers the reward path with a popup whose jump_url comes from jumpUrl. With
 * a null activity, no request is made. Otherwise the helper fetches the popup, shows it as a
 * dialog fragment tagged SignSucRewardDialog, and tracks a show event with the page. The button
 * tracks a click: the default https link starts the wallet web activity, another scheme goes
 * through the router and closes the dialog.
 */
package com.didi.payment.sign.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.viewmodel.SignMarketingViewModel;
import com.didi.payment.sign.web.WalletWebActivityIntent;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import dialog.SignSucRewardDialog;

@RunWith(RobolectricTestRunner.class)
public class SignSuccessRewardHelperTest {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * volatile because the server handler reads it on its own thread, while a test may set it
     * first.
     */
    private volatile String jumpUrl = "https://x";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context path is the reward path under root, matching the base URL below, which ends
        // in a slash.
        server.createContext("/" + SignMarketingViewModel.PATH_SIGN_SUC_REWARD, exchange -> {
            requests.incrementAndGet();
            // jumpUrl is inserted into the JSON unescaped, so test values must contain no quotes
            // or backslashes.
            byte[] reply = ("{\"errno\":0,\"data\":{\"popup\":{\"title\":\"T\",\"content\":\"C\",\"button_text\":\"B\",\"jump_url\":\""
                    + jumpUrl + "\"}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        SignMarketingViewModel.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void nullActivityRequestsNothing() throws Exception {
        SignSuccessRewardHelper.INSTANCE.requestSignSucReward(null, new HashMap<>(), "p");
        // A short wait gives a stray request time to arrive before asserting that none did.
        Thread.sleep(100);
        assertEquals(0, requests.get());
    }

    @Test
    public void rewardShowsDialogAndHttpLinkOpensWalletWeb() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignSuccessRewardHelper.INSTANCE.requestSignSucReward(activity, new HashMap<>(), "pay");
        SignSucRewardDialog dialog = awaitDialog(activity);
        // The show event must carry the page passed in, "pay".
        assertTrue(hasEvent("kf_free_code_succ_popup_sw", "pay"));

        dialog.requireView().findViewById(R.id.sign_reward_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletWebActivityIntent.ACTION, started.getAction());
        // The link from the default reply reaches the wallet web activity unchanged as its URL
        // extra.
        assertEquals("https://x", started.getStringExtra(WalletWebActivityIntent.EXTRA_URL));
        assertTrue(hasEvent("kf_free_code_succ_popup_ck", "pay"));
    }

    @Test
    public void otherLinkGoesToRouterNotWalletWeb() throws Exception {
        jumpUrl = "driverapp://reward";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A null page means the events must lack a page attribute, which hasEvent checks when its
        // page is null.
        SignSuccessRewardHelper.INSTANCE.requestSignSucReward(activity, new HashMap<>(), null);
        SignSucRewardDialog dialog = awaitDialog(activity);

        dialog.requireView().findViewById(R.id.sign_reward_button).performClick();
        // the router opens only links an activity of the app handles; none handles this one
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(hasEvent("kf_free_code_succ_popup_ck", null));
        // Idling runs the pending dismissal, so the fragment is gone afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SignSucRewardDialog"));
    }

    /**
     * Polls for up to five seconds, idling the main looper on each round, until the tagged
     * fragment exists and has a view, so that requireView in the caller cannot throw. Throws an
     * AssertionError if time runs out.
     */
    private SignSucRewardDialog awaitDialog(FragmentActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SignSucRewardDialog");
            if (fragment != null && fragment.getView() != null) {
                return (SignSucRewardDialog) fragment;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reward dialog");
    }

    /**
     * A null page matches only events without a page attribute; otherwise the event's page
     * attribute must equal the given page.
     */
    private static boolean hasEvent(String name, String page) {
        for (Omega.Event event : Omega.trackedEvents()) {
            if (event.name.equals(name) && (page == null ? !event.attrs.containsKey("page") : page.equals(event.attrs.get("page")))) {
                return true;
            }
        }
        return false;
    }
}
