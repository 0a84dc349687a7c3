/*
 * Per-circle operations: center, radius, fill color, stroke color and alpha can each be changed
 * alone, or all at once through setOptions with a CircleOptions. Every method declares
 * MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.CircleOptions;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface CircleDelegate extends Delegate {

    public void setCenter(LatLng latLng) throws MapNotExistApiException;

    public void setRadius(double radius)throws  MapNotExistApiException;

    public void setFillColor(int fillColor)throws  MapNotExistApiException;

    public void setStrokeColor(int strokeColor)throws  MapNotExistApiException;

    public void setAlpha(float alpha)throws  MapNotExistApiException;

    public void setOptions(CircleOptions options) throws  MapNotExistApiException;
}
