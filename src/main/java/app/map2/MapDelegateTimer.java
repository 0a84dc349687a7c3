/*
 * Sets a long delay and attaches a listener using MaskLayerOptions; both declare
 * MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.MaskLayerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapDelegateTimer extends Delegate {

    void setDelay(final long i) throws MapNotExistApiException;

    void attachListener(MaskLayerOptions maskLayerOptions) throws MapNotExistApiException;
}
