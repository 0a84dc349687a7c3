package app.map2;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Both methods return normally and record nothing, so callers continue afterward.
 */
public class MapErrors {

    public static void logError(MapNotExistApiException error) {
        // no-op
    }

    public static void rethrowError(MapNotExistApiException e)
            throws MapNotExistApiException {
        // no-op: the error is not rethrown
    }
}
