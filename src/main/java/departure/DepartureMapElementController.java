/*
 * Draws and manages the map elements for a ride's departure point: a clickable start marker built
 * from an inflated label view, a departure circle with its outline points, and polygons for where
 * the circle overlaps a fence. The marker, the circle, the outline points and the overlap polygons
 * are kept in shared fields; each draw call first removes or reuses the previous element, and
 * clearAll removes all of them. The outline points left by the circle drawing methods then feed
 * getFitZoom and isOutsideDepartureArea. The marker click callback reads departurePoi and map when
 * the click happens, not when the marker was drawn.
 */
package departure;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.common.map.Map;
import com.didi.common.map.MapUtils;
import com.didi.common.map.adapter.didiadapter.ShapeUtils;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.Circle;
import com.didi.common.map.model.CircleOptions;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LatLngBounds;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.Padding;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.PolygonOptions;
import com.didi.sdk.map.common.R;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.FenceLatLng;

import java.util.ArrayList;
import java.util.List;

import controller.MapController;

import com.didi.sdk.foundation.tools.AppUtils;

import util.GeoUtils;
import util.SensingSwitch;
import util.SplitNameSwitch;
import util.ViewUtils;

import app.map.poi.Logger2;

import utils.CollectionUtils;

import com.didi.sdk.business.api.LocaleManager;

import entity.DepartureInfo;

import geometry.PolygonUtils;

import mapstate.MapHolder;

import text.PoiNameSplitter;

/**
 * 出发点地图元素管理类
 */
public class DepartureMapElementController {

    public static String LOG_TAG = "DepartureMapElementController";
    public static final int STROKE_WIDTH = 2;

    public Map map;
    public float density;
    public RpcPoi departurePoi;
    public static final float MAX_ZOOM = 18; //最大缩放级别
    public static final float MIN_ZOOM = 13; //最小缩放级别
    // 起点marker锚点x偏移(dp)
    public static final float ANCHOR_X_DP = 3.5f;
    /**
     * Static, so it is shared by every instance; drawDepartureCircle overwrites it with the last
     * valid radius, and drawNetworkFailureDepartureCircle uses it as the fallback radius (200
     * until a valid radius arrives).
     */
    public static float departureRadius = 200f;
    public MapController host;
    //绘制对象
    public Circle departureCircle;
    public Marker startMarker;
    /**
     * Outline points of the current circle, rebuilt whenever a circle is drawn and cleared when it
     * is removed; an empty list makes getFitZoom return -1 and isOutsideDepartureArea return
     * false.
     */
    public List<LatLng> departurePoints = new ArrayList<>();
    public List<Polygon> intersectPolygons = new ArrayList<>();

    //出发圈颜色、stroke
    public static final String STROKE_COLOR = "#4025262D";
    public static final String ACTIVE_FILL_COLOR = "#263CBCA3";
    public static final String ACCENT_COLOR = "#6EC4B3";
    //置灰圈、交集区域颜色
    public static final String DIM_STROKE_COLOR = "#1725262D";
    public static final String DIM_FILL_COLOR = "#1C25262D";
    public static final String DIM_FILL_COLOR_ALT = "#1425262D";


    public DepartureMapElementController(@NonNull MapController context) {
        this.host = context;
        map = context.getMap();
        // Screen density is read once here and later converts the marker anchor offsets from dp to
        // pixels.
        density = context.getContext().getResources().getDisplayMetrics().density;
    }

