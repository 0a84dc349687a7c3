/*
 * Sends POST requests for a travel's route, details, invite details, route change and start, all
 * through the shared NetRequestManager singleton. Each method builds a NetParam from a base URL
 * taken from ApiUrlProvider, a fixed path, ThreadType.MAIN and its own parameters, then returns
 * whatever request returns. Location values are read from LocationProvider at the moment of each
 * call. The class holds no state, so the methods can be called in any order.
 */
package sfc

import com.didi.sdk.business.api.ApiUrlProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SfcTravelRequests
{

    // Sends the travel id with the current latitude and longitude, both read when the call is
    // made. The SFCQueryRouteResponse result reaches the caller only through callback.
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiUrlProvider.getInstance().mainUrl)
                .setPath("dQueryRoute")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build(), callback
        )

    // Unlike queryRoute, this sends no location, only travel_id and oid. Null ids are handed to
    // addParam as they are.
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiUrlProvider.getInstance().mainUrl)
                .setPath("dGetTravelDetail")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .build(), callback
        )

    // Uses the invite base URL instead of the main one. orderToken is sent under the name
    // recall_ticket, together with location and city id. The response type is the same
    // SFCTravelDetailResponse that getTravelDetail uses.
    fun getInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiUrlProvider.getInstance().inviteUrl)
                .setPath("dInviteDetail")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("recall_ticket", orderToken)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .build(), callback
        )

    // chType goes out as ch_type unchecked, next to travel_id and oid, and no location is
    // attached. Any meaning of its values lies with the server.
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiUrlProvider.getInstance().mainUrl)
                .setPath("dChangeRoutePlanning")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("ch_type", chType)
                .build(), callback
        )

    // mic_status is worked out at call time: 1 if AudioRecordService reports an active recording,
    // otherwise 0. For example, starting the trip while recording sends mic_status=1.
    // confirmTravelFlag is sent as confirm_travel exactly as given, with lat, lng and city_id.
    fun beginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? =
        NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiUrlProvider.getInstance().mainUrl)
                .setPath("dBeginTravel")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam(
                    "mic_status",
                    if (AudioRecordService.getInstance().isRecording()) 1 else 0
                )
                .addParam("confirm_travel", confirmTravelFlag)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .build(), callback
        )

}
