/*
 * A FrameLayout with the three standard view constructors and no behaviour of its own. Layouts can
 * place the wait-order bottom card container by class name.
 */
package com.didi.sdk.business.core.dispatch.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 等单页底部卡片容器。
 */
public class DispatchWaitOrderCard extends FrameLayout {

    public DispatchWaitOrderCard(Context context) {
        super(context);
    }

    public DispatchWaitOrderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchWaitOrderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
