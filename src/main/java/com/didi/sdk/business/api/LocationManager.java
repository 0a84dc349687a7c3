/*
 * Holds the latest coordinates, city id and city-lookup config in one shared instance. Each field
 * is volatile and is replaced whole rather than changed in place. LatLng, CityInfo, Address and
 * Detail are immutable holders, nested so the lookup endpoint is reached as
 * getCityInfo().getAddress().getDetail().
 */
package com.didi.sdk.business.api;

/**
 * 当前位置与城市：最近的经纬度、城市 id，以及反解城市所用接口的配置。
 */
public final class LocationManager {

    private static final LocationManager INSTANCE = new LocationManager();

    /**
     * Null until updateLocation is first called; LocationProvider turns that into 0 for both
     * coordinates.
     */
    private volatile LatLng latLng;
    /**
     * Starts as an empty string and never becomes null, because setCityId maps null to empty.
     */
    private volatile String cityId = "";
    private volatile CityInfo cityInfo;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void updateLocation(double lat, double lng) {
        // A new LatLng per update, so a reader never sees lat from one fix paired with lng from
        // another.
        latLng = new LatLng(lat, lng);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    /** 反解城市接口的配置；未下发时为 null */
    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    /**
     * Public final fields and the getters return the same values.
     */
    public static final class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static final class CityInfo {
        private final Address address;

        public CityInfo(Address address) {
            this.address = address;
        }

        public Address getAddress() {
            return address;
        }
    }

    public static final class Address {
        private final Detail detail;

        public Address(Detail detail) {
            this.detail = detail;
        }

        public Detail getDetail() {
            return detail;
        }
    }

    /** 反解接口：地址、路径，以及是否要区县 */
    public static final class Detail {
        private final String baseUrl;
        private final String path;
        private final boolean needCounty;

        public Detail(String baseUrl, String path, boolean needCounty) {
            this.baseUrl = baseUrl;
            this.path = path;
            this.needCounty = needCounty;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getPath() {
            return path;
        }

        public boolean getNeedCounty() {
            return needCounty;
        }
    }
}
