/*
 * Classifies a failure as a network error by looking only at its direct cause, never the throwable
 * itself or deeper causes.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtils {

    /**
     * 根据Throwable 判断是否是网络异常
     * @param throwable 抛出的异常类
     * @return 是否是网络异常
     */
    public static boolean isNetworkError(Throwable throwable) {
        if (throwable != null) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                // Matching is by substring of toString(), class name plus message: an IOException
                // wrapping UnknownHostException gives true, while a bare SocketTimeoutException
                // with no cause gives false.
                String causeString = cause.toString();
                if (!TextUtils.isEmpty(causeString)) {
                    if (causeString.contains("ConnectException")
                            ||
                            causeString.contains("SocketTimeoutException")
                            ||
                            causeString.contains("UnknownHostException")) {
                        return true;
                    }
                }
            }

        }
        return false;
    }
}
