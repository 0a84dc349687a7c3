// Stand-in for the maker's payment-agreement server (obfuscated names kept as callers use them).
// Payment stays refused: every sign request and result query fails with code -1 unless a test's
// own call to setNextResult gives the next answer.
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.server.bean.SignResult;

import java.util.Map;

public class fiftytwoyldwpov_2 {

    public interface fiftytwocfknkh_2 {
        void fiftytwojmdzepif(SignResult signResult);

        void fiftytworlvfgrgx(int errCode, String errMsg);
    }

    private static volatile SignResult nextResult;

    /** The next request's answer (one use); null keeps refusing. */
    public static void setNextResult(SignResult result) {
        nextResult = result;
    }

    /** Sends a sign request. */
    public void fiftytwopmshgaj(String channelId, int bindType, String cardNo, Map<String, String> callBackParams,
                                String extra, fiftytwocfknkh_2 callback) {
        SignResult result = nextResult;
        nextResult = null;
        if (result != null) {
            callback.fiftytwojmdzepif(result);
        } else {
            callback.fiftytworlvfgrgx(-1, "sign refused");
        }
    }
}
