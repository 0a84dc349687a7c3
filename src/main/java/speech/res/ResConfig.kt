/*
 * Reads speech resource download settings from ApolloConfig under one config name. The resource
 * list is stored as a JSON string and parsed into DownloadModel items, and a numeric flag turns
 * tracking on or off. Parse failures give an empty list and do not propagate.
 */
package speech.res

import android.text.TextUtils
import android.util.Log
import app.analytics.ApolloConfig
import app.analytics.AppLogger
import app.analytics.JsonParser
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun loadResList(): List<DownloadModel> {

        val resList = ApolloConfig.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, ResDefaults.defaultResList())
        // The anonymous TypeToken subclass keeps the generic List<DownloadModel> type at runtime,
        // which type erasure would otherwise lose.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val cfg = parseResList<DownloadModel>(resList, type)
        AppLogger.info("download res list:$cfg")
        return cfg
    }

    fun isTrackEnabled(): Boolean {
        // Defaults to 1, so tracking stays on when the key is absent; any other value, such as 0
        // or 2, turns it off.
        val enable = ApolloConfig.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1)
        return enable == 1
    }

    /**
     * Null or empty input, a null parse result and any thrown error each yield a new empty list.
     */
    private fun <T> parseResList(resList: String?, type: Type): List<T> {
        if (TextUtils.isEmpty(resList)) {
            return ArrayList<T>()
        }

        return try {
            JsonParser.parse<List<T>>(resList, type) ?: ArrayList<T>()
        } catch (t: Throwable) {
            AppLogger.error("config json error:" + Log.getStackTraceString(t))
            ArrayList<T>()
        }
    }

    fun hasConfig(): Boolean {
        return ApolloConfig.isSwitchOn(SPEECH_RES_CONFIG)
    }
}
