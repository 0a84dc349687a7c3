/*
 * Converts between LatLng and screen PointF in both directions, reports the visible region, and
 * gives a meters-per-pixel figure; each may throw MapNotExistApiException.
 */
package app.map2;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Projection extends MapObject {

    public LatLng fromScreenLocation(PointF pointF) throws MapNotExistApiException;

    public PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    public VisibleRegion getVisibleRegion() throws MapNotExistApiException;

    public double metersPerPixel(double meters) throws MapNotExistApiException;
}
