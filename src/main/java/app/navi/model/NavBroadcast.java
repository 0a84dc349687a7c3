/*
 * Holds one broadcast item: a type code, text, path and event id, plus voice type, subtype, a
 * voice byte payload, priority, start and end times, a repeat flag and extra data. Five
 * constructors set different subsets of these fields, and anything not passed keeps its Java
 * default of 0, false or null. Every field is public and mutable, while getters exist only for
 * type, eventId, path, text, subtype and voiceType.
 */
package app.navi.model;

import androidx.annotation.NonNull;

public class NavBroadcast {

    public int type;

    public String text;

    public String path;

    public String eventId;

    public int voiceType;

    public int subtype;

    public byte[] voiceData;

    public int priority;

    /**
     * Filled from the constructors' startTime parameter; the field name differs from the parameter
     * but holds the same value.
     */
    public long startTimeValue;

    public long endTime;

    public boolean repeatable;

    public String extraData;

    public NavBroadcast(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    /**
     * Only text is set; type, voiceType, subtype and priority stay 0 and the other references stay
     * null.
     */
    public NavBroadcast(String text) {
        this.text = text;
    }

    public NavBroadcast(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    /**
     * With this overload repeatable stays false and extraData stays null.
     */
    public NavBroadcast(int type, String text, String path, String eventId, int voiceType, int subType, byte[] voiceData, int priority, long startTime, long endTime) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subType;
        this.voiceData = voiceData;
        this.priority = priority;
        this.startTimeValue = startTime;
        this.endTime = endTime;
    }

    public NavBroadcast(int type, String text, String path, String eventId, int voiceType, int subType, byte[] voiceData, int priority, long startTime, long endTime, boolean repeatable, String extraData) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subType;
        this.voiceData = voiceData;
        this.priority = priority;
        this.startTimeValue = startTime;
        this.endTime = endTime;
        this.repeatable = repeatable;
        this.extraData = extraData;
    }

    public int getType() {
        return type;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPath() {
        return path;
    }

    public String getText() {
        return text;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setText(String data) {
        text = data;
    }

    /**
     * Prints only type, text, path, eventId, voiceType and subtype; voiceData, priority, the
     * times, repeatable and extraData are left out, so two broadcasts that differ only there print
     * the same.
     */
    @NonNull
    @Override
    public String toString() {
        return "(type:" + type
                + ", text:" + text
                + ", path:" + path
                + ", eventId:" + eventId
                + ", voiceType:" + voiceType
                + ", subtype=" + subtype
                + ")";
    }
}
