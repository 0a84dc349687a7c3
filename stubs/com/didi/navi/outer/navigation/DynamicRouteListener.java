// Stand-in for the maker's navigation SDK: the dynamic-route listener; only its text parameters
// (eta, distance difference text, jam length difference) are read by callers.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {

    class TextParam {
        public long eta;
        public String diffEda;
        public int diffJamLen;
    }
}
