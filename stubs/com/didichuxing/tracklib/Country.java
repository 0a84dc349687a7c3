// Stands in for the trip-safety tracking SDK's country value (com.didichuxing.tracklib.Country).
package com.didichuxing.tracklib;

public class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
