/*
 * Holds the display attributes of a navigation bubble (icon resource, text, priority, text size
 * and colour) on top of the base bubble bitmap options, through plain getters and setters that do
 * no checking.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import androidx.annotation.DrawableRes;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class BubbleStyle extends BaseBubbleBitmapOpt {
    @DrawableRes
    public int iconRes;
    public String text;
    public int priority;
    public int textSize;
    public int color;

    /**
     * Takes the trace id first but passes the type first to the base constructor, so callers must
     * keep this argument order.
     */
    public BubbleStyle(long traceId, String type) {
        super(type, traceId);
    }

    public int getTextSize() {
        return textSize;
    }

    public String getText() {
        return this.text;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public String getResourcePaths() {
        // The path key is the base object's toString output with the fixed suffix "reason|" added,
        // so none of this class's own fields affect it.
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append("reason|");
        return builder.toString();
    }
}
