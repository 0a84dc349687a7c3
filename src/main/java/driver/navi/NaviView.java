/*
 * Extends BaseView with accessors for the navigation main view, the map view and an Android
 * Context.
 */
package driver.navi;

import android.content.Context;

import com.didi.map.outer.map.MapView;

import ui.BaseView;

public interface NaviView<T> extends BaseView<T> {

    /**
     * 获取主视图
     */
    com.didi.nav.sdk.fiftytworlvfgrgx_2.fiftytworlvfgrgx_3 getMainView();

    /**
     * 获取地图视图
     */
    MapView getMapView();

    /**
     * 获取上下文
     */
    Context getContext();
}
