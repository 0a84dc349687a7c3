/*
 * Single-method delegate setting a float scale; may throw MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ScaleDelegate extends Delegate {

    public void setScale(float s) throws MapNotExistApiException;

}
