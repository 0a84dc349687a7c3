/*
 * Signs the voiceprint agreement by posting an AudioSynParam as JSON to ApiConfig.BASE_URL plus
 * SIGN_AGREEMENT_PATH and reports the outcome through an AbsHttpCallback. signAgreement builds an
 * RPC service for getSignAgreementUrl, adds fields to the parameter, and translates the RPC
 * callback into the caller's success or failure call.
 */
package voiceprint;

import android.content.Context;

import com.didi.security.diaudio.model.AudioSynParam;
import com.didi.security.diaudio.model.AudioSynResult;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;

import java.io.IOException;
import java.util.Map;

import config.ApiConfig;

import device.DeviceInfo;

import net.NetUtils;

/**
 * 声纹协议签署
 */
public class VoiceprintAgreement {
    public static final String SIGN_AGREEMENT_PATH = "/verification_voiceprint_signAgreement";
    public Context context;

    public VoiceprintAgreement(Context context) {
        // Only the application context is kept, so this object does not hold on to an activity.
        this.context = context.getApplicationContext();
    }


    /**
     * 声纹协议签署接口地址
     * @return url
     */
    public String getSignAgreementUrl() {
        return NetUtils.buildUrl(ApiConfig.BASE_URL + SIGN_AGREEMENT_PATH);
    }

    /**
     * 签署协议
     * @param audioSynParam param
     * @param callback  call{@link AbsHttpCallback}
     */
    public void signAgreement(final AudioSynParam audioSynParam, final AbsHttpCallback<AudioSynResult> callback) {
        AgreementRpc rpc = new RpcServiceFactory(context)
                .newRpcService(AgreementRpc.class, getSignAgreementUrl());

        // The caller's AudioSynParam receives the q value, a clientOS of "Android" followed by the
        // OS version, and channel "1" before it is sent.
        audioSynParam.buildDataJson("q", NetUtils.getQParam());
        audioSynParam.buildDataJson("clientOS", "Android" + DeviceInfo.getOsVersion());
        audioSynParam.buildDataJson("channel", "1");
        rpc.postSignAgreement(null, audioSynParam, new RpcService.Callback<AudioSynResult>() {
            @Override
            public void onSuccess(AudioSynResult audioSynResult) {
                // A null result or any apiCode other than 200 becomes failure code 2. A transport
                // IOException becomes code 1 with its message.
                if(audioSynResult != null && audioSynResult.apiCode == 200) {
                    callback.onSuccess(audioSynResult);
                }else {
                    callback.onFailed(2, "server error");
                }

            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailed(1, e.getMessage());
            }
    });

    }


    /**
     * The business-access interceptor applies to the whole interface. postSignAgreement adds the
     * signing and security interceptors, writes the body with Gson and reads the reply into
     * AudioSynResult.
     */
    @Interception(BizAccessInterceptor.class)
    public interface AgreementRpc extends RpcService{
        @Serialization(GsonSerializer.class)
        @request.Post(contentType = "application/json")
        @Deserialization(GsonDeserializer.class)
        @Interception({SignerRpcInterceptor.class, SecurityAccessWsgInterceptor.class})
        void postSignAgreement(@QueryParameter("") Map<String, Object> queryParams,
                               @BodyParameter("") AudioSynParam di,
                               Callback<AudioSynResult> callback);
    }
}
