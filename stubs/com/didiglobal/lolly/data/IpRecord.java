package com.didiglobal.lolly.data;

/**
 * Stands in for the Lolly HTTP-DNS SDK's resolved-address record: one IP of a host with its TTL,
 * stored as JSON by the app's Room converters.
 */
public class IpRecord {
    public String host;
    public String ip;
    public int ttl;

    public IpRecord() {
    }

    public IpRecord(String host, String ip, int ttl) {
        this.host = host;
        this.ip = ip;
        this.ttl = ttl;
    }
}
