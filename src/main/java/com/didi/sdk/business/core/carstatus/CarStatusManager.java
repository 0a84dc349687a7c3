/*
 * Owns the driver's local online flag and the request that changes it on the server.
 * changeCarStatus sends the request, optionally wrapped by a loading indicator, and passes the
 * response to onResponse. onResponse lets registered strategies claim the result first, then
 * either shows an intercept dialog or treats errno 0 as success and updates the local flag. The
 * flag changes only through setOnline, so a failed or intercepted request leaves it untouched.
 * showIntercept splits by direction: starting off goes to a red-envelope dialog, and ending off
 * goes to a single intervene dialog whose buttons drive the link listeners and the end-off
 * callback.
 */
package com.didi.sdk.business.core.carstatus;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.didi.sdk.business.api.ActivityStackService;
import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LoadingService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse;
import com.didi.sdk.business.core.carstatus.api.RedEnvelopeServiceProvider;
import com.didi.sdk.business.view.dialog.DialogHandle;
import com.didi.sdk.business.view.dialog.KfDialog;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tz.ServiceLoader;

/**
 * 司机出车状态：true 为已出车（在线）
 */
public class CarStatusManager {

    private static final CarStatusManager INSTANCE = new CarStatusManager();

    /**
     * Volatile, so a status set when the response arrives is seen by readers on other threads.
     */
    private volatile boolean startOff;

    /** 拦截处理策略：按加入顺序询问，返回 true 的策略自行回调结果 */
    private final List<AbsInterceptHandleStrategy> strategies = new CopyOnWriteArrayList<>();

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isStartOff() {
        return startOff;
    }

    public void setOnline(boolean online) {
        startOff = online;
    }

    public void addInterceptHandleStrategy(AbsInterceptHandleStrategy strategy) {
        // CopyOnWriteArrayList lets a strategy be added while a response is iterating the list
        // without ConcurrentModificationException.
        strategies.add(strategy);
    }

