// Stand-in for the maker's hybrid-container SDK: the web settings a container view exposes.
package com.didi.onehybrid.api.core;

public interface IWebSettings {
    String getUserAgentString();

    void setUserAgentString(String userAgent);
}
