// Stand-in for the maker's payment-agreement SDK: what a sign request carries.
package com.didi.payment.sign.sdk.open.param;

import java.util.HashMap;

public class SignParam {
    public String channelId;
    public int bindType;
    public HashMap<String, String> callBackParams;
}
