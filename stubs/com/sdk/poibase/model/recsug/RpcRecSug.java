// Stand-in for the maker's POI SDK recommendation/suggestion reply (com.sdk.poibase.model.RpcRecSug); only its
// selection-track record type is named, and it is passed along untouched.
package com.sdk.poibase.model.recsug;

public class RpcRecSug {

    /** Selection-track record of a suggestion list. */
    public static class fiftytworlvfgrgx_2 {
    }
}
