// Stand-in for the maker's remote config SDK: the params of a toggle's experiment.
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    String getParam(String key, String defaultValue);

    int getParam(String key, int defaultValue);

    String fiftytwojmdzepif(String key, String defaultValue);

    int fiftytwojmdzepif(String key, int defaultValue);
}
