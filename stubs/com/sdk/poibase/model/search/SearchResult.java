// Stand-in for the maker's POI SDK: a POI search result (no member is read by callers).
package com.sdk.poibase.model.search;

public class SearchResult {
}
