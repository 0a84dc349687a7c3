/*
 * Builds the parameter map for the upgrade request by writing into a map the caller supplies.
 * Common and device fields come from system and network helpers. Config fields come from optional
 * getters and values set on UpgradeConfig. ParameterHelper calls the first two methods only once
 * and fillConfigParams on every fill, so newer config values overwrite older ones under the same
 * key.
 */
package app.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import x40.DeviceIds;
import z40.NetworkUtils;
import z40.SystemInfo;

public class ParameterFiller {

    public void fillCommonParams(Context context, Map<String, String> param) {
        param.put(ParamKeys.osTypeKey, "android");
        param.put(ParamKeys.versionCodeKey, String.valueOf(SystemInfo.getVersionCode()));
        param.put(ParamKeys.versionKey, SystemInfo.getVersionName());
        param.put(ParamKeys.networkTypeKey, NetworkUtils.getNetworkType());

        param.put(ParamKeys.appNameKey, SystemInfo.getAppName());
        param.put(ParamKeys.oidKey, DeviceIds.getInstance().getOid());
        // The uid getter is optional; without it the uid key is left out here, though
        // fillConfigParams may still write it later.
        UpgradeConfig.IGetUid iGetUid = UpgradeConfig.uidGetter;
        if (null != iGetUid) {
            param.put(ParamKeys.uidKey, iGetUid.getDidiPassengerUid());
        }
    }

    public void fillDeviceParams(Context context, Map<String, String> param) {
        param.put(ParamKeys.modelKey, SystemInfo.getModel());
        param.put(ParamKeys.osVersionKey, SystemInfo.getOsVersion());
        param.put(ParamKeys.pixelsKey, SystemInfo.getPixels());
        param.put(ParamKeys.cpuKey, SystemInfo.getCpu());
        param.put(ParamKeys.cpuAbiKey, SystemInfo.getCpuAbi());
        param.put(ParamKeys.brandKey, SystemInfo.getBrand());
        // The SDK version is a fixed literal and is not read from the device.
        param.put(ParamKeys.sdkVersionKey, "2.2.48-androidx");

    }

    public void fillConfigParams(Map<String, String> param) {
        UpgradeConfig.IGetCityId iGetCityId = UpgradeConfig.cityIdGetter;
        if (null != iGetCityId) {
            param.put(ParamKeys.cityIdKey, iGetCityId.getCityId());
        }
        UpgradeConfig.IGetUid iGetUid = UpgradeConfig.uidGetter;
        if (null != iGetUid) {
            param.put(ParamKeys.uidKey, iGetUid.getDidiPassengerUid());

        }
        UpgradeConfig.IGetLanguage iGetLanguage = UpgradeConfig.languageGetter;
        if (null != iGetLanguage) {
            param.put(ParamKeys.langKey, iGetLanguage.getLanguage());
        }
        // Extra params go in before business name, business id and channel, so those later puts
        // win when an extra param uses the same key.
        if (null != UpgradeConfig.extraParams && UpgradeConfig.extraParams.size() > 0) {
            param.putAll(UpgradeConfig.extraParams);
        }
        UpgradeConfig.IGetBusinessName iGetBusinessName = UpgradeConfig.businessNameGetter;
        if (null != iGetBusinessName) {
            param.put(ParamKeys.bizNameKey, iGetBusinessName.getBusinessName());
        }
        if (null != UpgradeConfig.businessIdGetter) {
            // Appending an empty string turns the business id into text, e.g. 42 becomes "42".
            param.put(ParamKeys.bizIdKey, UpgradeConfig.businessIdGetter.getBusinessId() + "");
        }
        // 如果不配置渠道号，则不传channel这个key
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            param.put(ParamKeys.channelKey, UpgradeConfig.channel);
        }
    }

}
