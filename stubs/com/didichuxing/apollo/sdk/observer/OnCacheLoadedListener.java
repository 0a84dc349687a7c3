// Stand-in for the maker's remote config SDK: told when the toggle cache has loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
