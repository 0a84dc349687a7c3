/*
 * Picks a route by id and index, lists all route ids, and registers a change callback.
 */
package app.base;

import java.util.List;

public interface MultiRouteController {

    void clickMapLine(long routeId, int routeIndex);

    List<Long> getAllRouteIds();

    void setOnMultiRouteCallback(MultiRouteCallback callback);

    interface MultiRouteCallback {

        void onMultiRouteChanged();
    }
}
