package com.sdk.address.commute.presenter;

/**
 * 行程提醒页：页面与 presenter 的约定
 */
public interface CommuteContract {

    interface View2 {
        void setLoading(boolean loading);

        void hideLoading();

        boolean isFinishing();

        void setWorkTime(String toWorkTime);

        void setHomeTime(String toHomeTime);

        void setTripMessageTips(boolean open);

        void setLoadSuccess(boolean success);
    }

    interface Presenter {
        void getCommuteInfo();

        void updateHomeTime(String oldTime, String toHomeTime);

        void updateWorkTime(String oldTime, String toWorkTime);

        void updateTripMessageTips(boolean open);
    }
}
