// Stand-in for the maker's POI SDK commute request (com.sdk.poibase.model.commute.CommuteParam): the business
// line taken from the address page's parameters, and the commute times and reminder switch to save.
package com.sdk.poibase.model.commute;

import com.sdk.poibase.AddressParam;

public class CommuteParam implements Cloneable {
    public int productid;
    public String toHomeTime;
    public String toWorkTime;
    /** 1 on, 0 off; null until a toggle sets it, and then not sent */
    public Integer commute_push_switch;

    public static CommuteParam getCommuteParam(AddressParam<?, ?> addressParam) {
        CommuteParam param = new CommuteParam();
        if (addressParam != null) {
            param.productid = addressParam.productid;
        }
        return param;
    }

    @Override
    public CommuteParam clone() {
        try {
            return (CommuteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
