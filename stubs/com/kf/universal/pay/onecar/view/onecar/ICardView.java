// Stands in for the maker's pay SDK card view contract (com.kf.universal.pay.onecar.view.onecar.ICardView):
// a card that can be placed under a deduction row.
package com.kf.universal.pay.onecar.view.onecar;

import android.view.View;

public interface ICardView {
    View getView();
}
