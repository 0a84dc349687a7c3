package app.contract;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/**
 * 行程路线数据源接口
 */
public interface RouteDataSource {

    /**
     * 获取起点POI
     */
    RpcPoiBaseInfo getStartPoi();

    /**
     * 获取终点POI
     */
    RpcPoiBaseInfo getEndPoi();

    /**
     * 获取途经点POI列表
     */
    List<RpcPoiBaseInfo> getViaPois();
    
    /**
     * 获取订单ID
     */
    String getOrderId();
}
