package com.didi.navi.outer.json;

/**
 * Stands in for the navigation SDK's driver route request; DriverSourceType carries the numeric
 * order source, fiftytwogalov_2 (name as callers write it) is a shape/way point entry.
 */
public class DriverRouteParamReq {

    public static final class DriverSourceType {
        private final int value;

        public DriverSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class fiftytwogalov_2 {
    }
}
