/*
 * Carries one navigation update as public mutable fields: type, motion, text, geometry, attach
 * result and optional raw bytes.
 */
package navi.core;

import app.base.NavigationAttachResult;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class NaviPacket {
    public int type;
    public float heading;
    public float speed;

    public int index;
    public String text;

    public List<LatLng> shape;
    public LatLng target;
    public LatLng origin;

    public NavigationAttachResult geoPoint;

    /**
     * Starts explicitly null, so readers must handle packets that carry no byte payload.
     */
    public byte[] payload = null;
}
