/*
 * Coordinates going online and offline with a single pending intercept. startOff and endOff pass
 * fixed arguments to CarStatusManager, and isOnline reads its state back. intercept stores the
 * param as pending and builds a dialog from the model's title, content and buttons. It shows the
 * dialog on the top activity. A button click or a cancel then calls finishIntercept, which clears
 * the pending param, dismisses the dialog, hides loading and calls the param's callback.
 * pendingIntercept is guarded by the instance lock, but interceptDialog is plain shared state.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.app.Activity;
import android.app.Dialog;

import com.didi.sdk.business.api.ActivityStackService;
import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LoadingService;
import com.didi.sdk.business.core.carstatus.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

/**
 * 出车/收车服务：在线状态由 CarStatusManager 保存；到达拦截登记为待处理并显示拦截弹窗，点击按钮后通过 finishIntercept 回调结果
 */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private InterceptParam pendingIntercept;

    /** 正在显示的拦截弹窗 */
    private Dialog interceptDialog;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return CarStatusManager.getInstance().isStartOff();
    }

    /**
     * 出车
     */
    public void startOff() {
        CarStatusManager.getInstance().changeCarStatus(true, 0, 0, false, true, true, null);
    }

    /**
     * 收车
     */
    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        // Makes the same call as startOff, except that the first argument is false.
        CarStatusManager.getInstance().changeCarStatus(false, 0, 0, false, true, true, null);
    }

    /**
     * 返回数据带有拦截信息时视为不可用：拦截由出车服务自行提示，调用方无需再提示
     */
    public boolean isUnavailable(Object data) {
        // Returns true only when data is a SetOnlineStatusData with non-null intercept_data. Null
        // or any other object returns false.
        return data instanceof OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData
                && ((OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData) data).intercept_data != null;
    }

    /** 发起拦截：有拦截模型时登记为待处理，在前台页面上显示拦截标题、内容与按钮（发起检查时的加载态结束），返回 true */
    public boolean intercept(InterceptParam param) {
        if (param == null || param.model == null) {
            return false;
        }
        // An intercept that is already pending is finished first with code 0, status 0 and a null
        // message. Its callback still fires and its dialog is dismissed before the new param takes
        // its place.
        if (getPendingIntercept() != null) {
            finishIntercept(0, 0, null);
        }
        synchronized (this) {
            pendingIntercept = param;
        }
        DialogServiceProvider.DialogInfo.Builder builder = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(param.model.title).setMessage(param.model.content);
        if (param.model.buttons != null) {
            for (InterceptModel.Button button : param.model.buttons) {
                builder.addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(button.text).setType(button.status).build());
            }
        }
        // Falls back to AppContextService's last activity when the stack has no top activity.
        Activity activity = ActivityStackService.getInstance().getTopActivity();
        LoadingService.getInstance().hideLoading();
        Dialog dialog = LoadingService.getInstance().showDialog(activity != null ? activity : AppContextService.getInstance().getLastActivity(),
                builder.build(), (status, schemeType, text) -> finishIntercept(0, status, text));
        if (dialog != null) {
            // A cancel, for example from the back key, ends the intercept with status 0 and no
            // message.
            dialog.setOnCancelListener(d -> finishIntercept(0, 0, null));
        }
        interceptDialog = dialog;
        return true;
    }

    public synchronized InterceptParam getPendingIntercept() {
        return pendingIntercept;
    }

    /** 拦截处理完成：清除待处理拦截、关闭拦截弹窗与加载态并回调结果 */
    public void finishIntercept(int code, int status, String message) {
        InterceptParam param;
        // Reading and clearing under the lock lets only one of several finish calls get the param,
        // so each intercept's callback runs at most once.
        synchronized (this) {
            param = pendingIntercept;
            pendingIntercept = null;
        }
        Dialog dialog = interceptDialog;
        interceptDialog = null;
        // The isShowing check skips a dialog that is already closed, such as one the user just
        // cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LoadingService.getInstance().hideLoading();
        if (param != null && param.callback != null) {
            param.callback.onResult(code, status, message);
        }
    }
}
