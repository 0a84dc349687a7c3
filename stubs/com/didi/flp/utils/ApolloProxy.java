// Stand-in for the maker's fused-location SDK Apollo proxy (com.didi.flp.utils.ApolloProxy): reads the VDR
// config from the Apollo toggle "flp_vdr_config" (params use_gnss, fusion_version, is_84) on every call.
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        IToggle toggle = Apollo.getToggle("flp_vdr_config");
        if (!toggle.allow()) {
            return new Config(false, 0, false);
        }
        IExperiment experiment = toggle.getExperiment();
        return new Config(experiment.getParam("use_gnss", 0) == 1,
                experiment.getParam("fusion_version", 0),
                experiment.getParam("is_84", 0) == 1);
    }

    public static class Config {
        private final boolean useGnss;
        private final int fusionVersion;
        private final boolean is84;

        public Config(boolean useGnss, int fusionVersion, boolean is84) {
            this.useGnss = useGnss;
            this.fusionVersion = fusionVersion;
            this.is84 = is84;
        }

        public boolean isUseGnss() {
            return useGnss;
        }

        public int getFusionVersion() {
            return fusionVersion;
        }

        public boolean getIs84() {
            return is84;
        }
    }
}
