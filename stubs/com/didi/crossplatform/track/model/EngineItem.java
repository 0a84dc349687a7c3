package com.didi.crossplatform.track.model;

/**
 * Stands in for the cross-platform tracking SDK's engine item; CommonIndicator names the measured
 * step of a report.
 */
public class EngineItem {

    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
