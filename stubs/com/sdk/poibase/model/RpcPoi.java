package com.sdk.poibase.model;

/**
 * Stands in for the POI SDK's point of interest; base_info holds its name and coordinates.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;
}
