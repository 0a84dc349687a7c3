// Stand-in for the maker's POI SDK city (com.sdk.poibase.model.city.RpcCity).
package com.sdk.poibase.model.city;

public class RpcCity {
    public int cityId;
    public String name;
}
