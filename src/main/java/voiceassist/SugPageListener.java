/*
 * Lists the callbacks the main page registers through VoiceAssistManager.setMainPage to add or
 * remove destinations, fetch suggestions and toggle traffic.
 */
package voiceassist;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;

public interface SugPageListener {

    boolean addDestination(EndPoiData.BaseInfo poi);

    boolean removeDestination(EndPoiData.BaseInfo poi);

    boolean requestSuggestions(String des, SugPageCallBack callBack);

    int setTrafficEnabled(boolean enabled);
}
