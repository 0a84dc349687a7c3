/*
 * Checks the road-name label drawn over the map. Creating it adds one child to the MapView, and
 * the day and night backgrounds are nine-patches. A name set while the label is shown becomes
 * visible. While an active RouteInfo is set, its text overrides later names and an animation runs.
 * An inactive RouteInfo hides the label and shows the name set meanwhile, and updatePosition sets
 * bottomOffset.
 */
package map.routelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.RouteInfo;

@RunWith(RobolectricTestRunner.class)
public class RouteNameViewTest {

    @Test
    public void labelShowsRoadNameHidesBlankOnesAndInfoOverridesWhileActive() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        RouteNameView view = new RouteNameView(RuntimeEnvironment.getApplication(), new DidiMap(mapView));
        assertEquals(1, mapView.getChildCount());
        // 路名背景：白天、夜间各一张 nine-patch，颜色不同
        assertTrue(view.container.getBackground() instanceof NinePatchDrawable);
        view.setNightMode(true);
        assertTrue(view.container.getBackground() instanceof NinePatchDrawable);
        view.setNightMode(false);
        // The pixel at 6,6 of each asset is compared to tell the two backgrounds apart.
        assertNotEquals(pixel(RouteNameView.DAY_BG_PATH), pixel(RouteNameView.NIGHT_BG_PATH));

        view.setRouteName("长安街");
        view.setShown(true);
        assertEquals(View.VISIBLE, view.container.getVisibility());
        assertEquals("长安街", view.nameView.getText().toString());

        view.updateRouteInfo(new RouteInfo(true, "正在定位"));
        // This name is held back while the info is active and appears once the info turns
        // inactive.
        view.setRouteName("无名路");
        assertEquals("正在定位", view.nameView.getText().toString());
        assertTrue(view.animation.isRunning());

        view.updateRouteInfo(new RouteInfo(false, null));
        assertEquals(View.GONE, view.container.getVisibility());
        assertEquals("无名路", view.nameView.getText().toString());

        view.updatePosition(100, 0, 200, 120);
        // With arguments 100, 0, 200, 120 the bottom offset is expected to be 114, six less than
        // the last argument.
        assertEquals(114, view.bottomOffset);
    }

    private static int pixel(String asset) {
        return BitmapUtil.getBitmapFromAsset(RuntimeEnvironment.getApplication(), asset).getPixel(6, 6);
    }
}
