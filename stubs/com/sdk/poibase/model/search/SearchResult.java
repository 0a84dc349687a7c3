// Stand-in for the maker's POI SDK: a POI search result, the POIs the search server answered.
package com.sdk.poibase.model.search;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class SearchResult {
    public ArrayList<RpcPoi> poiList = new ArrayList<>();
}
