/*
 * Creates DownloadTrack reporters and sends download outcomes through them. createTrack fills a
 * TrackParams with fixed channel and SDK values plus any non-empty module and resource strings.
 * Callers then pass the track to reportSuccess or reportError. Each report carries the DownloadMgr
 * app version name under o_xenv, which buildPkgParams also puts in its map.
 */
package app.download

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import p0.DownloadTrack
import q0.TrackParams
import java.util.HashMap

object DownloadTracker {

    fun createTrack(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): DownloadTrack {
        val params = TrackParams()
        params.channel = "Offline"
        params.sdkVersion = "1.9.4"
        // Null and empty strings are both skipped, so the TrackParams field keeps its own default.
        if (!TextUtils.isEmpty(moduleName)) {
            params.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            params.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            params.resource = resource
        }
        return DownloadTrack(params)
    }

    fun reportSuccess(track: DownloadTrack, indicator: EngineItem.CommonIndicator) {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params.put("o_xenv", DownloadMgr.getInstance().getAppVersionName())
        track.reportSuccess(indicator, params)
    }

    fun reportError(track: DownloadTrack, indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String = "", errorCode: Int = 0) {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params.put("o_xenv", DownloadMgr.getInstance().getAppVersionName())
        track.reportResult(indicator, success, errorMsg, errorCode, params)
    }

    fun buildPkgParams(pkgType: String?): HashMap<String, Any> {
        var params: HashMap<String, Any> = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw, since isEmpty returning false rules out null.
            params.put("o_pkgtype", pkgType!!)
        }
        params.put("o_xenv", DownloadMgr.getInstance().getAppVersionName())
        return params
    }
}
