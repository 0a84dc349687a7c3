// Stand-in for the POI SDK's pick-up fence: its polygon vertices.
package com.sdk.poibase.model.poi;

import java.util.List;

public class FenceInfo {
    public List<FenceLatLng> polygon;
}
