/*
 * A FrameLayout that lists the verification channels for an order as radio buttons and verifies
 * the one the user confirms. init fetches the channel list through IVerifyApi. confirm then takes
 * one of three paths: open a bind page, verify directly, or first obtain a code from WxAuth and
 * verify with it. verify reports the result to VerifyCallback and finishes the hosting Activity.
 * param must be set before init or confirm, and onDestroy clears the callback so replies arriving
 * afterwards are dropped.
 */
package com.kf.universal.auth.feature.verify.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.didi.payment.sign.web.WalletWebActivityIntent;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.auth.api.verify.IVerifyApi;
import com.kf.universal.auth.api.verify.VerifyApiImpl;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.auth.common.AuthConstant;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wxauth.WxAuth;

/**
 * 身份验证面板：按订单列出验证渠道（每个渠道一行，单选），确认后验证勾选的渠道，
 * 结果交给 VerifyCallback 后关闭页面
 */
public class UniversalVerifyView extends FrameLayout implements IUniversalVerifyView {

    /** 渠道列表回复的 data */
    static class ChannelList {
        List<Channel> channel_list = new ArrayList<>();
    }

    /** op_type 非 0 时需先经微信授权拿到 code；need_bind 的渠道先在网页上绑定 */
    static class Channel {
        int channel_id;
        String name;
        /**
         * 0 means verify directly. Any other value makes confirm fetch an auth code first, and
         * op_type is passed on to verifyIdentity.
         */
        int op_type;
        /**
         * Checked before op_type; bind() clears it once a bind URL has been obtained.
         */
        boolean need_bind;
    }

    static class BindUrl {
        String url;
    }

    static class Identity {
        String auth_code;
    }

    protected VerifyParam param;
    protected VerifyCallback callback;
    protected final IVerifyApi verifyApi;
    protected final TextView errorView;
    protected final RadioGroup channelGroup;

    public UniversalVerifyView(Context context) {
        super(context);
        // Inflates into this view itself, so the ids below are found among its children.
        inflate(context, R.layout.universal_verify_view, this);
        ((TextView) findViewById(R.id.universal_verify_title)).setText(titleRes());
        errorView = findViewById(R.id.universal_verify_error);
        channelGroup = findViewById(R.id.universal_verify_channels);
        // Taps run confirm, which does nothing until a row is checked.
        findViewById(R.id.universal_verify_confirm).setOnClickListener(v -> confirm());
        verifyApi = new VerifyApiImpl(context);
    }

    protected int titleRes() {
        return R.string.universal_verify_title;
    }

    @Override
    public void setVerifyParam(VerifyParam param) {
        this.param = param;
    }

    @Override
    public void setVerifyCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init() {
        // Reads param.token and param.productId, so setVerifyParam must come first.
        verifyApi.getChannelList(null, param.token, param.productId, false, param.productId, new RpcService.Callback<VerifyBean>() {
            @Override
            public void onSuccess(VerifyBean bean) {
                // A server error shows its message in errorView and adds no rows.
                if (bean.errno != 0) {
                    showError(bean.errmsg);
                    return;
                }
                ChannelList data = data(bean.data, ChannelList.class);
                if (data == null) {
                    // Unparseable data is handled like a network failure and shows the same
                    // message.
                    onFailure(null);
                    return;
                }
                for (Channel channel : data.channel_list) {
                    RadioButton row = new RadioButton(getContext());
                    // Each row needs its own id for the RadioGroup to track the checked button;
                    // the tag carries the Channel back to checkedChannel.
                    row.setId(View.generateViewId());
                    row.setText(channel.name);
                    row.setTag(channel);
                    channelGroup.addView(row);
                }
            }

            @Override
            public void onFailure(IOException e) {
                showError(getContext().getString(R.string.universal_net_failed));
            }
        });
    }

    private Channel checkedChannel() {
        // With nothing checked, the group reports -1 (View.NO_ID), for which findViewById returns
        // null.
        View row = channelGroup.findViewById(channelGroup.getCheckedRadioButtonId());
        return row == null ? null : (Channel) row.getTag();
    }

