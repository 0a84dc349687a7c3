/*
 * Drives the navigation presenter's route callbacks through its route searcher. A planned route
 * with a result list delivers its first route and the recommend info. A later pair of requests
 * records one cancel, and an empty result delivers its message as a failure. A presenter without a
 * map delivers nothing and reports zero remaining distance. One callback appends every delivery to
 * events, so the index checks also pin the order.
 */
package driver.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.didi.map.outer.map.DidiMap;
import com.didi.nav.sdk.common.NavigationAdapter.SearchNavigationRouteScene;
import com.didi.nav.sdk.common.navigation.fiftytwocfknkh_2.fiftytwojmdzepif_2;
import com.didi.navi.outer.navigation.RecommendInfo;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.base.RouteInfo;
import navi.config.NaviConfig;
import settings.AppSettings;
import navi.config.NaviSettings;

@RunWith(RobolectricTestRunner.class)
public class DriverNaviPresenterTest {

    private final List<Object> events = new ArrayList<>();

    /**
     * Each of the three callback methods leaves a distinct entry, so every assertion can tell
     * which one fired.
     */
    private final fiftytwojmdzepif_2 callback = new fiftytwojmdzepif_2() {
        @Override
        public void fiftytwogalov(RouteInfo route, RecommendInfo recommendInfo) {
            events.add(route);
            events.add(recommendInfo);
        }

        @Override
        public void fiftytworlvfgrgx(String errMessage) {
            events.add("fail:" + errMessage);
        }

        @Override
        public void fiftytwojmdzepif() {
            events.add("cancel");
        }
    };

    @Test
    public void plannedRoutePassesFirstRouteFailureAndCancelReachCallback() {
        DriverNaviPresenter presenter = new DriverNaviPresenter(RuntimeEnvironment.getApplication(), new DidiMap(), new NaviConfig());
        // Both settings are expected to be off, so planning takes its default path.
        assertFalse(AppSettings.getInstance().isEnabled());
        assertFalse(NaviSettings.getInstance().isEnabled());

        presenter.planRoute(null, null, callback);
        assertEquals(SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, presenter.getRouteSearcher().getLastScene());
        // A dynamic proxy yields a RouteInfo whose every method returns null; only its identity is
        // compared later.
        RouteInfo first = (RouteInfo) Proxy.newProxyInstance(RouteInfo.class.getClassLoader(),
                new Class<?>[]{RouteInfo.class}, (proxy, method, args) -> null);
        ArrayList<RouteInfo> routes = new ArrayList<>();
        routes.add(first);
        RecommendInfo recommend = new RecommendInfo();
        presenter.getRouteSearcher().onSearchResult(new SearchRouteResultWrapper(routes, "", recommend));
        assertSame(first, events.get(0));
        assertSame(recommend, events.get(1));

        // Across these two calls exactly one "cancel" lands at index 2, and the searcher keeps
        // "key-9" as its last route key.
        presenter.changeDestination(null, null, null, callback);
        presenter.planRouteByIds(1L, 2L, "key-9", callback);
        assertEquals("cancel", events.get(2));
        assertEquals("key-9", presenter.getRouteSearcher().getLastRouteKey());
        // An empty route list with the text "无路线" reaches the callback as the failure "fail:无路线".
        presenter.getRouteSearcher().onSearchResult(new SearchRouteResultWrapper(new ArrayList<>(), "无路线", null));
        assertEquals("fail:无路线", events.get(3));

        // With a null map, planning adds nothing and remaining distance is 0, so events still
        // holds the four entries above.
        DriverNaviPresenter noMap = new DriverNaviPresenter(RuntimeEnvironment.getApplication(), null, new NaviConfig());
        noMap.planRoute(null, null, callback);
        assertEquals(0, noMap.getRemainingDistance(0));
        assertEquals(4, events.size());
    }
}
