// Stands in for the up/download library's transfer settings (com.anbase.downup.trans.TransConfig).
package com.anbase.downup.trans;

public class TransConfig {
    public int maxRetries;
    public int timeoutMillis = 15000;
}
