/*
 * Holds the base hosts, which are non-final and so can be reassigned at runtime, and the fixed
 * request paths joined to them.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {
    public static String commonHost = "https://common.payhost.example";
    public static String payHost = "https://pay.payhost.example";

    public static final String passengerPayPath = "/web_wallet/passenger/pay";
    public static final String didipayPayPath = "/gulfstream/pay/v1/didipay/";
    public static final String clientPayPath = "/gulfstream/pay/v1/client/";
}