    public void drawStartLatLngElement(RpcPoi startrpcpoi, final DepartureDrawListener departureDrawListener) {
        if (isPoiValid(startrpcpoi)) {
            Logger2.debug(LOG_TAG, "start do operate drawStartLatLngElement...");
            //删除起点图标
            removeDepartureElement();

            //根据inflate创建view
            View container = LayoutInflater.from(host.getContext()).inflate(R.layout.common_poi_select_v_point_right, null);
            String startAddress = startrpcpoi.base_info.displayname;
            TextView nameTv = container.findViewById(R.id.start_poi_name);
            if (SplitNameSwitch.isEnabled()) {
                //拆分名称显示
                String[] addr = PoiNameSplitter.splitName(startAddress);
                // Only addr[0] is ever shown; addr[1] only decides whether the 94dp width cap is
                // applied, and a value of "y" leaves the width unset.
                if (addr == null) {
                    nameTv.setText("");
                } else if (addr.length == 1) {
                    nameTv.setWidth(AppUtils.dp2px(nameTv.getContext(), 94));//94dp
                    nameTv.setText(addr[0]);
                    nameTv.setGravity(Gravity.LEFT);
                } else {
                    if (addr[1].equals("y")) {
                        nameTv.setText(addr[0]);
                    } else {
                        nameTv.setWidth(AppUtils.dp2px(nameTv.getContext(), 94));
                        nameTv.setText(addr[0]);
                    }
                    nameTv.setGravity(Gravity.LEFT);
                }
            } else {
                //名称换行显示
                int[] lineBreaks = new int[1];
                // wrapName reports the line count through the one-element array; more than one
                // line is left-aligned and a single line is centred.
                CharSequence wrap = PoiNameSplitter.wrapName(startAddress, lineBreaks);
                nameTv.setText(wrap);//将截取的startAddress截取的内容放到nameTv中
                if (lineBreaks[0] > 1) {
                    nameTv.setGravity(Gravity.LEFT);//设置startAddress的重力方向：左对齐
                } else {
                    nameTv.setGravity(Gravity.CENTER);//设置startAddress的重力方向：居中对齐
                }
            }

            // 英文环境下隐藏名称
            if (LocaleManager.getInstance().getLanguage().equals("en-US")) {
                // INVISIBLE rather than GONE keeps the label's space in the layout, so the bitmap
                // size and the anchor fractions below stay the same in every language.
                nameTv.setVisibility(View.INVISIBLE);
            } else {
                nameTv.setVisibility(View.VISIBLE);
            }

            Bitmap bitmap = ViewUtils.viewToBitmap(container);
            if (bitmap == null) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            LatLng latLng = new LatLng(startrpcpoi.base_info.lat, startrpcpoi.base_info.lng);
            MarkerOptions options = new MarkerOptions();
            options.clickable(true);
            options.position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            options.zIndex(AppUtils.dp2px(6));
            // Anchor fractions place the marker's base point at 3.5dp from the left and 7.2dp from
            // the top of the bitmap; with density 3, width 300px and height 150px this gives
            // 10.5/300 = 0.035 and 21.6/150 = 0.144.
            options.anchor(ANCHOR_X_DP * density / width, density * 7.2f / height);//锚点(base点与marker图片位置比例)
            if (this.map != null) {
                startMarker = this.map.addMarker(options);
                if (startMarker != null) {
                    // departurePoi is only replaced when the marker is actually added, so it
                    // always matches the marker on the map.
                    this.departurePoi = startrpcpoi;
                    startMarker.setVisible(true);
                    startMarker.setOnMarkerClickListener(new Map.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker meker) {
                            if (getMapOf(DepartureMapElementController.this) != null) {
                                CameraPosition curSel = getMapOf(DepartureMapElementController.this).getCameraPosition();
                                if (curSel != null && curSel.target != null) {
                                    // The listener fires only when the camera is not already
                                    // centred exactly on the departure point; exact Double
                                    // comparison means any tiny offset still counts as a move.
                                    if (!(Double.compare(curSel.target.latitude, getDeparturePoiOf(DepartureMapElementController.this).base_info.lat) == 0
                                            && Double.compare(curSel.target.longitude, getDeparturePoiOf(DepartureMapElementController.this).base_info.lng) == 0)) {
                                        if (departureDrawListener != null) {
                                            departureDrawListener.onDeparturePoiDrawn(getDeparturePoiOf(DepartureMapElementController.this));
                                        }
                                    }
                                }
                            }
                            // Returning true consumes the click whether or not the listener was
                            // called.
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Static accessors used by the anonymous click listener so it reads the controller's current
     * fields at click time.
     */
    public static RpcPoi getDeparturePoiOf(DepartureMapElementController controller) {
        return controller.departurePoi;
    }

    public static Map getMapOf(DepartureMapElementController controller) {
        return controller.map;
    }

    public void drawDepartureCircle(DepartureInfo departureInfo, RpcPoi startrpcpoi) {
        if (map == null) {
            return;
        }
        // A missing centre or a radius of zero or below falls through to the fallback circle
        // centred on the start POI.
        if (isDepartureInfoValid(departureInfo) && departureInfo.radius > 0) {
            Logger2.debug(LOG_TAG, "start do operate drawDepartureCircle...");
            departureRadius = departureInfo.radius;
            //负责计算创建的圆
            LatLng center = new LatLng(departureInfo.centerPos.base_info.lat, departureInfo.centerPos.base_info.lng);
            //判断圆圈存不存在，如果存在就改变圆圈的位置，如果不存在就创建圆圈
            if (departureCircle == null) {
                CircleOptions options = new CircleOptions();
                options.radius(departureInfo.radius);//圆的半径
                options.center(center);//圆的中心点坐标
                options.fillColor(Color.parseColor(ACTIVE_FILL_COLOR));//填充色
                options.strokeColor(Color.parseColor(ACCENT_COLOR));//描边色
                options.strokeWidth(2f);
                departureCircle = this.map.addCircle(options);//根据options，在地图上创建圆圈对象
            } else {
                // An existing circle is moved and restyled in place instead of being recreated,
                // which also drops any matted styling from toggleMatting.
                departureCircle.setCenter(center);
                departureCircle.setRadius(departureInfo.radius);
                departureCircle.setFillColor(Color.parseColor(ACTIVE_FILL_COLOR));//填充色
                departureCircle.setStrokeColor(Color.parseColor(ACCENT_COLOR));//描边色
                departureCircle.setStrokeWidth(2f);
            }
            if (departurePoints != null) {
                departurePoints.clear();
            } else {
                departurePoints = new ArrayList<>();
            }
            // Outline points are taken from the circle's own radius after it is set, so they match
            // what is drawn.
            departurePoints.addAll(ShapeUtils.getCirclePoints(center, (float) departureCircle.getRadius()));
        } else {
            //当下发了不正确的经纬度或半径不大于0时，按网络请求失败的逻辑绘制
            drawNetworkFailureDepartureCircle(startrpcpoi);
        }
    }

    /**
     * Undoes the matted style; the circle is removed and re-added with the edited options, so
     * departureCircle points to a new object afterwards and the old reference must not be kept
     * elsewhere.
     */
    public void resetCircle() {
        if (isCircleValid(departureCircle)) {
            Logger2.debug(LOG_TAG, "start do operate resetCircle...");
            CircleOptions options = (CircleOptions) departureCircle.getOptions();
            // Nothing is redrawn when the circle is not matted, so repeated calls are harmless.
            if (options.isMatting()) {//置灰
                map.remove(departureCircle);
                options.matting(false);
                options.fillColor(Color.parseColor(ACTIVE_FILL_COLOR));
                options.strokeColor(Color.parseColor(ACCENT_COLOR));
                options.strokeWidth(2f);
                departureCircle = map.addCircle(options);
            }
        }
    }

    /**
     * Only switches the circle into the matted style; calling it on an already matted circle does
     * nothing, and resetCircle is the way back.
     */
    public void toggleMatting() {
        if (isCircleValid(departureCircle)) {
            Logger2.debug(LOG_TAG, "start do operate mattingCircle...");
            CircleOptions options = (CircleOptions) departureCircle.getOptions();
            if (!options.isMatting()) {//置灰
                // The old circle is removed before the edited options are added again, so the map
                // never shows both.
                map.remove(departureCircle);
                options.matting(true);
                options.fillColor(Color.parseColor(DIM_FILL_COLOR));
                options.strokeColor(Color.parseColor(DIM_FILL_COLOR_ALT));
                options.strokeWidth(2f);
                departureCircle = map.addCircle(options);
            }
        }
    }

    /**
     * Draws the overlap between the current circle and a fence polygon; it requires a circle
     * already drawn by drawDepartureCircle or drawNetworkFailureDepartureCircle.
     */
    public void drawIntersectFetch(FenceInfo detailinfo) {
        if (map == null || departureCircle == null) {
            return;
        }
        // Previous overlap polygons are removed before any input check, so a null fence still
        // clears old overlaps.
        removeIntersectFetch();

        LatLng centerPoint = departureCircle.getCenter();
        float radius = (float) departureCircle.getRadius();
        if (detailinfo == null || detailinfo.polygon == null || centerPoint == null) {
            return;
        }
        Logger2.debug(LOG_TAG, "start do operate drawIntersectFetch...");
        // The circle is approximated as a point list so it can be intersected with the fence as
        // two polygons.
        List<LatLng> circleList = ShapeUtils.getCirclePoints(centerPoint, radius);
        if (circleList == null) {
            return;
        }
        List<FenceLatLng> detailinfoList = detailinfo.polygon;
        List<LatLng> latLngList = new ArrayList<>();
        for (FenceLatLng ponint : detailinfoList) {
            // Null fence vertices are skipped rather than aborting the whole fence.
            if (ponint != null) {
                latLngList.add(new LatLng(ponint.lat, ponint.lng));
            }
        }

        // The result may hold several separate pieces; each non-null piece becomes its own map
        // polygon tracked in intersectPolygons.
        List<List<LatLng>> intersectionPointslist = ShapeUtils.getIntersections(circleList, latLngList, 0);
        if (CollectionUtils.isEmpty(intersectionPointslist)) {
            return;
        }
        for (List<LatLng> pointlist : intersectionPointslist) {
            PolygonOptions options = new PolygonOptions();
            if (pointlist != null) {
                for (LatLng point : pointlist) {
                    options.add(point);//多边形的各个顶点
                }
                options.fillColor(Color.parseColor(DIM_STROKE_COLOR))//填充色
                        .strokeColor(Color.parseColor(STROKE_COLOR))//描边色
                        .strokeWidth(2f);//线宽
                intersectPolygons.add(map.addPolygon(options));
            }
        }
    }

    /**
     * Fallback used when no valid departure area is available: a circle of the last known
     * departureRadius around the start POI.
     */
    public void drawNetworkFailureDepartureCircle(RpcPoi startrpcpoi) {
        if (map == null) {
            return;
        }
        if (isPoiValid(startrpcpoi)) {
            Logger2.debug(LOG_TAG, "start do operate drawNetworkFailureDepartureCircle...");
            LatLng center = new LatLng(startrpcpoi.base_info.lat, startrpcpoi.base_info.lng);
            //圆圈不存在时创建圆圈
            if (departureCircle == null) {
                CircleOptions options = new CircleOptions();
                options.radius(departureRadius);//圆的半径
                options.center(center);//圆的中心点坐标
                options.fillColor(Color.parseColor(ACTIVE_FILL_COLOR));//填充色
                options.strokeColor(Color.parseColor(ACCENT_COLOR));//描边色
                options.strokeWidth(2f);
                departureCircle = map.addCircle(options);//根据options，在地图上创建圆圈对象

                if (departurePoints != null) {
                    departurePoints.clear();
                } else {
                    departurePoints = new ArrayList<>();
                }
                departurePoints.addAll(ShapeUtils.getCirclePoints(center, (float) departureCircle.getRadius()));
            }
        }
    }

    public void removeIntersectFetch() {
        Logger2.debug(LOG_TAG, "start do operate removeIntersectFetch...");
        // The MapHolder departure listener is cleared only when there were overlap polygons to
        // remove.
        if (!CollectionUtils.isEmpty(intersectPolygons)) {
            for (Polygon polygon : intersectPolygons) {
                map.remove(polygon);
            }
            intersectPolygons.clear();
            MapHolder.getInstance().setDepartureListener(null);
        }
    }

    /**
     * Removes the circle, the marker and the overlap polygons; departurePoi is kept, so
     * getDeparturePoi, isAtDeparturePoi and getDeparturePoiAt still answer afterwards.
     */
    public void clearAll() {
        removeDepartureCircle();
        removeDepartureElement();
        removeIntersectFetch();
    }

    public final void removeDepartureCircle() {
        Logger2.debug(LOG_TAG, "start do operate removeDepartureCircle...");
        if (departureCircle != null) {
            this.map.remove(departureCircle);
        }

        // Clearing the points here keeps getFitZoom and isOutsideDepartureArea consistent with a
        // map that has no circle.
        if (departurePoints != null) {
            departurePoints.clear();
        }

        departureCircle = null;
    }

    public final void removeDepartureElement() {
        Logger2.debug(LOG_TAG, "start do operate removeDepartureElement...");
        //删除起点图标
        if (startMarker != null) {
            this.map.remove(startMarker);
        }
        startMarker = null;
    }

    public final boolean isPoiValid(RpcPoi rpcPoi) {
        return rpcPoi != null && rpcPoi.base_info != null;
    }

    public final boolean isDepartureInfoValid(DepartureInfo departureInfo) {
        return departureInfo != null && departureInfo.centerPos != null && departureInfo.centerPos.base_info != null;
    }

    /**
     * The instanceof check guards the CircleOptions casts in resetCircle and toggleMatting.
     */
    public final boolean isCircleValid(Circle departureCircle) {
        return departureCircle != null && departureCircle.getOptions() != null && departureCircle.getOptions() instanceof CircleOptions;
    }

    public RpcPoi getDeparturePoi() {
        return departurePoi;
    }

    /**
     * Returns -1 when there is no circle outline or no departure POI; callers must treat that as
     * no result.
     */
    public float getFitZoom(Map kMAp, LatLng startLatLng, Padding padding) {
        if (CollectionUtils.isEmpty(departurePoints) || departurePoi == null) {
            return -1;
        }
        if (padding == null) {
            padding = new Padding();
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : departurePoints) {
            builder.include(point);
        }
        // The circle's bounds are passed with startLatLng to MapUtils.adjustBounds before the span
        // is measured.
        LatLngBounds spanLatlng = MapUtils.adjustBounds(builder.build(), startLatLng);
        // Bounds are turned into a north-west corner and a south-east corner, the two points
        // calculateZoomToSpanLevel expects.
        LatLng spanLeftTop = new LatLng(spanLatlng.northeast.latitude, spanLatlng.southwest.longitude);
        LatLng spanRightBottom = new LatLng(spanLatlng.southwest.latitude, spanLatlng.northeast.longitude);
        float zoom = kMAp.calculateZoomToSpanLevel(padding.left, padding.right, padding.top, padding.bottom, spanLeftTop, spanRightBottom);
        // Clamped to the 13 to 18 range only for positive results; for example 19.2 becomes 18 and
        // 11.5 becomes 13, while 0 or a negative value is returned unchanged.
        if (zoom > MAX_ZOOM) {
            return MAX_ZOOM;
        } else if (zoom > 0 && zoom < MIN_ZOOM) {
            return MIN_ZOOM;
        }
        return zoom;
    }

    //距离判断逻辑
    public boolean isAtDeparturePoi(LatLng carPos) {
        // Compares against the departure POI's coordinates, not the circle's centre, which may
        // differ when drawDepartureCircle used a separate centre.
        return isPoiValid(departurePoi)
                && GeoUtils.isNear(carPos, new LatLng(departurePoi.base_info.lat, departurePoi.base_info.lng));
    }

    //距离判断逻辑
    public RpcPoi getDeparturePoiAt(LatLng latLng, int source) {
        if (!isPoiValid(departurePoi) || latLng == null) {
            return null;
        }
        // GeoUtils.distance takes longitude before latitude for each point.
        double distance = GeoUtils.distance(departurePoi.base_info.lng, departurePoi.base_info.lat, latLng.longitude, latLng.latitude);
        // SensingSwitch decides, from the source and the named config key, whether this distance
        // counts as at the departure point.
        if (SensingSwitch.isInRange(distance, source, host.getContext(), "sync_departure_sensing_type")) {
            if (distance < Double.MAX_VALUE) {
                return departurePoi;
            }
        }
        return null;
    }

    // 只有位置在出发区域范围外时才返回 true
    //距离判断逻辑
    public boolean isOutsideDepartureArea(LatLng carLoc) {
        // With no position or no circle outline the answer is false, so an unknown area counts as
        // inside.
        if (carLoc == null || CollectionUtils.isEmpty(departurePoints)) {
            return false;
        }
        return !PolygonUtils.containsPoint(map, departurePoints, carLoc);
    }

    //点击起点marker时的回调接口
    public interface DepartureDrawListener {
        /**
         * Called from the start marker's click handler with the current departure POI when the
         * camera is not already on it.
         */
        void onDeparturePoiDrawn(RpcPoi departurePoi);
    }
}
