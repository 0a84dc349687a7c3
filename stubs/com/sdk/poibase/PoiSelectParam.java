// Stand-in for the maker's POI SDK selection parameters (com.sdk.poibase.PoiSelectParam).
package com.sdk.poibase;

public class PoiSelectParam {
}
