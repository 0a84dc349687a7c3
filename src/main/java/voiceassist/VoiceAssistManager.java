/*
 * Keeps the voice assistant's link to the current pages and decides when the navigation guide
 * bubble may show. The lazily created singleton holds the navigation page callback and the main
 * page listener. Setting either one also tells VoiceManager which page is active, and onNaviExit,
 * onNaviEnd and resetNaviState clear them. Bubble methods look up the current user id and skip
 * their work when it is empty, reading and writing per-user state in VoiceAssistStore.
 */
package voiceassist;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import navutil.DateUtil;
import l8.NavLog;
import navutil.VoiceAssistStore;

import account.UserManager;

public class VoiceAssistManager {

    public static VoiceAssistManager instance;

    public NaviCallback naviCityData;

    public SugPageListener selfDrivingPage;

    public static final String LOG_PREFIX = "voas_";

    public static final String TAG = LOG_PREFIX + "VAManager";

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each making an instance.
     */
    public static VoiceAssistManager getInstance() {
        if (instance == null) {
            synchronized (VoiceAssistManager.class) {
                if (instance == null) {
                    instance = new VoiceAssistManager();
                }
            }
        }
        return instance;
    }

    public NaviCallback getNaviCityData() {
        return naviCityData;
    }

    public SugPageListener getSelfDrivingPage() {
        return selfDrivingPage;
    }

    /**
     * Clears only the navigation callback; the main page listener stays, unlike in onNaviEnd.
     */
    public void onNaviExit() {
        naviCityData = null;
        VoiceManager.fiftytwopsizx().k();
    }

    /**
     * Announces navi_page to VoiceManager before storing the new callback.
     */
    public void setNaviCityData(NaviCallback data) {
        VoiceManager.fiftytwopsizx().fiftytwopidaz("navi_page");
        naviCityData = data;
        VoiceManager.fiftytwopsizx().w();
    }

    /**
     * 记录导航引导气泡的点击状态
     * 
     * @param context context
     * @param isClick isClick
     */
    public void setNavGuideClicked(Context context, boolean isClick) {
        // Without a user id nothing is stored, since the store keys the clicked flag by uid.
        String uid = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            NavLog.error(TAG,
                    "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        VoiceAssistStore.getInstance(context).setNavGuideClicked(uid, isClick);

    }

    /**
     * 导航引导气泡展示时调用
     * 
     * @param latlng 气泡经纬度
     * @param curCityId 城市id
     */
    public void
            showNavGuideBubble(
                    LatLng latlng,
                    String curCityId) {
        String uid = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            NavLog.error(TAG,
                    "VAGuideBubbleInNavShow failed for mUserId is null");
            return;
        }
        // A null position is skipped silently; only an empty uid is logged.
        if (latlng != null) {
            com.didi.map.sdk.assistant.business.fiftytwojmdzepif_2.fiftytwojmdzepif(latlng.latitude,
                    latlng.longitude, uid, curCityId);
        }
    }

    /**
     * 导航引导气泡点击时调用
     * 
     * @param latlng 气泡经纬度
     * @param curCityId 城市id
     */
    public void onGuideBubbleClicked(LatLng latlng, String curCityId) {
        String uid = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            NavLog.error(TAG,
                    "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        if (latlng != null) {
            com.didi.map.sdk.assistant.business.fiftytwojmdzepif_2.fiftytworlvfgrgx(latlng.latitude,
                    latlng.longitude, uid, curCityId);
        }
    }

    /**
     * 出现播报气泡的条件
     * 
     * @param context Android上下文
     * @return 能否展示
     */
    public boolean shouldShowNavGuideBubble(Context context) {
        // Context不能为空
        if (context == null) {
            NavLog.error(TAG,
                    "shouldShowNavGuideBubble return false for context is null");
            return false;
        }
        // uid不能为空
        String uid = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            NavLog.error(TAG,
                    "shouldShowNavGuideBubble return false for userId is null");
            return false;
        }

        // Checks run in order and the first failure returns false: context, user id, this Apollo
        // toggle, past use of the assistant, a show earlier today, then a registered main page. A
        // missing toggle counts as off.
        IToggle switchOn = Apollo
                .fiftytwoyqtcegbai("map_hmi_didi_assistant_guide");
        if (switchOn == null || !switchOn.fiftytworlvfgrgx()) {
            NavLog.error(TAG, "shouldShowNavGuideBubble return false for Apollo");
            return false;
        }

        // 如果当前语音助手曾经使用过，返回
        if (VoiceAssistStore.getInstance(context).isVoiceAssistUsed(uid)) {
            NavLog.info(TAG,
                    "shouldShowNavGuideBubble return false for isUsedVoiceassist");
            return false;
        }

        // 气泡展示时间间隔判断
        long lastTime = VoiceAssistStore.getInstance(context)
                .getSelfNavLastShowTime(uid);
        // A stored time of 0 or below skips the same-day test; a time recorded earlier today
        // returns false, while one from an earlier day lets the check continue.
        if (lastTime > 0) {
            if (DateUtil.isSameDay(lastTime)) {
                // 今天曾经展示过，就不再展示
                NavLog.info(
                        TAG,
                        "shouldShowNavGuideBubble return false for today have show");
                return false;
            }
        }

        /*
         * 如果当前是自驾页面，就不展示
         */
        if (selfDrivingPage != null) {
            // setMainPage sets selfDrivingPage and resetNaviState clears it, so the bubble shows
            // only while no main page is registered.
            NavLog.info(
                    TAG,
                    "shouldShowNavGuideBubble return false for current is self driving ");
            return false;
        }

        return true;
    }

    /**
     * 自驾导航播报气泡上次展示的时间
     * 
     * @param context Android上下文
     */
    public void setSelfNavLastShowTime(Context context, long time) {
        // Stores the time that shouldShowNavGuideBubble reads back for its once-a-day rule, keyed
        // by uid.
        String uid = UserManager.getInstance().getUserId();
        if (context == null) {
            NavLog.error(TAG,
                    "setSelfNavLastShowVoiceGuideTime failed for context is null");
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            NavLog.error(TAG,
                    "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
            return;
        }
        VoiceAssistStore.getInstance(context).setSelfNavLastShowTime(uid, time);
    }

    /**
     * 结束导航并重置状态
     */
    public void onNaviEnd() {
        // Notifies VoiceManager before clearing both page references.
        VoiceManager.fiftytwopsizx().j();
        resetNaviState();
    }

    /**
     * 重置导航状态
     */
    public void resetNaviState() {
        if (selfDrivingPage != null) {
            selfDrivingPage = null;
        }
        if (naviCityData != null) {
            naviCityData = null;
        }
    }

    /**
     * Stores the listener before announcing main_page, the reverse of setNaviCityData's order.
     */
    public void setMainPage(SugPageListener page) {
        selfDrivingPage = page;
        VoiceManager.fiftytwopsizx().fiftytwopidaz("main_page");
    }

}
