/*
 * Receives a SearchResult when a search completes.
 */
package app.map.poi;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchListener {
    void onSearchResult(SearchResult result);
}
