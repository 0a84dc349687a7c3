// Stand-in for the maker's upgrade SDK configuration (com.didichuxing.upgrade.sdk.UpgradeConfig):
// the host sets the getters, channel and extra params that the upgrade request carries.
package com.didichuxing.upgrade.sdk;

import java.util.Map;

public class UpgradeConfig {
    public static IGetUid uidGetter;
    public static IGetCityId cityIdGetter;
    public static IGetLanguage languageGetter;
    public static IGetBusinessName businessNameGetter;
    public static IGetBusinessId businessIdGetter;
    public static Map<String, String> extraParams;
    public static String channel;

    public interface IGetUid {
        String getDidiPassengerUid();
    }

    public interface IGetCityId {
        String getCityId();
    }

    public interface IGetLanguage {
        String getLanguage();
    }

    public interface IGetBusinessName {
        String getBusinessName();
    }

    public interface IGetBusinessId {
        int getBusinessId();
    }
}
