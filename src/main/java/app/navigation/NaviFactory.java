/*
 * Creates navigation engine objects of type fiftytworlvfgrgx_2 bound to a context and a map.
 */
package app.navigation;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.internal.navi.fiftytworlvfgrgx_2;

/**
 * 为地图创建导航引擎实例。
 */
public final class NaviFactory {

    private NaviFactory() {
    }

    public static fiftytworlvfgrgx_2 createNavi(Context context, Map map) {
        return new fiftytworlvfgrgx_2(context, map);
    }

    /** 额外路线计算所用的引擎，每次新建 */
    public static fiftytworlvfgrgx_2 getNavi(Context context, Map map) {
        // Delegates to createNavi, so each call returns a separate engine, never a shared one.
        return createNavi(context, map);
    }
}
