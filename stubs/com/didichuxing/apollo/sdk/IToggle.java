package com.didichuxing.apollo.sdk;

/**
 * Stands in for the Apollo SDK's toggle. Callers use both name forms written here.
 */
public interface IToggle {
    boolean allow();

    boolean fiftytworlvfgrgx();

    IExperiment getExperiment();

    IExperiment fiftytwogalov();
}
