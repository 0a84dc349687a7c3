/*
 * Lists what a navigation-page implementation supplies: lifecycle events from start to arrival,
 * and queries for ETA, distance, road name and traffic. It also covers per-type checks for
 * display, voice and actions, and handlers for action results. VoiceAssistManager keeps the
 * current implementation in naviCityData, set by setNaviCityData and cleared when navigation exits
 * or ends.
 */
package voiceassist;

import android.content.Context;

import navdata.NavData;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface NaviCallback {

    void onSpeakChanged(int status);
    
    void onNaviStart();

    void onNaviStop();

    void onNaviPause();

    void onNaviResume();

    void onArrive();

    void stopNavi();

    boolean isNaviRunning();

    boolean isDisplayEnabled(int type);

    boolean isVoiceEnabled(int type);

    boolean isActionEnabled(int type);

    NavData.TrafficInfo getTrafficInfo();

    boolean handleActionResult(ActionResult result);

    boolean checkActionResult(ActionResult result);

    String getETAText();

    String getFormatETAText();

    String getEDAText();

    String getCurrentRoadName();

    int getDistanceLeft();

    int getNaviStatus();

    int getTipType(Context context, int status);

    int getTipCount(Context context, boolean isTruck);

    int getVoiceIconRes(Context context, String name);

    int getNaviIcon(Context context, boolean status);

    int getVoiceText(Context context, String name);

    boolean handleExecResult(ActionExecResult result);

    boolean handleResult(ActionResult result);

    int getRouteState();
}
