/*
 * Builds a horizontal row of an animated icon and a bold single-line label, adds it to the map
 * view's frame near the bottom, and keeps its text, theme, visibility and horizontal position in
 * step with route state. The constructor builds the views at once, so the map must already be set.
 * setRouteName, setShown and updateRouteInfo share the routeName, shown and animating fields:
 * while an active route state is shown, its text and icon take precedence, and the stored road
 * name returns when it turns inactive. Each of these calls ends by measuring the row and
 * recomputing its margins from the last anchor values.
 */
package map.routelabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;

import model.RouteInfo;

public class RouteNameView {
    /**
     * Text colours and nine-patch asset paths for the day and night themes; updateTheme picks one
     * pair.
     */
    public static final int DAY_TEXT_COLOR = 0xFF282E37;
    public static final String DAY_BG_PATH = "map/cur_route_name.9.png";
    public static final String NIGHT_BG_PATH = "map/cur_route_name_night.9.png";
    public static final int NIGHT_TEXT_COLOR = 0xFFE9EDF5;

    /**
     * Names that isBlankRoadName treats like an empty name, so a row labelled with either is
     * hidden.
     */
    public static final String ALT_ROAD_NAME = "匝道";
    public static final String NO_NAME_ROAD = "无名路";

    public TextView nameView;
    public ImageView iconView;
    public LinearLayout container;
    public LinearLayout contentLayout;
    public AnimationDrawable animation;
    /**
     * True while an active route state is shown; it stops setRouteName overwriting the label and
     * setShown changing visibility, and decides whether applyIcon starts the animation.
     */
    public boolean animating = false;

    public DidiMap map;
    public final Context context;
    /**
     * Last bottom margin and anchor values, reused by each relayout not driven by updatePosition.
     */
    public int bottomOffset = 0;
    public int anchorX = 0;
    public int anchorY = 0;
    public String routeName;
    /**
     * Requested visibility, forced to false for a blank label; updateRouteInfo reads it when
     * leaving the active state.
     */
    public boolean shown;
    public RouteNameView(Context cox, DidiMap map) {
        this.context = cox;
        this.map = map;
        initViews();
    }

    public void setNightMode(boolean nightMode) {
        updateTheme(nightMode);
    }

    public final void updateTheme(boolean nightMode) {
        nameView.setTextColor(nightMode ? NIGHT_TEXT_COLOR : DAY_TEXT_COLOR);
        // The text colour is already applied, so if loading the background throws, only the later
        // steps are skipped and the exception is printed.
        try {
            Bitmap bg = BitmapUtil.getBitmapFromAsset(context, nightMode ? NIGHT_BG_PATH : DAY_BG_PATH);
            NinePatchDrawable drawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bg);
            container.setBackgroundDrawable(drawable);
            applyIcon(iconView, nightMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row starts with bottom-centre gravity; layoutContainer later switches it to bottom-left
     * gravity with explicit margins.
     */
    public final void initViews() {
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        nameView.setGravity(Gravity.CENTER);
        nameView.setSingleLine();
        nameView.setText("");
        nameView.setPadding(12, 0, 12, 2);
        nameView.getPaint().setFakeBoldText(true);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(linearParams);

        iconView = new ImageView(context);
        container.addView(iconView, linearParams);
        container.addView(nameView, linearParams);

        iconView.setVisibility(View.GONE);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        map.getMapView().addView(container, frameParams);

        applyIcon(iconView, false);
        updateTheme(false);
    }

    public void updatePosition(int rightBugXOffset, int centerX, int centerY, int bottomOffset) {
        // The stored margin is 6 pixels less than requested, so 120 becomes 114.
        this.bottomOffset = bottomOffset - 6;
        anchorX = rightBugXOffset;
        anchorY = centerY;
        layoutContainer(rightBugXOffset, centerY, this.bottomOffset);
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
        // A blank name hides the row, but a non-blank one does not show it again; only setShown or
        // updateRouteInfo do that.
        if (isBlankRoadName(routeName)) {
            container.setVisibility(View.GONE);
        }
        // While animating, the label keeps the route-info text and the new name appears once
        // updateRouteInfo turns inactive.
        if (!animating) {
            nameView.setText(routeName);
        }
        layoutContainer(anchorX, anchorY, bottomOffset);
    }

    public float getViewHeight() {
        container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return container.getMeasuredHeight();
    }

    public void updateRouteInfo(RouteInfo info) {
        if (info.active) {
            container.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            nameView.setText(info.text);
            animating = true;
            if (animation != null) {
                animation.start();
            }
        } else {
            // The row reappears only if the stored name is not blank and setShown last asked for
            // it to be visible.
            boolean shouldShow = !isBlankRoadName(routeName) && shown;
            container.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            iconView.setVisibility(View.GONE);
            nameView.setText(routeName);
            animating = false;
            if (animation != null) {
                animation.stop();
            }
        }
        layoutContainer(anchorX, anchorY, bottomOffset);
    }

    /**
     * After this, calls that touch container, nameView or map throw NullPointerException, so it
     * must come last.
     */
    public void destroy() {
        map.getMapView().removeView(container);
        container = null;
        nameView = null;
        map = null;
    }

    public final void layoutContainer(int anchorRight, int anchorTop, int bottomOffset) {
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (frameParams != null) {
            // Falls back to the screen width once the map has been released.
            int mapWidth = map != null ? map.getMapView().getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int containerWidth = container.getMeasuredWidth();
            frameParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Example: mapWidth 1080, anchorRight 100, anchorTop 200 gives (1080 - 300) / 2 + 100
            // = 490; a 200-pixel-wide row then gets leftMargin 390.
            int expectedCenterX = (mapWidth - anchorRight - anchorTop) / 2 + anchorRight;
            frameParams.leftMargin = expectedCenterX - containerWidth / 2;
            frameParams.bottomMargin = bottomOffset;
            container.setLayoutParams(frameParams);
        }
    }

    public final boolean isBlankRoadName(String name) {
        return TextUtils.isEmpty(name) || NO_NAME_ROAD.equals(name) || ALT_ROAD_NAME.equals(name);
    }

    public void setShown(boolean isShow) {
        // Checks the label's current text rather than routeName, so during animation the
        // route-info text decides.
        if (isBlankRoadName(nameView.getText().toString())) {
            isShow = false;
        }
        shown = isShow;
        // While animating only the flag is stored; updateRouteInfo applies it when the state turns
        // inactive.
        if (animating) {
            return;
        }
        int expectedVisibility = isShow ? View.VISIBLE : View.GONE;
        if (container.getVisibility() != expectedVisibility) {
            container.setVisibility(expectedVisibility);
        }
    }

    public final void applyIcon(ImageView iconView, boolean nightModel) {
        // Stops the old drawable before replacing it; the cast relies on the resource being an
        // AnimationDrawable.
        if (animation != null) {
            animation.stop();
        }
        int resID = nightModel ? R.drawable.vdr_night_icon_animate : R.drawable.vdr_day_icon_animate;
        iconView.setImageResource(resID);
        animation = (AnimationDrawable) iconView.getDrawable();
        if (animating) {
            animation.start();
        } else {
            animation.stop();
        }
    }
}
