// Stand-in for the maker's payment-agreement SDK (obfuscated names kept as callers use them): the
// page-lifecycle hooks a sign flow gets (resumed, and a status code).
package com.didi.payment.sign.sdk.sign;

public interface fiftytwogalov_2 {
    void fiftytwocwrzus();

    void fiftytwogalov(int status);
}
