// Stands in for the DNS SDK's cached record (com.didiglobal.lolly.data.DnsRecord), a Room entity
// stored in the dns_record table keyed by host.
package com.didiglobal.lolly.data;

public class DnsRecord {
    public String host;
    public String ips;
    public long ttl;
    public long updateTime;

    public DnsRecord() {
    }

    public DnsRecord(String host, String ips, long ttl, long updateTime) {
        this.host = host;
        this.ips = ips;
        this.ttl = ttl;
        this.updateTime = updateTime;
    }
}
