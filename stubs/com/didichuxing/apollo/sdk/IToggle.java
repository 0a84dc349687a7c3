// Stand-in for the maker's remote config SDK: one toggle (on/off plus its experiment params).
package com.didichuxing.apollo.sdk;

public interface IToggle {
    String getName();

    boolean allow();

    boolean fiftytworlvfgrgx();

    IExperiment getExperiment();

    IExperiment fiftytwogalov();
}
