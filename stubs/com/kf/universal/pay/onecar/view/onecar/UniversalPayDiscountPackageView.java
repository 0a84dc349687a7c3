// Stands in for the maker's pay SDK 优惠套餐 card (com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView):
// a plain text card shown under its deduction row.
package com.kf.universal.pay.onecar.view.onecar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class UniversalPayDiscountPackageView extends TextView implements ICardView {
    public UniversalPayDiscountPackageView(Context context) {
        super(context);
        setText("优惠套餐");
    }

    @Override
    public View getView() {
        return this;
    }
}
