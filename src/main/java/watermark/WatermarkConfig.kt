/*
 * Connects the watermark library to the app: init registers a callback whose getters query
 * provider singletons on every call, so the library sees the current driver, login and city data
 * rather than values fixed when the callback was registered. initWatermark only switches display
 * on and takes no configuration of its own.
 */
package watermark

import android.app.Application
import app.watermark.WatermarkAdapter
import app.watermark.callback.WatermarkCallback
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.CityProvider
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.api.LoginInfoProvider
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.passport.PassportManager
import kotlin.jvm.JvmStatic

object WatermarkConfig {

    /**
     * Handed to the library through getApolloKey.
     */
    const val APOLLO_KEY = "driver_watermark_enable"
    const val API_URL = "https://watermark.example/api/driver/watermark/getImage"

    @JvmStatic
    fun initWatermark() {
        WatermarkAdapter.showWatermark(true)
    }

    @JvmStatic
    fun init(app: Application) {
        WatermarkAdapter.init(object : WatermarkCallback {
            // Returns the Application passed to init, which the callback captures.
            override val application: Application
                get() = app
            override fun getVersionName(): String {
                return AppInfoProvider.getInstance().versionName
            }

            override fun getDriverId(): String? {
                return DriverInfoProvider.getInstance().driverId
            }

            override fun getUid(): String? {
                return PassportManager.getInstance().uid
            }

            override fun getToken(): String? {
                return LoginInfoProvider.getInstance().token
            }

            override fun getCityId(): String? {
                return CityProvider.getInstance().cityId
            }

            override val platformType: Int
                get() {
                    // A missing or non-numeric platform type falls back to 2; e.g. "5" gives 5 and
                    // "abc" gives 2.
                    return AppInfoProvider.getInstance().platformType?.toIntOrNull() ?: 2
                }

            override fun getApolloKey(): String {
                return APOLLO_KEY
            }

            override fun getApiUrl(): String {
                return API_URL
            }

            override fun getExtraParams(): HashMap<String, Any>? {
                return null
            }

            // Hybrid containers are named by their loaded URL, or "" when the model or URL is
            // null; any other object is named by its simple class name.
            override fun getPageName(container: Any): String {
                if (container is HybridContainer) {
                    return container.hybridModel?.url ?: ""
                }
                return container.javaClass.simpleName
            }
        })
    }
}
