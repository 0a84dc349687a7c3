/*
 * Robolectric tests for third-party login plumbing, built around a test Channel subclass of
 * AbsThirdPartyLoginBase. ThirdPartyLoginManager keeps a static registry that is looked up by type
 * and filtered to enabled channels. A channel forwards only its first result to the listener
 * stored by login. ThirdTrackUtil sends a detail call followed by a track call, with blank keys
 * and null values dropped. tearDown clears the static login list and track listener because they
 * outlive each test.
 */
package com.didi.thirdpartylogin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Test channel with an enabled flag that can be flipped. Its login only stores the listener in
     * the base class's listener field, so results can be pushed with notifySuccess or
     * notifyFailure. Its activity result handling does nothing.
     */
    private static class Channel extends AbsThirdPartyLoginBase {
        private final String type;
        boolean enabled = true;

        /**
         * The type is passed to the base constructor and also kept locally for getType.
         */
        Channel(String type) {
            super(type);
            this.type = type;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getPlatform() {
            return "test";
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void login(Activity activity, ThirdPartyLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    @After
    public void tearDown() {
        ThirdPartyLoginManager.loginList = null;
        ThirdPartyLoginManager.setTrackListener(null);
    }

    @Test
    public void registryFindsEnabledChannelsByType() {
        Channel wx = new Channel("wx");
        Channel qq = new Channel("qq");
        qq.enabled = false;
        ThirdPartyLoginManager.addThirdPartyLogin(wx);
        ThirdPartyLoginManager.addThirdPartyLogin(qq);
        // A null channel is accepted without throwing and does not end up in the refreshed list.
        ThirdPartyLoginManager.addThirdPartyLogin(null);
        assertSame(wx, ThirdPartyLoginManager.findByType("wx"));
        // A registered but disabled channel is not found by type, and an empty type matches
        // nothing.
        assertNull(ThirdPartyLoginManager.findByType("qq"));
        assertNull(ThirdPartyLoginManager.findByType(""));
        // After the refresh the list holds only wx, because qq is disabled and the null entry is
        // not kept, which is why its size is 1.
        ThirdPartyLoginManager.refreshLoginList();
        assertEquals(1, ThirdPartyLoginManager.getLoginList().size());
        assertTrue(ThirdPartyLoginManager.hasEnabledLogin());
    }

    @Test
    public void aLoginDeliversOneResult() {
        Channel wx = new Channel("wx");
        final List<String> codes = new ArrayList<>();
        // A null activity is fine here because Channel.login ignores it.
        wx.login(null, new ThirdPartyLoginListener() {
            @Override
            public void onResponse(ThirdPartyLoginResp thirdPartyLoginResp) {
            }

            @Override
            public void onSuccess(String type, String authCode) {
                codes.add(authCode);
            }

            @Override
            public void onFailure(Exception e) {
                codes.add("failure");
            }
        });
        wx.notifySuccess("wx", "code1");
        // The second success and the failure are dropped, so the listener hears only the first
        // outcome of this login.
        wx.notifySuccess("wx", "code2");
        wx.notifyFailure(null);
        assertEquals(1, codes.size());
        assertEquals("code1", codes.get(0));
    }

    @Test
    public void trackReportsDetailThenEvent() throws Exception {
        final List<String> calls = new ArrayList<>();
        // One count is for the detail call and one for the track call; waiting on the latch allows
        // either to be delivered from another thread.
        final CountDownLatch latch = new CountDownLatch(2);
        ThirdPartyLoginManager.setTrackListener(new ThirdPartyLoginTrackListener() {
            @Override
            public void onEvent(String eventName, AbsThirdPartyLoginBase login) {
            }

            @Override
            public void onTrack(AbsThirdPartyLoginBase login, String eventName, Map<String, Object> params) {
                calls.add("track:" + eventName + params);
                latch.countDown();
            }

            @Override
            public void onTrackDetail(AbsThirdPartyLoginBase login, String category, String eventName, Map<String, Object> params) {
                calls.add("detail:" + category + ":" + eventName);
                latch.countDown();
            }
        });
        // The empty key and the null value are dropped, leaving only a=1 in the tracked params.
        new ThirdTrackUtil("tone_login_ck", "scene1").addParam("a", 1).addParam("", 2).addParam("b", null)
                .track(new Channel("wx"));
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // The detail call comes first and carries the category and scene.
        assertEquals("detail:tone_login_ck:scene1", calls.get(0));
        assertEquals("track:tone_login_ck{a=1}", calls.get(1));
    }
}
