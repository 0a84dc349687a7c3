/*
 * Implements NavigationListener with an empty body in each callback, so an instance can be
 * registered wherever a listener is required without reacting to any event. A subclass can
 * override only the callbacks it needs. No state is kept: arguments are neither stored nor read.
 * As a result, null, empty or repeated events have no effect, and the calls may arrive in any
 * order. Among its methods, only onMetric returns a value, which is 0.
 */
package app.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import n3.RouteNode;
import app.quanotor.QuanoTorEvent;
import app.route.RouteCue;
import app.route.RouteMetric;
import app.route.RouteStatus;
import app.route.RouteUpdate;
import app.traffic.RouteTrafficInfo;

import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is non-final and keeps no fields, so subclasses inherit harmless defaults. An
 * overriding method need not call super, because the inherited body does nothing.
 */
public class NoOpNavigationListener implements NavigationListener {
    @Override
    public void onPositionUpdate(LatLng latLng) {
    }

    @Override
    public void onLevelChanged(int i) {
    }

    @Override
    public void onSectionInfo(String s, RouteSectionInfo routeSectionInfo) {
    }

    /**
     * Both arguments are marked nullable, and the empty body accepts a null text or drawable
     * without failing.
     */
    @Override
    public void onNotice(@Nullable String s, @Nullable Drawable drawable) {
    }

    @Override
    public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {

    }

    @Override
    public void onTunnelEntered() {

    }

    @Override
    public void onTrafficCause(TrafficCauseInfo trafficCauseInfo) {
    }

    @Override
    public void onGpsWeak() {

    }

    @Override
    public void onNaviEnd() {

    }

    /**
     * The id list is not kept, so the caller may reuse or clear it right after the call.
     */
    @Override
    public void onSetTrafficEvent(List<Long> list) {

    }

    @Override
    public void onIconUpdate(String s, Drawable drawable, int i) {

    }

    @Override
    public void onDestinationReached() {

    }

    @Override
    public void onRouteInfo(RouteTrafficInfo routeTrafficInfo) {

    }

    /**
     * Start, pause, resume, end and cancel notifications change nothing here, so any order or
     * repetition of them is accepted.
     */
    @Override
    public void onNaviStart() {

    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onTimedEvent(long l, String s) {

    }

    @Override
    public void onRerouteStart() {

    }

    @Override
    public void onRouteOptions(RouteOptions routeOptions) {
    }

    @Override
    public void onRemainTime(long l) {
    }

    @Override
    public void onRouteFinished() {
    }

    @Override
    public void onDriverYaw(DriverYawReason driverYawReason) {
    }

    @Override
    public void onSoundChanged(boolean soundOn) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onNamedInt(String s, int i) {

    }

    @Override
    public void onBroadcastStart() {

    }

    @Override
    public void onNaviPaused() {
    }

    /**
     * The facility list is neither stored nor iterated, so a null or empty list is accepted.
     */
    @Override
    public void onHighwayFacilities(ArrayList<NavHighwayFacility> arrayList) {
    }

    @Override
    public void onArrivedWithId(String s, NavArrivedEventBackInfo navArrivedEventBackInfo) {

    }

    @Override
    public void onSectionAt(int i, RouteSectionInfo routeSectionInfo) {

    }

    @Override
    public void onTrafficSection(int i, NavTrafficSection navTrafficSection) {

    }

    @Override
    public void onNaviFinish() {

    }

    @Override
    public void onExploreCameraEvent(ArrayList<NavigationCameraDescriptor> arrayList) {

    }

    @Override
    public void onCameraGroup(String s, ArrayList<NavigationCameraDescriptor> arrayList) {

    }

    @Override
    public void onDisplayRefresh() {
    }

    @Override
    public void onStatusText(String s) {
    }

    @Override
    public void onRouteSwitch() {
    }

    @Override
    public void onRouteRecalculated() {

    }

    @Override
    public void onTextUpdate(String s) {

    }

    @Override
    public void onPointsIndex(ArrayList<Integer> arrayList, ArrayList<LatLng> arrayList1) {

    }

    @Override
    public void onRouteDeviated() {

    }

    @Override
    public void onTrafficAttach(String s, NavigationAttachResult navigationAttachResult, TrafficReport trafficReport) {

    }

    @Override
    public void onMusic(boolean state) {

    }

    @Override
    public void onWarning(String s) {
    }

    @Override
    public void onSignBoard(String s, Drawable drawable) {
    }

    @Override
    public void onRouteCompleted() {

    }

    @Override
    public void onParallelRoadInfo(ParallelRoadInfo parallelRoadInfo) {

    }

    @Override
    public void onLostVoices(NavLostVoicesInfo navLostVoicesInfo) {
    }

    @Override
    public void onNodePassed(RouteNode routeNode, boolean b) {

    }

    @Override
    public void onCompassChanged(boolean b) {

    }

    /**
     * The camera list and the count are ignored; the count is not checked against the list size
     * here.
     */
    @Override
    public void onCameraList(boolean b, int i, List<NavigationCameraDescriptor> list) {
    }

    @Override
    public void onAutoZoomChanged(boolean b) {

    }

    @Override
    public void onPointsUpdate(String s, ArrayList<Integer> arrayList, ArrayList<LatLng> arrayList1) {
    }

    @Override
    public void onLaneUpdate() {

    }

    @Override
    public void onFullScreenChanged(boolean b) {

    }

    @Override
    public void onArrived(NavArrivedEventBackInfo navArrivedEventBackInfo) {

    }

    @Override
    public void onFlagChanged(boolean b) {

    }

    @Override
    public void onCameraAlert() {
    }

    @Override
    public void onQuanoTorEvent(QuanoTorEvent quanoTorEvent) {
    }

    @Override
    public void onMapModeChanged(boolean b) {

    }

    @Override
    public void onIndexedText(int i, String s) {
    }

    /**
     * The segments argument is nullable, and a null value is accepted because nothing dereferences
     * it.
     */
    @Override
    public void onTrafficSegments(@Nullable NavTrafficSectionSegments navTrafficSectionSegments) {
    }

    @Override
    public void onNodeChanged(boolean b, RouteNode routeNode) {

    }

    /**
     * The annotation declares the argument non-null, although the empty body would tolerate null
     * as well.
     */
    @Override
    public void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleParam) {

    }

