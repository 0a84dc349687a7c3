// Stands in for the maker's pay SDK 会员卡 card (com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView):
// a plain text card shown under its deduction row.
package com.kf.universal.pay.onecar.view.onecar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class UniversalPayMemberCardView extends TextView implements ICardView {
    public UniversalPayMemberCardView(Context context) {
        super(context);
        setText("会员卡");
    }

    @Override
    public View getView() {
        return this;
    }
}
