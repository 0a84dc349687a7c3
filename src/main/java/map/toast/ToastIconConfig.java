/*
 * Mutable holder for a toast's layout resource, gravity and x and y offsets, set in the
 * constructor and changed through setters.
 */
package map.toast;

import androidx.annotation.LayoutRes;

public class ToastIconConfig {

    @LayoutRes
    public int layoutRes;
    /**
     * Gravity and offsets are plain ints with no range check, stored as given.
     */
    public int gravity;
    public int xOffset;
    public int yOffset;

    public ToastIconConfig(@LayoutRes int layoutRes, int gravity, int xOffset, int yOffset) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getYOffset() {
        return yOffset;
    }

    public int getXOffset() {
        return xOffset;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public int getGravity() {
        return gravity;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }


}
