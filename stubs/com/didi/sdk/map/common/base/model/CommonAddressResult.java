// Stand-in for the map SDK's departure/destination address result: the point the map settled on and the
// recommended points near it.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;

public class CommonAddressResult {
    private RpcPoi address;
    private List<RpcPoi> recommendPois;

    public RpcPoi getAddress() {
        return address;
    }

    public void setAddress(RpcPoi address) {
        this.address = address;
    }

    public List<RpcPoi> getRecommendPois() {
        return recommendPois;
    }

    public void setRecommendPois(List<RpcPoi> recommendPois) {
        this.recommendPois = recommendPois;
    }
}
