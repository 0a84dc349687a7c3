/*
 * Sets color, stroke width, fill and the LatLng point list of a path one by one, or all together
 * through PolygonOptions; each call may throw MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.PolygonOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface PathDelegate extends Delegate {

    public void setColor(int i) throws MapNotExistApiException;

    public void setPoints(List<LatLng> list) throws MapNotExistApiException;

    public void setStrokeWidth(int i) throws MapNotExistApiException;

    public void setFillColor(int i) throws MapNotExistApiException;

    public void setOptions(PolygonOptions polygonOptions) throws MapNotExistApiException;


}
