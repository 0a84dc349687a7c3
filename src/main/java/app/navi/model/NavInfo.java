/*
 * Gathers one navigation snapshot into a single mutable object: an index, a remaining distance,
 * speed info, current and next road names, route-section info, parallel-road and highway facility
 * data, text info, segment data, a route length, a state code, an event, interval times and an
 * arrival flag. Callers fill it piece by piece through setters or the public fields, and nothing
 * here validates the values or keeps them consistent with each other. clear() drops only some of
 * the object references, so one instance can be reused while other fields carry over. Three nested
 * types hold segment, event and route-text detail.
 */
package app.navi.model;

import app.base.RouteSectionInfo;

import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;

import java.util.ArrayList;

public class NavInfo {

    /**
     * Starts at -1 instead of 0, so "never set" differs from any value passed to
     * setLastUpdateTime; clear() does not reset it.
     */
    public long lastUpdateTime = -1;

    public int currentIndex;

    public int remainDistance;

    public NavSpeedInfo speedInfo;

    public String currentRoadName;

    public RouteSectionInfo tmcInfo;

    public ParallelRoadInfo parallelRoad;

    public ArrayList<NavHighwayFacility> highwayFacilities;

    public RouteTextInfo textInfo;

    public int roadLevel;

    public SegmentInfo segmentInfo;

    public int routeLength;

    /**
     * Also starts at -1, so an unset state code differs from a code of 0; clear() leaves it
     * unchanged.
     */
    public int stateCode = -1;

    /**
     * Holds the NavEvent passed to setCodec; clear() sets it back to null.
     */
    public NavEvent codec;

    /**
     * Stored by reference, so the caller's array and this object share elements, and
     * getIntervalTimes returns that same array.
     */
    public long[] intervalTimes;

    public boolean reachedDestination;

    public String nextRoadName;

    public String roadDescription;

    public String nextRoadId;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public NavSpeedInfo getSpeedInfo() {
        return speedInfo;
    }

    public ParallelRoadInfo getParallelRoad() {
        return parallelRoad;
    }

    public RouteTextInfo getTextInfo() {
        return textInfo;
    }

    public int getRoadLevel() {
        return roadLevel;
    }

    public SegmentInfo getSegmentInfo() {
        return segmentInfo;
    }

    public int getRouteLength() {
        return routeLength;
    }

    public int getStateCode() {
        return stateCode;
    }

    public NavEvent getCodec() {
        return codec;
    }

    public long[] getIntervalTimes() {
        return intervalTimes;
    }

    public boolean isReachedDestination() {
        return reachedDestination;
    }

    public void setParallelRoad(ParallelRoadInfo parallelRoad) {
        this.parallelRoad = parallelRoad;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setHighwayFacilities(ArrayList<NavHighwayFacility> highwayFacilities) {
        this.highwayFacilities = highwayFacilities;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public void setTextInfo(RouteTextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public void setSpeedInfo(NavSpeedInfo speedInfo) {
        this.speedInfo = speedInfo;
    }

    public void setRoadLevel(int roadLevel) {
        this.roadLevel = roadLevel;
    }

    public void setSegmentInfo(SegmentInfo segmentInfo) {
        this.segmentInfo = segmentInfo;
    }

    public void setRouteLength(int routeLength) {
        this.routeLength = routeLength;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setCodec(NavEvent codec) {
        this.codec = codec;
    }

    public void setIntervalTimes(long[] intervalTimes) {
        this.intervalTimes = intervalTimes;
    }

    public void setReachedDestination(boolean reachedDestination) {
        this.reachedDestination = reachedDestination;
    }

    public ArrayList<NavHighwayFacility> getHighwayFacilities() {
        return highwayFacilities;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public String getRoadDescription() {
        return roadDescription;
    }

    public RouteSectionInfo getTmcInfo() {
        return tmcInfo;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public String getNextRoadId() {
        return nextRoadId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public void setRoadDescription(String roadDescription) {
        this.roadDescription = roadDescription;
    }

    public void setTmcInfo(RouteSectionInfo tmcInfo) {
        this.tmcInfo = tmcInfo;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public void setNextRoadId(String nextRoadId) {
        this.nextRoadId = nextRoadId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Nulls seven references: currentRoadName, speedInfo, tmcInfo, parallelRoad,
     * highwayFacilities, textInfo and codec. currentIndex, remainDistance, roadLevel, routeLength,
     * stateCode, lastUpdateTime, intervalTimes, reachedDestination, segmentInfo, nextRoadName,
     * roadDescription and nextRoadId keep their values, so code running after clear() must not
     * assume a blank object.
     */
    public void clear() {
        currentRoadName = null;
        speedInfo = null;
        tmcInfo = null;
        parallelRoad = null;
        highwayFacilities = null;
        textInfo = null;
        codec = null;
    }

    /**
     * Four public fields set once by the constructor; its length parameter lands in segmentLength.
     */
    public static class SegmentInfo {

        public int laneCount;

        public boolean oneWay;

        public int segmentType;

        public int segmentLength;

        public SegmentInfo(int laneCount, boolean oneWay, int segmentType, int length) {
            this.laneCount = laneCount;
            this.oneWay = oneWay;
            this.segmentType = segmentType;
            this.segmentLength = length;
        }
    }

    /**
     * Bundles a long time, a road name, a text and an int type; the constructor's time becomes
     * eventTime and its text becomes eventText.
     */
    public static class NavEvent {
        public long eventTime;
        public String roadName;
        public String eventText;
        public int eventType;

        public NavEvent(long time, String roadName, String text, int eventType) {
            this.eventTime = time;
            this.roadName = roadName;
            this.eventText = text;
            this.eventType = eventType;
        }
    }

    public static class RouteTextInfo {

        public long eta;

        public String diffEda;

        public int diffJamLen;

        public int routeType;

        public int sourceType;

        public DynamicRouteListener.TextParam textParam;

        /**
         * Copies eta, diffEda and diffJamLen out of textParam and also keeps textParam itself, so
         * the three copies stay as they were at construction while textParam reflects any later
         * change to that object. A null textParam throws NullPointerException at the first read.
         */
        public RouteTextInfo(int routeType, int sourceType, DynamicRouteListener.TextParam textParam) {
            this.eta = textParam.eta;
            this.diffEda = textParam.diffEda;
            this.diffJamLen = textParam.diffJamLen;
            this.routeType = routeType;
            this.sourceType = sourceType;
            this.textParam = textParam;
        }
    }
}
