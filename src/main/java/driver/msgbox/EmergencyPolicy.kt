/*
 * Decides for EmergencyManager whether an emergency applies, using app state, login, online status
 * and the emergency-type flag. It keeps no state, so each call reads these afresh.
 */
package driver.msgbox

import com.didi.sdk.business.api.ContextProvider as BusinessContextProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.state.AppStateUtils
import emergency.EmergencyManager
import serving.ServingDelegate as LoginState

class EmergencyPolicy : EmergencyManager.Policy() {
    override
    fun checkEmergency(isEmergencyType: Boolean): Boolean {
        if (AppStateUtils.isAbnormal(BusinessContextProvider.getInstance().getAppContext())) {
            return true
        }
        // Logged-in drivers outside an emergency type are always treated as an emergency.
        if (!LoginState.getInstance().isLoggedIn || isEmergencyType) {
            // On this path an online driver gets false. An offline driver gets true only when the
            // app is not ready.
            return if (!OnlineStateBusinessService.getInstance().isOnline()) {
                !AppStateUtils.isReady(BusinessContextProvider.getInstance().getAppContext())
            } else false
        }
        return true
    }
}
