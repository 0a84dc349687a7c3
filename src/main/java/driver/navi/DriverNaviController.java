package driver.navi;

import app.base.TrafficPushListener;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.fiftytwocfknkh_2.fiftytwojmdzepif_2;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import route.MatchedRoute;

/**
 * 司机端的控制器接口
 *
 */
public interface DriverNaviController extends DiDiNavigationContract.fiftytworlvfgrgx_2 {

    /**
     * 规划司机到乘客的线路
     *
     * @param driverNaviPoi    司机的位置
     * @param passengerNaviPoi 乘客的位置
     * @param callback         回调
     */
    void planRoute(@NonNull NaviPoi driverNaviPoi, @NonNull NaviPoi passengerNaviPoi,
            fiftytwojmdzepif_2 callback);

    /**
     * 路线规划-支持导航事件传入
     *
     * @param startNaviPoi 起点
     * @param aimNaviPoi   终点
     * @param shapePoints  途经点
     * @param callback     回调
     */
    void planRouteWithParams(@NonNull NaviPoi startNaviPoi,
            @NonNull NaviPoi aimNaviPoi,
            List<DriverRouteParamReq.fiftytwogalov_2> shapePoints,
            NavigationAdapter.SearchNavigationRouteScene fromScene,
            fiftytwojmdzepif_2 callback);

    /**
     * 规划司机当前位置到乘客的线路
     *
     * @param callback 回调
     */
    void planRouteToCurrent(fiftytwojmdzepif_2 callback);

    /**
     * 变更驾驶目的地
     *
     * @param driverNaviPoi    司机的位置
     * @param passengerNaviPoi 乘客的位置
     * @param callback         回调
     */
    void changeDestination(@NonNull NaviPoi driverNaviPoi, @NonNull NaviPoi passengerNaviPoi,
            List<DriverRouteParamReq.fiftytwogalov_2> waypoints,
            fiftytwojmdzepif_2 callback);

    /**
     * 根据路线id（起点id，终点id）规划路线
     *
     * @param callback 回调
     */
    void planRouteByIds(long naviRouteSrc, long naviRouteDst, String routeKey, fiftytwojmdzepif_2 callback);

    /**
     * 获取当前路线的信息
     */
    MatchedRoute getMatchedRouteInfo();

    /**
     * 获取剩余距离
     */
    int getRemainingDistance(int gpsOrFactor);

    /**
     * 获取剩余时间
     */
    int getRemainingTime(int gps);

    /**
     * 获取路线上的途经点
     */
    List<LatLng> getWayPoints();

    /**
     * 主动推流-设置流量数据
     */
    void setTrafficDataForPush(byte[] bytes);

    /**
     * 主动推流-设置流量监听器
     */
    void setTrafficForPushListener(TrafficPushListener listener);
}
