/*
 * Immutable holder for the token, greatId and product key the reporter needs; the constructor sets
 * them once, checks none of them, and the getters only read them.
 */
package config;

/**
 * 上报模块的接入参数。
 */
public class ReporterConfig {

    private final String token;
    private final String greatId;
    private final String productKey;

    public ReporterConfig(String token, String greatId, String productKey) {
        this.token = token;
        this.greatId = greatId;
        this.productKey = productKey;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getProductKey() {
        return productKey;
    }
}
