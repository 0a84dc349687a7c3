/*
 * Pairs a page Context with its map in final fields; both are fixed at construction and the
 * getters return them unchanged.
 */
package controller;

import android.content.Context;

import com.didi.common.map.Map;

/**
 * 地图页的控制入口：页面 Context 与其地图。
 */
public class MapController {

    private final Context context;
    private final Map map;

    public MapController(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    public Context getContext() {
        return context;
    }

    public Map getMap() {
        return map;
    }
}
