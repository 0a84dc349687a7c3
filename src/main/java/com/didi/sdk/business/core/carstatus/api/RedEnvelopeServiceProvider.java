/*
 * Declares the hook that shows a red-envelope code dialog for intercept data and returns the shown
 * DialogFragment. Button results go to btnCallback.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;

import uz.ApiMarker;

/**
 * 出车拦截时展示红包口令弹窗。
 */
@ApiMarker
public interface RedEnvelopeServiceProvider {
    DialogFragment showRedEnvelopeDialog(Context ctx,
                                         OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData data,
                                         DialogServiceProvider.ButtonClickCallback btnCallback);
}
