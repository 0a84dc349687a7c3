// Stands in for the maker's pay SDK view model (com.kf.universal.pay.biz.model.UniversalViewModel):
// only its deduction row, TotalFeeItem, as the server sends it.
package com.kf.universal.pay.biz.model;

public class UniversalViewModel {

    /** One deduction row of the pay panel (coupon, times card, reward...). */
    public static class TotalFeeItem {
        public String title;
        public String value;
        public int deductionChannel;
        public int deductionStatus;
        public String brandCouponId;
        public String deductionId;
        public String url;
        public boolean isSelectable;
        public int selectStatus;
    }
}
