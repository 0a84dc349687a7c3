/*
 * Pairs a DIDILocation with a free-form source string; both fields are public and may be null.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 网络定位结果：定位点及其数据来源
 */
public class LocData {
    public DIDILocation location;
    public String source;

    public LocData() {
    }

    public LocData(DIDILocation location, String source) {
        this.location = location;
        this.source = source;
    }
}
