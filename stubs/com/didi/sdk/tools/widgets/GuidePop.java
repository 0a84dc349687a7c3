package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stands in for the maker's widget library guide bubble: a PopupWindow holding the text, shown
 * below its anchor (the anchor's screen x, offsetX, is already where showAsDropDown starts). Arrow
 * and gravity are not drawn.
 */
public class GuidePop {

    private final PopupWindow window;

    private final int offset;

    private GuidePop(PopupWindow window, int offset) {
        this.window = window;
        this.offset = offset;
    }

    public PopupWindow getWindow() {
        return window;
    }

    /** Shows the bubble below anchor, moved by xOff plus the builder's offset, and yOff. */
    public void show(View anchor, int xOff, int yOff, int offsetX) {
        window.showAsDropDown(anchor, xOff + offset, yOff);
    }

    public static class Builder {
        private CharSequence text;
        private boolean cancelable;
        private int maxWidth;
        private int offset;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setArrow(boolean arrow) {
            return this;
        }

        public Builder setGravity(int gravity) {
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public GuidePop create(Context context) {
            TextView textView = new TextView(context);
            textView.setText(text);
            if (maxWidth > 0) {
                textView.setMaxWidth(maxWidth);
            }
            PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setOutsideTouchable(cancelable);
            window.setFocusable(cancelable);
            return new GuidePop(window, offset);
        }
    }
}