    /**
     * The byte array is neither copied nor read, so the caller keeps sole use of it after the
     * call.
     */
    @Override
    public void onBinaryData(String s, byte[] bytes, boolean b) {

    }

    @Override
    public void onTrafficVisibilityChanged(boolean b) {

    }

    @Override
    public void onDestinationChanged() {

    }

    @Override
    public void onTrafficJamCleared() {

    }

    @Override
    public void onNightModeChanged(boolean b) {

    }

    @Override
    public void onRouteStatus(boolean b, RouteStatus routeStatus) {

    }

    @Override
    public void onTrafficResult(NavigationTrafficResult navigationTrafficResult) {

    }

    @Override
    public void onServiceAreas(ArrayList<NavHighwayFacility> arrayList) {

    }

    /**
     * Returns 0 for any metric, null included. A subclass that needs a different answer must
     * override this method.
     */
    @Override
    public int onMetric(RouteMetric routeMetric) {
        return 0;
    }

    @Override
    public void onIndexLists(ArrayList<Integer> arrayList, ArrayList<Integer> arrayList1) {

    }

    @Override
    public void onRouteLoaded() {

    }

    @Override
    public void onRouteName(String s) {
    }

    @Override
    public void onFlag(String s, boolean b) {
    }

    @Override
    public void onNamedIndexLists(String s, ArrayList<Integer> arrayList, ArrayList<Integer> arrayList1) {

    }

    @Override
    public void onRouteCue(RouteCue routeCue) {
    }

    @Override
    public void onVoiceEnabled(boolean b) {

    }

    @Override
    public void onNaviReset() {
    }

    @Override
    public void onJsonPayload(com.didi.navi.outer.json.fiftytwojmdzepif_2 jsonPayload) {

    }

    @Override
    public void onNaviResume() {

    }

    @Override
    public void onStreetView(StreetViewOfDest streetViewOfDest) {
    }

    @Override
    public void onLongArray(String s, int i, long[] longs) {

    }

    @Override
    public void onLabelIndex(String s, int i) {

    }

    /**
     * The route list and currentIndex are ignored. No range check happens here, so -1 or an
     * out-of-range index passes silently.
     */
    @Override
    public void onRouteList(String s, List<RouteInfo> secondaryRoutes, int currentIndex) {

    }

    @Override
    public void onCamera(NavigationCameraDescriptor navigationCameraDescriptor) {
    }

    @Override
    public void onNodes(List<RouteNode> list) {

    }

    @Override
    public void onTagInt(String s, int i) {

    }

    @Override
    public void onPair(String s, String s1) {

    }

    @Override
    public void onRouteSectionInfo(RouteSectionInfo routeSectionInfo) {

    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public void onRouteCleared() {
    }

    @Override
    public void onTipText(String s) {
    }

    @Override
    public void onEventMessage(String s) {
    }

    /**
     * The update object and the int are dropped without being read, so a null update causes no
     * failure.
     */
    @Override
    public void onRouteUpdate(RouteUpdate routeUpdate, int i) {
    }
}
