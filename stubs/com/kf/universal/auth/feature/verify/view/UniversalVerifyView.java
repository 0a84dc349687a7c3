// Stands in for the maker's pay SDK verify panel (com.kf.universal.auth.feature.verify.view.UniversalVerifyView):
// a plain panel that shows a title and the order being verified; no verification channel is offered,
// so nothing is checked (-1).
package com.kf.universal.auth.feature.verify.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

public class UniversalVerifyView extends LinearLayout implements IUniversalVerifyView {

    protected VerifyParam param;
    protected VerifyCallback callback;
    protected int checkedChannelId = -1;
    protected final TextView titleView;

    public UniversalVerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title());
        addView(titleView);
    }

    protected String title() {
        return "身份验证";
    }

    @Override
    public void setVerifyParam(VerifyParam param) {
        this.param = param;
    }

    @Override
    public void setVerifyCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init() {
        TextView order = new TextView(getContext());
        order.setTextColor(Color.DKGRAY);
        order.setText("订单：" + (param == null || param.oid == null ? "" : param.oid));
        addView(order);
    }

    @Override
    public int getCheckedChannelId() {
        return checkedChannelId;
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
