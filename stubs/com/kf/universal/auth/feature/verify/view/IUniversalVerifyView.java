// Stands in for the maker's pay SDK verify panel contract (com.kf.universal.auth.feature.verify.view.IUniversalVerifyView).
package com.kf.universal.auth.feature.verify.view;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

public interface IUniversalVerifyView {
    void setVerifyParam(VerifyParam param);

    void setVerifyCallback(VerifyCallback callback);

    void init();

    /** The channel currently checked in the panel; -1 when none. */
    int getCheckedChannelId();

    void dismiss();

    void onDestroy();
}
