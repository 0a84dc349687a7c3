/*
 * A route search reports through this callback: the result, which may be null, then either finish
 * or cancel.
 */
package app.base;

import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

/**
 * 路线检索回调：结果（可能为 null）、检索结束与取消。
 */
public interface RouteCallbacks {

    interface RouteCallback {
        void onRouteResult(SearchRouteResultWrapper result);

        void onFinish();

        void onCancel();
    }
}
