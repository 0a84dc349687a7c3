package com.didi.hawaii.utils;

/**
 * Stands in for the navigation SDK's string helper; member names are the ones callers use.
 * fiftytwojjlamdmtx answers whether a string is null or empty (its callers read a true result as
 * "no value").
 */
public final class fiftytwojjlamdmtx_2 {

    private fiftytwojjlamdmtx_2() {
    }

    public static boolean fiftytwojjlamdmtx(String s) {
        return s == null || s.length() == 0;
    }
}
