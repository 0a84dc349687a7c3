/*
 * Common accessors for map overlays: identity, stacking order, visibility, options, tag,
 * clickability and geometry as a LatLng list; none declare MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * Map overlay base interface.
 */
public interface Overlay {
    String getId();

    int getZIndex();

    void setZIndex(int index);

    void setVisible(boolean visible);

    boolean isVisible();

    OverlayOptions getOptions();

    void setOptions(OverlayOptions options);

    Object getTag();

    boolean isClickable();

    List<LatLng> getPoints();

}
