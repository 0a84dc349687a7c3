// Stand-in for the maker's payment-agreement SDK: the server's answer to a sign request.
package com.didi.payment.sign.sdk.server.bean;

public class SignResult {
    public String signUrl;
}
