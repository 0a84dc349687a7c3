// Stands in for the map voice-assistant SDK's destination data (com.didi.map.sdk.assistant.action.bean.EndPoiData).
package com.didi.map.sdk.assistant.action.bean;

public class EndPoiData {
    public static class BaseInfo {
        public String poiId;
        public String displayName;
        public double lat;
        public double lng;
    }
}
