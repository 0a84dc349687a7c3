// Stands in for the maker's pay SDK order parameters (com.kf.universal.open.param.UniversalPayParams):
// the order being paid, as the host hands it in.
package com.kf.universal.open.param;

import java.io.Serializable;

public class UniversalPayParams implements Serializable {
    public String oid;
    public int bid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
    public String accessKeyId;
    public String outToken;
}
