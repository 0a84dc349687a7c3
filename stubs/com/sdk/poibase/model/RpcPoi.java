// Stand-in for the maker's POI SDK point of interest (com.sdk.poibase.model.RpcPoi).
package com.sdk.poibase.model;

public class RpcPoi {
}
