/*
 * Plain mutable holder for a departure circle's center point and its radius.
 */
package entity;

import com.sdk.poibase.model.RpcPoi;

/**
 * 服务端下发的出发圈：圆心点与半径（米）。
 */
public class DepartureInfo {
    public RpcPoi centerPos;
    public float radius;
}
