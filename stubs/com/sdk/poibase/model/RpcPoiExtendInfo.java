// Stand-in for the maker's POI SDK extra info of a point (com.sdk.poibase.model.RpcPoiExtendInfo).
package com.sdk.poibase.model;

public class RpcPoiExtendInfo {
    public boolean enableEnterConfirmDropOffPage;
}
