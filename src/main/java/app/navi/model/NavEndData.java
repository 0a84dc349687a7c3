/*
 * Wraps one Drawable, set by the constructor and replaceable through setDrawable; toString
 * concatenates it, so a null drawable prints as the text null.
 */
package app.navi.model;

import android.graphics.drawable.Drawable;

public class NavEndData {

    public Drawable drawable;

    public NavEndData(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public String toString() {
        return "NavEndData{" +
                "drawable=" + drawable +
                '}';
    }
}
