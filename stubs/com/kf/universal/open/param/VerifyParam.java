// Stands in for the maker's pay SDK verify parameters (com.kf.universal.open.param.VerifyParam):
// the order/product the verification is for, passed as the "universal_pay_params" Intent extra.
package com.kf.universal.open.param;

import java.io.Serializable;

public class VerifyParam implements Serializable {
    public String oid;
    public int productId;
    public String token;
}
