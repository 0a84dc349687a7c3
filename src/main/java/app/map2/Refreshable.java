/*
 * Map object with a single update call that may throw MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Refreshable extends MapObject {

    void update() throws MapNotExistApiException;

}