    /**
     * 切换出车状态并回调结果
     *
     * @param isStartOff true 出车，false 收车
     * @param source     发起来源
     * @param reason     原因码
     */
    public void changeCarStatus(boolean isStartOff, int source, int reason, boolean force,
                                boolean showLoading, boolean showToast, Callback callback) {
        if (showLoading) {
            LoadingService.getInstance().showLoading();
        }
        // Requested with ThreadType.MAIN. Booleans travel as 1 or 0, so starting off with force
        // sends status=1 and force=1.
        NetRequestManager.getInstance().request(new NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .setPath("dSetOnlineStatus")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("status", isStartOff ? 1 : 0)
                .addParam("source", source)
                .addParam("reason", reason)
                .addParam("force", force ? 1 : 0)
                .build(), new NetRequestCallback<SetOnlineStatusResponse>() {
            @Override
            public void onReceiveResponse(String requestId, SetOnlineStatusResponse response) {
                // Loading is hidden only when this call showed it, on both the response and error
                // paths.
                if (showLoading) {
                    LoadingService.getInstance().hideLoading();
                }
                onResponse(isStartOff, response, showToast, callback);
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
                if (showLoading) {
                    LoadingService.getInstance().hideLoading();
                }
                if (showToast) {
                    // A null response or errmsg reaches showToast as null, and nothing is shown
                    // because showToast skips empty text.
                    ToastService.getInstance().showToast(response == null ? null : response.errmsg);
                }
                // A network error always reports failure and never changes the local flag.
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    private void onResponse(boolean isStartOff, SetOnlineStatusResponse response, boolean showToast, Callback callback) {
        // Strategies are asked in insertion order. The first one to return true owns the callback,
        // and the flag update, intercept dialog and toast below are all skipped.
        for (AbsInterceptHandleStrategy strategy : strategies) {
            if (strategy.handleIntercept(isStartOff, response, callback)) {
                return;
            }
        }
        boolean success;
        // Intercept data wins over errno: even with errno 0, the new status is not applied.
        if (response != null && response.data != null && response.data.intercept_data != null) {
            // 被拦截：状态不变，由拦截弹窗提示
            showIntercept(isStartOff, response.data);
            success = false;
        } else {
            // A null response counts as failure; only errno 0 is success.
            success = response != null && response.errno == 0;
            if (success) {
                // Only a confirmed success changes the local flag; for example, a successful
                // start-off request sets startOff to true.
                setOnline(isStartOff);
            } else if (showToast) {
                ToastService.getInstance().showToast(response == null ? null : response.errmsg);
            }
        }
        if (callback != null) {
            callback.onResult(success);
        }
    }

    /**
     * 出车拦截显示红包口令弹窗，确认后继续出车；收车拦截显示收车干预弹窗（同一时间一个），
     * 按钮回调结束行程页监听，确认/取消分别打开左/右链接并交给收车拦截回调
     */
    private void showIntercept(boolean isStartOff, SetOnlineStatusResponse.SetOnlineStatusData data) {
        SetOnlineStatusResponse.InterceptData intercept = data.intercept_data;
        // Both dialogs attach to the current top activity.
        Activity activity = ActivityStackService.getInstance().getTopActivity();
        if (isStartOff) {
            StartOffInterceptCallback startOffCallback = new StartOffInterceptCallback();
            ServiceLoader.load(RedEnvelopeServiceProvider.class).get().showRedEnvelopeDialog(activity, intercept, which -> {
                // A choice of 1 confirms, and every other value cancels.
                if (which == 1) {
                    startOffCallback.onConfirm(null, null, null);
                } else {
                    startOffCallback.onCancel(null, null, null);
                }
            });
            // Start-off handling ends here, so the single-dialog guard below applies only to
            // end-off.
            return;
        }
        // At most one end-off dialog shows at a time. A second intercept while one is showing is
        // dropped, with no dialog or callback.
        if (activity == null || EndOffInterveneDialog.isShowing()) {
            return;
        }
        DialogServiceProvider.DialogInfo.Builder builder = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(intercept.title).setMessage(intercept.content);
        // Buttons keep their server order, which matters because the first one is treated as
        // confirm below.
        if (intercept.buttons != null) {
            for (SetOnlineStatusResponse.InterceptData.Button button : intercept.buttons) {
                builder.addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(button.text).setType(button.type).setSchemeType(button.scheme_type).build());
            }
        }
        DialogServiceProvider.DialogInfo info = builder.build();
        // The dialog is created after the handle, so the handle reads it from this one-slot array
        // when a button is clicked.
        Dialog[] shown = new Dialog[1];
        DialogHandle handle = () -> {
            if (shown[0] != null) {
                shown[0].dismiss();
            }
        };
        // More than one button selects OldInterceptDialogListener. Zero or one button selects
        // InfoDialogListener, which is told whether left_url is empty.
        KfDialog.ButtonListener urls = info.buttons.size() > 1 ? new OldInterceptDialogListener(data, handle, activity)
                : new InfoDialogListener(TextUtils.isEmpty(data.left_url), data, activity, handle);
        EndOffInterceptCallback endOffCallback = new EndOffInterceptCallback(intercept);
        InterceptViewResultListener resultListener = new InterceptViewResultListener();
        // Marked as showing before the dialog is created, so an intercept arriving during creation
        // is also skipped.
        EndOffInterveneDialog.setShowing(true);
        shown[0] = LoadingService.getInstance().showDialog(activity, info, (buttonType, schemeType, key) -> {
            // Every click is reported to the result listener before branching.
            resultListener.onButtonClick(buttonType, schemeType, key);
            // 第一个按钮为确定，其余为取消
            if (buttonType == info.buttons.get(0).type) {
                // Reached when the clicked type equals the first button's type, so any button
                // sharing that type also confirms.
                urls.onConfirm();
                endOffCallback.onConfirm(null, null, key);
            } else {
                // Any other type takes the cancel path and passes along the clicked key.
                urls.cancel();
                endOffCallback.onCancel(null, null, key);
            }
        });
        // Cancelling with back or an outside touch also reaches the end-off cancel, but with a
        // null key and without the link listener.
        shown[0].setOnCancelListener(d -> endOffCallback.onCancel(null, null, null));
    }
}