    @Override
    public int getCheckedChannelId() {
        Channel channel = checkedChannel();
        return channel == null ? -1 : channel.channel_id;
    }

    private void confirm() {
        final Channel channel = checkedChannel();
        if (channel == null) {
            return;
        }
        // Hides any error left from an earlier attempt before the new request.
        errorView.setVisibility(GONE);
        // Order matters: a channel that still needs binding is bound first, whatever its op_type.
        if (channel.need_bind) {
            bind(channel);
        } else if (channel.op_type == 0) {
            verify(channel, null);
        } else {
            // If WxAuth is unavailable, only an error is shown; nothing is verified and the page
            // stays open.
            WxAuth.requestAuthCode(getContext(), AuthConstant.WX_APP_ID, new WxAuth.Callback() {
                @Override
                public void onAuthCode(String authCode) {
                    // The auth code travels in verify's appId argument.
                    verify(channel, authCode);
                }

                @Override
                public void onUnavailable() {
                    showError(getContext().getString(R.string.universal_verify_wx_unavailable));
                }
            });
        }
    }

    /** 打开绑定网页；回到面板后再次确认即验证该渠道 */
    private void bind(final Channel channel) {
        // Uses param.token. Errors only show a message and leave need_bind unchanged.
        verifyApi.getBindUrl(channel.channel_id, param.token, new RpcService.Callback<BindUrlBean>() {
            @Override
            public void onSuccess(BindUrlBean bean) {
                if (bean.errno != 0) {
                    showError(bean.errmsg);
                    return;
                }
                BindUrl data = data(bean.data, BindUrl.class);
                if (data == null || TextUtils.isEmpty(data.url)) {
                    onFailure(null);
                    return;
                }
                // Cleared before the page opens, so the next confirm on this channel goes on to
                // verify even if binding was not completed.
                channel.need_bind = false;
                WalletWebActivityIntent intent = new WalletWebActivityIntent();
                intent.setWebUrl(data.url);
                getContext().startActivity(intent);
            }

            @Override
            public void onFailure(IOException e) {
                showError(getContext().getString(R.string.universal_net_failed));
            }
        });
    }

    /** 验证结果交给回调后关闭页面；页面已销毁（回调已置空）时不再回调 */
    private void verify(final Channel channel, String appId) {
        // getContext() is cast to Activity when finishing, so the panel must be created with an
        // Activity context.
        verifyApi.verifyIdentity(channel.channel_id, param.token, param.productId, channel.op_type, appId,
                new RpcService.Callback<IdentityBean>() {
                    @Override
                    public void onSuccess(IdentityBean bean) {
                        // After onDestroy the callback is null, and the reply is ignored without
                        // finishing the Activity.
                        if (callback == null) {
                            return;
                        }
                        if (bean.errno == 0) {
                            Identity data = data(bean.data, Identity.class);
                            // Missing or unparseable data gives a null auth code, which is still
                            // reported as success.
                            callback.onSuccess(channel.channel_id, data == null ? null : data.auth_code);
                        } else {
                            showError(bean.errmsg);
                            // Failure carries the server's errno; the error text is set just
                            // before the page closes.
                            callback.onFail(channel.channel_id, bean.errno);
                        }
                        ((Activity) getContext()).finish();
                    }

                    @Override
                    public void onFailure(IOException e) {
                        if (callback == null) {
                            return;
                        }
                        showError(getContext().getString(R.string.universal_net_failed));
                        // Network failures report -1 as the error number.
                        callback.onFail(channel.channel_id, -1);
                        ((Activity) getContext()).finish();
                    }
                });
    }

    /** 与 HttpCallback 相同：没有 data 时按空对象解析，解析失败为 null */
    private static <T> T data(JsonElement data, Class<T> clazz) {
        return JsonUtil.objectFromJson(data == null ? "{}" : data.toString(), clazz);
    }

    private void showError(String text) {
        errorView.setText(text);
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
        // Only hides the panel; the callback stays set until onDestroy.
        setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
