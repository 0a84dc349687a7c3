/*
 * Camera helpers for the pickup map, which share one log tag. moveCameraAfterMarker does not move
 * the camera itself. After a delay it hooks the marker's finish callback, and once the map center
 * sits on the departure point it runs that point's pending action. moveCameraTo and moveCamera
 * center the map on a coordinate, either jumping or animating, and optionally force zoom 18.
 */
package app.departure;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.CameraUpdates;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.UiThreadHandler;

/**
 * 上车移动地图
 */
public class DepartureCameraHelper {
    public static final String TAG;

    static {
        TAG = "fiftytwocfknkh";
    }

    public static void moveCameraAfterMarker(final Map map, final HpDepartureMarker departureMarker,
                                             final pickup.DeparturePoint info, long delayDuration) {
        // The listener is registered only after the delay. A null marker makes the whole call do
        // nothing, so the pending action is then never run from here.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override public void run() {
                if (departureMarker != null) {
                    departureMarker.setOnFinishListener(new DepartureMarkerView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            LatLng markerLatLng = new LatLng(info.getPoi().base_info.lat,
                                    info.getPoi().base_info.lng);
                            LatLng currentMapCenterLatLng = map.getCameraPosition().target;
                            // The check allows a small tolerance: both coordinates must be within
                            // about 0.00001 degrees of the map center. If the camera has not
                            // reached the point when the marker finishes, the action is not run on
                            // that finish.
                            if (currentMapCenterLatLng != null && GeoUtils.isApproxSameLatLng(markerLatLng, currentMapCenterLatLng)) {
                                if (info.hasPendingAction()) {
                                    info.performPendingAction();
                                }
                            }
                        }
                    });
                }
            }
        }, delayDuration);
    }


    public static void moveCameraTo(Map map, LatLng position){
        // Passes immediate=true, which takes the animated branch of moveCamera, and
        // isDepart=false, which keeps the current zoom.
        moveCamera(map,position,true,false);
    }

    public static void moveCamera(Map map, LatLng position, boolean immediate, boolean isDepart) {
        if (position != null && map != null) {
            int level;
            // Stopping any running animation first keeps an earlier animation from carrying the
            // camera away from the new target.
            map.stopAnimation();
            // A false immediate jumps the camera at once. A true immediate animates, with a
            // duration argument of 100 and no callback.
            if (!immediate) {
                if(isDepart){
                    level = 18;
                    map.moveCamera(CameraUpdates.newLatLngZoom(position, level));
                }else {
                    map.moveCamera(
                            CameraUpdates.newLatLng(position));
                }

            } else {
                logging.TaggedLog.of(TAG)
                        .info("animateCamera " + position);

                LatLng centerBefore = map.getCameraPosition().target;
                logging.TaggedLog.of(TAG).info("map center before moveCamera:" + centerBefore);
                if(isDepart){
                    level = 18;
                    map.animateCamera(CameraUpdates.newLatLngZoom(position, level),
                            100, null);
                }else {
                    map.animateCamera(CameraUpdates.newLatLng(position),
                            100, null);
                }
                LatLng centerAfter = map.getCameraPosition().target;
                logging.TaggedLog.of(TAG).info("map center after moveCamera:" + centerAfter);
            }
        }
    }
}
