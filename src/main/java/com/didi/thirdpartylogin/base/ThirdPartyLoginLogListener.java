/*
 * Receives each log line from ThirdPartyLoginManager.log; empty lines are never passed on.
 */
package com.didi.thirdpartylogin.base;

/**
 * 第三方log转移
 */

public interface ThirdPartyLoginLogListener {
    void onLog(String log);
}
