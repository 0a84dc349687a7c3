// Stand-in for the maker's POI SDK selection parameters (com.sdk.poibase.PoiSelectParam): which page opened
// the POI selection, the caller, the address type, the query, the host's user-info callback, the business line
// and whether traffic reports are shown / the request is a global one.
package com.sdk.poibase;

public class PoiSelectParam<T1, T2> {
    public String entrancePageId;
    public String callerId;
    public int addressType;
    public String query;
    public IGetUserInfoCallback getUserInfoCallback;
    public int productid;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;

    public interface IGetUserInfoCallback {
        String getUid();
    }
}
