// Stands in for the maker's pay SDK 储值卡 card (com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView):
// a plain text card shown under its deduction row.
package com.kf.universal.pay.onecar.view.onecar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class UniversalPaySaveCardView extends TextView implements ICardView {
    public UniversalPaySaveCardView(Context context) {
        super(context);
        setText("储值卡");
    }

    @Override
    public View getView() {
        return this;
    }
}
