// Stand-in for the maker's POI SDK address-page parameters (com.sdk.poibase.AddressParam): the business line,
// whether traffic reports are shown, whether the request is a global one, and the current and target addresses.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class AddressParam<T1, T2> {
    public int productid;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public RpcPoi currentAddress;
    public RpcPoi targetAddress;
}
