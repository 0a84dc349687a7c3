package com.didi.map.base.bubble;

/**
 * Stands in for the map SDK's bubble bitmap option: a bubble of one type within one trace,
 * described by its resource paths (used by the SDK as the bitmap cache key).
 */
public abstract class BaseBubbleBitmapOpt {

    protected final String type;
    protected final long traceId;

    public BaseBubbleBitmapOpt(String type, long traceId) {
        this.type = type;
        this.traceId = traceId;
    }

    public abstract String getResourcePaths();

    @Override
    public String toString() {
        return "type|" + type + "|traceId|" + traceId + "|";
    }
}
