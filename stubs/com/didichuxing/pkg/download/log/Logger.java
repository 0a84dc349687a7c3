package com.didichuxing.pkg.download.log;

/**
 * Stands in for the package-download SDK's logger contract: the host hands in where the SDK's log lines go.
 */
public interface Logger {
    void log(String msg, Throwable throwable);
}
