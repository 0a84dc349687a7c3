/*
 * Carries the data for one map event: a state code, a flash mode, start, end and icon positions
 * each paired with a coordinate index, two text lines with a size, an alpha, and event, route and
 * link ids. The nested builder collects values through chained setters that each store one field
 * and return the same builder, and build() copies all sixteen fields into a fresh event. Events
 * can also be filled directly, since every field is public and nothing checks codes or ranges.
 */
package app.quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class QuanoTorEvent {
    /**
     * State codes stored in state; the field is a plain int, so any value passes through
     * unchecked.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_LEAVING = 3;

    /**
     * Values don't follow declaration order: STATE_PARKING is 2 and STATE_LEAVING is 3, so any
     * code comparing or ordering states must go by the numbers, not by the order here.
     */
    public static final int STATE_PARKING = 2;
    public static final int STATE_ENDED = 4;

    /**
     * Flash codes stored in flashState, also unchecked; FLASH_NONE matches the int default of 0.
     */
    public static final int FLASH_NONE = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_BLINK = 2;
    public static final int FLASH_ALTERNATE = 3;

    public int state;
    public int flashState;
    /**
     * Start and end positions may be null, and each has its own coordinate index that is set
     * separately, so nothing ties an index to its position.
     */
    @Nullable public LatLng startPos;
    public int startCoorIdx;
    @Nullable public LatLng endPos;
    public int endCoorIdx;

    @Nullable public String topContent;
    @Nullable public String bottomContent;
    public float textSize;

    public int iconCoorIdx;
    public LatLng iconPos;
    public float alpha;

    /**
     * Identifiers are copied as given from the builder; an unset id reads as 0.
     */
    public int eventId;
    public long routeId;
    public long linkId;
    public boolean forceUpdate;

    public int getState() { return state; }
    public int getFlashState() { return flashState; }
    @Nullable public String getTopContent() { return topContent; }
    @Nullable public String getBottomContent() { return bottomContent; }

    @Nullable public LatLng getStartPos() { return startPos; }
    public int getStartCoorIdx() { return startCoorIdx; }
    @Nullable public LatLng getEndPos() { return endPos; }
    public int getEndCoorIdx() { return endCoorIdx; }
    public float getTextSize() { return textSize; }

    public int getIconCoorIdx() { return iconCoorIdx; }
    public LatLng getIconPos() { return iconPos; }
    public float getAlpha() { return alpha; }

    public int getEventId() { return eventId; }
    public long getRouteId() { return routeId; }
    public long getLinkId() { return linkId; }
    public boolean isForceUpdate() { return forceUpdate; }

    @Override
    public String toString() {
        // Builds a debug string from the fields in a fixed order; null strings print as null
        // inside the quotes, and textSize and alpha are left out, so events differing only in
        // those print the same.
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable builder whose fields mirror the event one to one; setters overwrite, so the last
     * call for a field wins, and it can be reused because build() creates a new event each time.
     */
    public static class QuanoTorEventBuilder {
        public int state;
        public int flashState;
        @Nullable
        public LatLng startPos;
        public int startCoorIdx;
        @Nullable
        public LatLng endPos;
        public int endCoorIdx;
        public int iconCoorIdx;
        public float textSize;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        public LatLng iconPos;
        public float alpha;

        public int eventId;
        public long routeId;
        public long linkId;
        public boolean forceUpdate;

        /**
         * With no setters called, build() yields state STATE_NONE, flash FLASH_NONE, null
         * positions and texts, zero size, alpha and ids, and forceUpdate false.
         */
        public QuanoTorEventBuilder() {
        }

        public QuanoTorEventBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public QuanoTorEventBuilder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public QuanoTorEventBuilder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public QuanoTorEventBuilder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public QuanoTorEventBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public QuanoTorEventBuilder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;

            return this;
        }

        public QuanoTorEventBuilder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public QuanoTorEventBuilder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public QuanoTorEventBuilder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public QuanoTorEventBuilder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public QuanoTorEventBuilder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public QuanoTorEventBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public QuanoTorEventBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public QuanoTorEventBuilder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public QuanoTorEventBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public QuanoTorEventBuilder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        /**
         * Copies every builder field into a new event; positions are object references, so the
         * builder and each event it built share the same LatLng instances, while later setter
         * calls leave already built events unchanged.
         */
        public QuanoTorEvent build() {
            QuanoTorEvent result = new QuanoTorEvent();
            result.state = this.state;
            result.topContent = this.topContent;
            result.bottomContent = this.bottomContent;
            result.startPos = this.startPos;
            result.startCoorIdx = this.startCoorIdx;
            result.alpha = this.alpha;
            result.endPos = this.endPos;
            result.endCoorIdx = this.endCoorIdx;
            result.textSize = this.textSize;
            result.iconPos = this.iconPos;
            result.iconCoorIdx = this.iconCoorIdx;
            result.flashState = this.flashState;
            result.eventId = this.eventId;
            result.routeId = this.routeId;
            result.linkId = this.linkId;
            result.forceUpdate = this.forceUpdate;
            return result;
        }

    }

}
